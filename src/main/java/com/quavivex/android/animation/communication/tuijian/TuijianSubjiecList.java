/*
 * Builds and answers the GET request for recommended subjects. The constructor copies the cache
 * flag and adds start and count when they are non-empty. getUrl appends them to a fixed endpoint.
 * response parses the body into a List<BookSubjectBean> and always reports it through onSuccess.
 */
package com.quavivex.android.animation.communication.tuijian;

import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListPacket;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TuijianSubjiecList extends ExBaseGetHttp {
    
    private boolean bUseCache = true;
    
    public TuijianSubjiecList(TuijianSubjectListPacket packet,HttpListener listener){
        super(listener);
        bUseCache = packet.bUseCache;
        addNoNullParam(TuijianSubjectListPacket.START, packet.start);
        addNoNullParam(TuijianSubjectListPacket.COUNT, packet.count);

    }
    /**
     * description:  添加非空参数
     */
    private void addNoNullParam(String key, String value) {
        // Null or empty keys and values are skipped entirely, so blank paging values are left out
        // of the query.
        if (key == null || value == null || "".equals(key) || "".equals(value)) {
            return;
        }
        addParam(key, value);
    }

    @Override
    public String getUrl() {
        return "http://203.0.113.10:8082/lereader/bookSubject/list/module/1?"+getParamsString();
    }

    @Override
    protected boolean isUseCache() {
        return bUseCache;
    }
   
    @Override
    public void response(byte[] data) {
        List<BookSubjectBean> item = new ArrayList<BookSubjectBean>();
        try {
            String str = new String(data);
            // The body is decoded with the platform default charset before parsing.
            item = com.quavivex.android.common.json.BeanJsonConverter.fromJson(str,new SubjectListTypeToken(this).getType());
            // If fromJson returns null, this loop throws a NullPointerException, which the catch
            // absorbs, and item stays null.
            for (BookSubjectBean temp :item) {
                GuoLog.e("推荐专题--->item="+temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(e);
        }
        // Reached on every path: the caller gets an empty list when fromJson throws, or null when
        // it returns null.
        mListener.onSuccess(item);
    }
}
