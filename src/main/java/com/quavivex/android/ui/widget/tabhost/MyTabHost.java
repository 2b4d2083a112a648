/*
 * Lets a listener refuse a tab switch: setCurrentTab asks it first and leaves the current tab in
 * place when it answers false.
 */
package com.quavivex.android.ui.widget.tabhost;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

/** TabHost whose tab switches can be vetoed by a ShouldTabChangeListener. */
public class MyTabHost extends TabHost {
	private ShouldTabChangeListener mShouldTabChangeListener;

	public MyTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setShouldTabChangeListener(ShouldTabChangeListener listener) {
		mShouldTabChangeListener = listener;
	}

	@Override
	public void setCurrentTab(int index) {
		// Reselecting the current tab, or having no listener, skips the check.
		if (index != getCurrentTab() && mShouldTabChangeListener != null
				&& !mShouldTabChangeListener.shouldTabChange()) {
			return;
		}
		super.setCurrentTab(index);
	}
}
