package com.quavivex.android.animation.ui.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.download.DownloadBaseActivity;
import com.quavivex.android.animation.ui.download.DownloadBookInfoActivityTest;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The demo and test screens, each from its own intent: nothing in the program starts them. */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

	@Test
	public void demoCountsItsUsesAndTheDownloadTestHandsItsTasksOn() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class).putExtra("subcontentId", "7");
		DemoActivity demo = Robolectric.buildActivity(DemoActivity.class, intent).setup().get();
		String log = ((TextView) demo.findViewById(R.id.message)).getText().toString();
		assertTrue(log, log.contains("subcontentId=7") && log.contains("第 0 次使用"));
		assertTrue(demo.findViewById(R.id.startBtn).isEnabled());
		demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
		assertTrue(((TextView) demo.findViewById(R.id.message)).getText().toString().contains("第 1 次使用"));

		DownloadBookInfoActivityTest books = Robolectric.buildActivity(DownloadBookInfoActivityTest.class).setup().get();
		books.findViewById(R.id.download_test_btn).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(DownloadBaseActivity.class.getName(), next.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		List<DownloadTaskInfo> tasks = (List<DownloadTaskInfo>) next.getSerializableExtra(DownloadBookInfoActivityTest.DOWN_LOAD_INFO_TAG);
		assertEquals(1, tasks.size());
		assertEquals("BookinfoActivity", tasks.get(0).tag);
	}
}
