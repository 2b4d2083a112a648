package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayFailPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayOKPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListOKPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListReplayFailPacket;
import com.quavivex.clientframe.event.BusinessEventListener;

/**
 * Callbacks for the subject and book list requests. Implementers must keep the method names
 * exactly as spelled here, including onTuijinaSubjectListOk.
 */
public interface TuijianBussiness$TuijianBussinessEventListener extends BusinessEventListener{

	public void onTuijianSubjectListFail(TuijianSubjectListReplayFailPacket packet);
	
	public void onTuijinaSubjectListOk(TuijianSubjectListOKPacket packet);
	
	public void onTuijianBookListFail(TuijianBookListReplayFailPacket packet);
	
	public void onTuijianBookListOk(TuijianBookListReplayOKPacket packet);
}
