/*
 * Serializable bean holding six string fields for one book's purchase charge: the book id, a type
 * and an object with its display name, the charge, and the source type. Every value, including
 * charge, is text, so callers parse amounts themselves; toString prints all six fields, with unset
 * ones shown as null.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** 书籍购买资费信息Bean */
public class BuyInfoBean implements Serializable{
	private String bookId;
	private String calType;
	private String calObj;
	private String charge;
	private String sourceType;
	private String calObjName;
	
	public String getBookId() {
		return bookId;
	}
	public String getCalObj() {
		return calObj;
	}
	public String getCalObjName() {
		return calObjName;
	}
	public String getCalType() {
		return calType;
	}
	public String getCharge() {
		return charge;
	}
	public String getSourceType() {
		return sourceType;
	}
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	public void setCalObj(String calObj) {
		this.calObj = calObj;
	}
	public void setCalObjName(String calObjName) {
		this.calObjName = calObjName;
	}
	public void setCalType(String calType) {
		this.calType = calType;
	}
	public void setCharge(String charge) {
		this.charge = charge;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	@Override
	public String toString() {
		return "BuyInfoBean [bookId=" + bookId + ", calType=" + calType
				+ ", calObj=" + calObj + ", charge=" + charge + ", sourceType="
				+ sourceType + ", calObjName=" + calObjName + "]";
	}
	
	
}
