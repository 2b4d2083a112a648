/*
 * A read-only holder of a subject's id, name, picture, intro and memo; with no setters, every
 * field stays null unless deserialization fills it.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** A monthly-package subject; memo is its billing product id. */
public class BaoyueSubjectDetailBean implements Serializable {
	/**
	 * Kept fixed so serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String subjectId;
	private String subjectName;
	private String subjectPic;
	private String subjectIntro;
	private String memo;

	public String getSubjectId() {
		return subjectId;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public String getSubjectPic() {
		return subjectPic;
	}

	public String getSubjectIntro() {
		return subjectIntro;
	}

	public String getMemo() {
		return memo;
	}
}
