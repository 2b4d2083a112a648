package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListReplayFailPacket;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListReplayOkPacket;
import com.quavivex.clientframe.event.BusinessEventListener;

/**
 * Callbacks for the result of a ranking list request, success or failure.
 */
public interface PaiHangBussiness$PaiHangBussinessEventListener extends BusinessEventListener{

	public void onPaiHangBookListFail(PaiHangBookListReplayFailPacket packet);
	
	public void onPaiHangBookListOk(PaiHangBookListReplayOkPacket packet);
}
