/*
 * Answers a long press on a download item by opening the same alert dialog that a click opens,
 * with the item's position, section and ids.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

/**
 * 控制层 按钮长按事件
 */
final class ManageLongClickAdapterListener implements
		DownloadManageAadpter.DownloadManageOnLongclickListener {

	final DownloadManageActivity activity;

	ManageLongClickAdapterListener(DownloadManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadManageOnLongclickListener(int position, View v,
			int section, String bookId, String contentId) {
		
		activity.showAlertDialog(position, section, bookId,contentId);
	}
}
