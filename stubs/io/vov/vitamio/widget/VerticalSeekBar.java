// Stand-in for the vertical seek bar shipped in the app's copy of Vitamio
// (io.vov.vitamio.widget.VerticalSeekBar): a SeekBar drawn and dragged bottom-to-top.
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * Swaps width and height when measuring and sizing and rotates the canvas a quarter turn, so the
 * plain SeekBar drawing runs bottom to top. Touches bypass SeekBar's own handling: trackTouch maps
 * the touch height to a progress value, for example 150 px above the bottom of 200 px usable
 * height with max 100 gives 75, and the wrapped listener reports it as fromUser.
 */
public class VerticalSeekBar extends SeekBar {

	private OnSeekBarChangeListener listener;
	/** True while a touch sets the progress, for onProgressChanged's fromUser. */
	private boolean fromUser;

	public VerticalSeekBar(Context context) {
		super(context);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.rotate(-90);
		canvas.translate(-getHeight(), 0);
		super.onDraw(canvas);
	}

	/** Touches set the progress through setProgress, so the listener is told fromUser here. */
	@Override
	public void setOnSeekBarChangeListener(final OnSeekBarChangeListener l) {
		listener = l;
		super.setOnSeekBarChangeListener(l == null ? null : new OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean user) {
				l.onProgressChanged(seekBar, progress, user || fromUser);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				l.onStartTrackingTouch(seekBar);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				l.onStopTrackingTouch(seekBar);
			}
		});
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// The drawable bounds follow the rotated size.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setPressed(true);
			if (listener != null) {
				listener.onStartTrackingTouch(this);
			}
			trackTouch(event);
			break;
		case MotionEvent.ACTION_MOVE:
			trackTouch(event);
			break;
		case MotionEvent.ACTION_UP:
			trackTouch(event);
			// fall through
		case MotionEvent.ACTION_CANCEL:
			setPressed(false);
			if (listener != null) {
				listener.onStopTrackingTouch(this);
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void trackTouch(MotionEvent event) {
		int available = getHeight() - getPaddingTop() - getPaddingBottom();
		if (available <= 0) {
			return;
		}
		float fromBottom = available - (event.getY() - getPaddingTop());
		int value = Math.round(getMax() * fromBottom / available);
		fromUser = true;
		setProgress(Math.max(0, Math.min(getMax(), value)));
		fromUser = false;
	}
}
