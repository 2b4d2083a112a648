/*
 * A read-only holder of a book's two ids, its name, cover path and introduction; with no setters,
 * every field stays null unless deserialization fills it.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** A book of a monthly package. */
public class BaoyueSynchroItemsProductBean implements Serializable {
	/**
	 * Kept fixed so serialized copies stay readable after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;

	private String bookId;
	private String outBookId;
	private String bookName;
	private String coverPath;
	private String introduce;

	public String getBookId() {
		return bookId;
	}

	public String getOutBookId() {
		return outBookId;
	}

	public String getBookName() {
		return bookName;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public String getIntroduce() {
		return introduce;
	}
}
