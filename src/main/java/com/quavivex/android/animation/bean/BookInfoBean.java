/*
 * Serializable bean describing one book: identifiers, text fields, status strings, and numeric
 * values for rating, comment count, update state and fee, each with a getter and setter plus a
 * toString. Most flag-like values, such as completion and publish state, are stored as strings,
 * while isOrder is a boolean and isFee and updataStatus are ints. No serialVersionUID is declared,
 * so Java derives one from the class structure, and adding or removing fields makes previously
 * serialized instances unreadable.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

public class BookInfoBean implements Serializable{
	
	private String bookId;//书籍id
	private String bookType;//书籍类型
	private String bookName;//书籍名称
	private String author;//作者
	private String serialProp;//连载性质
	private String isComplete;
	private String introduce;// 介绍
	private String coverPath;// 封面
	private String isPublish;// 是否发布
	private String auditStatus;//审核状态
	private String deleteStatus;//删除状态
	private String status;//书籍状态
	private String outBookId;
	private String sourceType;//书籍所属

	/**
	 * Primitive numeric fields default to 0, and isOrder defaults to false, so an unset value
	 * looks the same as a real zero or false.
	 */
	private float starLevel;//评价
	/**
	 * The accessors are isOrder() and setOrder(boolean), so bean introspection sees a property
	 * named order, not isOrder.
	 */
	private boolean isOrder;//是否已订购
	private int commentCount;//评论次数
	private int updataStatus;//更新状态
	private String objectImage;
	/**
	 * Unlike the string flags above, this one is an int, so callers compare numbers here and
	 * strings there.
	 */
	private int isFee;

	public int getIsFee() {
		return isFee;
	}
	public void setIsFee(int isFee) {
		this.isFee = isFee;
	}

	public String getObjectImage() {
		return objectImage;
	}
	public void setObjectImage(String objectImage) {
		this.objectImage = objectImage;
	}
	public String getBookId() {
		return bookId;
	}
	public String getBookType() {
		return bookType;
	}
	public String getBookName() {
		return bookName;
	}
	public String getAuthor() {
		return author;
	}
	public String getSerialProp() {
		return serialProp;
	}
	public String getIsComplete() {
		return isComplete;
	}
	public String getIntroduce() {
		return introduce;
	}
	public String getCoverPath() {
		return coverPath;
	}
	public String getIsPublish() {
		return isPublish;
	}
	public String getAuditStatus() {
		return auditStatus;
	}
	public String getDeleteStatus() {
		return deleteStatus;
	}
	public String getStatus() {
		return status;
	}
	public String getOutBookId() {
		return outBookId;
	}
	public String getSourceType() {
		return sourceType;
	}
	public float getStarLevel() {
		return starLevel;
	}
	/**
	 * Boolean getter following the is-prefix convention; it returns the field of the same name.
	 */
	public boolean isOrder() {
		return isOrder;
	}
	public int getCommentCount() {
		return commentCount;
	}
	public int getUpdataStatus() {
		return updataStatus;
	}
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}
	public void setBookType(String bookType) {
		this.bookType = bookType;
	}
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public void setSerialProp(String serialProp) {
		this.serialProp = serialProp;
	}
	public void setIsComplete(String isComplete) {
		this.isComplete = isComplete;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}
	public void setIsPublish(String isPublish) {
		this.isPublish = isPublish;
	}
	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}
	public void setDeleteStatus(String deleteStatus) {
		this.deleteStatus = deleteStatus;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setOutBookId(String outBookId) {
		this.outBookId = outBookId;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	public void setStarLevel(float starLevel) {
		this.starLevel = starLevel;
	}
	public void setOrder(boolean isOrder) {
		this.isOrder = isOrder;
	}
	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
	public void setUpdataStatus(int updataStatus) {
		this.updataStatus = updataStatus;
	}
	/**
	 * Prints every field except isFee, so fee state is not visible in log output built from this
	 * string.
	 */
	@Override
	public String toString() {
		return "BookInfoBean [bookId=" + bookId + ", bookType=" + bookType
				+ ", bookName=" + bookName + ", author=" + author
				+ ", serialProp=" + serialProp + ", isComplete=" + isComplete
				+ ", introduce=" + introduce + ", coverPath=" + coverPath
				+ ", isPublish=" + isPublish + ", auditStatus=" + auditStatus
				+ ", deleteStatus=" + deleteStatus + ", status=" + status
				+ ", outBookId=" + outBookId + ", sourceType=" + sourceType
				+ ", starLevel=" + starLevel + ", isOrder=" + isOrder
				+ ", commentCount=" + commentCount + ", updataStatus="
				+ updataStatus + ", objectImage=" + objectImage + "]";
	}
	

}
