/*
 * Long-press form of the row action listener: it passes the row's position, section and ids to the
 * adapter's mOnLongclickListener.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

/**
 * 控制层 按钮长按事件
 */
final class ManageActionLongClickListener implements View.OnLongClickListener {

	final DownloadManageAadpter adapter;

	private final int position;
	private final int section;
	private final DownloadManageAdaperInfo info;
	
	ManageActionLongClickListener(DownloadManageAadpter adapter, int position,
			int section, DownloadManageAdaperInfo info) {
		this.adapter = adapter;
		this.position = position;
		this.section = section;
		this.info = info;
	}

	@Override
	public final boolean onLongClick(View v) {
		adapter.mOnLongclickListener.onDownloadManageOnLongclickListener(position, v,
				section, info.getBookId(), info.getContentId());
		
		// Returning true marks the long press as handled, so Android does not also fire a normal
		// click on the view.
		return true;
	}
}
