/*
 * Routes clicks on the animation detail page to the activity, reading its package-private fields
 * directly. The play button first checks the SIM and then the SD card, showing a NoSimDialog if
 * either check fails, and only then calls getFromOutWebSite. The download button either requests
 * the URL of the first chapter or opens DownloadAnimeActivity with the content and book ids. The
 * description area and the show-all text both toggle the description layout.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.customview.NoSimDialog;
import com.quavivex.android.animation.ui.download.DownloadAnimeActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.PhoneUtils;
import com.umeng.analytics.MobclickAgent;

final class BookInfoAnimationClickListener implements View.OnClickListener {
	final BookInfoAnimationActivity activity;

	BookInfoAnimationClickListener(BookInfoAnimationActivity animationActivity) {
		activity = animationActivity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.book_read_btn:
			// The SD card is checked only once the SIM check has passed, so a phone failing both
			// checks sees only the SIM dialog.
			if (!PhoneUtils.isSimNormal(this.activity)) {
				NoSimDialog noSimDialog = new NoSimDialog(this.activity);
				noSimDialog.show();
			} else if (!PhoneUtils.isSDCardExist()) {
				NoSimDialog noSimDialog2 = new NoSimDialog(this.activity, this.activity
						.getString(R.string.sdcard_no_exist_error));
				noSimDialog2.show();
			}else {
				this.activity.getFromOutWebSite();
				MobclickAgent.onEvent(this.activity, "animaBookInfoPlayBtn");
			}
			break;
		case R.id.book_download_btn:
			// Without a content id or chapter list the button does nothing, although the analytics
			// event below is still sent.
			if (!TextUtils.isEmpty(this.activity.mContentId) && this.activity.serialsItemBeans != null) {
				if (CommonUtil.isExternalSDCardExist()) {
					if (this.activity.mIsSingleChapter) {
						// A chapter that is already downloaded produces no action at all, not even
						// a message.
						if (!activity.mFileIsDownloaded) {
							activity.downloadBuyControlInstance().setSingleChapter(true);
							// Unlike the play path in getDownloadUrl, this marks the request as
							// coming from the download page, and it always uses chapter 0.
							activity.downloadBuyControlInstance().setIsDownloadPage(true);
							activity.downloadBuyControlInstance().setRead(true);
							activity.downloadBuyControlInstance().getAnimeDownloadUrl(this.activity.serialsItemBeans.get(0));
						}
					} else {
						Intent intent = new Intent();
						intent.setClass(this.activity, DownloadAnimeActivity.class);
						Bundle bundle = new Bundle();
						// These bundle keys must match the ones DownloadAnimeActivity reads.
						bundle.putString("download_content_id_tag", this.activity.mContentId);
						bundle.putString("download_book_id_tag", this.activity.mBookId);
						intent.putExtras(bundle);
						this.activity.startActivity(intent);
					}
				} else {
					this.activity.showToast(this.activity.getResources().getString(R.string.download_sdcard_no_exist));
				}
			}
			MobclickAgent.onEvent(this.activity, "AnimaBookInfoDownloadBtn");
			break;
		case R.id.book_rl_describe:
			this.activity.controlShowDescribeLayout();
			break;
		case R.id.book_info_describe_all:
			this.activity.controlShowDescribeLayout();
			break;
		default:
			break;
		}
	}
}
