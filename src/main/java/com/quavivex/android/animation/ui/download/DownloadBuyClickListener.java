/*
 * Handles the buy-all button of a download screen. It first checks that there is something to
 * download. A large download goes to a confirmation dialog; otherwise free storage is checked, and
 * downloadTask starts only after that.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.common.storage.StorageUtils;

/**
 * 控制层 按钮点击事件
 */
final class DownloadBuyClickListener implements View.OnClickListener {

	final DownloadBaseActivity activity;

	DownloadBuyClickListener(DownloadBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_buy_content_all:// 全部购买下载
			// With a null item list the click does nothing; with an empty one it only shows a
			// toast.
			if (activity.mDownBuyControl.mItemBeanList != null) {
				if (activity.mDownBuyControl.mItemBeanList.size() == 0) {
					activity.showToast(activity.getResources().getString(
							R.string.toast_content_buy_nodown));
				} else {
					// 下载先判断时候开始下载
					if (activity.downloadFileSize > 100) {
						activity.showConfirmDownloadDialog(activity,
								activity.downloadFileSize);
					} else {
						// 判断剩余存储空间
						if (((float) StorageUtils.getAvailableSize() / 1024 / 1024 - activity.downloadFileSize) < 50) {
							activity.showToast(activity.getResources()
									.getString(
											R.string.toast_content_buy_nosize));
						} else {
							activity.downloadTask();
						}
					}
					
				}
			}
			break;
		default:
			break;
		}
	}
	
}
