/*
 * Mutable holder for one row shown in the collection list, with getters and setters and no other
 * logic. It carries the same identifying and progress fields as CollectionListInfo, plus a book
 * name, a path and two separate chapter counts. Unlike CollectionListInfo, it is not Serializable.
 */
package com.quavivex.android.animation.ui.collection;

public class CollectionListAdapterInfo{
	private String bookId;
	private String contentId;
	private String subContentId;
	private String userId;
	private String bookName;
	/**
	 * Nothing ties lastUpdateChapters to updateChapters; each is set on its own, and both read 0
	 * until set.
	 */
	private int lastUpdateChapters;
	private int updateChapters;
	private int markNum;
	private long timestamp;
	/**
	 * Null until setConverpath is called, like every String field here.
	 */
	private String converpath;
	private int chapter;
	/**
	 * Leaves all fields at their defaults: null strings and zero numbers.
	 */
	public CollectionListAdapterInfo() {
		super();
	}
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
	
	public String getBookName() {
		return bookName;
	}
	public void setBookName(String name) {
		this.bookName = name;
	}
	public int getLastUpdateChapters() {
		return lastUpdateChapters;
	}
	public void setLastUpdateChapters(int lastUpdate) {
		this.lastUpdateChapters = lastUpdate;
	}
	public int getUpdateChapters() {
		return updateChapters;
	}
	public void setUpdateChapters(int newChapter) {
		this.updateChapters = newChapter;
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
	public String getConverpath() {
		return converpath;
	}
	public void setConverpath(String path) {
		this.converpath = path;
	}
	public int getChapter() {
		return chapter;
	}
	public void setChapter(int chapter) {
		this.chapter = chapter;
	}
	
}
