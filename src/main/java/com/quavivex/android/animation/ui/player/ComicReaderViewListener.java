/*
 * Forwards each tap and drag from a reader view, with its coordinates or deltas unchanged, to the
 * tap listener the pager adapter holds, read at each event.
 */
package com.quavivex.android.animation.ui.player;

import android.view.View;

import com.quavivex.android.ui.widget.readerview.ReaderView;

/** Passes a page's taps and drags to the adapter's tap listener. */
final class ComicReaderViewListener implements ReaderView.ReaderListener {
	final ComicPagerAdapter adapter;

	ComicReaderViewListener(ComicPagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onTap(View view, float x, float y) {
		adapter.tapListener.onTap(view, x, y);
	}

	@Override
	public void onDrag(View view, float dx, float dy) {
		adapter.tapListener.onDrag(view, dx, dy);
	}
}
