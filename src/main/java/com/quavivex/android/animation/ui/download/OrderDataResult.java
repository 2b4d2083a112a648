package com.quavivex.android.animation.ui.download;

/** The order-relation answer MineActivity reads: result, number of orders, the first order's state. */
public class OrderDataResult {
	public int resultcode;
	public int recordcount;
	public OrderDataInfo info;

	public static class OrderDataInfo {
		public int isorder;
	}
}
