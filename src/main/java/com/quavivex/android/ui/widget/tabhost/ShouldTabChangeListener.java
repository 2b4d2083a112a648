package com.quavivex.android.ui.widget.tabhost;

/** Asked by MyTabHost before it switches tabs; false keeps the current tab. */
public interface ShouldTabChangeListener {
	boolean shouldTabChange();
}
