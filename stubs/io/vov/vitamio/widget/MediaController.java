// Stand-in for Vitamio's playback controls (io.vov.vitamio.widget.MediaController), in the
// customised form the app used: besides play/pause and the seek bar it has previous/next,
// share and volume buttons, reported through OnNextPreListener and BackIconControlListener.
// The controls are plain views built in code.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Builds a bottom bar of previous, play/pause and next buttons, a seek bar scaled 0 to 1000, a
 * time label and share and volume buttons, then hides it again through a posted timer; while it
 * shows and the player plays, a task reposted every second refreshes the bar, the button icon and
 * the time from the MediaPlayerControl. Unlike Vitamio's own controller, which appears in a popup
 * window over its anchor, this one starts as a GONE child view that setAnchorView adds to the
 * anchor's view group and show only turns VISIBLE.
 */
public class MediaController extends FrameLayout {

	/** What the controller drives; VideoView implements it. */
	public interface MediaPlayerControl {
		void start();

		void pause();

		long getDuration();

		long getCurrentPosition();

		void seekTo(long pos);

		boolean isPlaying();
	}

	/** The previous / next buttons. */
	public interface OnNextPreListener {
		void onPre();

		void onNext();
	}

	/** Told when the controls show or hide, and when share or volume is pressed. */
	public interface BackIconControlListener {
		void showBackIcon();

		void hideBackIcon();

		void showSharePopWindow();

		void showVolumePopWindow(int[] location);
	}

	private static final int DEFAULT_TIMEOUT = 3000;
	private static final int SEEK_MAX = 1000;

	private MediaPlayerControl player;
	private OnNextPreListener onNextPreListener;
	private BackIconControlListener backIconControlListener;
	private boolean showing;
	private boolean dragging;

	private ImageButton pauseButton;
	private SeekBar progress;
	private TextView time;
	private TextView fileName;

	private final Runnable hideTask = new Runnable() {
		@Override
		public void run() {
			hide();
		}
	};

	private final Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			updateProgress();
			if (showing && !dragging && player != null && player.isPlaying()) {
				postDelayed(this, 1000);
			}
		}
	};

	public MediaController(Context context) {
		super(context);
		build(context);
	}

	public MediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		build(context);
	}

	private void build(Context context) {
		LinearLayout column = new LinearLayout(context);
		column.setOrientation(LinearLayout.VERTICAL);
		fileName = new TextView(context);
		column.addView(fileName);

		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		ImageButton pre = button(context, android.R.drawable.ic_media_previous, row);
		pauseButton = button(context, android.R.drawable.ic_media_play, row);
		ImageButton next = button(context, android.R.drawable.ic_media_next, row);
		progress = new SeekBar(context);
		progress.setMax(SEEK_MAX);
		row.addView(progress, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		time = new TextView(context);
		row.addView(time);
		final ImageButton share = button(context, android.R.drawable.ic_menu_share, row);
		final ImageButton volume = button(context, android.R.drawable.ic_lock_silent_mode_off, row);
		column.addView(row);
		addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

		pauseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (player == null) {
					return;
				}
				if (player.isPlaying()) {
					player.pause();
				} else {
					player.start();
				}
				show(DEFAULT_TIMEOUT);
			}
		});
		pre.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onNextPreListener != null) {
					onNextPreListener.onPre();
				}
			}
		});
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onNextPreListener != null) {
					onNextPreListener.onNext();
				}
			}
		});
		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (backIconControlListener != null) {
					backIconControlListener.showSharePopWindow();
				}
			}
		});
		volume.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (backIconControlListener != null) {
					int[] location = new int[2];
					volume.getLocationOnScreen(location);
					backIconControlListener.showVolumePopWindow(location);
				}
			}
		});
		progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStartTrackingTouch(SeekBar bar) {
				dragging = true;
				removeCallbacks(hideTask);
			}

			@Override
			public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
				if (fromUser && player != null) {
					player.seekTo(player.getDuration() * value / SEEK_MAX);
					updateTime();
				}
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
				dragging = false;
				show(DEFAULT_TIMEOUT);
			}
		});
		setVisibility(GONE);
	}

	private static ImageButton button(Context context, int icon, LinearLayout row) {
		ImageButton button = new ImageButton(context);
		button.setImageResource(icon);
		row.addView(button);
		return button;
	}

	public void setMediaPlayer(MediaPlayerControl player) {
		this.player = player;
		updateProgress();
	}

	/** Puts the controls at the bottom of the given view group (or of the view's parent). */
	public void setAnchorView(View anchor) {
		ViewGroup group = anchor instanceof ViewGroup ? (ViewGroup) anchor
				: anchor.getParent() instanceof ViewGroup ? (ViewGroup) anchor.getParent() : null;
		if (group == null || getParent() == group) {
			return;
		}
		if (getParent() instanceof ViewGroup) {
			((ViewGroup) getParent()).removeView(this);
		}
		int width = ViewGroup.LayoutParams.MATCH_PARENT;
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		ViewGroup.LayoutParams params;
		if (group instanceof FrameLayout) {
			params = new FrameLayout.LayoutParams(width, height, Gravity.BOTTOM);
		} else if (group instanceof RelativeLayout) {
			RelativeLayout.LayoutParams bottom = new RelativeLayout.LayoutParams(width, height);
			bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			params = bottom;
		} else {
			params = new ViewGroup.LayoutParams(width, height);
		}
		group.addView(this, params);
	}

	public void setFileName(String name) {
		fileName.setText(name);
	}

	public void setOnNextPreListener(OnNextPreListener listener) {
		onNextPreListener = listener;
	}

	public void setBackIconControlListener(BackIconControlListener listener) {
		backIconControlListener = listener;
	}

	public void show() {
		show(DEFAULT_TIMEOUT);
	}

	/** Shows the controls; they hide again after {@code timeout} ms (0: stay). */
	public void show(int timeout) {
		if (!showing) {
			showing = true;
			setVisibility(VISIBLE);
			if (backIconControlListener != null) {
				backIconControlListener.showBackIcon();
			}
		}
		removeCallbacks(progressTask);
		post(progressTask);
		removeCallbacks(hideTask);
		if (timeout > 0) {
			postDelayed(hideTask, timeout);
		}
	}

	public void hide() {
		removeCallbacks(hideTask);
		removeCallbacks(progressTask);
		if (!showing) {
			return;
		}
		showing = false;
		setVisibility(GONE);
		if (backIconControlListener != null) {
			backIconControlListener.hideBackIcon();
		}
	}

	public boolean isShowing() {
		return showing;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		show(DEFAULT_TIMEOUT);
		return true;
	}

	private void updateProgress() {
		if (player == null || dragging) {
			return;
		}
		long duration = player.getDuration();
		long position = player.getCurrentPosition();
		progress.setProgress(duration > 0 ? (int) (SEEK_MAX * position / duration) : 0);
		pauseButton.setImageResource(player.isPlaying() ? android.R.drawable.ic_media_pause
				: android.R.drawable.ic_media_play);
		updateTime();
	}

	private void updateTime() {
		time.setText(format(player.getCurrentPosition()) + " / " + format(player.getDuration()));
	}

	private static String format(long ms) {
		if (ms < 0) {
			return "--:--";
		}
		long seconds = ms / 1000;
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}
}
