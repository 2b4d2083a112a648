/*
 * Forwards a click on a list row to the adapter's message click callback, passing the row position
 * fixed when this listener was built.
 */
package com.quavivex.android.animation.ui.sysmsg;

import android.view.View;

final class AdapterClickListener implements View.OnClickListener {

	private final int position;
	final SysMsgAdapter adapter;

	AdapterClickListener(SysMsgAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		adapter.msgOnclickListener.sysMsgOnClick(position, v);
	}
}
