/*
 * Drives the SMS order confirmation activity under Robolectric against the test server, which is
 * started once for the class. openForm builds the launching intent from an order packet, a book id
 * and an empty product bean, and both tests start from it. One test walks the code field through
 * empty, malformed and well-formed input, then checks that the request completes and leaves the
 * form open. The other checks that the resend button is still unclickable once a reply has arrived
 * inside the countdown.
 */
package com.quavivex.android.animation.ui.download;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.bean.ProductsAuthItemsProductBean;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The SMS order form: its code check, and a well-formed code that still ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SmsConfirmTest {

	@BeforeClass
	public static void up() {
		// The server runs before any test, so every form built here has something answering its
		// requests.
		TestSupport.server();
	}

	/** The form for an SMS order of package P1001 for book 1005. */
	static SmsConfirmActivity openForm() {
		// The packet travels as the "orderPacket" extra. Product and content id are both P1001,
		// matching the package named in the method's comment.
		ProductsOrderPacket order = new ProductsOrderPacket();
		order.phoneno = "13800000000";
		order.product_id = "P1001";
		order.content_id = "P1001";
		order.order_type = "11";
		order.trade_no = "T1";
		Intent i = new Intent().putExtra("orderPacket", order).putExtra("bookId", "1005")
				.putExtra("productBean", new ProductsAuthItemsProductBean());
		// setup() runs create, start and resume, so the returned activity's views can be found and
		// clicked at once.
		return Robolectric.buildActivity(SmsConfirmActivity.class, i).setup().get();
	}

	@Test
	public void codeIsCheckedAndTheOrderEndsUnpaid() {
		SmsConfirmActivity a = openForm();
		EditText code = a.findViewById(R.id.et_verifyCode);
		View confirm = a.findViewById(R.id.btn_confim);
		// With the field empty, the click only produces the first toast and shows no progress.
		confirm.performClick();
		assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
		// A space inside the code is enough for the format toast, while the mixed letters and
		// digits of "a1B2" get past both checks.
		code.setText("1 2");
		confirm.performClick();
		assertEquals("验证码格式不对", ShadowToast.getTextOfLatestToast());
		code.setText("a1B2");
		confirm.performClick();
		// The progress view shows at once because the request is under way. Its return to GONE
		// marks the reply handled, and isFinishing stays false because the order did not go
		// through.
		assertEquals(View.VISIBLE, a.findViewById(R.id.center_progress).getVisibility());
		await(() -> a.findViewById(R.id.center_progress).getVisibility() == View.GONE);
		assertFalse(a.isFinishing());
	}

	@Test
	public void resendStaysLockedWhileTheCountdownRuns() {
		SmsConfirmActivity a = openForm();
		// Advancing the main looper by 5 s moves the countdown forward but leaves it far short of
		// its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		((EditText) a.findViewById(R.id.et_verifyCode)).setText("1234");
		// Any well-formed code will do here; only the timing of the reply matters.
		a.findViewById(R.id.btn_confim).performClick();
		await(() -> a.findViewById(R.id.center_progress).getVisibility() == View.GONE);
		// the wrong code's reply comes within the 180 s countdown
		assertFalse(a.findViewById(R.id.btn_sendRetry).isClickable());
	}
}
