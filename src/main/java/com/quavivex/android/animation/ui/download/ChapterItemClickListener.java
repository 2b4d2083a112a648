/*
 * Toggles a chapter's selection for download and keeps the activity's selection map, item list and
 * total selected size in step. In mIsSelectedMap a true entry means the chapter is not yet
 * selected and false means selected, so true leads to selecting and false to deselecting. A
 * chapter whose URL is not yet in mUrlIsDownload is not selected here; the activity fetches its
 * URL instead. Sizes come from mFileSizeMap in bytes and are added or subtracted in megabytes.
 */
package com.quavivex.android.animation.ui.download;

import android.text.TextUtils;
import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;

final class ChapterItemClickListener implements DownloadChapterView.ChapterViewOnItemClickListener {
	final DownloadBaseActivity activity;

	ChapterItemClickListener(DownloadBaseActivity paramDownloadBaseActivity) {
		this.activity = paramDownloadBaseActivity;
	}

	public final void onItemOnclickListener(View paramView, int paramInt, ContentsSerialsItemBean paramContentsSerialsItemBean) {
		DownloadAnimeAdapter.DownloadAnimeViewHolder localDownloadAnimeViewHolder = (DownloadAnimeAdapter.DownloadAnimeViewHolder)paramView.getTag();
		// The checkbox flips before any check, so it changes even when the map is null or one of
		// the early returns below is taken.
		localDownloadAnimeViewHolder.isSelected.toggle();
		if (this.activity.mDownloadChapterView.mIsSelectedMap == null)
			return;
		// Stored on every click that gets past the null check, including the branch that only
		// fetches the URL.
		this.activity.mTempItemBean = paramContentsSerialsItemBean;
		if (this.activity.mDownloadChapterView.mIsSelectedMap.get(paramContentsSerialsItemBean.getContent_id()).booleanValue()) {
			if (!this.activity.mDownBuyControl.mUrlIsDownload.containsKey(paramContentsSerialsItemBean.getContent_id())) {
				// No URL yet, so the selection state is left unchanged and the activity fetches
				// the task URL for this chapter instead.
				this.activity.getDownloadTaskUrl(paramContentsSerialsItemBean);
				return;
			}
			this.activity.mDownloadChapterView.mIsSelectedMap.put(paramContentsSerialsItemBean.getContent_id(), Boolean.valueOf(false));
			this.activity.mDownBuyControl.mItemBeanList.add(paramContentsSerialsItemBean);
			localDownloadAnimeViewHolder.mStatusLayout.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.shezhi_item_selected));
			localDownloadAnimeViewHolder.mChapterNumTv.setTextColor(this.activity.getResources().getColor(R.color.green));
			if ((this.activity.mDownBuyControl.mFileSizeMap == null) || (this.activity.mDownBuyControl.mFileSizeMap.size() <= 0) || (paramContentsSerialsItemBean.getContent_id() == null))
				return;
			// Bytes to megabytes: 5242880 bytes gives 5.0, which is added to the running total
			// that showFileSize displays.
			float f = (float)this.activity.mDownBuyControl.mFileSizeMap.get(paramContentsSerialsItemBean.getContent_id()).longValue() / 1048576.0F;
			this.activity.downloadFileSize = (f + this.activity.downloadFileSize);
			this.activity.showFileSize(this.activity.downloadFileSize);
			return;
		}
		// A chapter without a known URL cannot be deselected; nothing changes.
		if (!this.activity.mDownBuyControl.mUrlIsDownload.containsKey(paramContentsSerialsItemBean.getContent_id()))
			return;
		this.activity.mDownloadChapterView.mIsSelectedMap.put(paramContentsSerialsItemBean.getContent_id(), Boolean.valueOf(true));
		localDownloadAnimeViewHolder.mStatusLayout.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.shezhi_item_image));
		localDownloadAnimeViewHolder.mChapterNumTv.setTextColor(this.activity.getResources().getColor(R.color.white));
		this.activity.mDownBuyControl.mItemBeanList.remove(paramContentsSerialsItemBean);
		// Deselecting also drops the chapter's URL entry, so selecting it again goes back through
		// getDownloadTaskUrl.
		this.activity.mDownBuyControl.mUrlIsDownload.remove(paramContentsSerialsItemBean.getContent_id());
		if ((this.activity.mDownBuyControl.mFileSizeMap == null) || (this.activity.mDownBuyControl.mFileSizeMap.size() <= 0) || (TextUtils.isEmpty(paramContentsSerialsItemBean.getContent_id())))
			return;
		float f = (float)this.activity.mDownBuyControl.mFileSizeMap.get(paramContentsSerialsItemBean.getContent_id()).longValue() / 1048576.0F;
		// Subtracts the same megabyte figure that selection added; a total of 7.5 less 5.0 leaves
		// 2.5.
		this.activity.downloadFileSize = (this.activity.downloadFileSize - f);
		this.activity.showFileSize(this.activity.downloadFileSize);
	}
}
