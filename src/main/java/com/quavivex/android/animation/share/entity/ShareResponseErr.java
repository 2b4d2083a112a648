package com.quavivex.android.animation.share.entity;

/** Why a share failed. */
public class ShareResponseErr {
	public int errCode;
	public String errMsg;
}
