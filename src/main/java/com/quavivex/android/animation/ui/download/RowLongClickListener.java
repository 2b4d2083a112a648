/*
 * Forwards a row's long press, with the position it was bound to, to the adapter's long-click
 * listener.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

/** A detail row's long press, bound to its position. */
final class RowLongClickListener implements View.OnLongClickListener {
	private final DownloadDetailAdapter adapter;
	private final int position;

	RowLongClickListener(DownloadDetailAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onLongClick(View v) {
		if (adapter.mLongClickListener != null) {
			adapter.mLongClickListener.onLongClickListener(v, position);
		}
		// Returns true even when no listener is set, so the long press is consumed and no click
		// follows it.
		return true;
	}
}
