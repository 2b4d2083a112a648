/*
 * Plain holder of what ShareWeiXin sends; each field has its own getter and setter, and no value
 * is checked.
 */
package com.quavivex.android.animation.share.entity;

/** What to share: title, text, picture file, link; type 0 = a friend, 1 = the friends circle. */
public class MutilMediaInfo {
	private String title;
	private String text;
	/**
	 * ShareWeiXin treats every value other than 1 as a friend chat.
	 */
	private int type;
	private String filePath;
	private String linkUrl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
