/*
 * Wraps a series record count, set on its own, and its list of ContentsSerialsItemBean entries.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 目录-系列信息服务返回的实体bean
 *  
 *
 */
public class ContentsSerialsBean implements Serializable {

	private static final long serialVersionUID = -1378568841775661561L;
	private int record_count;
	private List<ContentsSerialsItemBean> items = new ArrayList<ContentsSerialsItemBean>();

	public List<ContentsSerialsItemBean> getItems() {
		return items;
	}

	public int getRecord_count() {
		return record_count;
	}

	/**
	 * Copies into the existing list, so getItems keeps one stable reference. A null argument
	 * throws NullPointerException. Calling setItems(getItems()) clears the list before copying, so
	 * it ends up empty.
	 */
	public void setItems(List<ContentsSerialsItemBean> items) {
		this.items.clear();
		this.items.addAll(items);
	}

	public void setRecord_count(int record_count) {
		this.record_count = record_count;
	}
}
