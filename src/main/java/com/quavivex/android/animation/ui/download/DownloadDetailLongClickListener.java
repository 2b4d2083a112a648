/*
 * On a long press of a download row, reads the book description stored as JSON in that task's
 * extra field and opens a DownloadDialog titled with the book name. The dialog's listener receives
 * the row position and the parsed bean so its actions can refer to that task.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.common.json.BeanJsonConverter;

final class DownloadDetailLongClickListener implements DownloadDetailAdapter.DownloadDetailOnlongClickListener {
	final DownloadDetailActivity activity;

	DownloadDetailLongClickListener(DownloadDetailActivity paramDownloadDetailActivity) {
		this.activity = paramDownloadDetailActivity;
	}

	public final void onLongClickListener(View paramView, int paramInt) {
		// The position indexes mDownloadTaskInfos directly, so the adapter must list tasks in the
		// same order as that list.
		DownloadBookDescriptBean localDownloadBookDescriptBean = BeanJsonConverter.fromJson(this.activity.mDownloadTaskInfos.get(paramInt).extra, DownloadBookDescriptBean.class);
		String str = localDownloadBookDescriptBean.getBookName();
		this.activity.mDownloadDialog = new DownloadDialog(this.activity, str, this.activity.getResources().getString(2131099839), this.activity.getResources().getString(2131099829), "", this.activity.getResources().getString(2131099841), 2131427328);
		this.activity.mDownloadDialog.setViewType(9);
		this.activity.mDownloadDialog.setDownloadListener(new DownloadDetailDialogListener(this, paramInt, localDownloadBookDescriptBean));
		this.activity.mDownloadDialog.show();
	}
}
