/*
 * Success reply for the article-list request.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.android.animation.bean.BaoyueContentListBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取杂志期刊文章列表成功
 *
 */
public class BaoyueContentListReplyOkPacket extends ReplyPacket {
    public BaoyueContentListReplyOkPacket(){}
    /**
     * Created empty at construction, so callers can add to or iterate it without a null check.
     */
    public List<BaoyueContentListBean> mBaoyueContentListBeans = new ArrayList<BaoyueContentListBean>();
   
}
