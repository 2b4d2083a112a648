/*
 * Answers a click on a download item's action by opening the activity's alert dialog, passing on
 * the item's position, section and book and content ids.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

/**
 * 控制层 按钮点击事件
 */
final class ManageActionAdapterListener implements DownloadManageAadpter.DownloadManageOnclickListener {

	final DownloadManageActivity activity;

	ManageActionAdapterListener(DownloadManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadManageOnclickListener(int position, View v, int section,String bookId,String contentId) {
		activity.showAlertDialog(position, section, bookId,contentId);
	}
}
