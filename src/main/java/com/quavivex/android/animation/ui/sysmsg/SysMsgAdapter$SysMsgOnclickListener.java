package com.quavivex.android.animation.ui.sysmsg;

import android.view.View;

/**
 * Called when a row at the given position is tapped.
 */
public interface SysMsgAdapter$SysMsgOnclickListener {
	public void sysMsgOnClick(int position,View view);
}
