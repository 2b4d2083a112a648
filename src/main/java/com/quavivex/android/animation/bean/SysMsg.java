/*
 * Holds one system message: an id, its text, a long time value and a read flag, with plain
 * accessors and a toString that prints all four.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

public class SysMsg implements Serializable {
	private String id;
	private String msg;
	/**
	 * Primitive long, so an unset time reads as 0.
	 */
	private long time;
	/**
	 * Boxed Integer that stays null until set; unboxing a null value into an int throws
	 * NullPointerException.
	 */
	private Integer isRead;

	public String getId() {
		return id;
	}

	public Integer getIsRead() {
		return isRead;
	}

	public String getMsg() {
		return msg;
	}

	public long getTime() {
		return time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsRead(Integer isRead) {
		this.isRead = isRead;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTime(long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return "SysMsg [id=" + id + ", msg=" + msg + ", time=" + time
				+ ", isRead=" + isRead + "]";
	}

}
