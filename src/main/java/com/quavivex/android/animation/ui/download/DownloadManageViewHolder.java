package com.quavivex.android.animation.ui.download;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 下载管理适配器辅助类
 */
final class DownloadManageViewHolder {

	final DownloadManageAadpter adapter;

	RelativeLayout itemLayout;
	
	ImageView  coverImage;

	TextView titleText;

	TextView statusText;

	ImageView stateIcon;

	ImageButton actionButton;

	/**
	 * The byte marker is ignored; both constructors only store the adapter.
	 */
	private DownloadManageViewHolder(DownloadManageAadpter adapter) {
		this.adapter = adapter;
	}

	DownloadManageViewHolder(DownloadManageAadpter adapter, byte marker) {
		this(adapter);
	}
}
