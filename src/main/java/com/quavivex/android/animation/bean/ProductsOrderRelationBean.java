/*
 * Holds one reply about product orders: a result code, its error text, an extension string, two
 * count values kept as text, and a list of ProductsOrderRelationSubBean entries, one per order.
 * Only resultcode, errordescription, extension and orderdata have accessors, while recordcount and
 * pagecount are read only by toString.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductsOrderRelationBean  implements Serializable{
	/**
	 * Fixed stream identifier for Java serialization; changing it makes copies serialized under
	 * the old value fail to load.
	 */
	private static final long serialVersionUID = -4629778372064377217L;
	private String resultcode;
	private String errordescription;
	private String extension;
	private String recordcount;
	private String pagecount;
	/**
	 * Starts as an empty list, so a fresh instance can be iterated without a null check;
	 * setOrderdata stores the caller's list object itself, so later changes to that list show
	 * here, and passing null makes getOrderdata return null.
	 */
	private List<ProductsOrderRelationSubBean> orderdata=new ArrayList<ProductsOrderRelationSubBean>();
	public String getErrordescription() {
		return errordescription;
	}
	public String getExtension() {
		return extension;
	}
	public List<ProductsOrderRelationSubBean> getOrderdata() {
		return orderdata;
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
	public void setOrderdata(List<ProductsOrderRelationSubBean> orderdata) {
		this.orderdata = orderdata;
	}
	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}
	@Override
	public String toString() {
		return "ProductsOrderRelationBean [resultcode=" + resultcode
				+ ", errordescription=" + errordescription + ", extension="
				+ extension + ", recordcount=" + recordcount + ", pagecount="
				+ pagecount + ", orderdata=" + orderdata + "]";
	}
}
