/*
 * Carries the reply of the order-placement service: content, product and user identifiers,
 * channel, three price values, location, trade number, result code, status and error description.
 * All fields are Strings, so prices arrive unparsed and callers must convert them before
 * arithmetic. Five fields use capitalized names while the rest start in lower case, and each
 * accessor pair hides that difference from callers.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * 作品下单服务返回实体bean
 * 
 */
public class ProductsOrderBean implements Serializable {

	private static final long serialVersionUID = 8705266480189748358L;
	/**
	 * The capitalized names differ only in case from the setter parameters. Java names are
	 * case-sensitive, so those setters assign without this and there is no shadowing.
	 */
	private String ContentId;
	private String Extension;
	private String Extension2;
	private String ProductId;
	private String UserId;
	private String UserType;
	private String channelPid;
	/**
	 * Together with productPrice and diffPrice these are three separate Strings. None is computed
	 * from the others, so they can disagree.
	 */
	private String allPrice;
	private String diffPrice;
	private String location;
	private String outtradeno;
	private String productPrice;
	private String resultcode;
	private String status;
	/**
	 * Null until set; toString then prints it as null.
	 */
	private String errordescription;

	public String getAllPrice() {
		return allPrice;
	}

	public String getChannelPid() {
		return channelPid;
	}

	public String getContentId() {
		return ContentId;
	}

	public String getDiffPrice() {
		return diffPrice;
	}

	public String getErrordescription() {
		return errordescription;
	}

	public String getExtension() {
		return Extension;
	}

	public String getExtension2() {
		return Extension2;
	}

	public String getLocation() {
		return location;
	}

	public String getOuttradeno() {
		return outtradeno;
	}

	public String getProductId() {
		return ProductId;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getResultcode() {
		return resultcode;
	}

	public String getStatus() {
		return status;
	}

	public String getUserId() {
		return UserId;
	}

	public String getUserType() {
		return UserType;
	}

	public void setAllPrice(String allPrice) {
		this.allPrice = allPrice;
	}

	public void setChannelPid(String channelPid) {
		this.channelPid = channelPid;
	}

	public void setContentId(String contentId) {
		ContentId = contentId;
	}

	public void setDiffPrice(String diffPrice) {
		this.diffPrice = diffPrice;
	}

	public void setErrordescription(String errordescription) {
		this.errordescription = errordescription;
	}

	public void setExtension(String extension) {
		Extension = extension;
	}

	public void setExtension2(String extension2) {
		Extension2 = extension2;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setOuttradeno(String outtradeno) {
		this.outtradeno = outtradeno;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public void setUserType(String userType) {
		UserType = userType;
	}

	/**
	 * Lists resultcode and errordescription first, then the identifiers, prices, extensions,
	 * location, trade number and status, so failure details appear at the start of log lines.
	 */
	@Override
	public String toString() {
		return "ProductsOrderBean [resultcode=" + resultcode + ", errordescription=" + errordescription
				+ ", ContentId=" + ContentId + ", ProductId=" + ProductId + ", UserId=" + UserId + ", UserType="
				+ UserType + ", channelPid=" + channelPid + ", diffPrice=" + diffPrice + ", productPrice="
				+ productPrice + ", allPrice=" + allPrice + ", Extension=" + Extension + ", Extension2=" + Extension2
				+ ", location=" + location + ", outtradeno=" + outtradeno + ", status=" + status + "]";
	}

}
