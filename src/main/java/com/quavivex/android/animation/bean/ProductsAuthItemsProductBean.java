/*
 * Describes one product offered by the authorization service, with ids, number, name, description,
 * price, type, bill and pay types, and auto-order and check-order flags, all kept as Strings.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * 作品鉴权服务返回的产品实体bean
 */
public class ProductsAuthItemsProductBean implements Serializable {
	/**
	 * Checked by Java serialization against the stream for this class; changing it makes earlier
	 * serialized products unreadable.
	 */
	private static final long serialVersionUID = 5227738274522912387L;
	private String billtype;
	/**
	 * A flag kept as text, like is_checkorder. The code assigns no meaning to its values and
	 * leaves it null until set.
	 */
	private String is_autoorder;
	private String is_checkorder;
	private String product_description;
	private String product_id;
	private String product_name;
	private String paytype;
	private String product_no;
	/**
	 * A String, so the price is not parsed or range-checked here and may be null. Callers must
	 * convert it before doing arithmetic.
	 */
	private String product_price;
	private String product_type;
	
	/**
	 * Static, so it is callable without an instance; it returns the private serialization
	 * constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getBilltype() {
		return billtype;
	}
	public String getIs_autoorder() {
		return is_autoorder;
	}
	
	public String getIs_checkorder() {
		return is_checkorder;
	}
	public String getPaytype() {
		return paytype;
	}
	
	public String getProduct_description() {
		return product_description;
	}
	public String getProduct_id() {
		return product_id;
	}
	public String getProduct_name() {
		return product_name;
	}
	public String getProduct_no() {
		return product_no;
	}
	public String getProduct_price() {
		return product_price;
	}
	public String getProduct_type() {
		return product_type;
	}
	public void setBilltype(String billtype) {
		this.billtype = billtype;
	}
	public void setIs_autoorder(String is_autoorder) {
		this.is_autoorder = is_autoorder;
	}
	public void setIs_checkorder(String is_checkorder) {
		this.is_checkorder = is_checkorder;
	}
	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
	public void setProduct_description(String product_description) {
		this.product_description = product_description;
	}
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}
	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}
	public void setProduct_no(String product_no) {
		this.product_no = product_no;
	}
	public void setProduct_price(String product_price) {
		this.product_price = product_price;
	}
	public void setProduct_type(String product_type) {
		this.product_type = product_type;
	}
	
}
