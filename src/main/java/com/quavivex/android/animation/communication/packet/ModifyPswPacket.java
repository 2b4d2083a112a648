package com.quavivex.android.animation.communication.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 修改密码请求包
 *
 */
public class ModifyPswPacket extends RequestPacket {
	/**
	 * 新密码
	 */
	public String newPsw;
	/**
	 * A second copy of the new password sent beside newPsw; this class does not compare the two.
	 */
	public String reCheckedPsw;
}
