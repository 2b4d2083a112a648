package com.quavivex.android.animation.ui.player;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.ui.bookinfo.BookInfoOrderDialog;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadBusiness;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadeInfo;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.clientframe.business.BusinessListeners;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.vov.vitamio.Vitamio;

import java.io.File;

/** Playing an animation book's chapters online, as the detail's play button starts the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
	private static final String MEDIA = "http://api.media-content.example/media/video/";

	@BeforeClass
	public static void up() {
		TestSupport.server();
	}

	private static VideoPlayerActivity open(String bookId, String outBookId, String chapterId) {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		VideoPlayerActivity.enterActivity4Book(from, bookId, outBookId, chapterId);
		ActivityController<VideoPlayerActivity> player = Robolectric.buildActivity(VideoPlayerActivity.class,
				shadowOf(from).getNextStartedActivity()).setup();
		Intent init = shadowOf(player.get()).getNextStartedActivity();
		if (init != null) {
			// the first start sets the decoders up (InitActivity); the player plays when that screen closes
			final InitActivity setUp = Robolectric.buildActivity(InitActivity.class, init).setup().get();
			await(() -> setUp.isFinishing());
			player.pause().resume();
		}
		return player.get();
	}

	static class Recent implements RecentlyReadBusiness.RecentlyReadBusinessDataListener,
			RecentlyReadBusiness.RecentlyReadBusinessEventListener {
		public String getEventTag() { return "test"; }
		public void deleteRecentlyReadSuccess() { }
		public void insertRecentlyReadSuccess() { }
		public void updateRecentlyReadSuccess() { }
		public void deleteALLRecentlyReadSuccess() { }
	}

	@Test
	public void playHandsTheChapterUrlToTheVideoViewAndNextMovesOn() {
		// the animation detail lists the book under recently read before its play button opens the player
		Recent l = new Recent();
		RecentlyReadeInfo info = new RecentlyReadeInfo();
		info.setBookid("1003");
		info.setContentId("2C1003");
		((RecentlyReadBusiness) CommonUtil.G().getBusinessManager().registerBusiness(ExBusinessManager.ExType.RECENTLY_READE,
				new BusinessListeners(l, l))).insertRecentlyReaderInfo(info);
		final VideoPlayerActivity a = open("1003", "2C1003", "2C1003_01");
		await(() -> a.mVideoView.getVideoPath() != null);
		assertEquals(MEDIA + "2C1003_01.mp4", a.mVideoView.getVideoPath());
		// the controller's next button (pre, play, next in its row)
		((ViewGroup) ((ViewGroup) a.mMediaController.getChildAt(0)).getChildAt(1)).getChildAt(2).performClick();
		await(() -> a.mVideoView.getVideoPath().endsWith("_02.mp4"));
		assertEquals(MEDIA + "2C1003_02.mp4", a.mVideoView.getVideoPath());
		// the controller's share button offers WeChat, as the reader's does
		((ViewGroup) ((ViewGroup) a.mMediaController.getChildAt(0)).getChildAt(1)).getChildAt(5).performClick();
		PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(share.isShowing() && share.getContentView().findViewById(R.id.tv_weixin_friend) != null);
		// recently read opens the book without a chapter: the one last watched
		final VideoPlayerActivity again = open("1003", "2C1003", "");
		await(() -> again.mVideoView.getVideoPath() != null);
		assertEquals(MEDIA + "2C1003_02.mp4", again.mVideoView.getVideoPath());
	}

	@Test
	public void unpurchasedChapterOpensThePurchaseFlow() {
		final VideoPlayerActivity a = open("1010", "2L1010", "2L1010_02");
		await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BookInfoOrderDialog));
		assertNull(a.mVideoView.getVideoPath());
	}

	private static ActivityController<VideoPlayerActivity> player;

	/** The player opens the set-up screen while the decoders are not set up; it sets them up and closes. */
	private static InitActivity setUp() {
		Activity from = Robolectric.buildActivity(Activity.class).setup().get();
		VideoPlayerActivity.enterActivity4Path(from, MEDIA + "2C1003_01.mp4");
		player = Robolectric.buildActivity(VideoPlayerActivity.class, shadowOf(from).getNextStartedActivity()).setup();
		Intent init = shadowOf(player.get()).getNextStartedActivity();
		assertEquals(InitActivity.class.getName(), init.getComponent().getClassName());
		return Robolectric.buildActivity(InitActivity.class, init).setup().get();
	}

	@Test
	public void setUpRunsOnceBeforePlaying() {
		final InitActivity init = setUp();
		assertNull(player.get().mVideoView.getVideoPath());
		await(() -> init.isFinishing());
		assertTrue(Vitamio.isInitialized(init));
		// the set-up screen closes over the player, which plays then
		player.pause().resume();
		assertEquals(MEDIA + "2C1003_01.mp4", player.get().mVideoView.getVideoPath());
	}

	@Test
	public void failedSetUpOffersThePluginAndCancelCloses() {
		// the decoders cannot be unpacked here: the marker's place is taken by a folder
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(new File(app.getDir("libs", Context.MODE_PRIVATE), "vitamio.initialized").mkdir());
		final InitActivity init = setUp();
		await(() -> ShadowDialog.getLatestDialog() instanceof DownloadDialog);
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(init.isFinishing());
	}
}
