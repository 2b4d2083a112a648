// Stand-in for the Vitamio player engine (io.vov.vitamio.MediaPlayer).
// It decodes nothing. Preparing opens the source (file path, file:// or http(s) URL), reads the
// duration from the MP4 header ('moov'/'mvhd' box), and reports prepared or an error. Playback is
// a clock: the position advances while playing and completion is reported at the end.
package io.vov.vitamio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MediaPlayer {

	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public static final int MEDIA_ERROR_UNKNOWN = 1;
	/** extra code: the source could not be read. */
	public static final int MEDIA_ERROR_IO = -1004;
	/** extra code: the source holds no MP4 header with a duration. */
	public static final int MEDIA_ERROR_UNSUPPORTED = -1010;

	private static final String TAG = "VitamioMediaPlayer";

	private static final int MOOV = 0x6d6f6f76;
	private static final int MVHD = 0x6d766864;

	private final Handler handler = new Handler(Looper.getMainLooper());

	private OnPreparedListener onPreparedListener;
	private OnCompletionListener onCompletionListener;
	private OnErrorListener onErrorListener;

	private String path;
	/** Bumped by every new source, reset and release; a probe answer for an older one is dropped. */
	private int generation;
	private boolean prepared;
	private boolean playing;
	private long duration;
	/** Position at the last start, pause or seek. */
	private long basePosition;
	/** uptimeMillis when playing last started. */
	private long startedAt;

	private final Runnable completion = new Runnable() {
		@Override
		public void run() {
			if (!playing) {
				return;
			}
			playing = false;
			basePosition = duration;
			Log.i(TAG, "completed " + path);
			if (onCompletionListener != null) {
				onCompletionListener.onCompletion(MediaPlayer.this);
			}
		}
	};

	public MediaPlayer(Context context) {
	}

	public void setDataSource(String path) {
		reset();
		this.path = path;
	}

	/**
	 * Reads the source header on a background thread; the answer arrives on the main looper.
	 */
	public void prepareAsync() {
		final String source = path;
		final int token = generation;
		if (source == null) {
			throw new IllegalStateException("no data source");
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				long ms;
				int extra;
				try {
					ms = probeDuration(source);
					extra = ms >= 0 ? 0 : MEDIA_ERROR_UNSUPPORTED;
				} catch (IOException e) {
					Log.w(TAG, "cannot read " + source + ": " + e);
					ms = -1;
					extra = MEDIA_ERROR_IO;
				}
				final long result = ms;
				final int errorExtra = extra;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (token != generation) {
							return;
						}
						if (result < 0) {
							error(errorExtra);
						} else {
							duration = result;
							prepared = true;
							Log.i(TAG, "prepared " + source + ", " + result + " ms");
							if (onPreparedListener != null) {
								onPreparedListener.onPrepared(MediaPlayer.this);
							}
						}
					}
				});
			}
		}, "vitamio-prepare").start();
	}

	public void start() {
		if (!prepared || playing) {
			return;
		}
		if (basePosition >= duration) {
			basePosition = 0;
		}
		playing = true;
		startedAt = SystemClock.uptimeMillis();
		handler.postDelayed(completion, duration - basePosition);
	}

	public void pause() {
		if (!playing) {
			return;
		}
		basePosition = getCurrentPosition();
		playing = false;
		handler.removeCallbacks(completion);
	}

	public void stop() {
		pause();
		prepared = false;
		basePosition = 0;
	}

	public void seekTo(long msec) {
		if (!prepared) {
			return;
		}
		boolean wasPlaying = playing;
		pause();
		basePosition = Math.max(0, Math.min(msec, duration));
		if (wasPlaying) {
			start();
		}
	}

	public boolean isPlaying() {
		return playing;
	}

	public long getDuration() {
		return prepared ? duration : -1;
	}

	public long getCurrentPosition() {
		if (!playing) {
			return basePosition;
		}
		return Math.min(duration, basePosition + SystemClock.uptimeMillis() - startedAt);
	}

	public void reset() {
		handler.removeCallbacks(completion);
		generation++;
		prepared = false;
		playing = false;
		duration = 0;
		basePosition = 0;
		path = null;
	}

	public void release() {
		reset();
		onPreparedListener = null;
		onCompletionListener = null;
		onErrorListener = null;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		onPreparedListener = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		onCompletionListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		onErrorListener = listener;
	}

	private void error(int extra) {
		Log.w(TAG, "error " + extra + " for " + path);
		boolean handled = onErrorListener != null && onErrorListener.onError(this, MEDIA_ERROR_UNKNOWN, extra);
		if (!handled && onCompletionListener != null) {
			onCompletionListener.onCompletion(this);
		}
	}

	/** Duration in ms from the MP4 'mvhd' box, or -1 when the source has none. */
	static long probeDuration(String source) throws IOException {
		InputStream raw;
		if (source.startsWith("http://") || source.startsWith("https://")) {
			HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			int code = connection.getResponseCode();
			if (code >= 400) {
				connection.disconnect();
				throw new IOException("HTTP " + code);
			}
			raw = connection.getInputStream();
		} else {
			raw = new FileInputStream(source.startsWith("file://") ? source.substring(7) : source);
		}
		DataInputStream in = new DataInputStream(new BufferedInputStream(raw));
		try {
			return findDuration(in, Long.MAX_VALUE);
		} catch (EOFException e) {
			return -1;
		} finally {
			in.close();
		}
	}

	/** Walks the boxes in the next {@code limit} bytes; descends into 'moov'. */
	private static long findDuration(DataInputStream in, long limit) throws IOException {
		long read = 0;
		while (read < limit) {
			long size = in.readInt() & 0xffffffffL;
			int type = in.readInt();
			long header = 8;
			if (size == 1) {
				size = in.readLong();
				header = 16;
			} else if (size == 0) {
				size = limit - read;
			}
			if (size < header) {
				return -1;
			}
			long body = size - header;
			if (type == MVHD) {
				int version = in.readUnsignedByte();
				skipFully(in, 3 + (version == 1 ? 16 : 8));
				long timescale = in.readInt() & 0xffffffffL;
				long units = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
				return timescale == 0 ? -1 : units * 1000 / timescale;
			}
			if (type == MOOV) {
				return findDuration(in, body);
			}
			skipFully(in, body);
			read += size;
		}
		return -1;
	}

	private static void skipFully(InputStream in, long n) throws IOException {
		while (n > 0) {
			long skipped = in.skip(n);
			if (skipped <= 0) {
				if (in.read() < 0) {
					throw new EOFException();
				}
				skipped = 1;
			}
			n -= skipped;
		}
	}
}
