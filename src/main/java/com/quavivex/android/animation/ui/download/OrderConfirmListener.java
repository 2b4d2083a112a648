/*
 * Callbacks for the order confirmation dialog: cancel only closes the buy control's dialog,
 * confirm checks free storage before queuing the download, and the three order-type callbacks do
 * nothing.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.bookinfo.BookInfoOrderDialog.BookInfoOrderDialogListener;
import com.quavivex.android.common.storage.StorageUtils;

final class OrderConfirmListener implements BookInfoOrderDialogListener {
	final DownloadBuyControl buyControl;
	private final float freeSpaceThreshold;

	OrderConfirmListener(DownloadBuyControl control, float freeSpaceThreshold) {
		buyControl = control;
		this.freeSpaceThreshold = freeSpaceThreshold;
	}

	@Override
	public void cancel(View paramView) {
		buyControl.mDialog.cancel();
	}

	@Override
	public void confirm(View paramView) {
		// The available size is treated as bytes and converted to megabytes, then the threshold is
		// subtracted. For example, 120 MB free with a threshold of 80 leaves 40, which is below
		// 50, so the no-space toast shows and no task is queued.
		if (StorageUtils.getAvailableSize() / (1024f * 1024f) - freeSpaceThreshold < 50f) {
			buyControl.mActivity.showToast(buyControl.mActivity.getResources()
					.getString(R.string.nospace_store));
		} else {
			buyControl.downloadTask(buyControl.mBookId, buyControl.mContentId);
			buyControl.mActivity.showToast(buyControl.mActivity.getResources()
					.getString(R.string.downloadTaskIsAdd));
		}
		buyControl.mDialog.cancel();
	}

	@Override
	public void autoOrder(View paramView) {
	}

	@Override
	public void singleOrder(View paramView) {
	}

	@Override
	public void baoyueOrder(View paramView) {
	}
}
