package com.quavivex.android.animation.ui.collection;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Collect on the detail's title bar, then a fresh start (each test gets empty local data) shows it in favourites. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FavouritesTest {
	/**
	 * Shared by the ordered tests. What a_ collects here is what b_ expects to list.
	 */
	private static StubServer server;

	@BeforeClass
	public static void server() {
		server = TestSupport.server();
	}

	/**
	 * Polls until CommonUtil has a user id and returns it. The server's collection is kept per
	 * user id.
	 */
	private static String uid() {
		await(() -> CommonUtil.I().getLeUid() != null);
		return CommonUtil.I().getLeUid();
	}

	@Test
	public void a_collectButtonStoresTheBookLocallyAndOnTheServer() {
		final String uid = uid();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoAnimationActivity.class)
				.putExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID, "1003");
		BookInfoAnimationActivity a = Robolectric.buildActivity(BookInfoAnimationActivity.class, intent).setup().get();
		// Polls until the title-bar button is shown before clicking it.
		await(() -> a.findViewById(R.id.titlebar_right_btn).isShown());
		a.findViewById(R.id.titlebar_right_btn).performClick();
		// Both the server and the local table must hold 1003. The click writes to each, and either
		// write may finish later than the other.
		await(() -> server.collectedBookIds(uid).contains("1003") && local().contains("1003"));
		assertEquals("Added to favorites; find it under Favorites", ShadowToast.getTextOfLatestToast());
	}

	/** Runs after a_: the login's sync fills the empty local table from the server. */
	@Test
	public void b_freshStartShowsTheServersCollectionInFavouritesAndDeletesIt() {
		final String uid = uid();
		GetCollectionListActivity a = Robolectric.buildActivity(GetCollectionListActivity.class).setup().get();
		final ListView list = (ListView) a.findViewById(R.id.listview_collects);
		// The test waits both for rows and for the server's book to be first, because the local
		// table is filled by the login's sync after the screen starts.
		await(() -> list.getCount() > 0 && "Sky Whale Express".equals(((CollectionListAdapterInfo) list.getAdapter().getItem(0)).getBookName()));
		// The row count is kept from before the delete, so the wait below can check that exactly
		// one row went away.
		final int rows = list.getCount();
		// the newest row's more button, "delete", confirm
		list.getChildAt(0).findViewById(R.id.imagebutton_collections_more).performClick();
		TextView top = (TextView) a.mDownloadDialog.findViewById(R.id.half_text_top_id);
		assertEquals("Continue watching", top.getText().toString());
		a.mDownloadDialog.findViewById(R.id.half_text_bottom_layout).performClick();
		TextView confirm = (TextView) a.mDownloadDialog.findViewById(R.id.half_text_confirm_btn);
		// The dialog reuses the top text view. After delete is pressed it holds the question, and
		// the confirm text is joined to it so both are checked in one comparison.
		assertEquals("Delete this item? Delete", top.getText() + " " + confirm.getText());
		confirm.performClick();
		// The delete must remove the row, the server entry and the local entry before the wait
		// ends.
		await(() -> list.getAdapter().getCount() == rows - 1 && !server.collectedBookIds(uid).contains("1003")
				&& !local().contains("1003"));
	}

	/**
	 * Returns the book id of every row in the local collection table, in the order
	 * getAllCollectionInfo returns them.
	 */
	private static List<String> local() {
		CollectionBusiness business = (CollectionBusiness) ((BaseBusinessManager) ExMainG.instance().getBusinessManager())
				.getBusiness(ExBusinessManager.ExType.COLLECTION);
		List<String> ids = new ArrayList<String>();
		for (CollectionListInfo info : business.getAllCollectionInfo()) {
			ids.add(info.getBookId());
		}
		return ids;
	}

	@Test
	public void c_uncollectRemovesOnlyThatBook() {
		final String uid = uid();
		// Book 1002 is put on the server and, below, into the local table. That lets the test
		// check that toggling 1001 leaves another book in place on both sides.
		server.collect(uid, "1002");
		try {
			// A local row is built by hand, with a book id and a content id, and inserted directly
			// without the UI.
			CollectionListInfo other = new CollectionListInfo();
			other.setBookId("1002");
			other.setContentId("1S1002");
			((CollectionBusiness) ((BaseBusinessManager) ExMainG.instance().getBusinessManager())
					.getBusiness(ExBusinessManager.ExType.COLLECTION)).insertCollectionInfo(other);
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookInfoCartoonActivity.class)
					.putExtra(BookInfoCartoonActivity.BOOKINFO_CARTOON_GET_BOOK_ID, "1001");
			BookInfoCartoonActivity a = Robolectric.buildActivity(BookInfoCartoonActivity.class, intent).setup().get();
			final View right = a.findViewById(R.id.titlebar_right_btn);
			await(() -> right.isShown());
			right.performClick();
			await(() -> server.collectedBookIds(uid).contains("1001") && local().contains("1001"));
			// A second click on the same button uncollects, so the button toggles the book's
			// state.
			right.performClick();
			await(() -> !server.collectedBookIds(uid).contains("1001") && !local().contains("1001"));
			assertTrue(server.collectedBookIds(uid).contains("1002"));
			assertTrue(local().contains("1002"));
		} finally {
			// Runs even when an assertion fails, removing 1002 from the server's collection for
			// this user.
			server.uncollect(uid, "1002");
		}
	}
}
