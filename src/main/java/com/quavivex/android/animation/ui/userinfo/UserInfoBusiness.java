/*
 * Fetches user info: onGetUserInfo sends a request under code 1801. getEventHandles routes reply
 * codes 1801 and 1802 to the ok and fail handlers, which call back a
 * UserInfoBusinessEventListener. filter claims exactly those codes, and only event handles are
 * supplied.
 */
package com.quavivex.android.animation.ui.userinfo;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.HashMap;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

public class UserInfoBusiness extends ExBaseBusiness{

	public UserInfoBusiness(AppDataManager appDataManager) {
		super(appDataManager);
	}
	
	public UserInfoBusiness(AppDataManager appDataManager, UiCallBack caller) {
		super(appDataManager, caller);
	}

	@Override
	public boolean filter(int reqCode) {
		// Accepts only the two reply codes that getEventHandles maps, so a code such as 1803 gives
		// false.
		return reqCode == 1801 || reqCode == 1802;
	}

	@Override
	public boolean interest(int reqCode) {
		return false;
	}

	@Override
	public void registerData() {
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> handles = new HashMap<Integer, EventHandle>();
		// Each handler keeps this business so it can run isNotify before calling the listener.
		handles.put(1801, new GetInfoOkHandler(this));
		handles.put(1802, new GetInfoFailHandler(this));
		return handles;
	}
	
	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		return null;
	}
	
	
	public void onGetUserInfo( GetUserInfoPacket packet ){
		// The outgoing packet is stored first, then sent under 1801, the same code the ok handler
		// is keyed on.
		storeOutMsg(packet);
		sendToService(1801, packet, null);
	}

	public interface UserInfoBusinessDataListener extends DataListener{}

	public interface UserInfoBusinessEventListener extends EventListener {
		void onGetInfoOk(GetUserInfoReplyOkPacket packet);
		void onGetInfoFail(GetUserInfoReplyFailPacket packet);
	}
}
