package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** The player plug-in: download url and the dialog text (HTML). */
public class PluginInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String url;
	private String memo;

	public String getUrl() {
		return url;
	}

	public String getMemo() {
		return memo;
	}
}
