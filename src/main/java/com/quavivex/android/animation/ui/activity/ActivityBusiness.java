/*
 * Sends activity upload and activity info requests to the service and dispatches their replies to
 * an ActivityBusinessEventListener. Each action stores the outgoing packet with storeOutMsg, then
 * calls sendToService with code 2220 or 2221. Replies with handle types 2239 to 2242 pass filter
 * and are looked up in the map from getEventHandles, whose handlers call the matching listener
 * method. There are no data handles: getDataHandles returns null, registerData is empty and
 * interest returns false for every type.
 */
package com.quavivex.android.animation.ui.activity;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoReplyFailPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoReplyOkPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityReplyFailPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityReplyOkPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;

import java.util.HashMap;

public class ActivityBusiness extends ExBaseBusiness {

	public ActivityBusiness(AppDataManager inA) {
		super(inA);
	}
	public ActivityBusiness(AppDataManager parent,
			UiCallBack handler) {
		super(parent, handler);
	}

	@Override
	public boolean filter(int handleType) {
		switch (handleType) {
		case 2239: // upload ok
		case 2240: // upload fail
		case 2241: // info get ok
		case 2242: // info get fail
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean interest(int handleType) {
		return false;
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		return null;
	}

	@Override
	public void registerData() {
		
	}

	/**
	 * The keys must match the codes accepted by filter, so a new reply type needs an entry in both
	 * places plus a listener method.
	 */
	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> handles = new HashMap<Integer, EventHandle>();
		handles.put(2239, new ActivityUploadOkHandler(this));
		handles.put(2240, new ActivityUploadFailHandler(this));
		handles.put(2241, new ActivityInfoGetOkHandler(this));
		handles.put(2242, new ActivityInfoGetFailHandler(this));
		return handles;
	}
	
	/**
	 * The packet is stored before it is sent; the upload outcome handled here arrives as type 2239
	 * or 2240.
	 */
	public void upladActivityAction(ActivityPacket outPacket){
		storeOutMsg(outPacket);
		sendToService(2220, outPacket, null);
	}
	
	public void getActivityInfoListAction(ActivityInfoPacket outPacket){
		storeOutMsg(outPacket);
		sendToService(2221, outPacket, null);
	}

	public interface ActivityBusinessDataListener extends DataListener {
		
	}

	/**
	 * Each method is called by exactly one handler in this package, after isNotify approves the
	 * packet.
	 */
	public interface ActivityBusinessEventListener extends EventListener {
		void onActivityUploadOk(ActivityReplyOkPacket packet);
		void onActivityUploadFail(ActivityReplyFailPacket packet);
		void onActivityInfoGetOk(ActivityInfoReplyOkPacket packet);
		void onActivityInfoGetFail(ActivityInfoReplyFailPacket packet);
	}
}
