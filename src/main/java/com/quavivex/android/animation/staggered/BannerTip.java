/*
 * Shows one inflated indicator view per banner page in a horizontal row and marks the current one
 * selected, tracking its index so that only one child is selected at a time.
 */
package com.quavivex.android.animation.staggered;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.quavivex.android.animation.R;

public class BannerTip extends LinearLayout {

	private LayoutInflater inflater;
	private int selectPosition = -1;

    public BannerTip(Context context) {
        super(context);
        init(context);
    }

    public BannerTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        inflater = LayoutInflater.from(context);
    }

    public void setCheckPosition(int newPosition) {
        // Repeated or negative positions are ignored. An index past the last child gets null from
        // getChildAt and is ignored too, so the selection stays unchanged.
        if(newPosition == selectPosition || newPosition < 0) {
            return;
        }
        View next = getChildAt(newPosition);
        if(next == null) {
            return;
        }
        // When selectPosition is -1 there is no previous child, so nothing is cleared.
        View prev = getChildAt(selectPosition);
        if(prev != null) {
            prev.setSelected(false);
        }
        next.setSelected(true);
        selectPosition = newPosition;
    }

    public void setCount(int count) {
        // Rebuilds the row from scratch. A count of 0 leaves no children and selectPosition at -1;
        // otherwise the first indicator starts selected.
        removeAllViews();
        selectPosition = -1;
        for(int i=0; i<count; i++) {
            View v = inflater.inflate(R.layout.item_page_tip, this, false);
            if(i == 0) {
                v.setSelected(true);
                selectPosition = i;
            }
            addView(v);
        }
    }

}
