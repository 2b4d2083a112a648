/*
 * Describes one order entry, as held in the orderdata list of ProductsOrderRelationBean. All
 * twenty fields are Strings, including the time, price and cancel date, so nothing here parses or
 * range-checks a value. Each setter stores its argument unchanged, and toString prints every field
 * in declaration order, which makes a whole entry readable in one log line.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives the stream identifier from the class shape;
 * adding, removing or retyping a field makes copies serialized before the change fail to load.
 */
public class ProductsOrderRelationSubBean  implements Serializable{
	private String orderformid;//订单流水号
	private String userid;//用户标识
	/**
	 * Kept as raw text, so sorting entries by this field orders them by characters, which matches
	 * time order only when every value uses the same fixed-width format.
	 */
	private String ordertime;//订单时间
	private String productid;//商品标识
	private String productname;//商品名称
	private String producttype;//商品类型
	private String billtype;
	/**
	 * A flag held as text, so a test must compare with equals against the expected string; ==
	 * compares object identity and can fail for equal text.
	 */
	private String isorder;
	/**
	 * Text, not a number; a caller that needs arithmetic must parse it and handle null or
	 * non-numeric values itself.
	 */
	private String price;
	private String ordertype;
	private String outtradeno;
	private String canceldate;
	private String productno;
	private String contentcode;
	private String nmscname;
	private String channelpid;
	private String ordersource;
	private String cancelcaller;
	/**
	 * Separate from the extension field of ProductsOrderRelationBean; setting one does not change
	 * the other.
	 */
	private String extension;
	private String channeltype;
	public String getBilltype() {
		return billtype;
	}
	public String getCancelcaller() {
		return cancelcaller;
	}
	public String getCanceldate() {
		return canceldate;
	}
	public String getChannelpid() {
		return channelpid;
	}
	public String getChanneltype() {
		return channeltype;
	}
	public String getContentcode() {
		return contentcode;
	}
	public String getExtension() {
		return extension;
	}
	public String getIsorder() {
		return isorder;
	}
	public String getNmscname() {
		return nmscname;
	}
	public String getOrderformid() {
		return orderformid;
	}
	public String getOrdersource() {
		return ordersource;
	}
	public String getOrdertime() {
		return ordertime;
	}
	public String getOrdertype() {
		return ordertype;
	}
	public String getOuttradeno() {
		return outtradeno;
	}
	public String getPrice() {
		return price;
	}
	public String getProductid() {
		return productid;
	}
	public String getProductname() {
		return productname;
	}
	public String getProductno() {
		return productno;
	}
	public String getProducttype() {
		return producttype;
	}
	public String getUserid() {
		return userid;
	}
	public void setBilltype(String billtype) {
		this.billtype = billtype;
	}
	public void setCancelcaller(String cancelcaller) {
		this.cancelcaller = cancelcaller;
	}
	public void setCanceldate(String canceldate) {
		this.canceldate = canceldate;
	}
	public void setChannelpid(String channelpid) {
		this.channelpid = channelpid;
	}
	public void setChanneltype(String channeltype) {
		this.channeltype = channeltype;
	}
	public void setContentcode(String contentcode) {
		this.contentcode = contentcode;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public void setIsorder(String isorder) {
		this.isorder = isorder;
	}
	public void setNmscname(String nmscname) {
		this.nmscname = nmscname;
	}
	public void setOrderformid(String orderformid) {
		this.orderformid = orderformid;
	}
	public void setOrdersource(String ordersource) {
		this.ordersource = ordersource;
	}
	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}
	public void setOrdertype(String ordertype) {
		this.ordertype = ordertype;
	}
	public void setOuttradeno(String outtradeno) {
		this.outtradeno = outtradeno;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setProductid(String productid) {
		this.productid = productid;
	}
	public void setProductname(String productname) {
		this.productname = productname;
	}
	public void setProductno(String productno) {
		this.productno = productno;
	}
	public void setProducttype(String producttype) {
		this.producttype = producttype;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	@Override
	public String toString() {
		// String concatenation prints an unset field as the word null instead of throwing, so a
		// partly filled entry can still be logged safely.
		return "ProductsOrderRelationSubBean [orderformid=" + orderformid
				+ ", userid=" + userid + ", ordertime=" + ordertime
				+ ", productid=" + productid + ", productname=" + productname
				+ ", producttype=" + producttype + ", billtype=" + billtype
				+ ", isorder=" + isorder + ", price=" + price + ", ordertype="
				+ ordertype + ", outtradeno=" + outtradeno + ", canceldate="
				+ canceldate + ", productno=" + productno + ", contentcode="
				+ contentcode + ", nmscname=" + nmscname + ", channelpid="
				+ channelpid + ", ordersource=" + ordersource
				+ ", cancelcaller=" + cancelcaller + ", extension=" + extension
				+ ", channeltype=" + channeltype + "]";
	}
}
