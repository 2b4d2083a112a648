package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** The server's answer to a pay record. */
public class PaySuccessCallBackBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String status;
}
