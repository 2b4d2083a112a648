/*
 * Success reply for a subject-list request that carries BookSubjectBean items in a list that
 * starts empty rather than null.
 */
package com.quavivex.android.animation.communication.fenlei.packet;

import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

public class FenLeiSubjectListReplayOKPacket extends ReplyPacket {
	private static final long serialVersionUID = -8551545625935909585L;

	public List<BookSubjectBean> mFeiLeiSubjectListBean = new ArrayList<BookSubjectBean>();

}
