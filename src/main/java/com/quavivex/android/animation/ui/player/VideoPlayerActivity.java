/*
 * The entry points put either a single path or a book's ids into the intent; prepareComplete reads
 * them, wires up the controller and gestures, and then either plays the path or requests the
 * chapter list. The chapter reply picks a starting chapter, playChapter finds its URLs in
 * downloads or asks the server, startChapter swaps them into mUrls, and play starts one of them.
 * next and preview step through the URLs first and then move to the neighbouring chapters. If
 * Vitamio is not set up yet, play only records the index and onResume retries once the set-up
 * screen returns. Gesture callbacks adjust the music volume, the window brightness and the
 * playback position.
 */
package com.quavivex.android.animation.ui.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.ContentPlayResourcesBean;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.bean.PlayerBean;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesPacket;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyOkPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyOkPacket;
import com.quavivex.android.animation.share.util.ShareDialog;
import com.quavivex.android.animation.ui.content.ContentPlayResourcesBusiness;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness;
import com.quavivex.android.animation.ui.download.DownloadBuyControl;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness;
import com.quavivex.android.animation.ui.download.DownloadBusinessUtil;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.common.log.LogUtil;
import com.quavivex.clientframe.business.BusinessListeners;

import java.util.ArrayList;
import java.util.List;

import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VerticalSeekBar;
import io.vov.vitamio.widget.VideoView;

/**
 * The video player: plays a path or URL (enterActivity4Path) or a book's chapters (enterActivity4Book:
 * downloaded files, else the URLs of playresources.json; 9020401 goes to DownloadBuyControl's purchase
 * flow) through Vitamio's VideoView, with its controller, volume, brightness and seek gestures.
 */
public class VideoPlayerActivity extends ExBaseActivity implements
		ContentPlayResourcesBusiness.ContentPlayResourcesBusinessDataListener,
		ContentPlayResourcesBusiness.ContentPlayResourcesBusinessEventListener,
		ContentSerialsBusiness.ContentSerialsBusinessDataListener, ContentSerialsBusiness.ContentSerialsBusinessEventListener {
	private static final String EXTRA_PATH = "path";

	VideoView mVideoView;
	/**
	 * The top-left back button built in getContentView.
	 */
	View mVedioBackBtn;
	PopupWindow mVolumePopupWindow;
	MediaController mMediaController;
	private GestureDetector mGestureDetector;
	private AudioManager mAudioManager;
	/**
	 * Parts of the current chapter, or the one path; mIndex is the position of the part playing,
	 * and next and preview step through it.
	 */
	private final List<String> mUrls = new ArrayList<String>();
	private int mIndex;
	/** play(mIndex) waits for the set-up screen (InitActivity) to set the library up; onResume plays it then. */
	private boolean mWaitSetUp;
	/**
	 * Name shown in the controller; it stays null in path mode, so play falls back to the last
	 * path segment.
	 */
	private String mTitle;
	/**
	 * The bookId keys the downloaded files and the last-read record; mOutBookId names the book in
	 * the chapter-list request.
	 */
	private String mBookId;
	private String mOutBookId;
	/** The book's chapter ids in order; mChapter indexes the one playing. */
	private final List<String> mChapters = new ArrayList<String>();
	/**
	 * Stays -1 in path mode, so playChapter(mChapter - 1) and playChapter(mChapter + 1) both fail
	 * against the empty list, and next and preview just resume.
	 */
	private int mChapter = -1;
	private ContentPlayResourcesBusiness mPlayResourcesBusiness;
	private ContentSerialsBusiness mSerialsBusiness;
	private LastReadBusiness mLastReadBusiness;
	private DownloadBuyControl mBuyControl;

	/**
	 * Works from any Context; a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to
	 * start one.
	 */
	public static void enterActivity4Book(Context context, String bookId, String outbookId, String subcontentId) {
		Intent intent = new Intent(context, VideoPlayerActivity.class);
		intent.putExtra("bookId", bookId);
		intent.putExtra("outbookId", outbookId);
		intent.putExtra("subcontentId", subcontentId);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Path mode: in prepareComplete the path wins over any book extras.
	 */
	public static void enterActivity4Path(Activity activity, String path) {
		Intent intent = new Intent(activity, VideoPlayerActivity.class);
		intent.putExtra(EXTRA_PATH, path);
		activity.startActivity(intent);
	}

	@Override
	protected View getContentView() {
		// Held for the volume popup and the volume slide.
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		mVideoView = new VideoView(this);
		root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		// Back button laid over the video at the top left; its clicks go to FinishClickListener.
		ImageView back = new ImageView(this);
		back.setImageResource(android.R.drawable.ic_menu_revert);
		back.setOnClickListener(new FinishClickListener(this));
		mVedioBackBtn = back;
		root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
		return root;
	}

	@Override
	protected void prepareComplete() {
		// The set-up screen is opened here, but play does not wait for it: it sets mWaitSetUp, and
		// onResume retries.
		if (!Vitamio.isInitialized(this)) {
			startActivity(new Intent(this, InitActivity.class));
		}
		mMediaController = new MediaController(this);
		mMediaController.setOnNextPreListener(new MediaNextPreListener(this));
		mMediaController.setBackIconControlListener(new VideoBackIconListener(this));
		mVideoView.setMediaController(mMediaController);
		mGestureDetector = new GestureDetector(this, new VideoGestureListener(this, (byte) 0));

		String path = getIntent().getStringExtra(EXTRA_PATH);
		mBookId = getIntent().getStringExtra("bookId");
		mOutBookId = getIntent().getStringExtra("outbookId");
		// A path takes precedence; otherwise the outbook id requests the chapter list, whose reply
		// arrives in onGetSerialsOk or onGetSerialsFail. With neither extra, nothing plays.
		if (path != null) {
			mUrls.add(path);
			play(0);
		} else if (mOutBookId != null) {
			ContentSerialsPacket packet = new ContentSerialsPacket();
			packet.setTag(getEventTag());
			packet.content_id = mOutBookId;
			packet.sort = 1;
			mSerialsBusiness.onGetContenSerials(packet);
		}
	}

	@Override
	public void onGetSerialsOk(ContentSerialsReplyOkPacket packet) {
		// The chapter ids are replaced by the reply's ids, in reply order.
		mChapters.clear();
		for (ContentsSerialsItemBean item : packet.contentsSerialsBean.getItems()) {
			mChapters.add(item.getContent_id());
		}
		// The requested subcontent wins; otherwise the last-read section is used, capped at the
		// last chapter. Example: with 5 chapters and last read 7, chapter 4 plays. With no
		// chapters the cap is -1, and playChapter refuses it.
		int index = mChapters.indexOf(getIntent().getStringExtra("subcontentId"));
		playChapter(index >= 0 ? index : Math.min(mLastReadBusiness.getLastSection(mBookId), mChapters.size() - 1));
	}

	@Override
	public void onGetSerialsFail(ContentSerialsReplyFailPacket packet) {
		// Only logged; the screen stays without video.
		LogUtil.e("VideoPlayer--->no chapters for " + mOutBookId + ": " + packet.errCode);
	}

	/** Plays the chapter's downloaded files, else asks playresources.json for its URLs; false outside the list. */
	private boolean playChapter(int chapter) {
		// Out of range returns false, and next and preview then fall back to resuming the current
		// video.
		if (chapter < 0 || chapter >= mChapters.size()) {
			return false;
		}
		// Set before any request, so onGetPlayResourceOk can drop replies that belong to other
		// chapters.
		mChapter = chapter;
		DownloadBusiness business = (DownloadBusiness) ((BaseBusinessManager) CommonUtil.G().getBusinessManager())
				.getBusiness(BusinessType.DOWNLOAD_TASK);
		// Without the download business, the server is asked directly.
		PlayerBean bean = business == null ? null
				: DownloadBusinessUtil.getPlayResource(business, mBookId, mOutBookId, mChapters.get(chapter));
		// Downloaded parts are used only when their state is 0 and they have URLs; otherwise the
		// server is asked.
		if (bean != null && bean.getState() == 0 && !bean.getmUrls().isEmpty()) {
			startChapter(bean.getmTitle(), bean.getmUrls());
		} else {
			ContentPlayResourcesPacket packet = new ContentPlayResourcesPacket();
			packet.setTag(getEventTag());
			// The chapter id fills both id and content_id; the reply's content_id is later matched
			// against the current chapter.
			packet.id = packet.content_id = mChapters.get(chapter);
			mPlayResourcesBusiness.onGetContentPlayResources(packet);
		}
		return true;
	}

	@Override
	public void onGetPlayResourceOk(ContentPlayResourcesReplyOkPacket packet) {
		// Replies for a chapter that is no longer current, or that arrive before any chapter
		// started, are ignored.
		if (mChapter < 0 || !mChapters.get(mChapter).equals(packet.content_id)) {
			return;
		}
		ContentPlayResourcesBean bean = packet.contentResourcesBean;
		List<String> urls = new ArrayList<String>();
		for (String item : bean.getItems()) {
			// A non-null base is prefixed to each item: base v/ with item a.mp4 gives v/a.mp4.
			urls.add(bean.getBaseurl() == null ? item : bean.getBaseurl() + item);
		}
		// The shown title is the book title and the serial title, joined by a space.
		startChapter(bean.getTitle() + " " + bean.getSerial_title(), urls);
	}

	/** Failures (9020401: not purchased) are handled by mBuyControl, which hears the same replies. */
	@Override
	public void onGetPlayResourceFail(ContentPlayResourcesReplyFailPacket packet) {
	}

	private void startChapter(String title, List<String> urls) {
		mTitle = title;
		mUrls.clear();
		mUrls.addAll(urls);
		// Records this chapter as last read, at position 0, before playback starts.
		mLastReadBusiness.update(mBookId, mChapter, 0);
		// A new chapter always starts at its first part.
		play(0);
	}

	private void play(int index) {
		// Out-of-range indexes, including any index into an empty list, are logged and ignored,
		// and mIndex keeps its old value.
		if (index < 0 || index >= mUrls.size()) {
			LogUtil.d("VideoPlayer--->nothing to play at " + index + " of " + mUrls.size());
			return;
		}
		// Stored before the set-up check, so onResume can retry the same part.
		mIndex = index;
		mWaitSetUp = !Vitamio.isInitialized(this);
		if (mWaitSetUp) {
			return;
		}
		String url = mUrls.get(index);
		// Without a title, the text after the last '/' is shown: a/b/clip.mp4 gives clip.mp4, and
		// a string with no '/' is shown whole.
		mMediaController.setFileName(mTitle != null ? mTitle : url.substring(url.lastIndexOf('/') + 1));
		mVideoView.setVideoPath(url);
		mVideoView.start();
	}

	final void preview() {
		// Steps back within the chapter's parts first, then to the previous chapter; with neither,
		// the current video resumes.
		if (mIndex > 0) {
			play(mIndex - 1);
		} else if (!playChapter(mChapter - 1)) {
			mVideoView.start();
		}
	}

	final void next() {
		// Steps forward within the chapter's parts first, then to the next chapter; with neither,
		// the current video resumes.
		if (mIndex < mUrls.size() - 1) {
			play(mIndex + 1);
		} else if (!playChapter(mChapter + 1)) {
			mVideoView.start();
		}
	}

	final void sharePopWindow() {
		ShareDialog mShareDialog = new ShareDialog(this);
		// The share text is reader_share_msg filled with the title, or with an empty title in path
		// mode; the dialog is anchored on the video view.
		String title = getResources().getString(R.string.reader_share_msg, mTitle != null ? mTitle : "");
		mShareDialog.setTextAndImgShareValue(title, null);
		mShareDialog.showShareDialog(mVideoView);
	}

	/** A vertical volume bar beside the controller's volume button. */
	final void showVolumePop(int[] location) {
		// Built once and reused; later calls only refresh the bar and place the popup again.
		if (mVolumePopupWindow == null) {
			FrameLayout content = new FrameLayout(this);
			content.setOnClickListener(new VolumePopupDismissListener(this));
			VerticalSeekBar bar = new VerticalSeekBar(this);
			// The bar spans the music stream's 0..max range, so each step of progress is one
			// volume step.
			bar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					if (fromUser) {
						// Only user drags set the volume; flags 0 means no system volume panel is
						// shown.
						mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
					}
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
			});
			content.addView(bar);
			// One third of the screen height tall, focusable, with outside touches enabled.
			mVolumePopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
					getResources().getDisplayMetrics().heightPixels / 3, true);
			mVolumePopupWindow.setOutsideTouchable(true);
		}
		// The bar is looked up as the content's first child, so it has to stay the first view
		// added.
		VerticalSeekBar bar = (VerticalSeekBar) ((ViewGroup) mVolumePopupWindow.getContentView()).getChildAt(0);
		// Synced to the current volume on each show, because keys or slides may have changed it.
		bar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		// The popup's bottom sits at the given y, and the top is clamped at 0: a 1920-pixel screen
		// gives a 640-pixel popup, so a button at y 1800 puts the top at 1160.
		mVolumePopupWindow.showAtLocation(mVideoView, Gravity.NO_GRAVITY, location[0],
				Math.max(0, location[1] - mVolumePopupWindow.getHeight()));
	}

	/** percent: share of the screen height slid upwards (negative: downwards). */
	final void onVolumeSlide(float percent) {
		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// The slide is scaled to volume steps and rounded: with max 15, volume 5 and percent 0.2,
		// the result is 5 + 3 = 8, then clamped to 0..max.
		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + Math.round(percent * max);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
	}

	final void onBrightnessSlide(float percent) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// A negative value means the window follows the system setting; 0.5 is taken as the start
		// point then.
		float current = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
		// Clamped to 0.01..1: 0.5 + 0.3 gives 0.8, and 0.5 - 0.7 gives 0.01, not 0.
		lp.screenBrightness = Math.max(0.01f, Math.min(1f, current + percent));
		getWindow().setAttributes(lp);
	}

	/** distance: pixels slid to the right; a screen width is the whole video. */
	final void onProcessSlide(float distance) {
		long duration = mVideoView.getDuration();
		// With no known length, for example nothing loaded yet, the position is left alone.
		if (duration <= 0) {
			return;
		}
		// Example: a 600000 ms video on a 1080-pixel-wide screen slid 270 pixels moves 150000 ms
		// forward; the target is clamped to 0..duration.
		long step = (long) (duration * distance / getResources().getDisplayMetrics().widthPixels);
		mVideoView.seekTo(Math.max(0, Math.min(duration, mVideoView.getCurrentPosition() + step)));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The gesture detector sees every touch first; events it consumes skip the default
		// handling.
		if (mGestureDetector.onTouchEvent(event)) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void registerBusiness() {
		// Each business gets this activity as both its data listener and its event listener.
		mPlayResourcesBusiness = (ContentPlayResourcesBusiness) getBusinessManager().registerBusiness(
				ExBusinessManager.ExType.CONTENTPLAYRESOURCES, new BusinessListeners(this, this));
		mSerialsBusiness = (ContentSerialsBusiness) getBusinessManager().registerBusiness(
				ExBusinessManager.ExType.CONTENTSERIALS, new BusinessListeners(this, this));
		mLastReadBusiness = (LastReadBusiness) getBusinessManager().registerBusiness(
				ExBusinessManager.ExType.LASTREAD, new BusinessListeners(this, this));
		// The buy control takes the intent's book ids and this screen's event tag, and is set up
		// for the play page rather than for downloading.
		mBuyControl = new DownloadBuyControl(this, getEventTag(), getIntent().getStringExtra("bookId"),
				getIntent().getStringExtra("outbookId"));
		mBuyControl.setDownload(false);
		mBuyControl.setIsPlayPage(true);
	}

	@Override
	public void unregisterBusiness() {
		// Mirrors registerBusiness for the three businesses; the buy control then drops its own
		// registrations.
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.CONTENTPLAYRESOURCES, new BusinessListeners(this, this));
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.CONTENTSERIALS, new BusinessListeners(this, this));
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.LASTREAD, new BusinessListeners(this, this));
		mBuyControl.unregisterBusiness();
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected void eventNetChange(int netType) {
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Retries the pending part after set-up returns; if Vitamio is still not initialised, play
		// sets the flag again and keeps waiting.
		if (mWaitSetUp) {
			play(mIndex);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses when the screen is left; onResume restarts playback only when a set-up wait is
		// pending.
		mVideoView.pause();
	}

	@Override
	protected void onDestroy() {
		// The popup is dismissed before the activity goes, so no window stays attached to it.
		if (mVolumePopupWindow != null && mVolumePopupWindow.isShowing()) {
			mVolumePopupWindow.dismiss();
		}
		// Playback is released before the base class tears the screen down.
		mVideoView.stopPlayback();
		super.onDestroy();
	}
}
