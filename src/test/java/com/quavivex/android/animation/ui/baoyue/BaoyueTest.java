/*
 * Drives the monthly-package tab and its two detail screens under Robolectric against one
 * StubServer shared by the class. Each test first waits for the app to hold a user id, because
 * markPaid keys paid packages by it. tab() then builds the tab, advances the main looper past its
 * delayed load and polls until the two lists together hold two packages. Tests that mark a package
 * paid undo it, either by cancelling through the UI or by unsubscribing in a finally block.
 */
package com.quavivex.android.animation.ui.baoyue;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.utils.CommonUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/** The monthly-package tab, a package's detail with ordering, and a paid package cancelled, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BaoyueTest {
	/**
	 * Assigned once in up() and shared by every test, so paid marks carry over between tests
	 * unless the test that made them removes them.
	 */
	static StubServer server;

	@BeforeClass
	public static void up() {
		server = TestSupport.server();
	}

	/**
	 * Polls until CommonUtil reports a non-empty user id, then returns it. Tests call it before
	 * building screens or marking the server, since both depend on that id.
	 */
	static String uid() {
		await(() -> CommonUtil.I().getLeUid() != null && !CommonUtil.I().getLeUid().isEmpty());
		return CommonUtil.I().getLeUid();
	}

	/** The tab as the launcher starts it, once its lists are in (its loading starts after 500 ms). */
	static BaoyueActivity tab() {
		BaoyueActivity a = Robolectric.buildActivity(BaoyueActivity.class).setup().get();
		// One second of main-looper time passes the tab's delayed start, after which its requests
		// can complete.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// There are two packages in total, split between the available and subscribed lists. For
		// example, with P1002 paid each list holds one.
		await(() -> a.mMoreProductsList.size() + a.mMyProductsList.size() == 2);
		return a;
	}

	/** A finger's tap on the gallery's first item (it takes clicks through its own gesture detector). */
	static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point, 50 ms apart, read as a single tap to the gallery's
		// gesture detector. The point (5,5) lies near the first item's corner.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		// Runs the work the tap posted, such as starting the detail activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void tabListsThePackages() {
		uid();
		BaoyueActivity a = tab();
		assertEquals("Comics monthly", a.mMoreProductsList.get(0).getSubjectName());
		assertEquals(0, a.mMyProductsList.size());
	}

	@Test
	public void detailShowsItsBooksAndOrderingEndsUnpaid() {
		uid();
		BaoyueActivity a = tab();
		ListView list = a.findViewById(R.id.baoyue_list);
		// Robolectric only records the start this click makes. The next lines take the recorded
		// intent and build the detail activity from it.
		list.performItemClick(null, 1, 0);
		Intent intent = shadowOf(a).getNextStartedActivity();
		BaoyueDetailInfoActivity d = Robolectric.buildActivity(BaoyueDetailInfoActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The test waits for the book list and the content id together, because ordering needs the
		// content id.
		await(() -> d.mProductsList.size() == 1 && d.mStrContentId != null);
		assertEquals("Ink Knights", d.mProductsList.get(0).getBookName());
		d.findViewById(R.id.baoyue_order_btn).performClick();
		await(() -> ShadowToast.getLatestToast() != null);
		assertEquals(d.getString(R.string.animation_product_order_unknow_error), ShadowToast.getTextOfLatestToast());
		assertFalse(d.mProductsBusiness.isOrder("P1001"));
	}

	@Test
	public void paidPackageShowsInTheGalleryAndCancelRemovesIt() {
		// The package is marked paid before the tab is built, so the tab's first load already puts
		// P1002 in the subscribed list.
		server.markPaid(uid(), "P1002");
		BaoyueActivity a = tab();
		assertEquals("Animation monthly", a.mMyProductsList.get(0).getProductname());
		tap(a.mHorizontalListView);
		Intent intent = shadowOf(a).getNextStartedActivity();
		BaoyueDetailInfo2Activity d = Robolectric.buildActivity(BaoyueDetailInfo2Activity.class, intent).setup().get();
		d.findViewById(R.id.cancelOrder_btn).performClick();
		// Cancelling finishes the detail. The looper is then idled so the tab's reload runs, and
		// the test waits until the package has moved back: subscribed empty, available two.
		await(() -> d.isFinishing());
		assertEquals(d.getString(R.string.cancle_baoyue_success), ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		await(() -> a.mMyProductsList.isEmpty() && a.mMoreProductsList.size() == 2);
	}

	@Test
	public void packagePaidAfterAnEmptyLoadShowsInTheGalleryOnReload() throws Exception {
		String uid = uid();
		BaoyueActivity a = tab();
		// With nothing paid the gallery stays hidden. Paying afterwards and calling reLoad shows
		// that the same activity reveals the gallery without being rebuilt.
		assertEquals(View.GONE, a.mHorizontalListView.getVisibility());
		server.markPaid(uid, "P1002");
		try {
			a.reLoad();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			await(() -> a.mMyProductsList.size() == 1);
			assertEquals(View.VISIBLE, a.mHorizontalListView.getVisibility());
		} finally {
			// Runs even when an assertion fails, so other tests see P1002 unpaid.
			TestSupport.unsubscribe(uid, "P1002");
		}
	}
}
