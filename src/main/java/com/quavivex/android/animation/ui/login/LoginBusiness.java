/*
 * Sends three authentication requests and routes their replies. Each public method stores the
 * outgoing packet and sends it under its request code. filter claims that code and the next one
 * for events. getEventHandles registers one LoginEventHandle per code, which casts the reply to
 * the packet type for its code and calls the matching LoginBusinessEventListener method. No data
 * is kept, so interest returns false and there are no data handles.
 */
package com.quavivex.android.animation.ui.login;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.communication.auth.packet.LeLoginPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyOkPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.packet.Packet;

import java.util.HashMap;

/** Identity check (1501), own-server registration (1601) and own-server login (1701); events: request code = ok, +1 = fail. */
public class LoginBusiness extends ExBaseBusiness {

	public LoginBusiness(AppDataManager appDataManager, UiCallBack caller) {
		super(appDataManager, caller);
	}

	@Override
	public boolean filter(int what) {
		// There are six codes: 1501 and 1502 for the identity check, 1601 and 1602 for
		// registration, and 1701 and 1702 for the own-server login.
		return what == 1501 || what == 1502 || what == 1601 || what == 1602 || what == 1701 || what == 1702;
	}

	@Override
	public boolean interest(int what) {
		return false;
	}

	@Override
	public void registerData() {
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		return null;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> handles = new HashMap<Integer, EventHandle>();
		// Keep this list in step with the codes accepted by filter.
		for (int what : new int[] { 1501, 1502, 1601, 1602, 1701, 1702 }) {
			handles.put(what, new LoginEventHandle(what));
		}
		return handles;
	}

	/** Third-party identity check (use_identifier). */
	public void login(LoginPacket packet) {
		storeOutMsg(packet);
		sendToService(1501, packet, null);
	}

	/**
	 * Own-server registration, whose replies arrive as 1601 (ok) or 1602 (fail).
	 */
	public void regist4lectek(LeRegistPacket packet) {
		storeOutMsg(packet);
		sendToService(1601, packet, null);
	}

	/**
	 * Own-server login, whose replies arrive as 1701 (ok) or 1702 (fail).
	 */
	public void login4lectek(LeLoginPacket packet) {
		storeOutMsg(packet);
		sendToService(1701, packet, null);
	}

	private final class LoginEventHandle implements EventHandle {
		/**
		 * The code this handle was registered for; it fixes the packet type the switch casts to.
		 */
		private final int what;

		LoginEventHandle(int what) {
			this.what = what;
		}

		@Override
		public void handle(Packet packet, EventListener listener) {
			// When isNotify refuses the packet or the listener, no listener method is called.
			if (!isNotify(packet, listener)) {
				return;
			}
			// A listener reaching this point must implement LoginBusinessEventListener, or the
			// cast throws ClassCastException.
			LoginBusinessEventListener l = (LoginBusinessEventListener) listener;
			switch (what) {
			case 1501:
				// 1501 is both the request code and the code of its successful reply.
				l.onLoginOk((LoginReplyOkPacket) packet);
				break;
			case 1502:
				l.onLoginFail((LoginReplyFailPacket) packet);
				break;
			case 1601:
				l.onRegistOk((LeRegistReplayOkPacket) packet);
				break;
			case 1602:
				l.onRegistFail((LeRegistReplyFailPacket) packet);
				break;
			case 1701:
				l.onLeLoginOk((LeLoginReplayOkPacket) packet);
				break;
			case 1702:
				l.onLeLoginFail((LeLoginReplyFailPacket) packet);
				break;
			}
		}
	}

	public interface LoginBusinessDataListener extends DataListener {
	}

	public interface LoginBusinessEventListener extends EventListener {
		void onLoginOk(LoginReplyOkPacket packet);

		void onLoginFail(LoginReplyFailPacket packet);

		void onLeLoginOk(LeLoginReplayOkPacket packet);

		void onLeLoginFail(LeLoginReplyFailPacket packet);

		void onRegistOk(LeRegistReplayOkPacket packet);

		void onRegistFail(LeRegistReplyFailPacket packet);

		/** The access token was refused: the implementer logs in again. */
		void onAccessTokenInvalid();
	}
}
