/*
 * Handles taps on the cartoon detail screen's read button, download button and description area by
 * reading and calling into the owning BookInfoCartoonActivity, which holds the shared content id,
 * chapter list and download flags. Reading checks the SIM and SD card before loading from the web.
 * Downloading either fetches a lone chapter in place or opens DownloadCartoonActivity for
 * multi-chapter items.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.customview.NoSimDialog;
import com.quavivex.android.animation.ui.download.DownloadCartoonActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.PhoneUtils;
import com.umeng.analytics.MobclickAgent;

final class CartoonInfoClickListener implements View.OnClickListener {
	final BookInfoCartoonActivity activity;

	CartoonInfoClickListener(BookInfoCartoonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.book_read_btn:
			// The checks run in order: a SIM problem shows the plain dialog first, and only when
			// the SIM is usable is the SD card checked, using the same dialog class with a
			// different message.
			if (!PhoneUtils.isSimNormal(activity)) {
				new NoSimDialog(activity).show();
			} else if (!PhoneUtils.isSDCardExist()) {
				new NoSimDialog(activity, activity.getString(R.string.no_sdcard_error_tip)).show();
			} else {
				activity.getFromOutWebSite();
				MobclickAgent.onEvent(activity.mContext, "CartoonBookInfoReaderBtn");
			}
			break;
		case R.id.book_download_btn:
			// Nothing happens until a content id and the chapter list are loaded, yet the download
			// analytics event below still fires either way.
			if (!TextUtils.isEmpty(activity.mContentId) && activity.serialsItemBeans != null) {
				if(CommonUtil.isExternalSDCardExist()) {
					// A single-chapter item is downloaded here through the shared download
					// controller, which is set to single-chapter, download-page and read before
					// the URL of chapter 0 is requested; if the file is already downloaded the tap
					// does nothing.
					if (activity.mIsSingleChapter) {
						if (!activity.mFileIsDownloaded) {
							activity.downloadBuyControlInstance().setSingleChapter(true);
							activity.downloadBuyControlInstance().setIsDownloadPage(true);
							activity.downloadBuyControlInstance().setRead(true);
							activity.downloadBuyControlInstance().
									getCartoonDownloadUrl(activity.serialsItemBeans.get(0));
						}
					} else {
						// Multi-chapter items pass the content and book ids to
						// DownloadCartoonActivity under these two keys.
						Intent intent = new Intent();
						intent.setClass(activity, DownloadCartoonActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("download_content_id_tag", activity.mContentId);
						bundle.putString("download_book_id_tag", activity.mBookId);
						intent.putExtras(bundle);
						activity.startActivity(intent);
					}
				} else {
					activity.showToast(activity.getResources().getString(R.string.external_sdcard_noavailable));
				}	
			}
			MobclickAgent.onEvent(activity.mContext, "CartoonBookInfoDownloadBtn");
			break;
		// Both description views call the same show/hide toggle.
		case R.id.book_rl_describe:
		case R.id.book_info_describe_all:
			activity.controlShowDescribeLayout();
			break;
		}
	}
};
