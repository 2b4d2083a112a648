/*
 * Serializable bean whose thirteen fields are all plain strings, including counts, order values
 * and timestamps, with a getter and setter for each and a toString that prints every field. No
 * field is set on construction, so each getter returns null until its setter runs.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

public class BaoyueSubjectListBean implements Serializable {

	/**
	 * The same value is declared in BaoyueSynchroBean; this is harmless, because Java checks a
	 * serialVersionUID only against serialized instances of the same class.
	 */
	private static final long serialVersionUID = 8705266480189748358L;
	private String subjectList;
	private String TBookSubject;
	private String subjectId;
	private String subjectName;
	private String subjectIntro;
	private String type;
	private String subjectPic;
	/**
	 * Stored as text like every other field here, so a caller that needs a number must parse it
	 * and handle null or non-numeric values itself.
	 */
	private String bookNum;
	private String sequence;
	private String memo;
	private String status;
	private String createTime;
	/**
	 * createTime and updateTime are kept as raw strings with no format enforced; any parsing into
	 * dates is left to the caller.
	 */
	private String updateTime;
	
	
	public String getBookNum() {
		return bookNum;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getMemo() {
		return memo;
	}
	public String getSequence() {
		return sequence;
	}
	public String getStatus() {
		return status;
	}
	public String getSubjectId() {
		return subjectId;
	}
	public String getSubjectIntro() {
		return subjectIntro;
	}
	public String getSubjectList() {
		return subjectList;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public String getSubjectPic() {
		return subjectPic;
	}
	public String getTBookSubject() {
		return TBookSubject;
	}
	public String getType() {
		return type;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setBookNum(String bookNum) {
		this.bookNum = bookNum;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setSequence(String sequence) {
		this.sequence = sequence;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setSubjectId(String subjectId) {
		this.subjectId = subjectId;
	}
	public void setSubjectIntro(String subjectIntro) {
		this.subjectIntro = subjectIntro;
	}
	public void setSubjectList(String subjectList) {
		this.subjectList = subjectList;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public void setSubjectPic(String subjectPic) {
		this.subjectPic = subjectPic;
	}
	/**
	 * The parameter name differs from the field only in the case of its first letter, so the bare
	 * assignment already targets the field without needing this.
	 */
	public void setTBookSubject(String tBookSubject) {
		TBookSubject = tBookSubject;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	/**
	 * Fields are printed in declaration order, and an unset field appears as the text null.
	 */
	@Override
	public String toString() {
		return "BaoyueSubjectListBean [subjectList=" + subjectList
				+ ", TBookSubject=" + TBookSubject + ", subjectId=" + subjectId
				+ ", subjectName=" + subjectName + ", subjectIntro="
				+ subjectIntro + ", type=" + type + ", subjectPic="
				+ subjectPic + ", bookNum=" + bookNum + ", sequence="
				+ sequence + ", memo=" + memo + ", status=" + status
				+ ", createTime=" + createTime + ", updateTime=" + updateTime
				+ "]";
	}
	
	
	
	

}
