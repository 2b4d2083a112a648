/*
 * The adapter creates one of these for each row, fixing the click type and position. A click type
 * of 100 forwards the view and the stored position to the adapter's item click listener, and any
 * other type shows the parts_repeat_msg toast instead.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.R;

final class DownloadItemClickListener implements View.OnClickListener {
	final DownloadDetailAdapter adapter;
	private final int clickType;
	private final int position;

	DownloadItemClickListener(DownloadDetailAdapter adapter, int clickType, int position) {
		this.adapter = adapter;
		this.clickType = clickType;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (clickType == 100) {
			this.adapter.mOnItemClickListener.onItemClickListener(view, position);
		} else {
			this.adapter.mContext.showToast(this.adapter.mContext.getResources().getString(R.string.parts_repeat_msg));
		}
	}
}
