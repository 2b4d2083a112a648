/*
 * Turns a tap on the chapter list into a call to the view's chapter listener, mapping the position
 * onto mSerialsBeans because the list is shown reversed: with 10 items, position 0 maps to index 9
 * and position 9 to index 0. When a URL map exists, only chapters with no download progress are
 * passed on. Otherwise every tap is passed on and also logged as an analytics event with the
 * chapter title.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;
import android.widget.AdapterView;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;

final class ChapterListItemClickListener implements AdapterView.OnItemClickListener {
	final DownloadChapterView view;

	ChapterListItemClickListener(DownloadChapterView paramDownloadChapterView) {
		this.view = paramDownloadChapterView;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
		// the list is shown in reverse order
		int i = -1 + this.view.getCount() - paramInt;
		if (this.view.mUrlIsDownload != null) {
			int progress = DownloadBusinessUtil.getDownloadProgressBySubcontentId(this.view.mDownloadBusiness, DownloadTaskInfo.buildTag(this.view.mBookId, this.view.mContentId), this.view.mSerialsBeans.get(i).getContent_id());
			// Any positive progress for this chapter means the tap is ignored.
			if (progress <= 0)
				this.view.mChapterOnItemClickListener.onItemOnclickListener(paramView, i, this.view.mSerialsBeans.get(i));
		} else {
			this.view.mChapterOnItemClickListener.onItemOnclickListener(paramView, i, this.view.mSerialsBeans.get(i));
			CommonUtil.umengSingleMapValue(this.view.mActivity, "chapter_name", this.view.mSerialsBeans.get(i).getTitle(), "chapter");
		}
	}
}
