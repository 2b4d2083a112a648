package com.quavivex.android.animation.ui.content;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's views so getView skips findViewById on recycled rows.
 */
public final class SearchListAdapter$ViewHolder {
	public ImageView thumbnailImageView;// 缩略图

	public TextView nameTextView;// 名称

	public TextView descriptionTextView;// 描述

	public TextView uptodateTextView;// 状态
	
	public ImageView playIconIv;

	final SearchListAdapter adapter;

	public SearchListAdapter$ViewHolder(SearchListAdapter adapter) {
		this.adapter = adapter;
	}
}
