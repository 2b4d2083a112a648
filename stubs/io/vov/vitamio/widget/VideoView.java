// Stand-in for Vitamio's video view (io.vov.vitamio.widget.VideoView).
// It takes a path or URL and plays it through the stand-in MediaPlayer: it reports prepared,
// errors and completion as a player would, but decodes nothing, so the surface stays empty.
package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import io.vov.vitamio.MediaPlayer;

/**
 * Wraps one MediaPlayer and forwards its prepared, completion and error callbacks, hiding the
 * controller on completion or error. A start or seek asked for before preparation is remembered
 * and applied once the player reports prepared. Unlike Vitamio's VideoView, nothing is ever drawn
 * on the surface, because the player only reads the MP4 duration and runs a clock.
 */
public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl {

	private final MediaPlayer player;
	private MediaController mediaController;
	private MediaPlayer.OnPreparedListener onPreparedListener;
	private MediaPlayer.OnCompletionListener onCompletionListener;
	private MediaPlayer.OnErrorListener onErrorListener;
	private String path;
	private boolean prepared;
	/** start() was asked for before the source was prepared. */
	private boolean startWhenPrepared;
	/** seekTo() asked for before the source was prepared. */
	private long seekWhenPrepared;

	public VideoView(Context context) {
		this(context, null);
	}

	public VideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		player = new MediaPlayer(context);
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				prepared = true;
				if (mediaController != null) {
					mediaController.setEnabled(true);
				}
				if (onPreparedListener != null) {
					onPreparedListener.onPrepared(mp);
				}
				if (seekWhenPrepared > 0) {
					mp.seekTo(seekWhenPrepared);
					seekWhenPrepared = 0;
				}
				if (startWhenPrepared) {
					startWhenPrepared = false;
					start();
				}
			}
		});
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				startWhenPrepared = false;
				if (mediaController != null) {
					mediaController.hide();
				}
				if (onCompletionListener != null) {
					onCompletionListener.onCompletion(mp);
				}
			}
		});
		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				startWhenPrepared = false;
				if (mediaController != null) {
					mediaController.hide();
				}
				return onErrorListener != null && onErrorListener.onError(mp, what, extra);
			}
		});
	}

	public void setVideoPath(String path) {
		this.path = path;
		prepared = false;
		seekWhenPrepared = 0;
		player.setDataSource(path);
		// Prepares at once, because there is no surface callback here, whereas Vitamio's VideoView
		// waits until its surface exists before opening the source.
		player.prepareAsync();
	}

	public void setVideoURI(Uri uri) {
		setVideoPath(uri.toString());
	}

	/** The path or URL last given, or null. */
	public String getVideoPath() {
		return path;
	}

	public void setMediaController(MediaController controller) {
		if (mediaController != null) {
			mediaController.hide();
		}
		mediaController = controller;
		if (controller != null) {
			controller.setMediaPlayer(this);
			View anchor = getParent() instanceof View ? (View) getParent() : this;
			controller.setAnchorView(anchor);
			controller.setEnabled(prepared);
		}
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
		onErrorListener = listener;
	}

	@Override
	public void start() {
		if (prepared) {
			player.start();
		} else {
			startWhenPrepared = true;
		}
	}

	@Override
	public void pause() {
		startWhenPrepared = false;
		player.pause();
	}

	/** Stops playing and forgets the source. */
	public void stopPlayback() {
		startWhenPrepared = false;
		prepared = false;
		path = null;
		player.reset();
	}

	@Override
	public long getDuration() {
		return player.getDuration();
	}

	@Override
	public long getCurrentPosition() {
		return player.getCurrentPosition();
	}

	@Override
	public void seekTo(long msec) {
		if (prepared) {
			player.seekTo(msec);
		} else {
			seekWhenPrepared = msec;
		}
	}

	@Override
	public boolean isPlaying() {
		return player.isPlaying();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (prepared && mediaController != null && event.getAction() == MotionEvent.ACTION_DOWN) {
			if (mediaController.isShowing()) {
				mediaController.hide();
			} else {
				mediaController.show();
			}
		}
		return false;
	}

	@Override
	protected void onDetachedFromWindow() {
		startWhenPrepared = false;
		player.pause();
		super.onDetachedFromWindow();
	}
}
