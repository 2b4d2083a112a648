package com.quavivex.android.ui.widget.readerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * One comic page, fitted to the view's width. A page taller than the view is read by scrolling it:
 * resume() scrolls on to its end, pause() stops there; dragging scrolls it by hand. Taps and
 * finished drags go to the ReaderListener.
 */
public class ReaderView extends ImageView {

	/** Taps (view coordinates) and finished drags (distance moved) on the page. */
	public interface ReaderListener {
		void onTap(View view, float x, float y);

		void onDrag(View view, float dx, float dy);
	}

	private static final long FRAME_MS = 16;
	/** Reading speed while playing, in view heights per second. */
	private static final float SPEED = 0.5f;

	private final GestureDetector mDetector;
	private final Matrix mMatrix = new Matrix();
	private ReaderListener mListener;
	private String mUrl;
	private float mOffset;
	private boolean mPlaying;
	private boolean mScrolled;
	private float mDownX;
	private float mDownY;

	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			if (!mPlaying) {
				return;
			}
			scrollPage(getHeight() * SPEED * FRAME_MS / 1000f);
			if (isFinished()) {
				mPlaying = false;
			} else {
				postDelayed(this, FRAME_MS);
			}
		}
	};

	public ReaderView(Context context) {
		this(context, null);
	}

	public ReaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (mListener != null) {
					mListener.onTap(ReaderView.this, e.getX(), e.getY());
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				mScrolled = true;
				scrollPage(dy);
				return true;
			}
		});
	}

	/** The page to show; a page reads the same in the horizontal and the vertical pager. */
	public void init(String url, boolean horizontal) {
		pause();
		mUrl = url;
		mOffset = 0;
		updateMatrix();
	}

	public String getUrl() {
		return mUrl;
	}

	/** Shows a placeholder until the page's image is set. */
	public void setLoadingBitmap(Bitmap bitmap) {
		setImageBitmap(bitmap);
	}

	public void setReaderListener(ReaderListener listener) {
		mListener = listener;
	}

	/** Whether the end of the page is on screen. */
	public boolean isFinished() {
		return mOffset >= maxOffset();
	}

	/** Whether the page is scrolling on, or has nothing left to show. */
	public boolean isPlaying() {
		return mPlaying || isFinished();
	}

	public void pause() {
		mPlaying = false;
		removeCallbacks(mStep);
	}

	public void resume() {
		if (!mPlaying && !isFinished()) {
			mPlaying = true;
			post(mStep);
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		mOffset = Math.min(mOffset, maxOffset());
		updateMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mOffset = Math.min(mOffset, maxOffset());
		updateMatrix();
	}

	@Override
	protected void onDetachedFromWindow() {
		pause();
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			pause();
			mScrolled = false;
			mDownX = event.getX();
			mDownY = event.getY();
		}
		mDetector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP && mScrolled && mListener != null) {
			mListener.onDrag(this, event.getX() - mDownX, event.getY() - mDownY);
		}
		return true;
	}

	private void scrollPage(float dy) {
		mOffset = Math.max(0, Math.min(maxOffset(), mOffset + dy));
		updateMatrix();
	}

	/** Height of the fitted page beyond the view's height (0 for a short page). */
	private float maxOffset() {
		Drawable d = getDrawable();
		if (d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) {
			return 0;
		}
		float scaled = d.getIntrinsicHeight() * (float) getWidth() / d.getIntrinsicWidth();
		return Math.max(0, scaled - getHeight());
	}

	private void updateMatrix() {
		Drawable d = getDrawable();
		if (d == null || d.getIntrinsicWidth() <= 0 || getWidth() == 0) {
			return;
		}
		float scale = (float) getWidth() / d.getIntrinsicWidth();
		float top = Math.max(0, (getHeight() - d.getIntrinsicHeight() * scale) / 2);
		mMatrix.setScale(scale, scale);
		mMatrix.postTranslate(0, top - mOffset);
		setImageMatrix(mMatrix);
	}
}
