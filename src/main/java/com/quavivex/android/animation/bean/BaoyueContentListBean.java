package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** One page (image path) of an own monthly-package chapter. */
public class BaoyueContentListBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String path;

	public String getPath() {
		return path;
	}
}
