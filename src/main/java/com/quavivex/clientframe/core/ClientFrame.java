package com.quavivex.clientframe.core;

import android.content.Context;

import com.quavivex.clientframe.data.DataManager;

/**
 * The current process's global object. A newly constructed frame becomes the instance unless a
 * main frame is already current and the new one is not a main frame.
 */
public abstract class ClientFrame {
	private static volatile ClientFrame sInstance;

	protected ClientFrame() {
		ClientFrame current = sInstance;
		if (current == null || !current.isMainFrame() || isMainFrame()) {
			sInstance = this;
		}
	}

	public static ClientFrame getInstance() {
		return sInstance;
	}

	/** Whether this is the UI process's frame; must not depend on subclass fields. */
	protected boolean isMainFrame() {
		return false;
	}

	public abstract Context getContext();

	public abstract DataManager getDataManager();
}
