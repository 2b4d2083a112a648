package com.quavivex.android.ui.widget.tabhost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

/** MyTabHost that animates tab switches once set up: a lower tab slides in from the left, a higher one fades in. */
public class AnimationTabHost extends MyTabHost {
	private boolean mAnimate;

	public AnimationTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Called after the last addTab: tab switches from now on are animated. */
	public void completeTabSetup() {
		mAnimate = true;
	}

	@Override
	public void setCurrentTab(int index) {
		int old = getCurrentTab();
		super.setCurrentTab(index);
		View view = getCurrentView();
		if (mAnimate && old >= 0 && getCurrentTab() != old && view != null) {
			view.startAnimation(AnimationUtils.loadAnimation(getContext(),
					getCurrentTab() > old ? android.R.anim.fade_in : android.R.anim.slide_in_left));
		}
	}
}
