/*
 * Passes a title, a resource list and a download state to the player. The state is expected to be
 * one of the three constants below, but the setter accepts any int.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动文Player 传递实体bean
 * 
 */
public class PlayerBean implements Serializable {

	/** 已下载  */
	public static final int STATE_OK = 0;
	/** 未下载  */
	public static final int STATE_NO_DOWNLOAD = 1;
	/** 下载中  */
	public static final int STATE_DOWNLOADING = 2;
	private static final long serialVersionUID = -7642081902625891206L;
	/**
	 * Public like mTitle and state, so code can bypass the setters. setmUrls copies into this same
	 * list instead of replacing it, and it throws NullPointerException on a null argument.
	 */
	public List<String> mUrls = new ArrayList<String>();
	public String mTitle;
	public int state;

	/**
	 * 获取下载状态
	 * @return
	 */
	public int getState() {
		return state;
	}

	/**
	 * 获取标题
	 * @return
	 */
	public String getmTitle() {
		return mTitle;
	}

	/**
	 * 获取资源路径
	 * @return
	 */
	public List<String> getmUrls() {
		return mUrls;
	}

	/**
	 * 设置下载状态 
	 * @param state
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * 设置标题
	 * @param mTitle
	 */
	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	/**
	 * 设置资源路径
	 * @param mUrls
	 */
	public void setmUrls(List<String> mUrls) {
		this.mUrls.clear();
		this.mUrls.addAll(mUrls);
	}

}
