package com.quavivex.clientframe.module;

import com.quavivex.clientframe.business.BusinessListener;
import com.quavivex.clientframe.business.BusinessListeners;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.core.ClientManager;
import com.quavivex.clientframe.data.DataManager;
import com.quavivex.clientframe.packet.Packet;
import com.quavivex.clientframe.packet.RequestPacket;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * One business per type and process. Events pass {@link #filter} and go through the EventHandle
 * for their code to each registered pair; data changes pass {@link #interest} and go through the
 * DataHandle for their code.
 */
public abstract class BaseBusiness {
	/** Out-messages kept for reply routing; the oldest are dropped beyond this. */
	private static final int MAX_OUT_MSGS = 64;

	protected final DataManager mDataManager;
	private final UiCallBack mUiCallBack;
	private final CopyOnWriteArrayList<BusinessListeners> mListeners = new CopyOnWriteArrayList<BusinessListeners>();
	private final LinkedList<RequestPacket> mOutMsgs = new LinkedList<RequestPacket>();
	private HashMap<Integer, DataHandle> mDataHandles;
	private HashMap<Integer, EventHandle> mEventHandles;
	private boolean mHandlesBuilt;

	public BaseBusiness(DataManager dataManager) {
		this(dataManager, null);
	}

	public BaseBusiness(DataManager dataManager, UiCallBack uiCallBack) {
		mDataManager = dataManager;
		mUiCallBack = uiCallBack;
	}

	/** Whether this business takes the event code. */
	public abstract boolean filter(int what);

	/** Whether this business takes the data-change code. */
	public abstract boolean interest(int what);

	/** Fetches the data objects this business uses; called once when the business is recorded. */
	public abstract void registerData();

	/** Data-change code to handle; may return null. Called once, lazily. */
	protected abstract HashMap<Integer, DataHandle> getDataHandles();

	/** Event code to handle; may return null. Called once, lazily. */
	protected abstract HashMap<Integer, EventHandle> getEventHandles();

	/** Remembers a request so that its reply can be routed to the requester's tag. */
	protected void storeOutMsg(RequestPacket packet) {
		if (packet == null) {
			return;
		}
		synchronized (mOutMsgs) {
			mOutMsgs.addLast(packet);
			while (mOutMsgs.size() > MAX_OUT_MSGS) {
				mOutMsgs.removeFirst();
			}
		}
	}

	protected void sendToService(int type, RequestPacket packet, Object extra) {
		if (mUiCallBack != null) {
			mUiCallBack.sendToService(type, packet, extra);
		} else {
			ClientManager.getInstance().send(type, packet);
		}
	}

	/**
	 * Whether the reply is for this listener. The deciding tag is the reply's own tag, else the tag
	 * of the stored out-message that it answers ({@link #findOutMsg}); with no tag every listener is notified.
	 */
	public boolean isNotify(Packet packet, BusinessListener listener) {
		if (packet == null || listener == null) {
			return false;
		}
		String tag = packet.getTag();
		if (tag == null) {
			RequestPacket out = findOutMsg(packet);
			tag = out == null ? null : out.getTag();
		}
		return tag == null || tag.equals(listener.getEventTag());
	}

	/** Adds a pair; a null or already registered pair is ignored. */
	public void addListeners(BusinessListeners listeners) {
		if (listeners != null) {
			mListeners.addIfAbsent(listeners);
		}
	}

	/** Removes the pair equal to the given one (same two listeners). */
	public void removeListeners(BusinessListeners listeners) {
		if (listeners != null) {
			mListeners.remove(listeners);
		}
	}

	/** Offers an event to every registered event listener through the handle for its code. */
	public void onEvent(int what, Packet packet) {
		buildHandles();
		EventHandle handle = mEventHandles == null ? null : mEventHandles.get(what);
		if (handle == null) {
			return;
		}
		RequestPacket out = findOutMsg(packet);
		for (BusinessListeners pair : mListeners) {
			EventListener listener = pair.getEventListener();
			if (listener != null) {
				handle.handle(packet, listener);
			}
		}
		if (out != null) {
			synchronized (mOutMsgs) {
				mOutMsgs.remove(out);
			}
		}
	}

	/** Offers a data change to every registered data listener through the handle for its code. */
	public void onDataChanged(int what, Object data) {
		buildHandles();
		DataHandle handle = mDataHandles == null ? null : mDataHandles.get(what);
		if (handle == null) {
			return;
		}
		for (BusinessListeners pair : mListeners) {
			DataListener listener = pair.getDataListener();
			if (listener != null) {
				handle.handle(data, listener);
			}
		}
	}

	private synchronized void buildHandles() {
		if (!mHandlesBuilt) {
			mHandlesBuilt = true;
			mDataHandles = getDataHandles();
			mEventHandles = getEventHandles();
		}
	}

	/**
	 * The oldest stored out-message with the reply's id (and its tag, when the reply has one); for a reply with
	 * neither, the oldest id-less one of the kind that the reply answers.
	 */
	private RequestPacket findOutMsg(Packet packet) {
		if (packet == null) {
			return null;
		}
		String tag = packet.getTag();
		boolean byKind = tag == null && packet.id == null;
		synchronized (mOutMsgs) {
			Iterator<RequestPacket> it = mOutMsgs.iterator();
			while (it.hasNext()) {
				RequestPacket out = it.next();
				if (equal(out.id, packet.id) && (tag == null || tag.equals(out.getTag())) && (!byKind || answers(out, packet))) {
					return out;
				}
			}
		}
		return null;
	}

	/** Whether the reply is named after the request's kind: XPacket is answered by XReplyOkPacket, XOkPacket, XReplayFailPacket... */
	private static boolean answers(RequestPacket out, Packet reply) {
		String kind = out.getClass().getSimpleName().replaceFirst("Packet$", "");
		return reply.getClass().getSimpleName().matches(Pattern.quote(kind) + "(Repl|Ok|OK|Fail).*");
	}

	private static boolean equal(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
