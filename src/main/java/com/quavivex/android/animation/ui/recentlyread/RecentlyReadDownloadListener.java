/*
 * Handles the buttons of the dialog opened by a long press on a recently-read row, keeping the
 * activity, content id, book id and adapter position captured when the dialog was built. The
 * centre and bottom buttons do not delete anything; they turn the open dialog into a confirmation
 * and set the activity's static isDeleteAll flag. confirm then reads that flag to delete either
 * every record or only the row at the stored position, updates the shared adapter list and closes
 * the dialog. The top button opens a comic or video player, depending on the content id.
 */
package com.quavivex.android.animation.ui.recentlyread;

import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.download.DownloadDialog.DownloadDialogListener;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.ui.player.VideoPlayerActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.log.GuoLog;

final class RecentlyReadDownloadListener implements
		DownloadDialogListener {
	/**
	 * Package-visible; the listener works directly on the activity's package-level fields
	 * (business, adapter list, adapter and dialog).
	 */
	final RecentlyReadeActivity activity;
	private final String contentId;
	private final String bookId;
	private final int position;

	RecentlyReadDownloadListener(final RecentlyReadeActivity activity, final String contentId, final String bookId, final int position) {
		super();
		this.activity = activity;
		this.contentId = contentId;
		this.bookId = bookId;
		this.position = position;
	}

	@Override
	public void confirm(View arg0) {

		// The flag is set by contentCenter or contentBottom, so confirm depends on one of them
		// having been pressed first; being static, it is shared by every instance of the activity.
		if (RecentlyReadeActivity.isDeleteAll) {
			activity.mRecentlyReadBusiness.deleteAllRecentlyReaderInfo();
			activity.mAdapterInfos.clear();
			activity.mReadeAdapter.notifyDataSetChanged();
			activity.mDownloadDialog.dismiss();
		}else {
			RecentlyReadAdapterInfo  info = new RecentlyReadAdapterInfo();
			// position is the adapter index from the long press; it is used both to find the book
			// id and to remove the row, so the list must not change while the dialog is open.
			info = activity.mAdapterInfos.get(this.position);
			RecentlyReadeInfo readeInfo = new RecentlyReadeInfo();
			readeInfo.setBookid(info.getBookid());
			activity.mRecentlyReadBusiness.deleteRecentlyReaderInfo(readeInfo);
			// Removing the item from the list the adapter holds and then notifying updates the
			// screen without reading storage again.
			activity.mAdapterInfos.remove(this.position);
			activity.mReadeAdapter.notifyDataSetChanged();
			activity.mDownloadDialog.dismiss();
		}
		
	}

	@Override
	public void contentTop(View arg0) {
		
		if (DmfxConst.isFufuCartoon(this.contentId)) {
			ComicPlayerActivity.enterActivity4Book(activity, this.bookId, this.contentId, "");
		}else if (DmfxConst.isFufuAnimation(this.contentId)) {
			VideoPlayerActivity.enterActivity4Book(activity, this.bookId, this.contentId, "");
		}else {
			// A content id that matches neither check is only logged; the dialog is still
			// dismissed below.
			GuoLog.e("RecentlyRead--->createDialog error ");
		}
		activity.mDownloadDialog.dismiss();
	}

	@Override
	public void contentCenter(View arg0) {
		// Prepares the delete-all confirmation in the same dialog; the deletion itself runs in
		// confirm.
		RecentlyReadeActivity.isDeleteAll = true;
		activity.mDownloadDialog.setViewVisible(9);
		activity.mDownloadDialog.setLayoutUnClick();
		activity.mDownloadDialog.setTextValue(activity.getResources().getString(R.string.delete_all_read_book_tips), activity.getResources().getString(R.string.dialog_ok));
	}

	@Override
	public void contentBottom(View arg0) {
		// Same confirmation as contentCenter, but with the single-book prompt and the flag
		// cleared, so confirm removes only this row.
		RecentlyReadeActivity.isDeleteAll = false;
		activity.mDownloadDialog.setViewVisible(9);
		activity.mDownloadDialog.setLayoutUnClick();
		activity.mDownloadDialog.setTextValue(activity.getResources().getString(R.string.delete_read_book_tips), activity.getResources().getString(R.string.dialog_ok));
		
	}

	@Override
	public void cancel(View arg0) {
		
		activity.mDownloadDialog.dismiss();
		
	}

}
