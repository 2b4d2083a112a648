/*
 * Wraps a count and a list of GetCollectionBean entries; the count is not derived from the list's
 * size.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetCollectionListBean implements Serializable{

	private int count;
	private List<GetCollectionBean> list = new ArrayList<GetCollectionBean>();
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public List<GetCollectionBean> getList() {
		return list;
	}
	/**
	 * Stores the caller's list reference without copying, so passing null replaces the empty
	 * default.
	 */
	public void setList(List<GetCollectionBean> list) {
		this.list = list;
	}
	@Override
	public String toString() {
		return "GetCollectionListBean [count=" + count + ", list=" + list + "]";
	}
}
