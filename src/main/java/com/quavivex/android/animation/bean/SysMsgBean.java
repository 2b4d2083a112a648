/*
 * A read-only holder of a message's title, content, web, video, image and recommend strings; with
 * no setters, each stays null unless deserialization fills it.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** A push message's payload; image holds ';'-separated URLs, recommend a book query. */
public class SysMsgBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String title;
	private String content;
	private String web;
	private String video;
	private String image;
	private String recommend;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getWeb() {
		return web;
	}

	public String getVideo() {
		return video;
	}

	/**
	 * Returns the raw string; splitting on ';' is left to the caller.
	 */
	public String getImage() {
		return image;
	}

	public String getRecommend() {
		return recommend;
	}
}
