/*
 * Handles the buttons of the download dialog shown for one entry of the collection list, using the
 * entry's index, chapter, book, subcontent and source ids fixed at construction. Each callback
 * works on the owning GetCollectionListActivity through its package-visible fields. confirm sends
 * a CollectionPacket through the activity's collection business, contentCenter opens the download
 * detail screen, and contentTop hands the ids to the activity's getSubcontentId. All three then
 * dismiss the activity's dialog, while cancel cancels it and contentBottom changes it in place.
 */
package com.quavivex.android.animation.ui.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavivex.android.animation.communication.collection.packet.CollectionPacket;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.ui.download.DownloadDetailActivity;
import com.quavivex.android.animation.ui.download.DownloadDialog.DownloadDialogListener;
import com.quavivex.android.animation.ui.download.DownloadManageActivity;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;

final class CollectionDownloadListener implements DownloadDialogListener {
	final GetCollectionListActivity activity;

	private final int index;

	private final int chapter;

	private final String bookId;

	private final String subcontentId;

	private final String sourceId;

	private final int markNum;

	CollectionDownloadListener(GetCollectionListActivity activity, int index, int chapter, String bookId,
							   String subcontentId, String sourceId, int markNum) {
		this.activity = activity;
		this.index = index;
		this.chapter = chapter;
		this.bookId = bookId;
		this.subcontentId = subcontentId;
		this.sourceId = sourceId;
		this.markNum = markNum;
	}

	// 取消按钮
	@Override
	public final void cancel(View v) {
		activity.mDownloadDialog.cancel();
	}

	// 确定按钮
	@Override
	public final void confirm(View v) {
		activity.showCenterProgress(true);
		// Records which entry and book this request is for on the shared activity fields before
		// the packet is sent, so the activity holds them while the request is in flight.
		activity.index = index;
		activity.mBookId = bookId;
		CollectionPacket packet = new CollectionPacket();
		// Uses the activity's own event tag, so the packet carries the same tag the activity
		// reports through getEventTag.
		packet.setTag(activity.getEventTag());
		packet.bookId = bookId;
		packet.uid = CommonUtil.I().getLeUid();
		packet.markNum = markNum;
		packet.chapter = chapter;
		packet.markType = 99;
		activity.mCollectionBusiness.collection(packet);

		activity.mDownloadDialog.dismiss();
	}

	// 底部选项
	@Override
	public final void contentBottom(View v) {
		// Unlike the other buttons, this leaves the dialog open and only switches its visible
		// views, clickability and texts.
		activity.mDownloadDialog.setViewVisible(9);
		activity.mDownloadDialog.setLayoutUnClick();
		activity.mDownloadDialog.setTextValue(activity.getResources().getString(2131099838),
				activity.getResources().getString(2131099840));
	}

	// 点击下载详细情况
	@Override
	public final void contentCenter(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, DownloadDetailActivity.class);

		Bundle bundle = new Bundle();
		// The detail screen gets the task tag built from bookId and sourceId, stored under
		// DownloadManageActivity's tag key.
		bundle.putString(DownloadManageActivity.DOWNLOAD_MANAGE_TAG, DownloadTaskInfo.buildTag(bookId, sourceId));
		intent.putExtras(bundle);

		activity.startActivity(intent);
		activity.mDownloadDialog.dismiss();
	}

	// 获取分集内容
	@Override
	public final void contentTop(View v) {
		activity.getSubcontentId(index, chapter, bookId, subcontentId, sourceId);
		activity.mDownloadDialog.dismiss();
	}
}
