/*
 * A read-only holder of a category's id, name and icon; fields stay null unless deserialization
 * fills them.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** A book category. */
public class FenLeiInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String icon;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}
}
