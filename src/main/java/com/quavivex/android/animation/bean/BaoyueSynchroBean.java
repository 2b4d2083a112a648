/*
 * Serializable bean for a synchro reply: result code, error text, an int bind_mobile flag,
 * trackid, extension and a list of product items.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaoyueSynchroBean implements Serializable {

	private static final long serialVersionUID = 8705266480189748358L;
	private String resultCode;
	private String errorDescription;
	/**
	 * As a primitive int, bind_mobile reads 0 until set, so an unset value cannot be told apart
	 * from an explicit 0.
	 */
	private int bind_mobile;
	private String trackid;
	private String extension;
	/**
	 * Starts as an empty ArrayList, so getProducts returns an empty list rather than null until
	 * setProducts replaces it. The getter hands out this list itself, not a copy, so items a
	 * caller adds change this bean.
	 */
	private List<BaoyueSynchroItemsProductBean> products = new ArrayList<BaoyueSynchroItemsProductBean>();
	

	
	
	public int getBind_mobile() {
		return bind_mobile;
	}
	public String getErrorDescription() {
		return errorDescription;
	}
	public String getExtension() {
		return extension;
	}
	public List<BaoyueSynchroItemsProductBean> getProducts() {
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
	/**
	 * Stores the given list reference directly; passing null makes later getProducts calls return
	 * null.
	 */
	public void setProducts(List<BaoyueSynchroItemsProductBean> products) {
		this.products = products;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public void setTrackid(String trackid) {
		this.trackid = trackid;
	}
	
	
	
	

}
