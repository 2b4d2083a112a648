package com.quavivex.android.animation.communication.content.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

public class ContentSerialsReplyFailPacket extends ReplyPacket{
	/**
	 * Error text for the failed request; null until setErrStr is called.
	 */
	private String errStr;

	/**
	 * @return the errStr
	 */
	public String getErrStr() {
		return errStr;
	}

	/**
	 * @param errStr the errStr to set
	 */
	public void setErrStr(String errStr) {
		this.errStr = errStr;
	}
	
}
