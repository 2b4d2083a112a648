/*
 * Success reply with the parsed books; the list starts empty, and the callback replaces it with
 * the non-null list from the response.
 */
package com.quavivex.android.animation.communication.tuijian.packet;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

public class TuijianBookListReplayOKPacket extends ReplyPacket{

    
    public List<BookInfoBean> mTuijianBookListBean = new ArrayList<BookInfoBean>();
    private static final long serialVersionUID = 7140412933073055272L;
}
