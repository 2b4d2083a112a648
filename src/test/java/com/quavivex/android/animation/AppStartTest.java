/*
 * Checks, under Robolectric with the app's HTTP and HTTPS proxy pointed at a closed loopback port,
 * what the application's start and two business units do when every request fails. The start must
 * leave ExMainG with its business units and a net cache directory on disk, and must send a fresh
 * out packet under key 1501 after the first one fails. A collection insert must reach storage and
 * the registered listener. A book-info failure must reach only the listener whose event tag the
 * request carried. Waiting is done by TestSupport.await, which idles the main looper between short
 * sleeps so that work posted from the app's pools gets delivered.
 */
package com.quavivex.android.animation;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyFailPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyOkPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyOk;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness;
import com.quavivex.android.animation.ui.collection.CollectionBusiness;
import com.quavivex.android.animation.ui.collection.CollectionListInfo;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.clientframe.business.BusinessListeners;
import com.quavivex.clientframe.client.Client;
import com.quavivex.clientframe.client.OutPacket;
import com.quavivex.clientframe.core.ClientManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's start and two requests of the core unit, with the server unreachable (the proxy points at a closed port). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@BeforeClass
	public static void noServer() {
		// Runs once before any test, so every request in this class fails at connect time; the
		// tests rely on failures, not on replies.
		TestSupport.serverDown();
	}

	@Test
	public void startInitialisesExMainGAndRetriesTheFailedLogin() throws Exception {
		ExMainG g = ExMainG.instance();
		assertNotNull(g);
		// The cast exposes getBusiness, which reads an existing unit; registerBusiness, used in
		// the other tests, also adds listeners.
		BaseBusinessManager manager = (BaseBusinessManager) g.getBusinessManager();
		// Each of these five units must exist after the start alone, before any test has
		// registered it.
		for (ExBusinessManager.ExType type : new ExBusinessManager.ExType[] { ExBusinessManager.ExType.LOGIN,
				ExBusinessManager.ExType.USERINFO, ExBusinessManager.ExType.COLLECTION,
				ExBusinessManager.ExType.PRODUCTS, ExBusinessManager.ExType.ACTIVITY }) {
			assertNotNull(type.name(), manager.getBusiness(type));
		}
		// isDirectory is false both when the path is missing and when it names a plain file, so
		// this proves the start created a real directory.
		assertTrue(new File(CommonUtil.getNetCacheDir()).isDirectory());

		final Client client = ClientManager.getInstance().getClient();
		// getOutPacket returns the latest packet the client holds under the key, so a non-null
		// result means the start has sent its first request.
		await(() -> client.getOutPacket("1501") != null);
		final OutPacket first = client.getOutPacket("1501");
		// its failure reaches onLoginFail on the main looper, which asks again 5 s later
		for (int i = 0; i < 100 && client.getOutPacket("1501") == first; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			Thread.sleep(20);
		}
		// assertNotSame, not assertNotEquals: a re-sent packet may match the old one in content,
		// and only a new object proves a second send.
		assertNotSame(first, client.getOutPacket("1501"));
	}

	static class CollectionListener implements CollectionBusiness.CollectionBusinessDataListener,
			CollectionBusiness.CollectionBusinessEventListener {
		/**
		 * Counts onInsertCollectionSuccess calls; the test waits for exactly 1.
		 */
		int inserted;

		public String getEventTag() { return "test"; }
		public void onCollectionOk(CollectionReplyOkPacket p) { }
		public void onCollectionFail(CollectionReplyFailPacket p) { }
		public void onGetCollectionListOk(GetCollectionReplyOk p) { }
		public void onGetCollectionListFail(GetCollectionReplyFailPacket p) { }
		public void onInsertCollectionSuccess() { inserted++; }
		public void onUpdateCollectionSuccess() { }
		public void onDeleteCollectionSuccess() { }
	}

	@Test
	public void insertedCollectionReachesSqliteAndTheListener() throws Exception {
		CollectionListener listener = new CollectionListener();
		// registerBusiness returns the COLLECTION unit and attaches one object as both its data
		// and its event listener.
		CollectionBusiness business = (CollectionBusiness) ExMainG.instance().getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.COLLECTION, new BusinessListeners(listener, listener));
		CollectionListInfo info = new CollectionListInfo();
		info.setBookId("1001");
		info.setContentId("1C1001");
		info.setTotalChapters(3);
		// The insert reports success at once, but the listener call arrives later through the main
		// looper, hence the await that follows.
		assertTrue(business.insertCollectionInfo(info));
		await(() -> listener.inserted == 1);
		// Reading index 0 expects this test's row to be the first one the unit returns.
		assertEquals("1001", business.getAllCollectionInfo().get(0).getBookId());
		assertTrue(business.isColection(info));
	}

	static class BookListener implements BookInfoBusiness.BookInfoBusinessDataListener,
			BookInfoBusiness.BookInfoBusinessEventListener {
		final String tag;
		final List<GetBookInfoReplyFailPacket> fails = new ArrayList<GetBookInfoReplyFailPacket>();

		BookListener(String tag) { this.tag = tag; }
		public String getEventTag() { return tag; }
		/**
		 * Any success fails the test, since no reply can arrive through the closed proxy port.
		 */
		public void onGetBookInfoOk(GetBookInfoReplyOkPacket p) { fail("no server is reachable"); }
		public void onGetBookInfoFail(GetBookInfoReplyFailPacket p) { fails.add(p); }
	}

	@Test
	public void bookInfoFailureReachesOnlyTheListenerThatAsked() throws Exception {
		// Two listeners with different event tags, both registered for BOOK_INFO on the same
		// manager.
		BookListener asker = new BookListener("asker"), other = new BookListener("other");
		BookInfoBusiness business = (BookInfoBusiness) ExMainG.instance().getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.BOOK_INFO, new BusinessListeners(asker, asker));
		ExMainG.instance().getBusinessManager().registerBusiness(ExBusinessManager.ExType.BOOK_INFO,
				new BusinessListeners(other, other));
		GetBookInfoPacket packet = new GetBookInfoPacket();
		// The packet's tag is what selects "asker" as the only listener to hear the failure.
		packet.setTag("asker");
		packet.bookId = "1001";
		business.getBookInfo(packet);
		await(() -> !asker.fails.isEmpty());
		// Checked right after the first failure arrives: exactly one failure for asker and none
		// for other.
		assertEquals(1, asker.fails.size());
		assertTrue(other.fails.isEmpty());
	}
}
