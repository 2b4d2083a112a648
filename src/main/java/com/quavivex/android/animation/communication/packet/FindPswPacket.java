package com.quavivex.android.animation.communication.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 找回密码请求包
 *
 */
public class FindPswPacket extends RequestPacket {
	/**
	 * 用户名
	 */
	public String userName;
	
}
