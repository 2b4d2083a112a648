/*
 * Handles the download button: when the selection list exists it shows a toast if no item is
 * picked, asks for confirmation through a dialog when downloadFileSize is above 100, and otherwise
 * starts the task only if free storage still leaves at least 50 spare.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.common.storage.StorageUtils;

final class DownloadBaseClickListener implements View.OnClickListener {

	final DownloadBaseActivity activity;
	
	DownloadBaseClickListener(DownloadBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.download_anime_download_btn:
			// 判断用户是否选择了剧集
			if(activity.mDownBuyControl.mItemBeanList!=null){
				if(activity.mDownBuyControl.mItemBeanList.size()==0){
					activity.showToast(activity.getResources().getString(R.string.state_no_select_item));
				}else{
					// 判断存储空间
					if (activity.downloadFileSize > 100.0f) {
						activity.showConfirmDownloadDialog(activity,activity.downloadFileSize);
					} else {
						// Free space is divided by 1048576 (2^20) so it can be compared with
						// downloadFileSize; for example, if that gives 120 and downloadFileSize is
						// 80, the 40 left is under 50, so the toast is shown and the task does not
						// start.
						float availableSize = (float) StorageUtils.getAvailableSize() / 1048576.0f;
						if (availableSize - activity.downloadFileSize < 50) {
							activity.showToast(activity.getResources().getString(R.string.state_no_sdcard));
						} else {
							activity.downloadTask();
						}
					}
				}
				
					
			}
			break;
		}
	}

}
