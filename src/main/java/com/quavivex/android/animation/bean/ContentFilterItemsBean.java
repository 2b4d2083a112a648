/*
 * Carries one item of a filtered catalogue listing as a Serializable bean whose snake_case
 * accessors mirror its field names one to one. Identifiers, text and links are Strings, while
 * counters, type, status and both time values are ints and the vote score is a float. Unset
 * numbers therefore read as zero rather than null.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * 目录信息过滤参数实体bean
 *  
 *
 */
public class ContentFilterItemsBean implements Serializable {

	/**
	 * Same number as in ContentFilterBean. Serialization checks it per class, so changing it here
	 * only breaks loading of saved instances of this class.
	 */
	private static final long serialVersionUID = 2168360934511388062L;

	private int cpid;
	/**
	 * Held as an int like lastupdate. No conversion is done, so the value is stored in whatever
	 * unit the source uses and must fit the int range.
	 */
	private int chapter_updatetime;
	private int content_type;
	private int lastupdate;
	private int status;


	private String author;
	private String category_id;
	private String content_id;
	private String cover;
	private String description;
	private String title;
	private String logo;
	private String trackid;
	private String url;

	private int views;
	private int vote_num;

	/**
	 * Single precision, so a fractional score such as 0.1 is stored approximately; compare with a
	 * tolerance rather than exact equality.
	 */
	private float vote_point;

	public String getAuthor() {
		return author;
	}

	public String getCategory_id() {
		return category_id;
	}

	public int getChapter_updatetime() {
		return chapter_updatetime;
	}

	public String getContent_id() {
		return content_id;
	}

	public int getContent_type() {
		return content_type;
	}

	public String getCover() {
		return cover;
	}


	public int getCpid() {
		return cpid;
	}

	public String getDescription() {
		return description;
	}
	
	public int getLastupdate() {
		return lastupdate;
	}

	public String getLogo() {
		return logo;
	}

	public int getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getTrackid() {
		return trackid;
	}
	
	public String getUrl() {
		return url;
	}

	public int getViews() {
		return views;
	}

	public int getVote_num() {
		return vote_num;
	}

	public float getVote_point() {
		return vote_point;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public void setChapter_updatetime(int chapter_updatetime) {
		this.chapter_updatetime = chapter_updatetime;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public void setContent_type(int content_type) {
		this.content_type = content_type;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}
	
	public void setCpid(int cpid) {
		this.cpid = cpid;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	
	public void setLastupdate(int lastupdate) {
		this.lastupdate = lastupdate;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTrackid(String trackid) {
		this.trackid = trackid;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setViews(int views) {
		this.views = views;
	}

	public void setVote_num(int vote_num) {
		this.vote_num = vote_num;
	}

	public void setVote_point(float vote_point) {
		this.vote_point = vote_point;
	}
	
	
	
}
