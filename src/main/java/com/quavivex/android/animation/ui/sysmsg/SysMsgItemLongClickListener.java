/*
 * Turns a long press on a system message into the delete-one dialog for that row.
 */
package com.quavivex.android.animation.ui.sysmsg;

import android.view.View;

/**
 * 消息长按监听器
 * 
 */
final class SysMsgItemLongClickListener implements SysMsgAdapter.SysMsgOnLongClickListener {

	final SysMsgActivity activity;

	SysMsgItemLongClickListener(SysMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void sysMsgOnLongClick(int position, View v) {
		// false selects deleting a single message rather than all of them.
		activity.showSysMsgDialog(position, false);
	}
}
