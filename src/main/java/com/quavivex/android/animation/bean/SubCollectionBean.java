/*
 * Holds one collection record: an int id plus a source id, a user id, a group id and a time, the
 * last four stored as Strings. Accessors store and return values unchanged, and toString prints
 * all five.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * No serialVersionUID, so the identifier comes from the class shape and any field change breaks
 * older serialized copies.
 */
public class SubCollectionBean implements Serializable {
	/**
	 * Primitive int, so a record whose id was never set reports 0.
	 */
	private int id;
	private String sourceid;
	private String uid;
	private String group_id;
	private String time;

	public String getGroup_id() {
		return group_id;
	}

	public int getId() {
		return id;
	}

	public String getSourceid() {
		return sourceid;
	}

	public String getTime() {
		return time;
	}

	public String getUid() {
		return uid;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSourceid(String sourceid) {
		this.sourceid = sourceid;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		return "SubCollectionBean [id=" + id + ", sourceid=" + sourceid
				+ ", uid=" + uid + ", group_id=" + group_id + ", time=" + time
				+ "]";
	}

}
