package com.quavivex.android.basemodule.appframe;

import android.util.Log;

import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.clientframe.business.BusinessListeners;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.common.observer.DataObserver;
import com.quavivex.clientframe.core.ClientManager;
import com.quavivex.clientframe.core.EventHandler;
import com.quavivex.clientframe.module.BaseBusiness;
import com.quavivex.clientframe.packet.Packet;
import com.quavivex.clientframe.packet.RequestPacket;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The business hub. It keeps one business per type, receives the client's events (on the main
 * looper, through ClientManager) and the data objects' changes, and sends the businesses'
 * requests to the client.
 */
public class BaseBusinessManager implements BusinessManager, UiCallBack, DataObserver {
	private static final String TAG = "BaseBusinessManager";

	protected AppDataManager dataManager;
	private final LinkedHashMap<BusinessType, BaseBusiness> mBusinesses = new LinkedHashMap<BusinessType, BaseBusiness>();

	public BaseBusinessManager(AppDataManager dataManager) {
		this.dataManager = dataManager;
		if (dataManager != null) {
			dataManager.setDataObserver(this);
		}
		ClientManager.getInstance().setEventHandler(new EventHandler() {
			@Override
			public void handle(int what, Packet packet) {
				dispatchEvent(what, packet);
			}
		});
	}

	/** Creates the business of a base type; subclasses add theirs and pass the rest here. */
	protected BaseBusiness allocBusiness(BusinessType type, UiCallBack uiCallBack) {
		if (type == BaseBusinessType.SYSTEM) {
			return recordBusiness(type, new SystemBusiness(dataManager, uiCallBack));
		}
		if (type == BaseBusinessType.DOWNLOAD_TASK) {
			return recordBusiness(type, new DownloadBusiness(dataManager, uiCallBack));
		}
		Log.e(TAG, "allocBusiness: no business for type " + type);
		return null;
	}

	/** Caches the business, lets it fetch its data, and returns it. */
	protected BaseBusiness recordBusiness(BusinessType type, BaseBusiness business) {
		if (business != null) {
			synchronized (mBusinesses) {
				mBusinesses.put(type, business);
			}
			business.registerData();
		}
		return business;
	}

	public BaseBusiness getBusiness(BusinessType type) {
		synchronized (mBusinesses) {
			return mBusinesses.get(type);
		}
	}

	@Override
	public BaseBusiness registerBusiness(BusinessType type, BusinessListeners listeners) {
		BaseBusiness business = getBusiness(type);
		if (business == null) {
			business = allocBusiness(type, this);
			if (business != null && getBusiness(type) == null) {
				recordBusiness(type, business);
			}
		}
		if (business != null) {
			business.addListeners(listeners);
		}
		return business;
	}

	@Override
	public void unregisterBusiness(BusinessType type, BusinessListeners listeners) {
		BaseBusiness business = getBusiness(type);
		if (business != null) {
			business.removeListeners(listeners);
		}
	}

	/** Offers a client event to each business whose filter takes it. Runs on the main thread. */
	public void dispatchEvent(int what, Packet packet) {
		for (BaseBusiness business : snapshot()) {
			if (business.filter(what)) {
				business.onEvent(what, packet);
			}
		}
	}

	/** Offers a data change to each business interested in its code. */
	@Override
	public void onChanged(int type, Object data) {
		for (BaseBusiness business : snapshot()) {
			if (business.interest(type)) {
				business.onDataChanged(type, data);
			}
		}
	}

	@Override
	public void sendToService(int type, RequestPacket packet, Object extra) {
		ClientManager.getInstance().send(type, packet);
	}

	private ArrayList<BaseBusiness> snapshot() {
		synchronized (mBusinesses) {
			return new ArrayList<BaseBusiness>(mBusinesses.values());
		}
	}
}
