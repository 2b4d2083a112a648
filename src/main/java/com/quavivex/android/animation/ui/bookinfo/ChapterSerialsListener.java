/*
 * Runs when DownloadChapterView reports that its chapter list is ready. It refreshes the detail
 * screen's header controls, copies the chapter list into the activity and records the item in
 * recent reads. It then sets the read button's state, and for a one-chapter item it switches the
 * layout to single-chapter mode, which CartoonInfoClickListener reads through mIsSingleChapter.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.download.DownloadChapterView;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.PhoneUtils;

final class ChapterSerialsListener implements DownloadChapterView.DownloadChapterGetSerialsListener {
	final BookInfoBaseActivity activity;

	ChapterSerialsListener(BookInfoBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getDownloadChapterNotifyData() {
		activity.showCenterProgress(false);
		activity.setCollectionIconStatus();
		activity.setShareBtnBg();
		activity.controlDescribeLine();
		// This assignment must come before the checks below, which inspect serialsItemBeans.
		activity.serialsItemBeans = activity.mChapterView.getSerialsItemBean();
		activity.insertRecentlyReadDb();
		// The button is disabled with an error label only when the SIM is usable and no chapters
		// came back; with a SIM problem it stays enabled even when the list is empty.
		if (PhoneUtils.isSimNormal(activity) && (activity.serialsItemBeans == null
				|| activity.serialsItemBeans.size() == 0)) {
			activity.mReadBtn.setEnabled(false);
			activity.mReadBtn.setText(activity.getString(R.string.item_error_tip));
		} else {
			activity.mReadBtn.setEnabled(true);

			// Exactly one chapter means single-chapter mode. The label follows the content type,
			// and an id matching neither pair keeps its current text. The chapter strip and short
			// description are hidden, the full description is shown as non-clickable text, and
			// then the downloaded state of the file is checked.
			if (activity.serialsItemBeans != null && activity.serialsItemBeans.size() == 1) {
				if (DmfxConst.isQuavivexAnimation(activity.mContentId) || DmfxConst
						.isFufuAnimation(activity.mContentId)) {
					activity.mReadBtn.setText(R.string.book_info_play_vedio_btn_txt);
				}
				else
				if (DmfxConst.isQuavivexCartoon(activity.mContentId) || DmfxConst
						.isFufuCartoon(activity.mContentId)) {
					activity.mReadBtn.setText(R.string.book_info_read_btn_txt);
				}
				activity.mIsSingleChapter = true;
				activity.mBookDescripeAllTv.setClickable(false);
				activity.mBookDescripeAllTv.setFocusable(false);
				activity.mDescripeLayout.setClickable(false);
				activity.mBookChapterLayout.setVisibility(View.INVISIBLE);
				activity.mBookDescripeTv.setVisibility(View.GONE);
				activity.mBookMoreDescripeIv.setVisibility(View.GONE);
				activity.mBookDescripeAllTv.setVisibility(View.VISIBLE);
				activity.mDescripDivideLine.setVisibility(View.INVISIBLE);
				activity.fileIsDowload();
			}
		}

	}
};
