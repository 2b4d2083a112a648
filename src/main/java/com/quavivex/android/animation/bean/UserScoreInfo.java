/*
 * Holds one scored action with its user, type, action, book, time, count, score and desc, all
 * fixed in the constructor. No getters exist, so outside this class the values are reachable only
 * through reflection, such as JSON conversion, or through toString.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** One scored user action, sent as the scoreJson of an activity upload. */
public class UserScoreInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String userId;
	private String type;
	private String action;
	private String bookId;
	private String time;
	private int count;
	private int score;
	private String desc;

	/**
	 * Stores the arguments as given; nothing is checked, so null strings and zero or negative
	 * numbers pass through.
	 */
	public UserScoreInfo(String userId, String type, String action, String bookId, String time,
			int count, int score, String desc) {
		this.userId = userId;
		this.type = type;
		this.action = action;
		this.bookId = bookId;
		this.time = time;
		this.count = count;
		this.score = score;
		this.desc = desc;
	}

	@Override
	public String toString() {
		// Null fields print as the text "null".
		return "UserScoreInfo [userId=" + userId + ", type=" + type + ", action=" + action
				+ ", bookId=" + bookId + ", time=" + time + ", count=" + count + ", score=" + score
				+ ", desc=" + desc + "]";
	}
}
