package com.quavivex.clientframe.packet;

import java.io.Serializable;

/**
 * Base of every request and reply. {@code id} is the caller's correlation key, which the
 * communication callbacks copy from a request to its reply; the tag names the requester
 * (its {@code getEventTag()}).
 */
public abstract class Packet implements Serializable {
	private static final long serialVersionUID = 1L;

	public String id;
	private String tag;

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}
}
