/*
 * Holds one collection entry: a nested SubCollectionBean plus the book's author, chapter count,
 * introduction, source name, mark count, cover path, type and source id. It declares no
 * serialVersionUID, so the runtime computes one from the class structure, and a member change
 * breaks reading older serialized copies.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

public class GetCollectionBean implements Serializable{

	/**
	 * Starts non-null, so gettDmCollect returns an object until settDmCollect is given null.
	 * Serializing this bean also serializes this field, which throws NotSerializableException
	 * unless SubCollectionBean is Serializable.
	 */
	private SubCollectionBean tDmCollect = new SubCollectionBean();
	private String author;
	private int chapter;
	private String introduce;
	private String sourcename;
	private int marknum;
	private String coverPath;
	private String bookType;
	private String dmsourceid;
	
	public String getDmsourceid() {
		return dmsourceid;
	}
	public void setDmsourceid(String dmsourceid) {
		this.dmsourceid = dmsourceid;
	}
	public SubCollectionBean gettDmCollect() {
		return tDmCollect;
	}
	public void settDmCollect(SubCollectionBean tDmCollect) {
		this.tDmCollect = tDmCollect;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public int getChapter() {
		return chapter;
	}
	public void setChapter(int chapter) {
		this.chapter = chapter;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public String getSourcename() {
		return sourcename;
	}
	public void setSourcename(String sourcename) {
		this.sourcename = sourcename;
	}
	public int getMarknum() {
		return marknum;
	}
	public void setMarknum(int marknum) {
		this.marknum = marknum;
	}
	public String getCoverPath() {
		return coverPath;
	}
	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}
	public String getBookType() {
		return bookType;
	}
	public void setBookType(String bookType) {
		this.bookType = bookType;
	}
	/**
	 * Embeds tDmCollect through its own toString, and prints null if it was set to null.
	 */
	@Override
	public String toString() {
		return "GetCollectionBean [tDmCollect=" + tDmCollect + ", author=" + author + ", chapter=" + chapter + ", introduce=" + introduce + ", sourcename=" + sourcename + ", marknum=" + marknum + ", coverPath=" + coverPath + ", bookType=" + bookType + ", dmsourceid="
				+ dmsourceid + "]";
	}
}
