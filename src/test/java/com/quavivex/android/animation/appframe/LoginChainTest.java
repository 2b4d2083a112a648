package com.quavivex.android.animation.appframe;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;

import com.quavivex.android.animation.TestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The silent login the Application's start runs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginChainTest {
	private static StubServer server;

	@BeforeClass
	public static void up() {
		server = TestSupport.server();
	}

	@Test
	public void startRegistersTheDeviceAndSetsTheUid() {
		ExCommonG.Data data = ExMainG.instance().getData();
		try {
			await(() -> data.getLeUid() != null && !data.getLeUid().isEmpty());
		} finally {
			for (String s : server.requests()) System.out.println("REQ " + s);
		}
		String account = data.getAccount();
		assertEquals(server.uidOf(account), data.getLeUid());
	}
}
