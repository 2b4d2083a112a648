/*
 * Tests of the recently read store, filled by the book detail screen and shown by the recently
 * read list. open() starts the detail screen for a book and waits until books(), which reads the
 * store through business(), contains its id. The first test then checks the list order, that a row
 * starts the reader and that a row can be deleted. The second test registers a Recorder on the
 * same business type and checks that insert, update, delete and delete-all each reach their own
 * callback, in call order.
 */
package com.quavivex.android.animation.ui.recentlyread;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.clientframe.business.BusinessListeners;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Wode's recently-read tab over the local store the detail screens fill. */
@RunWith(RobolectricTestRunner.class)
public class RecentlyReadTest {

	/**
	 * Started once so that the detail screens can load the book info they record.
	 */
	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	/** Opens the book's detail, waits until it is recorded, and leaves the screen. */
	private static void open(String bookId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoCartoonActivity.class)
				.putExtra(BookInfoCartoonActivity.BOOKINFO_CARTOON_GET_BOOK_ID, bookId);
		ActivityController<BookInfoCartoonActivity> c = Robolectric.buildActivity(BookInfoCartoonActivity.class, intent).setup();
		// The detail screen records the book asynchronously, so the test waits for the store
		// before tearing the screen down through pause, stop and destroy.
		await(() -> books().contains(bookId));
		c.pause().stop().destroy();
	}

	@Test
	public void bookOpenedLastComesFirstAndGoesWhenDeleted() {
		// 1002 is opened before 1001, so 1001 is the newer record and is expected in row 0.
		open("1002");
		open("1001");
		final RecentlyReadeActivity a = Robolectric.buildActivity(RecentlyReadeActivity.class).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.recently_read_listview);
		// The adapter is filled asynchronously, so the test waits on row 0's name, then checks
		// that row 1 is the older book.
		await(() -> "Harbour Lights".equals(((RecentlyReadAdapterInfo) list.getAdapter().getItem(0)).getBookName()));
		assertEquals("1002", ((RecentlyReadAdapterInfo) list.getAdapter().getItem(1)).getBookid());

		// getChildAt(0) is the first laid-out row; a click on its book face must start
		// ComicPlayerActivity with bookId 1001 as an extra.
		View row = list.getChildAt(0).findViewById(R.id.recently_read_item_bookface_layout);
		row.performClick();
		Intent read = shadowOf(a).getNextStartedActivity();
		assertEquals(ComicPlayerActivity.class.getName(), read.getComponent().getClassName());
		assertEquals("1001", read.getStringExtra("bookId"));

		// A long click opens mDownloadDialog with the "Clear history" text; clicking the bottom
		// layout and then confirm deletes that row, leaving one row and only 1002 in the store.
		row.performLongClick();
		assertEquals("Clear history", ((TextView) a.mDownloadDialog.findViewById(R.id.half_text_center_id)).getText().toString());
		a.mDownloadDialog.findViewById(R.id.half_text_bottom_layout).performClick();
		a.mDownloadDialog.findViewById(R.id.half_text_confirm_btn).performClick();
		await(() -> list.getAdapter().getCount() == 1);
		assertEquals("[1002]", books().toString());
	}

	/**
	 * Looks up the business already registered under RECENTLY_READE without registering listeners;
	 * the cast to BaseBusinessManager gives access to getBusiness.
	 */
	static RecentlyReadBusiness business() {
		return (RecentlyReadBusiness) ((BaseBusinessManager) ExMainG.instance().getBusinessManager())
				.getBusiness(ExBusinessManager.ExType.RECENTLY_READE);
	}

	/**
	 * Book ids of every stored record, in the order getAllReaderInfo returns them; the first test
	 * compares its toString, e.g. "[1002]".
	 */
	static List<String> books() {
		List<String> ids = new ArrayList<String>();
		for (RecentlyReadeInfo info : business().getAllReaderInfo()) {
			ids.add(info.getBookid());
		}
		return ids;
	}

	/**
	 * Logs one word per callback, in arrival order, so the test can check both which callback
	 * fired and in what order.
	 */
	static class Recorder implements RecentlyReadBusiness.RecentlyReadBusinessDataListener,
			RecentlyReadBusiness.RecentlyReadBusinessEventListener {
		final List<String> calls = new ArrayList<String>();

		public String getEventTag() { return "recorder"; }
		public void deleteRecentlyReadSuccess() { calls.add("delete"); }
		public void insertRecentlyReadSuccess() { calls.add("insert"); }
		public void updateRecentlyReadSuccess() { calls.add("update"); }
		public void deleteALLRecentlyReadSuccess() { calls.add("deleteAll"); }
	}

	@Test
	public void eachStoreChangeReachesItsOwnCallback() {
		final Recorder r = new Recorder();
		RecentlyReadBusiness business = (RecentlyReadBusiness) ExMainG.instance().getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.RECENTLY_READE, new BusinessListeners(r, r));
		RecentlyReadeInfo info = new RecentlyReadeInfo();
		info.setBookid("1003");
		info.setContentId("2C1003");
		// Each call is awaited before the next, so the callbacks cannot arrive out of order; the
		// final insert and delete-all are issued back to back and awaited together, bringing the
		// total to five.
		business.insertRecentlyReaderInfo(info);
		await(() -> r.calls.size() == 1);
		business.updateRecentlyReaderInfo(info);
		await(() -> r.calls.size() == 2);
		business.deleteRecentlyReaderInfo(info);
		await(() -> r.calls.size() == 3);
		business.insertRecentlyReaderInfo(info);
		business.deleteAllRecentlyReaderInfo();
		await(() -> r.calls.size() == 5);
		assertEquals("[insert, update, delete, insert, deleteAll]", r.calls.toString());
	}
}
