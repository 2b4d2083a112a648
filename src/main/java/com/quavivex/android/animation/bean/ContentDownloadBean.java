/*
 * Serializable bean describing downloadable content: a base URL, a total file size and a list of
 * item strings.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentDownloadBean implements Serializable{

	private static final long serialVersionUID = -7204131839678855240L;
	
	private String baseurl;
	private long filesize;
	/**
	 * Initialized to an empty list, so getItems returns non-null until setItems is passed null;
	 * the getter returns this same list, not a copy.
	 */
	private List<String> items = new ArrayList<String>();
	
	
	public String getBaseurl() {
		return baseurl;
	}
	public long getFilesize() {
		return filesize;
	}
	public List<String> getItems() {
		return items;
	}
	public void setBaseurl(String baseurl) {
		this.baseurl = baseurl;
	}
	/**
	 * Takes an int and widens it into the long field, so sizes set through this method can reach
	 * at most 2147483647 even though the field and getter hold a long.
	 */
	public void setFilesize(int filesize) {
		this.filesize = filesize;
	}
	public void setItems(List<String> items) {
		this.items = items;
	}
	
	
	
	

}
