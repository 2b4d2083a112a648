/*
 * Holds a product list reply: a result code, error text, a list of ProductsSynchroItemsProductBean
 * entries, an extension string, a trackid and bind_mobile. bind_mobile is an int, unlike the other
 * scalar fields, so an instance that was never given a value reports 0 rather than null.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductsSynchroBean implements Serializable{
	private static final long serialVersionUID = 8705266480189748358L;
	private String resultCode;
	private String errorDescription;
	/**
	 * Starts empty so a new instance can be iterated without a null check; setProducts stores the
	 * caller's list object, so later edits to that list appear here too.
	 */
	private List<ProductsSynchroItemsProductBean> products =new ArrayList<ProductsSynchroItemsProductBean>();
	private String extension;
	private String trackid;
	private int bind_mobile;
	public int getBind_mobile() {
		return bind_mobile;
	}
	public String getErrorDescription() {
		return errorDescription;
	}
	public String getExtension() {
		return extension;
	}
	public List<ProductsSynchroItemsProductBean> getProducts() {
		return products;
	}
	public String getResultCode() {
		return resultCode;
	}
	public String getTrackid() {
		return trackid;
	}
	public void setBind_mobile(int bind_mobile) {
		this.bind_mobile = bind_mobile;
	}
	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public void setProducts(List<ProductsSynchroItemsProductBean> products) {
		this.products = products;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public void setTrackid(String trackid) {
		this.trackid = trackid;
	}
	@Override
	public String toString() {
		// The products part is printed through the list's own toString, which calls toString on
		// each item in turn.
		return "ProductsSynchroBean [resultCode=" + resultCode
				+ ", errorDescription=" + errorDescription + ", products="
				+ products + ", extension=" + extension + ", trackid="
				+ trackid + ", bind_mobile=" + bind_mobile + "]";
	}
	
}
