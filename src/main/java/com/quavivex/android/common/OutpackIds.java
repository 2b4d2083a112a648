package com.quavivex.android.common;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Ids for outgoing packets: unique within the process and increasing.
 */
public final class OutpackIds {
	private static final AtomicLong sLast = new AtomicLong(System.currentTimeMillis());

	private OutpackIds() {
	}

	public static String getOutpackId() {
		return String.valueOf(sLast.incrementAndGet());
	}
}
