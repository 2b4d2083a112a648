/*
 * Failure reply for a comment request that adds one string field, errStr, with a getter and a
 * setter.
 */
package com.quavivex.android.animation.communication.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class CommentReplyFailPacket extends ReplyPacket {
	/**
	 * 返回的具体结果描述
	 */
	private String errStr;

	public String getErrStr() {
		return errStr;
	}

	public void setErrStr(String errStr) {
		this.errStr = errStr;
	}
	
	
}
