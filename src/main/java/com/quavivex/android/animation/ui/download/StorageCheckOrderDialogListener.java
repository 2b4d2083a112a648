/*
 * Order dialog listener that checks free storage before a download starts. Confirm either warns
 * about space, or starts downloadTask for the control's book and content and shows a toast; the
 * dialog closes in both cases. Cancel only closes it.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.bookinfo.BookInfoOrderDialog;
import com.quavivex.android.common.storage.StorageUtils;

final class StorageCheckOrderDialogListener implements BookInfoOrderDialog.BookInfoOrderDialogListener {
	final DownloadBuyControl control;
	private final float requiredMb;

	StorageCheckOrderDialogListener(DownloadBuyControl paramDownloadBuyControl, float paramFloat) {
		this.control = paramDownloadBuyControl;
		this.requiredMb = paramFloat;
	}

	public final void autoOrder(View paramView) {
	}

	public final void baoyueOrder(View paramView) {
	}

	public final void cancel(View paramView) {
		this.control.mDialog.cancel();
	}

	public final void confirm(View paramView) {
		// keep at least 50 MB free after the download
		if (StorageUtils.getAvailableSize() / 1048576.0F - this.requiredMb < 50.0F) {
			// With 300 MB free and 280 MB required, 20 MB would remain, which is below 50, so this
			// warning is shown and nothing downloads.
			this.control.mActivity.showToast(this.control.mActivity.getResources().getString(R.string.dialog_no_prompt1));
		} else {
			this.control.downloadTask(this.control.mBookId, this.control.mContentId);
			this.control.mActivity.showToast(this.control.mActivity.getResources().getString(R.string.dialog_write_book));
		}
		this.control.mDialog.cancel();
	}

	public final void singleOrder(View paramView) {
	}
}
