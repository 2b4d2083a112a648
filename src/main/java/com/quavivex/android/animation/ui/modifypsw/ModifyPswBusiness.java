/*
 * Business object for changing a password. modifyPsw stores the outgoing packet and sends it to
 * the service as message 1503. filter accepts replies 1504 for success and 1505 for failure, and
 * getEventHandles routes them to ModifyPswOkEventHandler and ModifyPswFailEventHandler. Those
 * handlers call the listener interface declared at the end. No data handles are supplied, and
 * interest accepts no message.
 */
package com.quavivex.android.animation.ui.modifypsw;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.packet.ModifyPswPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.callback.UiCallBack;

import java.util.HashMap;
import com.quavivex.android.animation.communication.packet.ModifyPswReplyFailPacket;
import com.quavivex.android.animation.communication.packet.ModifyPswReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

public class ModifyPswBusiness extends ExBaseBusiness {

	public ModifyPswBusiness(AppDataManager paramBusinessContext) {
		super(paramBusinessContext);
	}

	public ModifyPswBusiness(AppDataManager paramBusinessContext,
			UiCallBack paramUIBusinessListener) {
		super(paramBusinessContext, paramUIBusinessListener);
	}

	/**
	 * Returns true only for 1504 and 1505, the same codes that have entries in getEventHandles, so
	 * the two must be kept in step.
	 */
	public boolean filter(int paramInt) {
		boolean ret;
		switch (paramInt) {
		case 1504:// 修改密码成功
		case 1505:// 修改密码失败
			ret = true;
			break;
		default:
			ret = false;
		}
		return ret;
	}

	protected HashMap<Integer, DataHandle> getDataHandles() {
		return null;
	}

	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> eventHandlers = new HashMap<Integer, EventHandle>();
		eventHandlers.put(Integer.valueOf(1504),
				new ModifyPswOkEventHandler(this));
		eventHandlers.put(Integer.valueOf(1505),
				new ModifyPswFailEventHandler(this));
		return eventHandlers;
	}

	/**
	 * Every code falls to default, so this always returns false.
	 */
	public boolean interest(int paramInt) {
		boolean ret;
		switch (paramInt) {
		default:
			ret = false;
			break;
		}
		return ret;
	}

	public void registerData() {

	}

	public void modifyPsw(ModifyPswPacket packet) {
		storeOutMsg(packet);
		// 发送修改密码请求
		sendToService(1503, packet, null);
	}

	/**
	 * Implemented by ModifyPswActivity. Both event handlers cast their listener to this type, so a
	 * listener of another type fails with ClassCastException.
	 */
	public abstract interface ModifyPswBusinessEventListener extends EventListener {
		public abstract void onModifyPswOk(
				ModifyPswReplyOkPacket paramModifyPswReplyOkPacket);

		public abstract void onModifyPswFail(
				ModifyPswReplyFailPacket paramModifyPswReplyFailPacket);
	}
}
