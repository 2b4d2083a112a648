/*
 * Describes one entry of the products list in ProductsSynchroBean: identity, name, description,
 * cancel text, picture address, type, billing and payment kind, price, rate, remark and other
 * values. All fifteen fields are Strings with plain accessors and no validation, and toString
 * prints them in declaration order.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * 产品同步Bean
 *
 */
public class ProductsSynchroItemsProductBean implements Serializable{
	/**
	 * Explicit stream identifier, so serialized copies stay readable after compatible field
	 * changes; changing this number makes earlier copies fail to load.
	 */
	private static final long serialVersionUID = 5227738274522912387L;
	private String productid;
	private String productname;
	private String productdesc;
	private String canceldesc;
	private String picurl;
	private String producttype;
	private String billtype;
	private String remark;
	private String isorder;
	/**
	 * Held as text; the caller must parse it and handle null or non-numeric values before doing
	 * any arithmetic.
	 */
	private String productprice;
	private String npid;
	/**
	 * Also text, like productprice; no numeric form of either value is kept in this class.
	 */
	private String rate;
	private String extension;
	private String paytype;
	/**
	 * Mixed-case spelling: the accessors are getSubJectId and setSubJectId, so any code that
	 * matches properties by name must use exactly this spelling.
	 */
	private String subJectId;
	public String getBilltype() {
		return billtype;
	}
	public String getCanceldesc() {
		return canceldesc;
	}
	public String getExtension() {
		return extension;
	}
	public String getIsorder() {
		return isorder;
	}
	public String getNpid() {
		return npid;
	}
	public String getPaytype() {
		return paytype;
	}
	public String getPicurl() {
		return picurl;
	}
	public String getProductdesc() {
		return productdesc;
	}
	public String getProductid() {
		return productid;
	}
	public String getProductname() {
		return productname;
	}
	public String getProductprice() {
		return productprice;
	}
	public String getProducttype() {
		return producttype;
	}
	public String getRate() {
		return rate;
	}
	public String getRemark() {
		return remark;
	}
	public String getSubJectId() {
		return subJectId;
	}
	public void setBilltype(String billtype) {
		this.billtype = billtype;
	}
	public void setCanceldesc(String canceldesc) {
		this.canceldesc = canceldesc;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public void setIsorder(String isorder) {
		this.isorder = isorder;
	}
	public void setNpid(String npid) {
		this.npid = npid;
	}
	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}
	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public void setProductprice(String productprice) {
		this.productprice = productprice;
	}
	public void setProducttype(String producttype) {
		this.producttype = producttype;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSubJectId(String subJectId) {
		this.subJectId = subJectId;
	}
	@Override
	public String toString() {
		// Concatenation turns unset fields into the word null, so printing never throws on a
		// partly filled item.
		return "ProductsSynchroItemsProductBean [productid=" + productid
				+ ", productname=" + productname + ", productdesc="
				+ productdesc + ", canceldesc=" + canceldesc + ", picurl="
				+ picurl + ", producttype=" + producttype + ", billtype="
				+ billtype + ", remark=" + remark + ", isorder=" + isorder
				+ ", productprice=" + productprice + ", npid=" + npid
				+ ", rate=" + rate + ", extension=" + extension + ", paytype="
				+ paytype + ", subJectId=" + subJectId + "]";
	}
	
}
