/*
 * Success reply for a collect call. The bean starts empty, and CollectionInfoCallback replaces it
 * with the parsed result.
 */
package com.quavivex.android.animation.communication.collection.packet;

import com.quavivex.android.animation.bean.CollectionBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 正确数据包
 */
public class CollectionReplyOkPacket extends ReplyPacket {
	public CollectionBean collectionBean = new CollectionBean();
}
