/*
 * Sends monthly-package requests to the service and routes their replies to a listener. Each
 * getBaoyue method records the outgoing packet with storeOutMsg and then sends it under a request
 * code. Incoming events carry the codes held in EVENTS: filter accepts exactly those codes, and
 * getEventHandles builds one handle per code. When isNotify passes, each handle calls dispatch,
 * which casts the packet to that code's reply class and calls the matching
 * BaoyueBusinessEventListener method. No data handles are registered.
 */
package com.quavivex.android.animation.ui.baoyue;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroReplyOkPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.packet.Packet;

import java.util.HashMap;

/** Monthly packages (包月): package sync, subject list and detail, chapter and content lists. */
public class BaoyueBusiness extends ExBaseBusiness {
	/**
	 * Reply event codes in ok/fail pairs for synchro, subject list, chapter list, content list and
	 * subject detail. filter and getEventHandles both read this array, so a new code must be added
	 * here and also as a case in dispatch.
	 */
	private static final int[] EVENTS = { 1219, 1220, 1221, 1222, 1225, 1226, 1227, 1228, 1231, 1232 };

	public BaoyueBusiness(AppDataManager dataManager, UiCallBack uiCallBack) {
		super(dataManager, uiCallBack);
	}

	@Override
	public void registerData() {
	}

	/**
	 * A linear scan of EVENTS. For example, 1225 returns true, while 1223 returns false because it
	 * is not in the array.
	 */
	@Override
	public boolean filter(int what) {
		for (int code : EVENTS) {
			if (code == what) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean interest(int what) {
		// Returns false for every code.
		return false;
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		// Returns null because this business registers no data handles, which matches the empty
		// registerData.
		return null;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> handles = new HashMap<Integer, EventHandle>();
		// code is final, so each anonymous handle captures its own value and later dispatches on
		// the code it was registered under, without inspecting the packet.
		for (final int code : EVENTS) {
			handles.put(code, new EventHandle() {
				@Override
				public void handle(Packet p, EventListener listener) {
					if (isNotify(p, listener)) {
						// The listener is cast without a check, so any listener that passes
						// isNotify here must implement BaoyueBusinessEventListener, or a
						// ClassCastException follows.
						dispatch(code, p, (BaoyueBusinessEventListener) listener);
					}
				}
			});
		}
		return handles;
	}

	/**
	 * Casts the packet to the reply class paired with the code. For example, code 1231 calls
	 * onBaoyueSubjectDetailOk with a BaoyueSubjectDetailOkPacket. A packet of another class
	 * arriving under that code throws ClassCastException.
	 */
	private static void dispatch(int code, Packet p, BaoyueBusinessEventListener l) {
		switch (code) {
		case 1219:
			l.onBaoyueSynchroOk((BaoyueSynchroReplyOkPacket) p);
			break;
		case 1220:
			l.onBaoyueSynchroFail((BaoyueSynchroReplyFailPacket) p);
			break;
		case 1221:
			l.onBaoyueSubjectListOk((BaoyueSubjectListReplyOkPacket) p);
			break;
		case 1222:
			l.onBaoyueSubjectListFail((BaoyueSubjectListReplyFailPacket) p);
			break;
		case 1225:
			l.onBaoyueChapterListOk((BaoyueChapterListReplyOkPacket) p);
			break;
		case 1226:
			l.onBaoyueChapterListFail((BaoyueChapterListReplyFailPacket) p);
			break;
		case 1227:
			l.onBaoyueContentListOk((BaoyueContentListReplyOkPacket) p);
			break;
		case 1228:
			l.onBaoyueContentListFail((BaoyueContentListReplyFailPacket) p);
			break;
		case 1231:
			l.onBaoyueSubjectDetailOk((BaoyueSubjectDetailOkPacket) p);
			break;
		case 1232:
			l.onBaoyueSubjectDetailFail((BaoyueSubjectDetailReplyFailPacket) p);
			break;
		// Not reached from getEventHandles, because handles exist only for the ten EVENTS codes
		// and each of them has a case above.
		default:
			break;
		}
	}

	/**
	 * The packet is recorded with storeOutMsg before it is sent with request code 2210. The other
	 * request methods below repeat this same pair of calls with their own codes.
	 */
	public void getBaoyueSynchro(BaoyueSynchroPacket packet) {
		storeOutMsg(packet);
		sendToService(2210, packet, null);
	}

	/**
	 * Request code 2211.
	 */
	public void getBaoyueSubjectList(BaoyueSubjectListPacket packet) {
		storeOutMsg(packet);
		sendToService(2211, packet, null);
	}

	/**
	 * Request code 2213. No method in this class sends 2212 or 2215.
	 */
	public void getBaoyueChapterList(BaoyueChapterListPacket packet) {
		storeOutMsg(packet);
		sendToService(2213, packet, null);
	}

	/**
	 * Request code 2214.
	 */
	public void getBaoyueContentList(BaoyueContentListPacket packet) {
		storeOutMsg(packet);
		sendToService(2214, packet, null);
	}

	/**
	 * Request code 2216.
	 */
	public void getBaoyueSubjectDetail(BaoyueSubjectDetailPacket packet) {
		storeOutMsg(packet);
		sendToService(2216, packet, null);
	}

	/**
	 * Declares no methods; it only gives the data-listener side a type.
	 */
	public interface BaoyueBusinessDataListener extends DataListener {
	}

	/**
	 * Ten callbacks, one ok and one fail per request kind. Each is called only from dispatch, with
	 * the packet already cast to its reply class.
	 */
	public interface BaoyueBusinessEventListener extends EventListener {
		void onBaoyueSynchroOk(BaoyueSynchroReplyOkPacket packet);

		void onBaoyueSynchroFail(BaoyueSynchroReplyFailPacket packet);

		void onBaoyueSubjectListOk(BaoyueSubjectListReplyOkPacket packet);

		void onBaoyueSubjectListFail(BaoyueSubjectListReplyFailPacket packet);

		void onBaoyueChapterListOk(BaoyueChapterListReplyOkPacket packet);

		void onBaoyueChapterListFail(BaoyueChapterListReplyFailPacket packet);

		void onBaoyueContentListOk(BaoyueContentListReplyOkPacket packet);

		void onBaoyueContentListFail(BaoyueContentListReplyFailPacket packet);

		void onBaoyueSubjectDetailOk(BaoyueSubjectDetailOkPacket packet);

		void onBaoyueSubjectDetailFail(BaoyueSubjectDetailReplyFailPacket packet);
	}
}
