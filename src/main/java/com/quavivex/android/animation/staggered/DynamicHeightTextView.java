/*
 * Text view whose height can be tied to its width by a ratio set at runtime.
 */
package com.quavivex.android.animation.staggered;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class DynamicHeightTextView extends TextView {

	private double mHeightRatio;
	
	public DynamicHeightTextView(Context context) {
		super(context);
	}
	public DynamicHeightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	public double getHeightRatio() {
		return mHeightRatio;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height follows the offered width: a width of 300 with a ratio of 0.5 gives 150. A ratio
		// of 0 or below falls back to normal text measuring.
		if (mHeightRatio > 0.0) {
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			int height = (int) (width * mHeightRatio);
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	public void setHeightRatio(double ratio) {
		// Only a changed ratio triggers a new layout pass.
		if (ratio != mHeightRatio) {
			mHeightRatio = ratio;
			requestLayout();
		}
	}
	
}
