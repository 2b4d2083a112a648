package com.quavivex.android.animation.ui.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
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

import com.quavivex.android.animation.bean.PlayerBean;
import com.quavivex.android.animation.ui.download.DownloadBusinessUtil;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VerticalSeekBar;
import io.vov.vitamio.widget.VideoView;

/**
 * The video player: plays a path or URL (enterActivity4Path) or a chapter's downloaded files
 * (enterActivity4Book) through Vitamio's VideoView, with its controller, volume, brightness and
 * seek gestures.
 */
public class VideoPlayerActivity extends Activity {
	private static final String EXTRA_PATH = "path";

	VideoView mVideoView;
	View mVedioBackBtn;
	PopupWindow mVolumePopupWindow;
	private MediaController mMediaController;
	private GestureDetector mGestureDetector;
	private AudioManager mAudioManager;
	private final List<String> mUrls = new ArrayList<String>();
	private int mIndex;
	private String mTitle;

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

	public static void enterActivity4Path(Activity activity, String path) {
		Intent intent = new Intent(activity, VideoPlayerActivity.class);
		intent.putExtra(EXTRA_PATH, path);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		mVideoView = new VideoView(this);
		root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		ImageView back = new ImageView(this);
		back.setImageResource(android.R.drawable.ic_menu_revert);
		back.setOnClickListener(new FinishClickListener(this));
		mVedioBackBtn = back;
		root.addView(back, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
		setContentView(root);

		mMediaController = new MediaController(this);
		mMediaController.setOnNextPreListener(new MediaNextPreListener(this));
		mMediaController.setBackIconControlListener(new VideoBackIconListener(this));
		mVideoView.setMediaController(mMediaController);
		mGestureDetector = new GestureDetector(this, new VideoGestureListener(this, (byte) 0));

		String path = getIntent().getStringExtra(EXTRA_PATH);
		if (path != null) {
			mUrls.add(path);
		} else {
			loadDownloaded(getIntent().getStringExtra("bookId"), getIntent().getStringExtra("outbookId"),
					getIntent().getStringExtra("subcontentId"));
		}
		play(0);
	}

	/** The chapter's files when they are all downloaded. */
	private void loadDownloaded(String bookId, String outbookId, String subcontentId) {
		DownloadBusiness business = (DownloadBusiness) ((BaseBusinessManager) CommonUtil.G().getBusinessManager())
				.getBusiness(BusinessType.DOWNLOAD_TASK);
		if (business == null || bookId == null || outbookId == null) {
			return;
		}
		PlayerBean bean = DownloadBusinessUtil.getPlayResource(business, bookId, outbookId, subcontentId);
		if (bean.getState() == 0) {
			mTitle = bean.getmTitle();
			mUrls.addAll(bean.getmUrls());
		}
	}

	private void play(int index) {
		if (index < 0 || index >= mUrls.size()) {
			LogUtil.d("VideoPlayer--->nothing to play at " + index + " of " + mUrls.size());
			return;
		}
		mIndex = index;
		String url = mUrls.get(index);
		mMediaController.setFileName(mTitle != null ? mTitle : url.substring(url.lastIndexOf('/') + 1));
		mVideoView.setVideoPath(url);
		mVideoView.start();
	}

	final void preview() {
		if (mIndex > 0) {
			play(mIndex - 1);
		} else {
			mVideoView.start();
		}
	}

	final void next() {
		if (mIndex < mUrls.size() - 1) {
			play(mIndex + 1);
		} else {
			mVideoView.start();
		}
	}

	final void sharePopWindow() {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, mTitle != null ? mTitle : mUrls.isEmpty() ? "" : mUrls.get(mIndex));
		startActivity(Intent.createChooser(send, null));
	}

	/** A vertical volume bar beside the controller's volume button. */
	final void showVolumePop(int[] location) {
		if (mVolumePopupWindow == null) {
			FrameLayout content = new FrameLayout(this);
			content.setOnClickListener(new VolumePopupDismissListener(this));
			VerticalSeekBar bar = new VerticalSeekBar(this);
			bar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					if (fromUser) {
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
			mVolumePopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
					getResources().getDisplayMetrics().heightPixels / 3, true);
			mVolumePopupWindow.setOutsideTouchable(true);
		}
		VerticalSeekBar bar = (VerticalSeekBar) ((ViewGroup) mVolumePopupWindow.getContentView()).getChildAt(0);
		bar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		mVolumePopupWindow.showAtLocation(mVideoView, Gravity.NO_GRAVITY, location[0],
				Math.max(0, location[1] - mVolumePopupWindow.getHeight()));
	}

	/** percent: share of the screen height slid upwards (negative: downwards). */
	final void onVolumeSlide(float percent) {
		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + Math.round(percent * max);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(0, Math.min(max, volume)), 0);
	}

	final void onBrightnessSlide(float percent) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		float current = lp.screenBrightness < 0 ? 0.5f : lp.screenBrightness;
		lp.screenBrightness = Math.max(0.01f, Math.min(1f, current + percent));
		getWindow().setAttributes(lp);
	}

	/** distance: pixels slid to the right; a screen width is the whole video. */
	final void onProcessSlide(float distance) {
		long duration = mVideoView.getDuration();
		if (duration <= 0) {
			return;
		}
		long step = (long) (duration * distance / getResources().getDisplayMetrics().widthPixels);
		mVideoView.seekTo(Math.max(0, Math.min(duration, mVideoView.getCurrentPosition() + step)));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mGestureDetector.onTouchEvent(event)) {
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mVideoView.pause();
	}

	@Override
	protected void onDestroy() {
		if (mVolumePopupWindow != null && mVolumePopupWindow.isShowing()) {
			mVolumePopupWindow.dismiss();
		}
		mVideoView.stopPlayback();
		super.onDestroy();
	}
}
