/*
 * Tests the launcher activity, its tab hosts and the screens reachable from it, against the test
 * server started once for the class. Each test calls launch first, because the helpers all read
 * the main field it sets. Tab clicks go through click(), which idles the main looper and returns
 * the host's current local activity. Screen starts are read from the application's started-intent
 * queue, so each test consumes intents in the order they were started. Paging tests use
 * scrollToEnd to drag a grid with real touch events, then wait until the end-of-data text appears.
 */
package com.quavivex.android.animation.ui.main;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.quavivex.android.animation.AppStart;
import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.staggered.AutoScrollViewPager;
import com.quavivex.android.animation.staggered.StaggeredGridView;
import com.quavivex.android.animation.ui.baoyue.BaoyueActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.collection.GetCollectionListActivity;
import com.quavivex.android.animation.ui.content.ContentFilterActivity;
import com.quavivex.android.animation.ui.customview.ExitDialog;
import com.quavivex.android.animation.ui.download.DownloadManageActivity;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadeActivity;
import com.quavivex.android.animation.ui.reservations.ReservationsActivity;
import com.quavivex.android.animation.ui.set.UserSetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The launcher and its tabs against the stand-in server (data.json: 10 books, 5 comics, 5 animations). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = { AppStart.RealTabHost.class, AppStart.RealTabSpec.class, AppStart.LocalActivities.class })
public class MainNewActivityTest {

	// The server starts once for all tests. The comics test takes it down and always brings it
	// back in its finally block.
	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	// Set anew by each launch(). The helpers below assume launch() has run.
	private MainNewActivity main;

	private void launch() {
		main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
		// Idling lets the tab hosts create their embedded activities and post their first loads.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View view(int id) {
		// The search starts from the decor view of the launcher's window rather than from the
		// activity.
		return AppStart.find(main.getWindow().getDecorView(), id);
	}

	/** Clicks a tab widget; returns the activity the clicked host now shows. */
	private Activity click(int id, ActivityGroup host) {
		view(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The host's LocalActivityManager reports whichever embedded activity the click switched
		// to.
		return host.getLocalActivityManager().getCurrentActivity();
	}

	private DongmanMainActivity home() {
		// The home tab's embedded activity is registered under the id "0".
		return (DongmanMainActivity) main.getLocalActivityManager().getActivity("0");
	}

	private Intent nextStarted() {
		// Each call removes one intent from the queue, and it returns null when nothing more was
		// started. The Enter test relies on that null.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** The last click started this activity: it opens. */
	private void opens(Class<? extends Activity> type) {
		Intent intent = nextStarted();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The new activity is built from the same intent, so the extras the click put there reach
		// it. Idling then lets its first loads run.
		Robolectric.buildActivity(type, intent).setup();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags the grid up to its end, frame by frame, and lets go there, as a finger would. */
	private static void scrollToEnd(StaggeredGridView grid) {
		long down = SystemClock.uptimeMillis();
		// Starting 10 px above the bottom and moving 200 px per frame over 40 frames ends the drag
		// 8000 px higher. The ACTION_UP event is sent at that same point.
		float x = grid.getWidth() / 2f, y = grid.getHeight() - 10;
		grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 40; i++) {
			grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y - i * 200, 0));
			// Each 20 ms idle lets the grid handle one move before the next arrives, as separate
			// frames would.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis() + 500, MotionEvent.ACTION_UP, x, y - 8000, 0));
		// The second of idle lets the scroll settle and any load triggered at the end start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static List<String> names(List<BookInfoBean> books) {
		List<String> names = new ArrayList<String>();
		for (BookInfoBean b : books) {
			names.add(b.getBookName());
		}
		return names;
	}

	@Test
	public void launcherOpensItsTabsAndScreensAndBackAsksToExit() {
		launch();
		// The ranking view is only shown while the home tab and its ranking page are in front.
		assertTrue(view(R.id.tv_ranklist).isShown());
		assertTrue(click(R.id.tv_baoyue, main) instanceof BaoyueActivity);
		WodeActivity wode = (WodeActivity) click(R.id.tv_wode, main);
		assertTrue(click(R.id.tab_btn_recently_read, wode) instanceof RecentlyReadeActivity);
		assertTrue(click(R.id.tab_btn_favorites, wode) instanceof GetCollectionListActivity);
		assertTrue(click(R.id.tab_btn_ordered, wode) instanceof ReservationsActivity);
		assertTrue(click(R.id.tab_btn_download, wode) instanceof DownloadManageActivity);
		// the search button opens settings away from the home tab, search on it
		view(R.id.iv_nav_search).performClick();
		// The button's target depends on the current tab, so after the Mine tab it opens settings.
		opens(UserSetActivity.class);
		assertTrue(click(R.id.tv_yueduguan, main) instanceof DongmanMainActivity);
		view(R.id.iv_nav_search).performClick();
		opens(ContentFilterActivity.class);
		view(R.id.tv_wode_enter).performClick();
		opens(MineActivity.class);

		// A back key sent to the launcher shows the exit dialog rather than closing the activity.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void enterInTheSearchFieldOpensTheSearchOnce() {
		launch();
		main.et_input.setText("Ink");
		// Both the down and the up of Enter are sent. The final assertNull proves that only one
		// search started.
		main.et_input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		main.et_input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		Intent search = nextStarted();
		assertEquals(ContentFilterActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("Ink", search.getStringExtra("searchContent"));
		assertNull(nextStarted());
	}

	@Test
	public void rankingShowsTheBannerSubjectsPagesToTheEndAndOpensABook() {
		launch();
		// The ranking page is the home tab's current activity right after launch, with no tab
		// click.
		PaiHangActivity ranking = (PaiHangActivity) home().getLocalActivityManager().getCurrentActivity();
		// The data file holds 10 books, so a full first page means the first load finished.
		await(() -> ranking.listItems.size() == 10);
		assertEquals("Sky Whale Express", ranking.listItems.get(0).getBookName());
		List<String> subjects = new ArrayList<String>();
		BookSubjectPagerAdapter banner = (BookSubjectPagerAdapter) ((AutoScrollViewPager) view(R.id.vp_banner)).getAdapter();
		for (BookSubjectBean s : banner.beans) {
			subjects.add(s.getSubjectName());
		}
		assertEquals("[Editor's pick, Spring reading]", subjects.toString());

		scrollToEnd(ranking.paihangLV);
		TextView more = (TextView) ranking.moreView.findViewById(R.id.more_tv);
		// The load-more text switching to all_loaded while the list stays at 10 shows the paging
		// request brought nothing new.
		await(() -> more.getText().toString().equals(main.getString(R.string.all_loaded)));
		assertEquals(10, ranking.listItems.size());

		// Position 1 is the second book, whose id in the data file is 1003. The detail screen
		// receives it under the book-id key.
		ranking.paihangLV.performItemClick(null, 1, 0);
		Intent detail = nextStarted();
		assertEquals(BookInfoAnimationActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1003", detail.getStringExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID));
	}

	@Test
	public void newestFillsFromTheServerAndPagesUntilTheServerHasNoMore() {
		launch();
		ZuiXinActivity newest = (ZuiXinActivity) click(R.id.tv_newest, home());
		await(() -> newest.listItems.size() == 10);
		assertEquals("[Sky Whale Express, Ink Knights]", names(newest.listItems.subList(0, 2)).toString());
		scrollToEnd(newest.mainLV);
		TextView more = (TextView) newest.moreView.findViewById(R.id.more_textview);
		await(() -> more.getText().toString().equals(main.getString(R.string.no_more_data)));
		// start ends at 1, while the list stays at 10 items and the footer says there is no more
		// data.
		assertEquals(1, newest.start);
		assertEquals(10, newest.listItems.size());
	}

	@Test
	public void comicsShowRetryWhileTheServerIsDownThenLoadAndPageToTheEnd() {
		// Taking the server down before launch makes the comics tab's first load fail. That
		// failure shows the retry row.
		TestSupport.serverDown();
		try {
			launch();
			DongHuaActivity comics = (DongHuaActivity) click(R.id.tv_manhua, home());
			await(() -> comics.ll_retry.isShown());
			// The server is back before retry is clicked, so the second request succeeds.
			TestSupport.server();
			comics.btn_retry.performClick();
			await(() -> comics.listItems.size() == 5);
			assertEquals("[Ink Knights, Harbour Lights, Starfield Cartographer, Paper Moon Bakery, Tin Detective]",
					names(comics.listItems).toString());
			scrollToEnd(comics.staggeredView);
			await(() -> comics.hasNoMore);
			// Comics end with no_more_data, while the animation tab's DongHuaActivity ends with
			// donghua_nomore_text.
			assertEquals(main.getString(R.string.no_more_data), comics.tv_loading.getText().toString());
		} finally {
			TestSupport.server();
		}
	}

	@Test
	public void animationFillsFromTheServerAndPagesToTheEnd() {
		launch();
		DongHuaActivity animation = (DongHuaActivity) click(R.id.tv_donghua, home());
		await(() -> animation.listItems.size() == 5);
		assertEquals("[Sky Whale Express, Lantern Fox, Moss and Pebble, Kite Brigade, Robot Gardener]",
				names(animation.listItems).toString());
		scrollToEnd(animation.staggeredView);
		await(() -> animation.hasNoMore);
		assertEquals(main.getString(R.string.donghua_nomore_text), animation.tv_loading.getText().toString());
	}
}
