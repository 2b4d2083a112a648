package com.quavivex.android.animation.ui.userinfo;

import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

public interface UserInfoBusiness$UserInfoBusinessEventListener extends EventListener {
	void onGetInfoOk(GetUserInfoReplyOkPacket packet);
	void onGetInfoFail(GetUserInfoReplyFailPacket packet);
}
