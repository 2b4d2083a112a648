/*
 * Describes one record in a series listing with its identifier, title, link, free flag, update
 * time and position. toString prints all six for logging.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * 目录-记录信息服务返回的实体bean
 *  
 *
 */
public class ContentsSerialsItemBean implements Serializable {

	/**
	 * Identical to the value in ContentsSerialsBean. The check is per class, so the two are still
	 * versioned independently.
	 */
	private static final long serialVersionUID = -1378568841775661561L;
	/**
	 * An int flag. The code gives no meaning to particular values, and it defaults to 0 when never
	 * set.
	 */
	private int is_free;
	private int lastupdate;
	private int position;
	private String content_id;
	private String title;
	private String url;
	public String getContent_id() {
		return content_id;
	}
	public int getIs_free() {
		return is_free;
	}

	
	public int getLastupdate() {
		return lastupdate;
	}
	public int getPosition() {
		return position;
	}
	public String getTitle() {
		return title;
	}
	public String getUrl() {
		return url;
	}
	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}
	public void setIs_free(int is_free) {
		this.is_free = is_free;
	}
	public void setLastupdate(int lastupdate) {
		this.lastupdate = lastupdate;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	@Override
	public String toString() {
		return "ContentsSerialsItemBean [content_id=" + content_id + ", title="
				+ title + ", is_free=" + is_free + ", url=" + url + ", lastupdate=" + lastupdate + ", position=" + position +"]";
	}
	
}
