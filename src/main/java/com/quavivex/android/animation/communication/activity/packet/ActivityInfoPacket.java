/*
 * Request packet asking for activity introductions of one source type; SOURCE_TYPE holds the key
 * name matching the sourceType field.
 */
package com.quavivex.android.animation.communication.activity.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**活动介绍请求包*/
public class ActivityInfoPacket  extends RequestPacket{

	/**请求活动介绍的类型*/
	public static final String  SOURCE_TYPE ="sourceType";
	
	/**类型*/
	public String sourceType ;

	@Override
	public String toString() {
		return "ActivityInfoPacket [sourceType=" + sourceType + "]";
	}
	
}
