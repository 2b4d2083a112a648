/*
 * Success reply for the magazine-list request.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.android.animation.bean.BaoyueSubjectListBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取杂志期刊列表成功
 *
 */
public class BaoyueSubjectListReplyOkPacket extends ReplyPacket {
    private static final long serialVersionUID = 5789446944361269958L;
    /**
     * Initialized to an empty list, so a reply with no magazines still yields a usable, non-null
     * collection.
     */
    public List<BaoyueSubjectListBean> mBaoyueSubjectListBean = new ArrayList<BaoyueSubjectListBean>();
}
