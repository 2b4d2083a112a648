/*
 * Request values for the book list: non-empty start and count are sent under the START and COUNT
 * keys, and bUseCache sets caching.
 */
package com.quavivex.android.animation.communication.tuijian.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * Description:  列表请求
 */

public class TuijianBookListPacket extends RequestPacket{
    private static final long serialVersionUID = 3013579174596434201L;
    
    
    public static final String START = "start";
    public String start;
    
    public static final String COUNT = "count";
    public String count;
    
    /**
     * 是否使用缓存
     */
    public boolean bUseCache;
}
