/*
 * Success reply for the chapter-list request, holding the returned chapters in a list.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.android.animation.bean.BaoyueChapterListBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取杂志期刊章节列表成功
 *
 */
public class BaoyueChapterListReplyOkPacket extends ReplyPacket {
    public BaoyueChapterListReplyOkPacket(){}
    /**
     * Starts as an empty list, so readers get a usable collection unless the field is reassigned.
     */
    public List<BaoyueChapterListBean> mBaoyueChapterListBeans = new ArrayList<BaoyueChapterListBean>();
}
