/*
 * When run, records in the adapter's more-content map that a row's content text needs a "view
 * more" control.
 */
package com.quavivex.android.animation.ui.sysmsg;

/**
 * 查看更多按钮显示检测
 * 
 */
final class MoreContentChecker implements Runnable {

	private final SysMsgViewHolder holder;
	private final int position;

	final SysMsgAdapter adapter;

	MoreContentChecker(SysMsgAdapter adapter, SysMsgViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void run() {
		// At three or more lines the entry is set to true; shorter text leaves any existing entry
		// unchanged rather than writing false.
		if (holder.contentView.getLineCount() >= 3) {
			adapter.moreContentMap.put(position, true);
		}
	}
}
