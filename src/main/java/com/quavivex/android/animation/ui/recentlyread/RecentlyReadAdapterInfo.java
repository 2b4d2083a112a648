package com.quavivex.android.animation.ui.recentlyread;

/** A recently-read row as listed: the record plus the book's name, cover and selection state. */
public class RecentlyReadAdapterInfo extends RecentlyReadeInfo {
	public boolean isSelected;
	private String converpath;
	private String bookName;

	public String getConverpath() {
		return converpath;
	}

	public void setConverpath(String converpath) {
		this.converpath = converpath;
	}

	public String getBookName() {
		return bookName;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
}
