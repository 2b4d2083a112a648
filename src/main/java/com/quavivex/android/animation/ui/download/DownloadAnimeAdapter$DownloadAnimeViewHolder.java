package com.quavivex.android.animation.ui.download;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 目录章节列表ViewHolder
 */
public class DownloadAnimeAdapter$DownloadAnimeViewHolder {
	/**
	 * Holds a row's child views, found once at inflation and kept on the row through setTag.
	 */
	public CheckBox isSelected;
	public RelativeLayout mStatusLayout;
	public TextView mChapterNumTv;	
	TextView mChapterStatusTv ;	
	TextView mDownloadingTv ;

	final DownloadAnimeAdapter adapter;

	public DownloadAnimeAdapter$DownloadAnimeViewHolder(DownloadAnimeAdapter adapter) {
		this.adapter = adapter;
	}

}
