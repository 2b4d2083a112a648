/*
 * Handles a long press on a download task row. It parses the task's JSON extra into a book
 * description and builds a delete-confirmation DownloadDialog titled with the book name. The
 * dialog gets a DownloadDetailDialogListener that carries this listener, the row index and the
 * parsed bean, so the dialog's handling can refer back to the same row.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.animation.ui.download.DownloadDetailAdapter.DownloadDetailOnlongClickListener;
import com.quavivex.android.common.json.BeanJsonConverter;

final class DownloadLongClickListener implements DownloadDetailOnlongClickListener {
	final DownloadDetailActivity activity;

	DownloadLongClickListener(DownloadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLongClickListener(View paramView, int paramInt) {
		// paramInt indexes mDownloadTaskInfos directly, so it must be a valid position in that
		// list at the moment of the long press.
		DownloadBookDescriptBean localDownloadBookDescriptBean = BeanJsonConverter.fromJson(
				this.activity.mDownloadTaskInfos.get(paramInt).extra, DownloadBookDescriptBean.class);
		String bookName = localDownloadBookDescriptBean.getBookName();
		this.activity.mDownloadDialog = new DownloadDialog(this.activity, bookName,
				this.activity.getResources().getString(R.string.bookDeleMsgTitle),
				this.activity.getResources().getString(R.string.bookDeleMsgTitle2), "",
				this.activity.getResources().getString(R.string.bookDeleMsgTitle1), 2131427328);
		this.activity.mDownloadDialog.setViewType(9);
		this.activity.mDownloadDialog.setDownloadListener(new DownloadDetailDialogListener(this,paramInt, localDownloadBookDescriptBean));
		this.activity.mDownloadDialog.show();
	}
}
