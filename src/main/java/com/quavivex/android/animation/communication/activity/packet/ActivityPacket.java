/*
 * Request packet for an activity action by a user: it carries the user id, the action type and a
 * UserScoreInfo with extra data, plus key-name constants whose values match the field names.
 */
package com.quavivex.android.animation.communication.activity.packet;

import com.quavivex.android.animation.bean.UserScoreInfo;
import com.quavivex.clientframe.packet.RequestPacket;

/**活动请求包*/
public class ActivityPacket extends RequestPacket {
    /**
     * Fixed so serialized packets keep a stable class version.
     */
    private static final long serialVersionUID = 1292862979607437020L;
    
    //用户ID
	public static final String USER_ID = "userId";
	//操作类型
	public static final String AUTHORCATOR = "authorcator";
	//操作额外的数据
	public static final String ACTION_LIST = "scoreJson";
	//用户ID
	public String userId;
	//操作类型
	public String authorcator;
	//操作额外的数据
	private UserScoreInfo scorejson;
	
	public UserScoreInfo getScorejson() {
		return scorejson;
	}
	public void setScorejson(UserScoreInfo scorejson) {
		this.scorejson = scorejson;
	}

	@Override
	public String toString() {
		return "ActivityPacket [userId=" + userId + ", authorcator="
				+ authorcator + ", scorejson=" + scorejson + "]";
	}

}
