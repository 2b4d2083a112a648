/*
 * Holds a subject's id, name, picture, type and memo. Id, name and picture have setters, so
 * callers can build or edit a subject in code; type and memo have only getters, so they keep
 * whatever deserialization put there and stay null on a subject built by hand.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** A subject (banner, book list, web page or monthly package; see type). */
public class BookSubjectBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String subjectId;
	private String subjectName;
	private String subjectPic;
	private String type;
	private String memo;

	public String getSubjectId() {
		return subjectId;
	}

	/**
	 * Stores the value as given; null is accepted.
	 */
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getSubjectPic() {
		return subjectPic;
	}

	public void setSubjectPic(String subjectPic) {
		this.subjectPic = subjectPic;
	}

	public String getType() {
		return type;
	}

	public String getMemo() {
		return memo;
	}
}
