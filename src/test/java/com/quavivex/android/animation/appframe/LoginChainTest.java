/*
 * Drives the login chain that ExMainG runs on each Robolectric application start, against the
 * StubServer, which is installed as proxy once for the class. Each test builds a Probe, which
 * registers for LOGIN and VERSION_UPGRADE under ExMainG's own event tag. The test then advances
 * the main looper with the local await until a callback has set one of the Probe's fields. Name
 * order fixes the run order: b relies on a having created the device account, c and d change
 * server data and undo it in finally, and e relies on d having put version 1 back.
 */
package com.quavivex.android.animation.appframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyOkPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyFailPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.android.animation.ui.collection.CollectionBusiness;
import com.quavivex.android.animation.ui.collection.CollectionListInfo;
import com.quavivex.android.animation.ui.login.LoginBusiness;
import com.quavivex.android.animation.ui.set.VersionUpgradeBusiness;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.clientframe.business.BusinessListeners;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The silent login each Application start runs, against the stand-in server (tests in name order: a registers the device). */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginChainTest {
	/**
	 * Server state such as accounts, collections and the current version carries over from one
	 * test to the next, which the name order depends on.
	 */
	private static StubServer server;

	@BeforeClass
	public static void up() {
		server = TestSupport.server();
	}

	/** Hears the login and version events ExMainG's requests raise (same event tag). */
	static class Probe implements LoginBusiness.LoginBusinessDataListener, LoginBusiness.LoginBusinessEventListener,
			VersionUpgradeBusiness.VersionUpgradeBusinessDataListener,
			VersionUpgradeBusiness.VersionUpgradeBusinessEventListener {
		boolean registOk, registFail, versionFail;
		/**
		 * Set by onLeLoginOk; a non-null value is the tests' sign that the login chain has
		 * finished.
		 */
		String uid;
		VersionUpgradeReplyOkPacket version;

		Probe() {
			ExMainG g = ExMainG.instance();
			// Registering under ExMainG's tag makes replies to ExMainG's own requests reach this
			// probe as well.
			g.getBusinessManager().registerBusiness(ExBusinessManager.ExType.LOGIN, new BusinessListeners(this, this));
			g.getBusinessManager().registerBusiness(ExBusinessManager.ExType.VERSION_UPGRADE,
					new BusinessListeners(this, this));
		}

		public String getEventTag() { return ExMainG.instance().getEventTag(); }
		public void onLoginOk(LoginReplyOkPacket p) { }
		public void onLoginFail(LoginReplyFailPacket p) { }
		public void onLeLoginOk(LeLoginReplayOkPacket p) { uid = p.uid; }
		public void onLeLoginFail(LeLoginReplyFailPacket p) { }
		public void onRegistOk(LeRegistReplayOkPacket p) { registOk = true; }
		public void onRegistFail(LeRegistReplyFailPacket p) { registFail = true; }
		public void onAccessTokenInvalid() { }
		public void onVersionUpgradeOk(VersionUpgradeReplyOkPacket p) { version = p; }
		public void onVersonUpgradeFail(VersionUpgradeReplyFailPacket p) { versionFail = true; }
	}

	/** Runs the main looper forward in time (the start posts delayed steps) until the condition holds. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// At most 901 rounds, each moving looper time by 100 ms (about 90 s in all) with a 30 ms
		// real sleep so that pool threads can finish their network work.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i > 900) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(30);
		}
	}

	static String deviceAccount() {
		// The device account name the test expects the app to build from ExCommonG.Data.MAC.
		return "MAC_" + ExCommonG.Data.MAC;
	}

	@Test
	public void a_startRegistersTheDeviceAndSetsTheServersUid() throws Exception {
		Probe probe = new Probe();
		await(() -> probe.uid != null);
		ExCommonG.Data data = ExMainG.instance().getData();
		assertEquals(deviceAccount(), data.getAccount());
		// uidOf gives the uid the server assigned to the account at registration; the app's stored
		// uid must equal it.
		assertEquals(server.uidOf(deviceAccount()), data.getLeUid());
		assertEquals(probe.uid, data.getLeUid());
	}

	@Test
	public void b_secondStartLogsInThroughRegistFailToTheSameUid() throws Exception {
		String uid = server.uidOf(deviceAccount());
		Probe probe = new Probe();
		await(() -> probe.uid != null);
		// registFail true and registOk false show that registration was tried again and refused,
		// yet the login still restored the uid from test a.
		assertTrue(probe.registFail);
		assertFalse(probe.registOk);
		assertEquals(uid, ExMainG.instance().getData().getLeUid());
	}

	@Test
	public void c_startWithEmptyCollectionsFetchesTheServersOnes() throws Exception {
		String uid = server.uidOf(deviceAccount());
		server.collect(uid, "1003");
		try {
			CollectionBusiness business = (CollectionBusiness) ((BaseBusinessManager) ExMainG.instance()
					.getBusinessManager()).getBusiness(ExBusinessManager.ExType.COLLECTION);
			// The local collection list is empty at this point, which is the case in which the
			// start fetches the server's list.
			assertTrue(business.getAllCollectionInfo().isEmpty());
			// Book 1003 was added only on the server, so it can appear locally only through that
			// fetch.
			await(() -> business.getAllCollectionInfo().stream().anyMatch(i -> "1003".equals(i.getBookId())));
			CollectionListInfo info = business.getAllCollectionInfo().stream()
					.filter(i -> "1003".equals(i.getBookId())).findFirst().get();
			// The fetched entry carries the content id the server reports and the login uid as its
			// user id.
			assertEquals("2C1003", info.getContentId());
			assertEquals(uid, info.getUserId());
		} finally {
			// Removing the book in finally keeps it out of later tests even when an assertion
			// fails.
			server.uncollect(uid, "1003");
		}
	}

	@Test
	public void d_newerVersionOnTheServerReachesOnVersionUpgradeOk() throws Exception {
		// Raising the server's version to 2 makes the version check return an upgrade with number
		// and download URL.
		server.setCurrentVersion(2, "2.0");
		try {
			Probe probe = new Probe();
			await(() -> probe.version != null);
			assertEquals("2", probe.version.bean.getVersionNum());
			assertTrue(probe.version.bean.getVersionUrl().startsWith("http://"));
		} finally {
			// Restoring version 1 is what e_currentVersionEndsQuietly relies on.
			server.setCurrentVersion(1, "1.0");
		}
	}

	@Test
	public void e_currentVersionEndsQuietly() throws Exception {
		Probe probe = new Probe();
		// Waits for either callback; the assertion then expects an OK reply with a null bean, the
		// quiet result for an up-to-date app.
		await(() -> probe.version != null || probe.versionFail);
		assertNull(probe.version.bean);
	}
}
