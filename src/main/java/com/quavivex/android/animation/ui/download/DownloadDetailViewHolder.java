/*
 * Holds the views of one download-detail row, which are the status, name, size, progress bar and
 * action icon, along with the adapter it belongs to.
 */
package com.quavivex.android.animation.ui.download;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下载详情适配器辅助类
 */
final class DownloadDetailViewHolder {
	
	final DownloadDetailAdapter adapter;
	
	TextView statusTv;
	LinearLayout itemLayout;

	TextView nameTv;

	TextView sizeTv;

	ProgressBar progressBar;

	ImageView actionIv;

	private DownloadDetailViewHolder(DownloadDetailAdapter adapter) {
		this.adapter = adapter;
	}

	DownloadDetailViewHolder(DownloadDetailAdapter adapter, byte marker) {
		this(adapter);
	}
}
