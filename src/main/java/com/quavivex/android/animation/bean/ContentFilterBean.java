/*
 * Holds one catalogue entry's filter values as a mutable Serializable bean. It is filled through
 * plain setters and read back through matching getters, with no validation or derived state. Every
 * field except price is a String, so flags, statuses, times and the promotion price carry whatever
 * text the source supplied. Callers must parse those values themselves.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * 目录过滤参数实体bean
 *  
 *
 */
public class ContentFilterBean implements Serializable {

	/**
	 * Java serialization compares this value with the one recorded in a stream for the same class,
	 * so changing it makes previously saved instances fail to load. ContentFilterItemsBean
	 * declares the same number, but the check is made per class, so the two are not tied together.
	 */
	private static final long serialVersionUID = 2168360934511388062L;
	private String author;
	private String auditStatus;
	private String bookType;
	private String coverPath;
	private String bookName;
	private String deleteStatus;
	private String feeType;
	private String isComplete;
	private String bookId;
	private String updateTime;
	private String isFee;
	private String promotionPrice;
	private String outBookId;
	private String sourceType;
	private String isPublish;
	private String introduce;
	private String serialProp;
	private String status;

	/**
	 * The only numeric field. It defaults to 0.0, so an unset price reads the same as a zero one,
	 * while promotionPrice stays a String that is null until set.
	 */
	private double price;

	public String getAuditStatus() {
		return auditStatus;
	}

	public String getAuthor() {
		return author;
	}

	public String getBookId() {
		return bookId;
	}

	public String getBookName() {
		return bookName;
	}

	public String getBookType() {
		return bookType;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public String getDeleteStatus() {
		return deleteStatus;
	}

	public String getFeeType() {
		return feeType;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getIsComplete() {
		return isComplete;
	}

	public String getIsFee() {
		return isFee;
	}

	public String getIsPublish() {
		return isPublish;
	}

	public String getOutBookId() {
		return outBookId;
	}

	/**
	 * Returns the primitive directly, so there is no null case here, unlike the String getters of
	 * this class.
	 */
	public double getPrice() {
		return price;
	}

	public String getPromotionPrice() {
		return promotionPrice;
	}

	public String getSerialProp() {
		return serialProp;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getStatus() {
		return status;
	}
	public String getUpdateTime() {
		return updateTime;
	}

	public void setAuditStatus(String auditStatus) {
		this.auditStatus = auditStatus;
	}

	public void setAuthor(String author) {
		this.author = author;
	}
	public void setBookId(String bookId) {
		this.bookId = bookId;
	}

	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}
	public void setCoverPath(String coverPath) {
		this.coverPath = coverPath;
	}

	public void setDeleteStatus(String deleteStatus) {
		this.deleteStatus = deleteStatus;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setIsComplete(String isComplete) {
		this.isComplete = isComplete;
	}

	public void setIsFee(String isFee) {
		this.isFee = isFee;
	}

	public void setIsPublish(String isPublish) {
		this.isPublish = isPublish;
	}

	public void setOutBookId(String outBookId) {
		this.outBookId = outBookId;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setPromotionPrice(String promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public void setSerialProp(String serialProp) {
		this.serialProp = serialProp;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
