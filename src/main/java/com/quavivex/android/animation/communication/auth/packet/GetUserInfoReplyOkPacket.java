/*
 * Reply packet for a successful user-info request, holding the returned user info bean in one
 * public field.
 */
package com.quavivex.android.animation.communication.auth.packet;

import com.quavivex.android.animation.bean.UserInfoBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/** User info reply. */
public class GetUserInfoReplyOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	public UserInfoBean userInfoBean;
}
