/*
 * Serializable record of one stored collection entry, whose fields line up by name with the
 * columns in CollectionColumns.
 */
package com.quavivex.android.animation.ui.collection;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; changing the fields
 * breaks reading instances serialized before the change.
 */
public class CollectionListInfo implements Serializable{

	private String bookId;
	
	private String contentId;
	
	private String subContentId;
	
	private String userId;
	
	private int markNum;
	
	/**
	 * Held as a long; the matching timestamp column is INTEGER, which SQLite stores in up to eight
	 * bytes.
	 */
	private long timestamp;

	private int chapter;
	
	/**
	 * chapter and totalChapters are independent ints; nothing here keeps chapter within
	 * totalChapters.
	 */
	private int totalChapters;	
	
	public String getBookId() {
		return bookId;
	}

	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getSubContentId() {
		return subContentId;
	}

	public void setSubContentId(String subContentId) {
		this.subContentId = subContentId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getMarkNum() {
		return markNum;
	}

	public void setMarkNum(int markNum) {
		this.markNum = markNum;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getChapter() {
		return chapter;
	}

	public void setChapter(int chapter) {
		this.chapter = chapter;
	}

	public int getTotalChapters() {
		return totalChapters;
	}

	public void setTotalChapters(int totalChapters) {
		this.totalChapters = totalChapters;
	}

	public CollectionListInfo() {
		super();
	}

	
	
}
