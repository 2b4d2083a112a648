/*
 * Success reply with parsed subjects; the list starts empty, and the callback overwrites it, with
 * null if parsing returned null.
 */
package com.quavivex.android.animation.communication.tuijian.packet;

import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.ArrayList;
import java.util.List;

public class TuijianSubjectListOKPacket extends ReplyPacket{

    
    public List<BookSubjectBean> mTuijianSubjectListBean = new ArrayList<BookSubjectBean>();
    private static final long serialVersionUID = 6027824401105256167L;
}
