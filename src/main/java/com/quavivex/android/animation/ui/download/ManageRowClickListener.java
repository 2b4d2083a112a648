/*
 * Forwards a click on a whole row to the adapter's mOnItemclickListener, using the row position
 * fixed when the listener was made.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

/**
 * 控制层 按钮点击事件
 */
final class ManageRowClickListener implements View.OnClickListener {

	final DownloadManageAadpter adapter;

	private final int position;
	
	ManageRowClickListener(DownloadManageAadpter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.mOnItemclickListener.onDownloadManageOnItemclickListener(position, v);
	}
}
