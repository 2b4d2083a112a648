/*
 * Carries the reply to an order cancellation: a result code, its description text and an extension
 * string, each read and written with no checks.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * 退订订单返回bean
 *
 */
public class ProductsOrderUnsubscribeBean  implements Serializable{
	/**
	 * The value equals the one in ProductsOrderRelationBean, which is harmless because it only has
	 * to stay stable within this one class. No toString is defined, so printing gives Object's
	 * default text.
	 */
	private static final long serialVersionUID = -4629778372064377217L;
	private String resultcode;//返回码
	private String errordescription;//返回码描述
	private String extension;
	public String getErrordescription() {
		return errordescription;
	}
	public String getExtension() {
		return extension;
	}
	public String getResultcode() {
		return resultcode;
	}
	public void setErrordescription(String errordescription) {
		this.errordescription = errordescription;
	}
	public void setExtension(String extension) {
		this.extension = extension;
	}
	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}
}
