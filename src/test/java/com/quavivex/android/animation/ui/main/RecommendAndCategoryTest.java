/*
 * Builds the category and recommend pages as their own activities against the test server started
 * once for the class. The tests wait for the data to arrive, then check what the pages show. The
 * category list must hold the data file's types followed by its one subject, and its first row
 * opens the local book-list page. The recommend page fills a WaterFall whose banner, found by view
 * id 1, advances while the page is open and stops once it is destroyed. A WaterFall with no
 * subjects keeps its banner on item 0.
 */
package com.quavivex.android.animation.ui.main;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.ui.webview.WebviewActivity;
import com.quavivex.android.ui.widget.WaterFall;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

/** The recommend (WaterFall) and category pages, each from its own intent, showing the server's data. */
@RunWith(RobolectricTestRunner.class)
public class RecommendAndCategoryTest {

	@BeforeClass
	public static void up() {
		TestSupport.server();
	}

	@Test
	public void categoryListsTypesThenSubjectsAndOpensTheBookListPage() {
		FenLeiActivity page = Robolectric.buildActivity(FenLeiActivity.class).setup().get();
		ListView list = (ListView) page.findViewById(R.id.list);
		// data.json: 3 types, then the one subject of module 2/2
		await(() -> list.getAdapter().getCount() == 4);
		// Row 0 is the first type. Its click starts the web view with the local book-list page and
		// a url parameter.
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue(next.getStringExtra(WebviewActivity.LOCAL_HTML_TAG).startsWith(WebviewActivity.LOCAL_HTML_BOOKLIST + "?url="));
	}

	@Test
	public void recommendBuildsTheWaterFallFromSubjectsAndBooks() {
		// The controller is kept so the page can later be paused, stopped and destroyed.
		ActivityController<TuiJianActivity> controller = Robolectric.buildActivity(TuiJianActivity.class).setup();
		TuiJianActivity page = controller.get();
		// waterFall is null until the page has data, so both the field and its books are waited
		// for.
		await(() -> page.waterFall != null && !page.waterFall.books.isEmpty());
		assertEquals(page.waterFall, page.findViewById(R.id.waterFall));
		// the banner turns every few seconds while the page is open, and no more once it has closed
		ViewPager banner = (ViewPager) page.waterFall.findViewById(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// After 3 s the banner has moved one step, from item 0 to item 1.
		assertEquals(1, banner.getCurrentItem());
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// Five more seconds after destroy leave the banner still on item 1, so its turning stopped
		// with the page.
		assertEquals(1, banner.getCurrentItem());
	}

	@Test
	public void recommendWithoutSubjectsHasABannerThatStaysStill() {
		// Built straight from the application context, with no activity, so only setSubjects and
		// buildLayout shape it.
		WaterFall waterFall = new WaterFall(RuntimeEnvironment.getApplication());
		waterFall.setSubjects(new ArrayList<BookSubjectBean>());
		waterFall.buildLayout();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(0, ((ViewPager) waterFall.findViewById(1)).getCurrentItem());
	}
}
