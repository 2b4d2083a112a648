/*
 * Forwards a long press on a list row to the adapter's long-click callback, passing the row
 * position fixed when this listener was built.
 */
package com.quavivex.android.animation.ui.sysmsg;

import android.view.View;

final class AdapterLongClickListener implements View.OnLongClickListener {

	private final int position;
	final SysMsgAdapter adapter;

	AdapterLongClickListener(SysMsgAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final boolean onLongClick(View v) {
		adapter.msgOnLongClickListener.sysMsgOnLongClick(position, v);
		// Returning false reports the long press as not consumed by this listener.
		return false;
	}
}
