/*
 * Success reply for the back-issue sync request.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.android.animation.bean.BaoyueSynchroItemsProductBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取往期增刊同步下发列表成功
 *
 */
public class BaoyueSynchroReplyOkPacket extends ReplyPacket {
    private static final long serialVersionUID = -3935735951320960380L;
    /**
     * Holds the synced product items and starts as an empty list, so handlers can append results
     * directly.
     */
    public List<BaoyueSynchroItemsProductBean> mBaoyueSynchroBean = new ArrayList<BaoyueSynchroItemsProductBean>();
}
