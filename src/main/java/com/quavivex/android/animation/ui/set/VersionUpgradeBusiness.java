/*
 * Sends the client's version-upgrade request to the service and routes the reply events to
 * handlers. upgradeVerson first stores the outgoing packet and then sends it under code 2215 with
 * no extra argument. filter accepts only events 1229 and 1230, which getEventHandles maps to the
 * ok and fail handlers, each built with this business. No data handles are declared and interest
 * declines every code. Screens implement the nested event listener to receive onVersionUpgradeOk
 * or onVersonUpgradeFail.
 */
package com.quavivex.android.animation.ui.set;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradePacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.EventHandle;

import java.util.HashMap;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyFailPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;

public class VersionUpgradeBusiness extends ExBaseBusiness{

	public VersionUpgradeBusiness(AppDataManager businessManager) {
		super(businessManager);
	}

	public VersionUpgradeBusiness(AppDataManager businessManager,
			UiCallBack business) {
		super(businessManager, business);
	}

	@Override
	public boolean filter(int eventCode) {
		switch (eventCode) {
		case 1229:
		case 1230:
			return true;
		default:
			return false;
		}
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		// Returns null rather than an empty map, so no data packets are mapped for this business.
		return null;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		// A new map is built on each call, with one handler per accepted event code.
		HashMap<Integer, EventHandle> aEventHandles = new HashMap<Integer, EventHandle>();
		aEventHandles.put(1229,
				new VersionUpgradeOkHandler(this));
		aEventHandles.put(1230,
				new VersionUpgradeFailHandler(this));
		return aEventHandles;
	}

	@Override
	public void registerData() {
	}

	@Override
	public boolean interest(int eventCode) {
		return false;
	}
	public void upgradeVerson(VersionUpgradePacket packet){
		storeOutMsg(packet);
		sendToService(2215, packet, null);
	}

	/**
	 * The data listener interface adds no methods of its own.
	 */
	public  interface  VersionUpgradeBusinessDataListener extends DataListener {
	}

	public interface VersionUpgradeBusinessEventListener extends EventListener {

		public void onVersionUpgradeOk(VersionUpgradeReplyOkPacket packet);
		public void onVersonUpgradeFail(VersionUpgradeReplyFailPacket packet);
	}
}
