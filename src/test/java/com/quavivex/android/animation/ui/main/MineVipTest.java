/*
 * Tests the Mine screen and the VIP order flow against the test server started once for the class.
 * Each test first waits until sign-in has stored both the phone and the back end's uid, then
 * builds its screen. Requests are checked through the server's request log. The SMS code the
 * server last sent is typed into the confirmation form, yet the order still ends unpaid. Two tests
 * mark P1001 paid on the server and unsubscribe it in finally, so that state does not leak into
 * the other tests.
 */
package com.quavivex.android.animation.ui.main;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.ui.download.SmsConfirmActivity;
import com.quavivex.android.animation.ui.reservations.ReservationsActivity;
import com.quavivex.android.animation.utils.CommonUtil;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The Mine screen with the data file's phone: the number and its order relation, VIP opened by SMS ends unpaid, a paid order offers cancel. */
@RunWith(RobolectricTestRunner.class)
public class MineVipTest {
	/**
	 * The phone from the data file, which sign-in stores and the Mine screen shows.
	 */
	static final String PHONE = "18900000000";
	/**
	 * Kept so the tests can read the request log and the last SMS code, and can mark an order
	 * paid.
	 */
	static StubServer server;

	@BeforeClass
	public static void up() {
		server = TestSupport.server();
	}

	/** The back end's uid, once sign-in gave the phone. */
	static String uid() {
		// Both the phone and a non-empty uid must be present. Otherwise the screens below would be
		// built before sign-in completed.
		await(() -> !CommonUtil.getUserPhone().isEmpty() && CommonUtil.I().getLeUid() != null && !CommonUtil.I().getLeUid().isEmpty());
		return CommonUtil.I().getLeUid();
	}

	static MineActivity mine() {
		// Waiting for the uid before the build means the screen already has the phone when it is
		// created.
		uid();
		return Robolectric.buildActivity(MineActivity.class).setup().get();
	}

	@Test
	public void showsThePhoneAndAsksTheOrderRelation() {
		MineActivity a = mine();
		assertEquals(PHONE, ((TextView) a.findViewById(R.id.tv_user_number)).getText().toString());
		// The cancel button is hidden once the order-relation reply comes back unpaid, and open
		// stays visible.
		await(() -> a.findViewById(R.id.tv_cancel_vip).getVisibility() == View.GONE);
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_open_vip).getVisibility());
		// The request log shows that the relation was asked for with this phone as the phoneno
		// parameter.
		assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET https://api.shop.example/v1/products/order_relation.json?")
				&& r.contains("phoneno=" + PHONE)));
	}

	@Test
	public void openVipGoesThroughTheOrderToTheSmsFormAndEndsUnpaid() {
		MineActivity a = mine();
		a.findViewById(R.id.tv_open_vip).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.open_vip_ok).performClick();
		// The SMS form is started only after the order request returns, so the test waits for the
		// intent instead of reading it at once.
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(SmsConfirmActivity.class.getName(), i.getComponent().getClassName());
		SmsConfirmActivity sms = Robolectric.buildActivity(SmsConfirmActivity.class, i).setup().get();
		((EditText) sms.findViewById(R.id.et_verifyCode)).setText(server.lastSmsCode(PHONE));
		sms.findViewById(R.id.btn_confim).performClick();
		await(() -> "订购失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(sms.isFinishing());
	}

	@Test
	public void paidOrderOffersCancelWhichGoesToTheOrders() throws Exception {
		String uid = uid();
		// With P1001 marked paid, the relation reply hides open and shows cancel.
		server.markPaid(uid, "P1001");
		try {
			MineActivity a = mine();
			await(() -> a.findViewById(R.id.tv_open_vip).getVisibility() == View.GONE);
			assertEquals(View.VISIBLE, a.findViewById(R.id.tv_cancel_vip).getVisibility());
			a.findViewById(R.id.tv_cancel_vip).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.cancel_vip_ok).performClick();
			// Confirming the cancel dialog leads to the orders screen.
			assertEquals(ReservationsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		} finally {
			TestSupport.unsubscribe(uid, "P1001");
		}
	}

	@Test
	public void cancelledOrderLeavesTheOrdersEmptyOnRefresh() throws Exception {
		String uid = uid();
		server.markPaid(uid, "P1001");
		try {
			ReservationsActivity r = Robolectric.buildActivity(ReservationsActivity.class).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			// The orders list becomes visible once the paid order has loaded.
			await(() -> r.findViewById(R.id.lv_reservations_activity).getVisibility() == View.VISIBLE);
			TestSupport.unsubscribe(uid, "P1001");
			// After unsubscribing, reLoad asks again and the empty text appears in place of the
			// list.
			r.reLoad();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			await(() -> r.findViewById(R.id.reservations_empty_tv).getVisibility() == View.VISIBLE);
		} finally {
			TestSupport.unsubscribe(uid, "P1001");
		}
	}
}
