package com.quavivex.android.animation.ui.download;

import com.quavivex.android.animation.bean.BookInfoBean;

/** One row of the download manager: a book's chapter tag and, once fetched, the book's info. */
public class DownloadManageAdaperInfo {
	private String bookId;
	private String contentId;
	private BookInfoBean bookInfoBean;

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

	public BookInfoBean getBookInfoBean() {
		return bookInfoBean;
	}

	public void setBookInfoBean(BookInfoBean bookInfoBean) {
		this.bookInfoBean = bookInfoBean;
	}
}
