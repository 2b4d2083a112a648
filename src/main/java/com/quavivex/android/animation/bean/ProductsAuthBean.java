/*
 * Carries the reply of the work-authorization service: result codes and messages, an error
 * description, status, extension, tracking id and the list of ProductsAuthItemsProductBean
 * products. Every scalar is a String, so callers compare codes as text.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 作品鉴权服务返回参数实体bean
 */
public class ProductsAuthBean implements Serializable {
	private static final long serialVersionUID = -7724960293079258169L;
	private String res_code;
	private String res_message;
	private String resultCode;
	private String errordescription;
	private String status;
	private String extension;
	private String trackid;   
	/**
	 * Starts empty, so getProducts is not null until setProducts replaces it. setProducts keeps
	 * the caller's reference, so a null argument or later outside changes show through here.
	 */
	private List<ProductsAuthItemsProductBean> products = new ArrayList<ProductsAuthItemsProductBean>();

	
	public String getErrordescription() {
		return errordescription;
	}

	public String getExtension() {
		return extension;
	}





	public List<ProductsAuthItemsProductBean> getProducts() {
		return products;
	}



	public String getRes_code() {
		return res_code;
	}



	public String getRes_message() {
		return res_message;
	}


	public String getResultCode() {
		return resultCode;
	}


	public String getStatus() {
		return status;
	}


	public String getTrackid() {
		return trackid;
	}



	public void setErrordescription(String errordescription) {
		this.errordescription = errordescription;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setProducts(List<ProductsAuthItemsProductBean> products) {
		this.products = products;
	}

	public void setRes_code(String res_code) {
		this.res_code = res_code;
	}

	public void setRes_message(String res_message) {
		this.res_message = res_message;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	

	public void setStatus(String status) {
		this.status = status;
	}



	public void setTrackid(String trackid) {
		this.trackid = trackid;
	}



	/**
	 * Prints the products through the list's toString, which calls toString on every element.
	 * ProductsAuthItemsProductBean does not override it, so the entries appear as a class name and
	 * hash code.
	 */
	@Override
	public String toString() {
		return "ProductsAuthBean [res_code=" + res_code + ", res_message="
				+ res_message + ", resultCode=" + resultCode
				+ ", errordescription=" + errordescription + ", status="
				+ status + ", extension=" + extension + ", products="
				+ products + ", trackid=" + trackid + "]";
	}

	

}
