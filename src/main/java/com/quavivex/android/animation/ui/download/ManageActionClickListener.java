/*
 * Built for each row with that row's position, section and info, so that a click on its action
 * reaches the adapter's mOnclickListener with that item's ids. The ids are read from info at click
 * time, not when the listener is made.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

/**
 * 控制层 按钮点击事件
 */
final class ManageActionClickListener implements View.OnClickListener {

	final DownloadManageAadpter adapter;

	private final int position;
	private final int section;
	private final DownloadManageAdaperInfo info;
	
	ManageActionClickListener(DownloadManageAadpter adapter,int position,int section,DownloadManageAdaperInfo info) {
		this.adapter = adapter;
		this.position = position;
		this.section = section;
		this.info = info;
	}

	@Override
	public final void onClick(View v) {
		adapter.mOnclickListener.onDownloadManageOnclickListener(position, v, section,
				info.getBookId(),info.getContentId());
	}
}
