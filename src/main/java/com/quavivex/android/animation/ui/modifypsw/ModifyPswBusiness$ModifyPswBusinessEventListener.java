package com.quavivex.android.animation.ui.modifypsw;

import com.quavivex.android.animation.communication.packet.ModifyPswReplyFailPacket;
import com.quavivex.android.animation.communication.packet.ModifyPswReplyOkPacket;
import com.quavivex.clientframe.business.BusinessEventListener;

/**
 * Each password reply reaches exactly one callback: 1504 goes to onModifyPswOk, and 1505 goes to
 * onModifyPswFail.
 */
public abstract interface ModifyPswBusiness$ModifyPswBusinessEventListener extends BusinessEventListener {
	public abstract void onModifyPswOk(
			ModifyPswReplyOkPacket paramModifyPswReplyOkPacket);

	public abstract void onModifyPswFail(
			ModifyPswReplyFailPacket paramModifyPswReplyFailPacket);
}
