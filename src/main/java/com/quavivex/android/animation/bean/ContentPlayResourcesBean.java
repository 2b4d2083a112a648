/*
 * Holds the resource details returned for playing one content item: a base address, a list of item
 * entries, the neighbouring chapter values, titles, source, provision and file size. Unlike
 * ContentsSerialsBean, its list setter stores the caller's list itself rather than copying it into
 * its own.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资源路径服务返回的实体bean
 *  
 *
 */
public class ContentPlayResourcesBean implements Serializable {

	private static final long serialVersionUID = 1316231494112950177L;
	private String baseurl;
	private String last_chapter;
	private String next_chapter;
	private String provision;
	private String serial_title;
	private String source;
	private String title;
	private long filesize;
	/**
	 * Starts as an empty list, so getItems does not return null unless setItems has been called
	 * with null.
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
	public String getLast_chapter() {
		return last_chapter;
	}
	public String getNext_chapter() {
		return next_chapter;
	}
	public String getProvision() {
		return provision;
	}
	public String getSerial_title() {
		return serial_title;
	}
	public String getSource() {
		return source;
	}
	public String getTitle() {
		return title;
	}
	public void setBaseurl(String baseurl) {
		this.baseurl = baseurl;
	}
	public void setFilesize(long filesize) {
		this.filesize = filesize;
	}
	/**
	 * Keeps the passed reference, so later changes made by the caller show through getItems. A
	 * null argument makes getItems return null.
	 */
	public void setItems(List<String> items) {
		this.items = items;
	}
	public void setLast_chapter(String last_chapter) {
		this.last_chapter = last_chapter;
	}
	public void setNext_chapter(String next_chapter) {
		this.next_chapter = next_chapter;
	}
	public void setProvision(String provision) {
		this.provision = provision;
	}
	public void setSerial_title(String serial_title) {
		this.serial_title = serial_title;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
