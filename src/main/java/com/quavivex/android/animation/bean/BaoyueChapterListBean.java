/*
 * A read-only holder of a chapter's id, name, path and status; with no setters, fields stay null
 * or 0 unless deserialization fills them.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** A chapter of an own monthly-package book; status 1 = free. */
public class BaoyueChapterListBean implements Serializable {
	/**
	 * Kept fixed so serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String path;
	private int status;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	public int getStatus() {
		return status;
	}
}
