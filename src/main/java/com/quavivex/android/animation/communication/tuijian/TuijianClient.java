/*
 * Entry point for recommendation queries. Each call builds a one-shot GET request, pairs it with a
 * callback that wraps the result in a reply packet, and starts it. The client itself holds no
 * per-request state.
 */
package com.quavivex.android.animation.communication.tuijian;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

public class TuijianClient extends ExBaseClient {
    private static TuijianClient mClient;
    
    public static TuijianClient getInstance(){
        // The instance is created on the first call and reused after that.
        if(mClient == null)
            mClient = new TuijianClient();
        return mClient;
    }
    
    /**
     * 
     * description:  查询推荐列表
     */
    public void getTuijianBookList(TuijianBookListPacket packet,DownloadCallback callback){
        // The same packet supplies the query parameters and the id echoed in the reply.
        TuijianBookList getHttp = new TuijianBookList(packet,new TuijianBookListCallback(this, packet, callback));
        getHttp.request();
    }
    

    /**
     * 
     * description:  查询推荐专题
     */
    public void getTuijianSubjectList(TuijianSubjectListPacket packet,DownloadCallback callback){
        TuijianSubjiecList getHttp = new TuijianSubjiecList(packet,new TuijianSubjectListCallback(this, packet, callback));
        getHttp.request();
    }
    
    
}
