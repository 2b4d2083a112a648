/*
 * Plain mutable holder for one recently-read record, with a getter and setter per field and no
 * validation, so any value, null ids included, is accepted.
 */
package com.quavivex.android.animation.ui.recentlyread;

/** One row of the recently-read table: the book, its content id and the last chapter/page read. */
public class RecentlyReadeInfo {
	/**
	 * The strings stay null until set, while the ints and the timestamp start at 0.
	 */
	private String bookid;
	private String contentId;
	private int index;
	private int page;
	private long timestamp;

	public String getBookid() {
		return bookid;
	}

	public void setBookid(String bookid) {
		this.bookid = bookid;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
