/*
 * Handles a tap on a chapter in the animation book's chapter list by asking the activity for the
 * download URL at that position, then records an analytics event.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.text.TextUtils;
import android.view.View;

import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.ui.download.DownloadChapterView;
import com.umeng.analytics.MobclickAgent;

final class BookInfoAnimationChapterListener implements DownloadChapterView.ChapterViewOnItemClickListener {
    final BookInfoAnimationActivity activity;

    BookInfoAnimationChapterListener(BookInfoAnimationActivity bookInfoAnimationActivity) {
        activity = bookInfoAnimationActivity;
    }

    @Override
    public final void onItemOnclickListener(View parent, int position, ContentsSerialsItemBean contentsSerialsItemBean) {
        // Both ids must be non-empty, and TextUtils counts null as empty, before a URL is
        // requested; the analytics event below is logged even when this is skipped.
        if (!TextUtils.isEmpty(activity.mContentId) && !TextUtils.isEmpty(activity.mBookId)) {
            activity.getDownloadUrl(position);
        }
        MobclickAgent.onEvent(activity, "AnimaChapterList");
    }

}
