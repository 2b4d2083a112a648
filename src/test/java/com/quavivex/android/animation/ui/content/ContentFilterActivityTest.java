/*
 * Types a word into the launcher's search box, sends it with the IME action, and builds the search
 * screen from the intent that action starts. It then checks the two matching books, opens the
 * second one's detail, and searches a word with no match to see the no-data tip.
 */
package com.quavivex.android.animation.ui.content;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.main.MainNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search started from the launcher's search box. */
@RunWith(RobolectricTestRunner.class)
public class ContentFilterActivityTest {

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	@Test
	public void wordInTwoNamesListsBothAndWordInNoneShowsTheNoDataTip() {
		// the launcher's search box, its IME action
		MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
		EditText input = (EditText) main.findViewById(R.id.et_input);
		// "ights" is a substring of both "Harbour Lights" and "Ink Knights", so the search returns
		// exactly those two, and the test waits for a count of 2.
		input.setText("ights");
		input.onEditorAction(EditorInfo.IME_ACTION_SEND);
		// The search start is read from the application's shadow, then built as its own activity.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		final ContentFilterActivity a = Robolectric.buildActivity(ContentFilterActivity.class, intent).setup().get();
		await(() -> a.searchResultLV.getCount() == 2);
		assertEquals("Harbour Lights", a.filterBeanList.get(0).getBookName());
		assertEquals("Ink Knights", a.filterBeanList.get(1).getBookName());
		assertEquals(View.GONE, a.searchNodataTip.getVisibility());

		// Position 1 is the second result, Ink Knights, whose detail opens with book id 1005.
		a.searchResultLV.performItemClick(null, 1, 1);
		Intent detail = shadowOf(a).getNextStartedActivity();
		assertEquals(BookInfoCartoonActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1005", detail.getStringExtra(BookInfoCartoonActivity.BOOKINFO_CARTOON_GET_BOOK_ID));

		a.searchAT.setText("zebra");
		a.findViewById(R.id.searchSearchBtn).performClick();
		// "zebra" matches no name, so the list empties and the no-data tip shows. The test polls
		// for both, since the search does not finish within the click.
		await(() -> a.searchResultLV.getCount() == 0 && a.searchNodataTip.getVisibility() == View.VISIBLE);
	}
}
