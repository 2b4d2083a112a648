package com.quavivex.android.animation.ui.main;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.ui.reservations.ReservationsActivity;
import com.quavivex.android.animation.utils.CommonUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine screen's VIP buttons: opening needs a telecom phone number, cancelling leads to the ordered packages. */
@RunWith(RobolectricTestRunner.class)
public class MineVipTest {

	@BeforeClass
	public static void up() {
		TestSupport.server();
	}

	@Test
	public void openNeedsAPhoneAndCancelGoesToTheOrders() {
		await(() -> CommonUtil.I().getUserInfo() != null);
		MineActivity a = Robolectric.buildActivity(MineActivity.class).setup().get();
		a.findViewById(R.id.tv_open_vip).performClick();
		assertEquals("非电信用户无法开通VIP", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.tv_cancel_vip).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.cancel_vip_ok).performClick();
		assertEquals(ReservationsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
