/*
 * Holds one order-query result: the order number plus status, order type and order time, the last
 * three as ints that default to 0.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * 订单查询信息实体bean
 *  
 *
 */
public class OrderQueryInfoBean implements Serializable {

	/**
	 * Stored as a plain int with no conversion. Its unit is whatever the source supplied, and it
	 * must fit the int range.
	 */
	private int order_time;
	private int order_type;
	private int status;
	private String ordersn;
	
	public int getOrder_time() {
		return order_time;
	}
	public int getOrder_type() {
		return order_type;
	}
	
	public String getOrdersn() {
		return ordersn;
	}
	public int getStatus() {
		return status;
	}
	public void setOrder_time(int order_time) {
		this.order_time = order_time;
	}
	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}
	
	public void setOrdersn(String ordersn) {
		this.ordersn = ordersn;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
	@Override
	public String toString() {
		return "OrderQueryInfoBean [ordersn=" + ordersn + ", status="
				+ status + ", order_type=" + order_type+",order_time=" + order_time + "]";
	}
}
