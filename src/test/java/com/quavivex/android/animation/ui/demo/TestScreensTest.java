/*
 * Builds the demo screen twice, checking that its message shows the passed subcontentId and a use
 * count that goes from 0 to 1 between builds. It then presses the download test screen's button
 * and checks that no activity starts.
 */
package com.quavivex.android.animation.ui.demo;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.download.DownloadBookInfoActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The demo and test screens, each from its own intent: nothing in the program starts them. */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

	@Test
	public void demoCountsItsUsesAndTheDownloadTestStartsNothing() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class).putExtra("subcontentId", "7");
		DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, intent).setup().get();
		String log = ((TextView) demo.findViewById(R.id.message)).getText().toString();
		// The log text is passed as the assertion message, so a failure prints what the screen
		// showed.
		assertTrue(log, log.contains("subcontentId=7") && log.contains("第 0 次使用"));
		assertTrue(demo.findViewById(R.id.startBtn).isEnabled());
		// The second build has no extras. The use count survives between instances, so it now
		// reads 1.
		demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
		assertTrue(((TextView) demo.findViewById(R.id.message)).getText().toString().contains("第 1 次使用"));

		// its button's listener takes another id (downloaded_book_btn): the abstract download screen is not started
		DownloadBookInfoActivityTest books = Robolectric.buildActivity(DownloadBookInfoActivityTest.class).setup().get();
		books.findViewById(R.id.download_test_btn).performClick();
		// Null means no start was recorded on the application.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
