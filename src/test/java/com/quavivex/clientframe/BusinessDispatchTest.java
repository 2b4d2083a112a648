/*
 * Tests how the client framework routes events and data updates to businesses and their listener
 * pairs. A business receives an event code only when filter accepts it, and a data code only when
 * interest accepts it. Its event handle then calls isNotify, which picks listeners by the tag and
 * id of the stored out-message. LoopbackClient answers each GetBookInfoPacket at once with an OK
 * reply that carries the same id and no tag. Delivery goes through the main looper, so each check
 * comes after an idle.
 */
package com.quavivex.clientframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.quavivex.android.animation.appframe.ExTelcommcService;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.android.basemodule.appframe.AppData;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.DataType;
import com.quavivex.clientframe.business.BusinessListeners;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.client.Client;
import com.quavivex.clientframe.core.ClientManager;
import com.quavivex.clientframe.data.DataManager;
import com.quavivex.clientframe.module.BaseBusiness;
import com.quavivex.clientframe.packet.ReplyPacket;
import com.quavivex.clientframe.packet.RequestPacket;
import com.quavivex.clientframe.update.UpdateParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Event routing (filter + tag), data routing (interest) and unregistering with an equal pair. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusinessDispatchTest {
	static final int REQ = 2206, OK = 2211, DATA = 1111;

	/**
	 * One enum value serves both as the business key and as the data key.
	 */
	enum Type implements BusinessType, DataType {
		BOOK, OTHER;
		public void nothing() {
		}
	}

	/** A listener pair member that records what reaches it. */
	static class Recorder implements DataListener, EventListener {
		/**
		 * The tag is what getEventTag reports to the framework when replies are matched to
		 * listeners.
		 */
		final String tag;
		final List<Object> got = new ArrayList<Object>();

		Recorder(String tag) {
			this.tag = tag;
		}

		@Override
		public String getEventTag() {
			return tag;
		}
	}

	/** Takes event code {@code event} and data code {@code data}; has handles for OK and DATA. */
	static class TestBusiness extends BaseBusiness {
		final int event, data;

		TestBusiness(DataManager dm, UiCallBack cb, int event, int data) {
			super(dm, cb);
			this.event = event;
			this.data = data;
		}

		void request(RequestPacket p) {
			// The request is stored as an out-message before it is sent, because the loopback
			// reply comes back during sendToService and is matched against stored requests.
			storeOutMsg(p);
			sendToService(REQ, p, null);
		}

		@Override public boolean filter(int what) { return what == event; }
		@Override public boolean interest(int what) { return what == data; }
		@Override public void registerData() { }

		@Override
		protected HashMap<Integer, DataHandle> getDataHandles() {
			HashMap<Integer, DataHandle> m = new HashMap<Integer, DataHandle>();
			// The DATA handle stores the update payload in the listener's list.
			m.put(DATA, (d, l) -> ((Recorder) l).got.add(d));
			return m;
		}

		@Override
		protected HashMap<Integer, EventHandle> getEventHandles() {
			HashMap<Integer, EventHandle> m = new HashMap<Integer, EventHandle>();
			m.put(OK, (p, l) -> {
				// isNotify decides whether this listener should get this reply, so untagged
				// replies and tag matches are the only ones recorded.
				if (isNotify(p, l)) {
					((Recorder) l).got.add(p);
				}
			});
			return m;
		}
	}

	/** BOOK takes OK and DATA; OTHER has the same handles but takes neither code. */
	static class TestManager extends BaseBusinessManager {
		TestManager(AppDataManager dm) {
			super(dm);
		}

		@Override
		protected BaseBusiness allocBusiness(BusinessType type, UiCallBack cb) {
			boolean book = type == Type.BOOK;
			// OTHER gets codes 1 and 2, which no test sends, so its business never accepts OK or
			// DATA.
			return recordBusiness(type, new TestBusiness(dataManager, cb, book ? OK : 1, book ? DATA : 2));
		}
	}

	/** Answers each request like the communication callbacks: reply id = request id, no tag. */
	static class LoopbackClient extends Client {
		@Override
		public void send(int type, RequestPacket p) {
			// Any other packet gets no reply, so its stored out-message stays pending.
			if (!(p instanceof GetBookInfoPacket)) {
				return; // other kinds stay out
			}
			ReplyPacket reply = new GetBookInfoReplyOkPacket();
			reply.id = p.id;
			eventNotify(OK, reply);
		}
	}

	static GetBookInfoPacket packet(String tag, String id) {
		GetBookInfoPacket p = new GetBookInfoPacket();
		p.setTag(tag);
		p.id = id;
		return p;
	}

	@Test
	public void replyReachesFilteringBusinessAndOnlyTheAskingTag() {
		// The client is registered on the ClientManager singleton, and sendToService reaches it
		// there.
		ClientManager.getInstance().registerClient(new LoopbackClient());
		TestManager manager = new TestManager(null);
		// c has the same tag as a. Only the filter of its OTHER business can keep replies from it.
		Recorder a = new Recorder("A"), b = new Recorder("B"), c = new Recorder("A");
		TestBusiness book = (TestBusiness) manager.registerBusiness(Type.BOOK, new BusinessListeners(a, a));
		manager.registerBusiness(Type.BOOK, new BusinessListeners(b, b));
		manager.registerBusiness(Type.OTHER, new BusinessListeners(c, c));

		book.request(packet("B", "42"));
		book.request(packet("A", "42"));
		assertTrue(a.got.isEmpty() && b.got.isEmpty()); // delivered on the main looper only
		shadowOf(Looper.getMainLooper()).idle();
		// the oldest out-message with id 42 (tag B) decided the first reply, then tag A the second
		assertEquals(1, a.got.size());
		assertEquals(1, b.got.size());
		book.request(packet(null, "7"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, a.got.size()); // no tag: every listener
		assertEquals(2, b.got.size());
		assertTrue(c.got.isEmpty()); // OTHER's filter refuses OK
		// with another kind's tagged request out, a reply with neither tag nor id reaches the asker of its kind alone
		RequestPacket other = new RequestPacket();
		other.setTag("B");
		book.request(other);
		book.request(packet("A", null));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, a.got.size());
		assertEquals(2, b.got.size());
	}

	@Test
	public void destroyedServiceTakesItsClientOut() {
		// Only create() runs, which must register the service's client.
		ServiceController<ExTelcommcService> service = Robolectric.buildService(ExTelcommcService.class).create();
		assertNotNull(ClientManager.getInstance().getClient());
		service.destroy();
		assertNull(ClientManager.getInstance().getClient());
	}

	@Test
	public void dataUpdateReachesOnlyInterestedBusiness() throws Exception {
		// allocData is overridden so that the BOOK data is an AppData whose registerDao does
		// nothing.
		AppDataManager dm = new AppDataManager(RuntimeEnvironment.getApplication(), false) {
			@Override
			protected AppData allocData(DataType type) {
				return recordData(type, new AppData(this, mContext, null) {
					@Override
					public void registerDao() {
					}
				});
			}
		};
		TestManager manager = new TestManager(dm);
		Recorder a = new Recorder("A"), c = new Recorder("C");
		manager.registerBusiness(Type.BOOK, new BusinessListeners(a, a));
		manager.registerBusiness(Type.OTHER, new BusinessListeners(c, c));
		final AppData data = dm.registerData(Type.BOOK);

		// The update is made from a worker thread and then joined, so the delivery can be seen to
		// wait for the main looper.
		Thread worker = new Thread(() -> data.update(new UpdateParam(DATA, "payload")));
		worker.start();
		worker.join();
		assertTrue(a.got.isEmpty()); // posted to the main looper
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, a.got.size());
		assertEquals("payload", a.got.get(0));
		assertTrue(c.got.isEmpty()); // OTHER is not interested in DATA
	}

	@Test
	public void unregisterWithNewEqualPairRemovesRegisteredPair() {
		TestManager manager = new TestManager(null);
		Recorder a = new Recorder("A"), b = new Recorder("B");
		manager.registerBusiness(Type.BOOK, new BusinessListeners(a, a));
		manager.registerBusiness(Type.BOOK, new BusinessListeners(b, b));
		// The pair passed here is a new object, so the removal must match by equality, not
		// identity.
		manager.unregisterBusiness(Type.BOOK, new BusinessListeners(a, a));

		// dispatchEvent is called directly with a reply that has neither tag nor id, so the
		// remaining listener b gets it.
		manager.dispatchEvent(OK, new GetBookInfoReplyOkPacket());
		assertTrue(a.got.isEmpty());
		assertEquals(1, b.got.size());
	}
}
