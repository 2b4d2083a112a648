/*
 * Robolectric tests that drive the comic reader through the static entry points other screens
 * call. Each test captures the Intent that a throwaway host Activity starts and builds the reader
 * from it. A page counts as shown only when the pager's current child holds a 90 px wide bitmap
 * whose url matches the expected page, and awaitShown polls for that while moving the main
 * looper's clock. Between waits the tests press the right, left or centre buttons or simulate a
 * tap, to check chapter crossing, the ends of a book, the saved position, the hand setting and
 * reading from local files. The server is started once per class, before any reader opens.
 */
package com.quavivex.android.animation.ui.player;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadBusiness;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadeInfo;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.ui.widget.readerview.ReaderView;
import com.quavivex.clientframe.business.BusinessListeners;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/** Reading a comic from the server's page images, as the cartoon detail and recently read start the reader. */
@RunWith(RobolectricTestRunner.class)
public class ComicPlayerActivityTest {
	/**
	 * Expected urls are built as PAGES + chapter id + "/" + page number + ".png", so page 3 of
	 * chapter 1C1009_02 is PAGES + "1C1009_02/3.png".
	 */
	private static final String PAGES = "http://api.media-content.example/media/page/";

	/**
	 * Runs once before the tests of this class so that every page and book request a reader makes
	 * is answered; the returned server is not kept.
	 */
	@BeforeClass
	public static void up() {
		TestSupport.server();
	}

	/**
	 * Fixes the book to 1001 / 1C1001, the same ids as the recently read record inserted in the
	 * first test, so reopening with an empty chapter finds that record.
	 */
	private static ActivityController<ComicPlayerActivity> open(String chapterId) {
		return open("1001", "1C1001", chapterId);
	}

	/**
	 * The reader is started with exactly the extras enterActivity4Book puts in, because its Intent
	 * is taken from what the host Activity started; setup() then takes the reader through create,
	 * start and resume.
	 */
	private static ActivityController<ComicPlayerActivity> open(String bookId, String outBookId, String chapterId) {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		ComicPlayerActivity.enterActivity4Book(from, bookId, outBookId, chapterId);
		// Takes the Intent that enterActivity4Book started off the host's shadow, so it is read
		// once per host.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(ComicPlayerActivity.class, intent).setup();
	}

	/** The url of the page the pager shows, once the server's image is on it (90 px wide), else null. */
	private static String shown(ComicPlayerActivity a) {
		// The pager can hold more than one child, so only the child whose tag equals the current
		// item as a string counts, e.g. tag "1" when getCurrentItem() is 1.
		for (int i = 0; i < a.mViewPager.getChildCount(); i++) {
			View page = a.mViewPager.getChildAt(i);
			ReaderView r = (ReaderView) page.findViewById(R.id.comic_image);
			// The width check tells the server's page bitmap apart from any other drawable the
			// ReaderView holds, so a url is returned only once that image is set.
			if (page.getTag().equals("" + a.mViewPager.getCurrentItem()) && r.getDrawable() instanceof BitmapDrawable
					&& ((BitmapDrawable) r.getDrawable()).getBitmap().getWidth() == 90) {
				return r.getUrl();
			}
		}
		// No match yet, which keeps awaitShown polling.
		return null;
	}

	private static void awaitShown(ComicPlayerActivity a, String url) {
		// the reader starts loading 0.5 s after it opens: let the clock run too
		await(() -> {
			// Each poll moves the main looper's clock by 100 ms and runs what falls due, so the
			// start delayed by 0.5 s fires after about five polls.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return url.equals(shown(a));
		});
	}

	/**
	 * Registering the recently read business needs a data listener and an event listener, and this
	 * test does not look at the callbacks, so they are left empty.
	 */
	static class Recent implements RecentlyReadBusiness.RecentlyReadBusinessDataListener,
			RecentlyReadBusiness.RecentlyReadBusinessEventListener {
		public String getEventTag() { return "test"; }
		public void deleteRecentlyReadSuccess() { }
		public void insertRecentlyReadSuccess() { }
		public void updateRecentlyReadSuccess() { }
		public void deleteALLRecentlyReadSuccess() { }
	}

	@Test
	public void readsPagesIntoTheNextChapterAndReopensAtThePageLeft() {
		// the cartoon detail lists the book under recently read before its read button opens the reader
		Recent l = new Recent();
		// The record ties book 1001 to content 1C1001, the ids that open(String) uses.
		RecentlyReadeInfo info = new RecentlyReadeInfo();
		info.setBookid("1001");
		info.setContentId("1C1001");
		((RecentlyReadBusiness) CommonUtil.G().getBusinessManager().registerBusiness(ExBusinessManager.ExType.RECENTLY_READE,
				new BusinessListeners(l, l))).insertRecentlyReaderInfo(info);
		ActivityController<ComicPlayerActivity> c = open("1C1001_01");
		ComicPlayerActivity a = c.get();
		awaitShown(a, PAGES + "1C1001_01/1.png");
		// Pages 2 to 4 of the first chapter; the next right click is expected to cross into
		// 1C1001_02 at its first page.
		for (int page = 2; page <= 4; page++) {
			a.findViewById(R.id.btn_right).performClick();
			awaitShown(a, PAGES + "1C1001_01/" + page + ".png");
		}
		a.findViewById(R.id.btn_right).performClick();
		awaitShown(a, PAGES + "1C1001_02/1.png");
		a.findViewById(R.id.btn_right).performClick();
		awaitShown(a, PAGES + "1C1001_02/2.png");
		// The reopen below expects 1C1001_02/2.png, so the position must be recorded by the time
		// this teardown through pause, stop and destroy ends.
		c.pause().stop().destroy();

		// recently read opens the book without a chapter
		ComicPlayerActivity again = open("").get();
		awaitShown(again, PAGES + "1C1001_02/2.png");
		// mCurrentIndex counts from zero, so the second page is index 1.
		assertEquals(1, again.mCurrentIndex);
	}

	/**
	 * Clicks the button with the given id, then waits until the given url is the one shown.
	 */
	private static void click(ComicPlayerActivity a, int id, String thenShown) {
		a.findViewById(id).performClick();
		awaitShown(a, thenShown);
	}

	@Test
	public void chapterTurnsStopAtTheBookEndsAndTheHandSettingIsKept() {
		ComicPlayerActivity a = open("1009", "1C1009", "1C1009_02").get();
		awaitShown(a, PAGES + "1C1009_02/1.png");
		// a tap on the right edge of the page turns it
		a.mPagerAdapter.tapListener.onTap(null, a.mComtralMenubarRP + 1, 1);
		awaitShown(a, PAGES + "1C1009_02/2.png");
		click(a, R.id.btn_right, PAGES + "1C1009_02/3.png");
		// At the last page of the last chapter a right click turns nothing: it shows
		// comic_next_msg and mCurrentIndex stays at 2, the third page.
		a.findViewById(R.id.btn_right).performClick();
		assertEquals(a.getString(R.string.comic_next_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(2, a.mCurrentIndex);
		click(a, R.id.btn_left, PAGES + "1C1009_02/2.png");
		click(a, R.id.btn_left, PAGES + "1C1009_02/1.png");
		// before the first page: the previous chapter's last page
		click(a, R.id.btn_left, PAGES + "1C1009_01/3.png");
		click(a, R.id.btn_left, PAGES + "1C1009_01/2.png");
		click(a, R.id.btn_left, PAGES + "1C1009_01/1.png");
		// At the first page of the first chapter a left click shows comic_preview_msg instead, and
		// the index stays 0.
		a.findViewById(R.id.btn_left).performClick();
		assertEquals(a.getString(R.string.comic_preview_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(0, a.mCurrentIndex);

		a.findViewById(R.id.btn_center).performClick(); // left-hand reading
		// A fresh reader for another chapter reads mbCustomLeft as true, so the centre button's
		// setting outlives the activity that set it.
		assertTrue(open("1009", "1C1009", "1C1009_01").get().mbCustomLeft);
	}

	@Test
	public void ownCatalogueChapterTurnsLandOnTheNextChaptersPages() throws Exception {
		// Marking a chapter paid is keyed by the app's uid, so the test waits until that uid is
		// known and not empty.
		await(() -> CommonUtil.I().getLeUid() != null && !CommonUtil.I().getLeUid().isEmpty());
		String uid = CommonUtil.I().getLeUid();
		// P1001 is marked paid for this uid so the 1L1005 chapters load; the finally block
		// unsubscribes again so that other tests see it unpaid.
		TestSupport.server().markPaid(uid, "P1001");
		try {
			ComicPlayerActivity a = open("1005", "1L1005", "1L1005_02").get();
			awaitShown(a, PAGES + "1L1005_02/1.png");
			click(a, R.id.btn_right, PAGES + "1L1005_02/2.png");
			click(a, R.id.btn_right, PAGES + "1L1005_02/3.png");
			// past the last page: the next chapter's pages come from the network, from its first page
			click(a, R.id.btn_right, PAGES + "1L1005_03/1.png");
			click(a, R.id.btn_right, PAGES + "1L1005_03/2.png");
			click(a, R.id.btn_left, PAGES + "1L1005_03/1.png");
			// before the first page: the previous chapter's last page
			click(a, R.id.btn_left, PAGES + "1L1005_02/3.png");
			// mStrSubContentId follows the chapter on screen, back to 1L1005_02 after the left
			// click.
			assertEquals("1L1005_02", a.mStrSubContentId);
		} finally {
			TestSupport.unsubscribe(uid, "P1001");
		}
	}

	@Test
	public void opensTheImagesOfAChapterFolder() throws Exception {
		// Two page images are fetched from the server into a folder named after the chapter under
		// the app's files directory, and then the reader is opened by file path.
		File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "1C1001_01");
		// mkdirs returns false if the folder already exists, which fails the test here rather than
		// later at the copy.
		assertTrue(dir.mkdirs());
		String[] pages = new String[2];
		for (int i = 0; i < pages.length; i++) {
			File f = new File(dir, (i + 1) + ".png");
			// Files.copy throws if the target file already exists, so each page is written once
			// into the new folder.
			try (InputStream in = new URL(PAGES + "1C1001_01/" + (i + 1) + ".png").openStream()) {
				Files.copy(in, f.toPath());
			}
			pages[i] = f.getPath();
		}
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		// enterActivity4Path takes a title and the ordered file paths; awaitShown then compares
		// against these paths, since for local pages the ReaderView's url is the file path.
		ComicPlayerActivity.enterActivity4Path(from, "Harbour Lights", pages);
		ComicPlayerActivity a = Robolectric.buildActivity(ComicPlayerActivity.class, shadowOf(from).getNextStartedActivity())
				.setup().get();
		awaitShown(a, pages[0]);
		click(a, R.id.btn_right, pages[1]);
	}
}
