/*
 * Holds the display state of one item of a content series: the series bean, its index in the
 * content, its download progress and whether it is fully downloaded. Getters and setters store and
 * return values with no checks.
 */
package com.quavivex.android.animation.ui.download;

import com.quavivex.android.animation.bean.ContentsSerialsItemBean;

public class ShowContentsSerialsItem {
	// 内容序列
	private ContentsSerialsItemBean serialsBeans = null;
	// 所在内容的index
	private int index = -1;
	// 当前content的下载进度
	private int progress = 0;
	// 内容是否全部下载完成
	private boolean isDownloaded = false;

	/**
	 * 获取所在内容的index;
	 */
	public int getIndex() {
		// Stays -1 until setIndex is called.
		return index;
	}

	/**
	 * 获取当前content的下载进度
	 */
	public int getProgress() {
		// Stays 0 until setProgress is called, and setProgress accepts any int with no range
		// check.
		return progress;
	}

	/**
	 * 获取内容序列
	 */
	public ContentsSerialsItemBean getSerialsBeans() {
		return serialsBeans;
	}

	/**
	 * 获取内容是否全部下载完成
	 */
	public boolean isDownloaded() {
		return isDownloaded;
	}

	/**
	 * 设置内容是否全部下载完成
	 */
	public void setDownloaded(boolean isDownloaded) {
		this.isDownloaded = isDownloaded;
	}
	
	/**
	 * 设置 所在内容的index
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * 设置当前content的下载进度
	 */
	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * 设置内容序列
	 */
	public void setSerialsBeans(ContentsSerialsItemBean serialsBeans) {
		this.serialsBeans = serialsBeans;
	}
}
