/*
 * Handles the buttons of the system-message delete dialog. Confirm deletes either every message or
 * the one at the stored position, from both the business store and the activity's in-memory list,
 * then clears the system-message notification. Both cancel and confirm dismiss the dialog.
 */
package com.quavivex.android.animation.ui.sysmsg;

import android.view.View;

import com.quavivex.android.animation.ui.download.DownloadDialog;

/**
 * 系统消息删除dialog监听器
 * 
 */
final class SysMsgDialogListener implements DownloadDialog.DownloadDialogListener {
	final SysMsgActivity activity;

	//true:删除全部
	private final boolean deleteAll;
	//当前的位置
	private final int position;

	SysMsgDialogListener(SysMsgActivity activity, boolean deleteAll, int position) {
		this.activity = activity;
		this.deleteAll = deleteAll;
		this.position = position;
	}

	@Override
	public final void cancel(View v) {
		activity.mSysMsgDialog.dismiss();
	}

	@Override
	public final void confirm(View v) {
		if (deleteAll) {
			activity.mSysMsgBusiness.deleteAll();
			activity.mSysMsgs.clear();
			activity.I().getNotification().removeSysMsg();
		} else {
			// -1 marks that no row was chosen, so confirm then only dismisses the dialog.
			if (position != -1) {
				// The id is read before the entry is removed from the list; in the other order,
				// the next message would be deleted from the store instead.
				activity.mSysMsgBusiness.delete(activity.mSysMsgs.get(position).getId());
				activity.mSysMsgs.remove(position);
				activity.I().getNotification().removeSysMsg();
			}
		}
		activity.mSysMsgDialog.dismiss();
	}
	
	@Override
	public final void contentTop(View v) {
	}

	@Override
	public final void contentCenter(View v) {
	}

	@Override
	public final void contentBottom(View v) {
	}
}
