package com.quavivex.android.animation.ui.sysmsg;

import android.view.View;

/**
 * Called when a row at the given position is long pressed.
 */
public interface SysMsgAdapter$SysMsgOnLongClickListener {
	public void sysMsgOnLongClick(int position,View view);
}
