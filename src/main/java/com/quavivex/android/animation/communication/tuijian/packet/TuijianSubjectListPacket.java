/*
 * Request values for the subject list: non-empty start and count go out under the START and COUNT
 * keys; bUseCache sets caching.
 */
package com.quavivex.android.animation.communication.tuijian.packet;

import com.quavivex.clientframe.packet.RequestPacket;

public class TuijianSubjectListPacket extends RequestPacket{
    private static final long serialVersionUID = -4457742905179548828L;
    
    
    public static final String START = "start";
    public String start;
    
    public static final String COUNT = "count";
    public String count;
    
    /**
     * 是否使用缓存
     */
    public boolean bUseCache;
}
