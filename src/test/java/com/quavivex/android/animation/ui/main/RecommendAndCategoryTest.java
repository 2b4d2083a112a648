package com.quavivex.android.animation.ui.main;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.ui.webview.WebviewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertTrue(next.getStringExtra(WebviewActivity.LOCAL_HTML_TAG).startsWith(WebviewActivity.LOCAL_HTML_BOOKLIST + "?url="));
	}

	@Test
	public void recommendBuildsTheWaterFallFromSubjectsAndBooks() {
		TuiJianActivity page = Robolectric.buildActivity(TuiJianActivity.class).setup().get();
		await(() -> page.waterFall != null && !page.waterFall.books.isEmpty());
		assertEquals(page.waterFall, page.findViewById(R.id.waterFall));
	}
}
