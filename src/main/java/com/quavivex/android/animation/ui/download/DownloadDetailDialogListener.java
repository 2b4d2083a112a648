/*
 * Deletes every download task of one chapter when the user confirms the row's delete dialog, and
 * closes the dialog on confirm or on cancel. Both package constructors take the activity from the
 * long-click listener that owns the dialog; the three content callbacks do nothing.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeletePacket;
import com.quavivex.android.common.json.BeanJsonConverter;

/** The delete dialog of a detail row: confirm deletes every file of the row's chapter. */
final class DownloadDetailDialogListener implements DownloadDialog.DownloadDialogListener {
	private final DownloadDetailActivity activity;
	private final int position;
	private final DownloadBookDescriptBean bean;

	DownloadDetailDialogListener(DownloadLongClickListener owner, int position, DownloadBookDescriptBean bean) {
		this(owner.activity, position, bean);
	}

	DownloadDetailDialogListener(DownloadDetailLongClickListener owner, int position, DownloadBookDescriptBean bean) {
		this(owner.activity, position, bean);
	}

	private DownloadDetailDialogListener(DownloadDetailActivity activity, int position, DownloadBookDescriptBean bean) {
		this.activity = activity;
		this.position = position;
		this.bean = bean;
	}

	@Override
	public void contentTop(View v) {
	}

	@Override
	public void contentCenter(View v) {
	}

	@Override
	public void contentBottom(View v) {
	}

	@Override
	public void confirm(View v) {
		// The row being deleted is recorded on the activity before the delete requests go out.
		activity.mDeleteIndex = position;
		for (DownloadTaskInfo info : activity.mAllTaskInfos) {
			// Each task stores its chapter bean as JSON in extra, and tasks whose extra does not
			// parse are skipped. Every task with the same sub-content id is deleted, so a chapter
			// stored as several files loses all of them.
			DownloadBookDescriptBean b = BeanJsonConverter.fromJson(info.extra, DownloadBookDescriptBean.class);
			if (b != null && bean.getSubContentID().equals(b.getSubContentID())) {
				DownloadDeletePacket packet = new DownloadDeletePacket();
				// tag and url identify the task to the download business.
				packet.tag = info.tag;
				packet.url = info.url;
				activity.mDownloadBusiness.deleteDownload(packet);
			}
		}
		activity.mDownloadDialog.cancel();
	}

	@Override
	public void cancel(View v) {
		activity.mDownloadDialog.cancel();
	}
}
