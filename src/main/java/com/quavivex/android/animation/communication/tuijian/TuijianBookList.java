/*
 * Builds and answers the GET request for the recommended book list. The constructor copies the
 * packet's cache flag and adds start and count as query parameters. getUrl appends those
 * parameters to a fixed endpoint. response turns the reply bytes into a List<BookInfoBean> and
 * hands it to the listener.
 */
package com.quavivex.android.animation.communication.tuijian;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListPacket;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TuijianBookList extends ExBaseGetHttp {
    
    private boolean bUseCache = true;
    
    public TuijianBookList(TuijianBookListPacket packet, HttpListener listener){
        super(listener);
        bUseCache = packet.bUseCache;
        addNoNullParam(TuijianBookListPacket.START, packet.start);
        addNoNullParam(TuijianBookListPacket.COUNT, packet.count);

    }
    /**
     * description:  添加非空参数
     */
    private void addNoNullParam(String key, String value) {
        // Null or empty keys and values are skipped, so a packet with start left null sends no
        // start parameter rather than an empty one.
        if (key == null || value == null || "".equals(key) || "".equals(value)) {
            return;
        }
        addParam(key, value);
    }

    @Override
    public String getUrl() {
        return "http://203.0.113.10:8082/lereader/bookRecommend/dm/100001?"+getParamsString();
    }

    @Override
    protected boolean isUseCache() {
        return bUseCache;
    }
   
    @Override
    public void response(byte[] data) {
        List<BookInfoBean> item = new ArrayList<BookInfoBean>();
        try {
            String str = new String(data);
            // The bytes are decoded with the platform default charset before JSON parsing.
            item = com.quavivex.android.common.json.BeanJsonConverter.fromJson(str,new BookListTypeToken(this).getType());
            // A null parse result is replaced by an empty list, so the loop below and the listener
            // never receive null.
            if (item == null) {
                item = new ArrayList<BookInfoBean>();
            }
            for (BookInfoBean temp :item) {
                GuoLog.e("推荐列表--->item="+temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e);
        }
        // Every path reaches this call, including parse errors: if fromJson throws, item is still
        // the initial empty list, so a bad body is reported as success with no books, never
        // through onFail.
        mListener.onSuccess(item);
    }
}
