/*
 * Success reply for the collection list. CollectionInfoCallback's sibling,
 * GetCollectionListCallback, replaces the empty bean with the parsed list.
 */
package com.quavivex.android.animation.communication.collection.packet;

import com.quavivex.android.animation.bean.GetCollectionListBean;
import com.quavivex.clientframe.packet.ReplyPacket;

public class GetCollectionReplyOk extends ReplyPacket{

	public GetCollectionListBean mCollectionListBean = new GetCollectionListBean();
}
