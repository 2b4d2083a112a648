/*
 * Tests of the message centre. Four messages of different kinds are stored through SysMsgBusiness,
 * and a message notification is raised. The screen is then built from the Intent that notification
 * carries, just as a tap would open it. Each row must start the screen its message type maps to, a
 * long click followed by confirm deletes one message, and the title bar's right button followed by
 * confirm deletes all of them.
 */
package com.quavivex.android.animation.ui.sysmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.bean.SysMsg;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.ui.player.VideoPlayerActivity;
import com.quavivex.android.animation.ui.webview.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The message centre: stored messages, opened from the message notification, each opened by its type, deleted. */
@RunWith(RobolectricTestRunner.class)
public class SysMsgTest {

	@Test
	public void notificationOpensTheListWhoseRowsOpenByTypeAndDelete() {
		// Registered with null listeners: the test reads the store directly through add and
		// getList.
		SysMsgBusiness business = (SysMsgBusiness) ExMainG.instance().getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.SYSMSG, null);
		// Each stored message maps to the screen its row must start, chosen by its web, video,
		// image or recommend key.
		Map<String, Class<?>> opens = new HashMap<String, Class<?>>();
		opens.put("{\"title\":\"w\",\"content\":\"c\",\"web\":\"http://portal.example/a.html\"}", WebviewActivity.class);
		opens.put("{\"title\":\"v\",\"content\":\"c\",\"video\":\"http://203.0.113.63:8082/media/video/1.mp4\"}", VideoPlayerActivity.class);
		opens.put("{\"title\":\"i\",\"content\":\"c\",\"image\":\"http://a/1.png;http://a/2.png\"}", ComicPlayerActivity.class);
		opens.put("{\"title\":\"r\",\"content\":\"c\",\"recommend\":\"bookId=1001&outBookId=1L1001\"}", BookInfoCartoonActivity.class);
		// HashMap order is not fixed, so which message gets which id can vary; the row check looks
		// messages up by text, not by position.
		int id = 0;
		for (String msg : opens.keySet()) {
			assertTrue(business.add(String.valueOf(++id), msg, 0, 0));
		}
		// The content Intent saved in the notification opens SysMsgActivity the way a tap on it
		// would.
		ExMainG.instance().getData().getNotification().sysMessageNotify("t", "c", 4);
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		SysMsgActivity screen = Robolectric.buildActivity(SysMsgActivity.class, open).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.sysMsgList);
		assertEquals(4, list.getAdapter().getCount());
		// Opening the list clears the message notification.
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

		for (int i = 0; i < 4; i++) {
			// Passing a null convertView makes the adapter build a fresh row for each index,
			// independent of what the list has laid out.
			View row = list.getAdapter().getView(i, null, list);
			row.findViewById(R.id.content_rl).performClick();
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(opens.get(((SysMsg) list.getAdapter().getItem(i)).getMsg()).getName(), started.getComponent().getClassName());
		}

		// Idling lets the list lay out its children, so getChildAt(0) below returns a row.
		shadowOf(Looper.getMainLooper()).idle();
		list.getChildAt(0).findViewById(R.id.content_rl).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.half_text_confirm_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Both the adapter and the store drop to three after the single delete.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(3, business.getList().size());

		// The title bar's right button asks to delete everything; after confirm the store is empty
		// and the empty tip shows.
		screen.findViewById(R.id.titlebar_right_btn).performClick();
		DownloadDialog all = (DownloadDialog) ShadowDialog.getLatestDialog();
		all.findViewById(R.id.half_text_confirm_btn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, business.getList().size());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_tip).getVisibility());
	}
}
