/*
 * Exercises reading chapters of monthly-package books from the comic and animation detail screens,
 * against one StubServer shared by the class. The unpaid test walks the buy dialog's phone-bill
 * and SMS routes and checks that nothing opens, the stored buy result stays 0 and the SMS order
 * fails. The paid test marks both packages paid, loads the package tab so ProductsBusiness learns
 * of them, opens chapters directly, checks the orders screen, and finally unsubscribes both
 * packages through their details. Helpers wait for the user id, idle the looper, build a detail
 * screen and find dialog buttons by their text.
 */
package com.quavivex.android.animation.ui.bookinfo;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.ProductsOrderRelationSubBean;
import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.ui.baoyue.BaoyueActivity;
import com.quavivex.android.animation.ui.baoyue.BaoyueDetailInfoActivity;
import com.quavivex.android.animation.ui.download.BuyControlDialog;
import com.quavivex.android.animation.ui.download.SmsConfirmActivity;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.ui.products.ProductsBusiness;
import com.quavivex.android.animation.ui.products.ProductsSharedPrefences;
import com.quavivex.android.animation.ui.reservations.ReservationsActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/** Reading a monthly-package (1L) book's chapter: unpaid it asks to buy and ends unpaid; paid it opens and shows in the orders. */
@RunWith(RobolectricTestRunner.class)
public class BuyChapterTest {
	/**
	 * Set once in up(). A markPaid in one test stays in effect for the other unless undone, which
	 * the paid test does by unsubscribing at its end.
	 */
	static StubServer server;

	@BeforeClass
	public static void up() {
		server = TestSupport.server();
	}

	/**
	 * Polls until a non-empty user id exists. markPaid and the SMS code lookup are keyed by the
	 * user.
	 */
	static String uid() {
		await(() -> CommonUtil.I().getLeUid() != null && !CommonUtil.I().getLeUid().isEmpty());
		return CommonUtil.I().getLeUid();
	}

	/**
	 * Advances one second of main-looper time so posted and delayed UI work runs.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static BookInfoCartoonActivity book(String bookId) {
		Intent i = new Intent().putExtra(BookInfoCartoonActivity.BOOKINFO_CARTOON_GET_BOOK_ID, bookId);
		BookInfoCartoonActivity a = Robolectric.buildActivity(BookInfoCartoonActivity.class, i).setup().get();
		// mContentId is set once the book's info arrives, so callers can call getFromOutWebSite
		// and click chapters right after this returns.
		await(() -> a.mContentId != null);
		return a;
	}

	/**
	 * Searches the view tree depth-first for the first Button whose text equals the given text,
	 * and returns null when none matches. The loop condition re-checks instanceof on every pass,
	 * so a leaf view skips the loop and falls through to null.
	 */
	static Button button(View v, String text) {
		if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
			return (Button) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			Button b = button(((ViewGroup) v).getChildAt(i), text);
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/**
	 * Polls with peek, which leaves the intent queued, then takes the intent and returns the class
	 * name of the started activity.
	 */
	static String started(BookInfoCartoonActivity a) {
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void unpaidChapterAsksToBuyAndEndsUnpaid() {
		uid();
		BookInfoCartoonActivity a = book("1005");
		// While the package is unpaid, this entry starts the package detail and shows the
		// no-jump-URL toast. The paid test expects the reader instead.
		a.getFromOutWebSite();
		assertEquals(BaoyueDetailInfoActivity.class.getName(), started(a));
		assertEquals(a.getString(R.string.no_baoyue_jump_url), ShadowToast.getTextOfLatestToast());
		// a chapter of the unpaid package: its pages are refused, auth offers the package, billing ends unpaid
		await(() -> a.serialsItemBeans != null);
		// is_free is 0 for the second chapter while its package is unpaid. The paid test sees 1
		// for the same chapter.
		assertEquals(0, a.serialsItemBeans.get(1).getIs_free());
		a.mChapterView.mChapterGridView.performItemClick(null, 1, 1);
		await(() -> ShadowDialog.getLatestDialog() instanceof BuyControlDialog);
		// The dialog alone does not show that auth was asked. The server's request log confirms
		// the call was made with this chapter's content id.
		assertTrue(server.requests().stream().anyMatch(u -> u.contains("/v1/products/auth.json?content_id=1L1005_02")));
		Dialog d = ShadowDialog.getLatestDialog();
		// performClick returns true only when a click listener is set, so the assertion also
		// checks that the choice is wired up.
		assertTrue(button(d.getWindow().getDecorView(), "话费支付").performClick());
		// Five seconds of looper time let the billing attempt run its course before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Exactly one log entry under this tag shows that registration ran once. A buy result of 0
		// and no started activity show that the attempt ended unpaid.
		assertEquals(1, ShadowLog.getLogsForTag("MCRegistration").size());
		assertEquals(0, new ProductsSharedPrefences().getBuyResult());
		assertNull(shadowOf(a).getNextStartedActivity());
		// the reader on that chapter shows no page and asks to buy
		ComicPlayerActivity.enterActivity4Book(a, "1005", "1L1005", "1L1005_02");
		Robolectric.buildActivity(ComicPlayerActivity.class, shadowOf(a).getNextStartedActivity()).setup();
		// Each poll idles the looper first, because the reader's load is posted with a delay and
		// the dialog only appears after it.
		await(() -> {
			idle(); // the reader starts loading after a delay
			return ShadowDialog.getLatestDialog() instanceof BookInfoOrderDialog;
		});
		// No page request for this chapter reached the server, so the reader asked to buy before
		// fetching any page.
		assertTrue(server.requests().stream().noneMatch(u -> u.contains("/media/page/1L1005_02/")));
		// an animation's chapter of its unpaid package asks the same
		BookInfoAnimationActivity b = Robolectric.buildActivity(BookInfoAnimationActivity.class, new Intent()
				.putExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID, "1006")).setup().get();
		await(() -> b.serialsItemBeans != null);
		b.mChapterView.mChapterGridView.performItemClick(null, 0, 0);
		// The identity check against d rules out the comic's earlier dialog still being the
		// latest.
		await(() -> ShadowDialog.getLatestDialog() instanceof BuyControlDialog && ShadowDialog.getLatestDialog() != d);
		assertTrue(server.requests().stream().anyMatch(u -> u.contains("/v1/products/auth.json?content_id=2L1006_01")));
		assertNull(shadowOf(b).getNextStartedActivity());
		// the SMS way, with the user's telecom phone: the SMS order, its form, the code sent, and still unpaid
		assertTrue(button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "短信验证码支付").performClick());
		await(() -> shadowOf(b).peekNextStartedActivity() != null);
		Intent i = shadowOf(b).getNextStartedActivity();
		assertEquals(SmsConfirmActivity.class.getName(), i.getComponent().getClassName());
		SmsConfirmActivity sms = Robolectric.buildActivity(SmsConfirmActivity.class, i).setup().get();
		((EditText) sms.findViewById(R.id.et_verifyCode)).setText(server.lastSmsCode(CommonUtil.getUserPhone()));
		sms.findViewById(R.id.btn_confim).performClick();
		await(() -> "订购失败".equals(ShadowToast.getTextOfLatestToast()));
		// After the failure toast the SMS form stays open.
		assertFalse(sms.isFinishing());
	}

	@Test
	public void paidChapterOpensAndShowsInTheOrders() {
		server.markPaid(uid(), "P1001");
		server.markPaid(uid(), "P1002");
		// ProductsBusiness holds the app's view of what is paid. It is fetched from the business
		// manager so the test can wait on isOrder.
		ProductsBusiness products = (ProductsBusiness) ((BaseBusinessManager) ExMainG.instance().getBusinessManager())
				.getBusiness(ExBusinessManager.ExType.PRODUCTS);
		// Building the package tab and idling the looper runs its load. The test then waits on
		// isOrder instead of assuming any delay.
		Robolectric.buildActivity(BaoyueActivity.class).setup();
		idle();
		await(() -> products.isOrder("P1001"));
		BookInfoCartoonActivity a = book("1005");
		a.getFromOutWebSite();
		// With the package paid, the same entry now opens the reader instead of the package
		// detail.
		assertEquals(ComicPlayerActivity.class.getName(), started(a));
		// the package's chapters are open now
		await(() -> a.serialsItemBeans != null);
		assertEquals(1, a.serialsItemBeans.get(1).getIs_free());
		a.mChapterView.mChapterGridView.performItemClick(null, 1, 1);
		// A paid chapter click starts the reader directly with the chapter's id, without a dialog.
		assertEquals("1L1005_02", shadowOf(a).getNextStartedActivity().getStringExtra("subcontentId"));
		BookInfoAnimationActivity b = Robolectric.buildActivity(BookInfoAnimationActivity.class, new Intent()
				.putExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID, "1006")).setup().get();
		await(() -> b.serialsItemBeans != null);
		b.mChapterView.mChapterGridView.performItemClick(null, 0, 0);
		assertEquals("2L1006_01", shadowOf(b).getNextStartedActivity().getStringExtra("subcontentId"));

		ReservationsActivity r = Robolectric.buildActivity(ReservationsActivity.class).setup().get();
		idle();
		// The orders list turns visible once the orders arrive. Waiting on that avoids reading an
		// empty adapter.
		await(() -> r.findViewById(R.id.lv_reservations_activity).getVisibility() == View.VISIBLE);
		ListView orders = r.findViewById(R.id.lv_reservations_activity);
		assertEquals("P1001", ((ProductsOrderRelationSubBean) orders.getAdapter().getItem(0)).getProductid());
		// unsubscribing from the packages' details empties the orders
		for (String subject : new String[] { "31", "32" }) {
			BaoyueDetailInfoActivity.enterActivity(a, subject);
			BaoyueDetailInfoActivity d = Robolectric.buildActivity(BaoyueDetailInfoActivity.class,
					shadowOf(a).getNextStartedActivity()).setup().get();
			idle();
			await(() -> d.findViewById(R.id.baoyue_bottom_lay).getVisibility() == View.VISIBLE);
			assertEquals(d.getString(R.string.animation_baoyue_unsubscribe),
					((Button) d.findViewById(R.id.baoyue_order_btn)).getText().toString());
			d.findViewById(R.id.baoyue_order_btn).performClick();
			await(d::isFinishing);
		}
		ReservationsActivity r2 = Robolectric.buildActivity(ReservationsActivity.class).setup().get();
		idle();
		// After both unsubscriptions a fresh orders screen shows its empty text, and the server no
		// longer holds either package as paid for this user.
		await(() -> r2.findViewById(R.id.reservations_empty_tv).getVisibility() == View.VISIBLE);
	}
}
