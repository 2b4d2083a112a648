/*
 * Dispatches clicks on the cartoon book info screen by view id. One button reads online after SIM
 * and SD card checks, another starts a download, and two others toggle the description layout. A
 * download either fetches the single chapter's URL through the activity's download-buy control or
 * opens DownloadCartoonActivity with the content and book ids as extras. Analytics events record
 * read and download taps.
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

final class BookInfoCartoonClickListener implements View.OnClickListener {
    final BookInfoCartoonActivity activity;

    BookInfoCartoonClickListener(BookInfoCartoonActivity bookInfoCartoonActivity) {
        activity = bookInfoCartoonActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case 2131361862:
        {
            // The checks run in order, and each failure shows a NoSimDialog and returns before the
            // analytics event, so only reads that pass both checks are counted.
            if (!PhoneUtils.isSimNormal(activity)) {
                new NoSimDialog(activity).show();
                return;
            } else if (!PhoneUtils.isSDCardExist()) {
                new NoSimDialog(activity, activity.getString(R.string.exp_no_sdcard)).show();
                return;
            } else {
                activity.getFromOutWebSite();
                MobclickAgent.onEvent(activity.mContext, "CartoonBookInfoReaderBtn");
            }
            break;
        }
        case 2131361863:
            // Needs a content id and a loaded chapter list; without them nothing happens, but the
            // download tap is still logged below.
            if (!TextUtils.isEmpty(activity.mContentId) && activity.serialsItemBeans != null) {
                if (CommonUtil.isExternalSDCardExist()) {
                    // For a single-chapter book the first list entry is downloaded here, and
                    // nothing happens if the file is already downloaded.
                    if (activity.mIsSingleChapter) {
                        if (!activity.mFileIsDownloaded) {
                            activity.downloadBuyControlInstance().setSingleChapter(true);
                            activity.downloadBuyControlInstance().setIsDownloadPage(true);
                            activity.downloadBuyControlInstance().setRead(true);
                            activity.downloadBuyControlInstance().getCartoonDownloadUrl(activity.serialsItemBeans.get(0));
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(activity, DownloadCartoonActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("download_content_id_tag", activity.mContentId);
                        bundle.putString("download_book_id_tag", activity.mBookId);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                    }
                } else {
                    activity.showToast(activity.getResources().getString(R.string.exp_no_sd_card));
                }
            }
            MobclickAgent.onEvent(activity.mContext, "CartoonBookInfoDownloadBtn");
            break;
        // Both ids share one action, so tapping either toggles the description layout.
        case 2131361864:
        case 2131361867:
            activity.controlShowDescribeLayout();
            break;
        default:
            break;
        }
    }

}
