/*
 * Builds the comic and animation detail screens from a book-id extra against the StubServer, waits
 * until each has its chapter beans, and checks the fields and chapter count taken from the
 * server's data. Each test then acts on the screen, with a chapter click or the play button, and
 * reads the intent Robolectric recorded instead of launching the next screen.
 */
package com.quavivex.android.animation.ui.bookinfo;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.ui.baoyue.BaoyueDetailInfoActivity;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** A book's detail, started with the book id extra as the lists and the search start it. */
@RunWith(RobolectricTestRunner.class)
public class BookInfoActivityTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/**
	 * Returns a view's text by id. The cast throws ClassCastException if the id names a view that
	 * is not a TextView.
	 */
	private static String text(BookInfoBaseActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void comicDetailShowsTheServersFieldsAndChapters() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoCartoonActivity.class)
				.putExtra(BookInfoCartoonActivity.BOOKINFO_CARTOON_GET_BOOK_ID, "1001");
		final BookInfoCartoonActivity a = Robolectric.buildActivity(BookInfoCartoonActivity.class, intent).setup().get();
		// serialsItemBeans is null until the chapter list arrives, so tests wait on it before
		// reading any field or chapter.
		await(() -> a.serialsItemBeans != null);
		assertEquals("Harbour Lights", text(a, R.id.book_name_tv));
		// book_author is a format string. Comparing against it, filled with the author's name,
		// keeps the test independent of the surrounding wording.
		assertEquals(a.getString(R.string.book_author, "Mira Alden"), text(a, R.id.book_author_tv));
		assertEquals(a.getString(R.string.book_info_update_continue), text(a, R.id.book_updata_status_iv));
		assertEquals(3, a.mChapterView.getCount());
		assertEquals("Fog Bank", a.serialsItemBeans.get(1).getTitle());
		// picking a chapter opens the reader on it
		a.mChapterView.mChapterGridView.performItemClick(null, 1, 1);
		Intent read = shadowOf(a).getNextStartedActivity();
		assertEquals(ComicPlayerActivity.class.getName(), read.getComponent().getClassName());
		// Grid position 1 gives the id ending in _02, the second chapter of content 1C1001.
		assertEquals("1C1001_02", read.getStringExtra("subcontentId"));
	}

	@Test
	public void packageAnimationDetailListsThePackagesChaptersAndPlayAsksForThePackage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoAnimationActivity.class)
				.putExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID, "1006");
		final BookInfoAnimationActivity a = Robolectric.buildActivity(BookInfoAnimationActivity.class, intent).setup().get();
		await(() -> a.serialsItemBeans != null);
		assertEquals("Lantern Fox", text(a, R.id.book_name_tv));
		assertEquals(2, a.mChapterView.getCount());
		assertEquals("Festival Road", a.serialsItemBeans.get(0).getTitle()); // the package's list, shown last first
		// play with an SD card, unpaid: the monthly-package lookup opens the package
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		a.findViewById(R.id.book_read_btn).performClick();
		// The lookup is asynchronous. The test polls with peek, which leaves the intent queued,
		// and then takes it with getNextStartedActivity.
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent pack = shadowOf(a).getNextStartedActivity();
		assertEquals(BaoyueDetailInfoActivity.class.getName(), pack.getComponent().getClassName());
		assertEquals("32", pack.getStringExtra("subjectId"));
	}
}
