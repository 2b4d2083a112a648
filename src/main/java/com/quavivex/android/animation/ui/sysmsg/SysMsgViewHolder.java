/*
 * Holds the views of one system-message row. The adapter fills and reuses these fields, and the
 * more-content checker reads the content view's line count.
 */
package com.quavivex.android.animation.ui.sysmsg;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 消息控件
 * 
 */
final class SysMsgViewHolder {
	
	LinearLayout contentLayout;// 消息视图
	
	TextView titleView;// 消息标题;
	TextView contentView;// 消息内容
	TextView timeView;// 消息时间
	TextView dateView;// 消息日期
	TextView countView;// 未读消息数量

	LinearLayout moreLayout;// 查看更多
	ImageView iconView;// 消息图标
	
	final SysMsgAdapter adapter;
	
	SysMsgViewHolder(SysMsgAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * The byte argument is unused. It only gives a second signature that delegates to the
	 * one-argument constructor.
	 */
	SysMsgViewHolder(SysMsgAdapter adapter, byte ignored) {
		this(adapter);
	}
}
