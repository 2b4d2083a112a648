/*
 * Success reply for a type-list request that carries FenLeiInfoBean items in a list that starts
 * empty rather than null.
 */
package com.quavivex.android.animation.communication.fenlei.packet;

import com.quavivex.android.animation.bean.FenLeiInfoBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

public class FenLeiTypeListReplayOKPacket extends ReplyPacket {
	private static final long serialVersionUID = -8458076650693534136L;

	public List<FenLeiInfoBean> mFeiLeiTypeListBean = new ArrayList<FenLeiInfoBean>();
}
