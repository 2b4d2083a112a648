/*
 * Holds the views of one download-management row, which are the cover, name, status, animation
 * icon and action button, along with the adapter it belongs to.
 */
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
	
	ImageView  coverIv;

	TextView nameTv;

	TextView statusTv;

	ImageView animationIv;

	ImageButton actionBtn;

	DownloadManageViewHolder(DownloadManageAadpter adapter) {
		this.adapter = adapter;
	}

	DownloadManageViewHolder(DownloadManageAadpter adapter, byte marker) {
		this(adapter);
	}
}
