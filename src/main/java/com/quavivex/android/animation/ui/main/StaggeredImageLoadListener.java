/*
 * Resizes a staggered card's cover once its image loads, using the item width the adapter was
 * given.
 */
package com.quavivex.android.animation.ui.main;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Gives a loaded cover the adapter's item width and the height that keeps the picture's proportions. */
final class StaggeredImageLoadListener extends SimpleImageLoadingListener {
	private final StaggeredAdapter adapter;
	private final StaggeredViewHolder holder;

	StaggeredImageLoadListener(StaggeredAdapter adapter, StaggeredViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// A missing or zero-width bitmap would divide by zero, and a non-positive width leaves
		// nothing to scale to.
		if (bitmap == null || bitmap.getWidth() == 0 || adapter.itemWidth <= 0) {
			return;
		}
		ViewGroup.LayoutParams lp = holder.cover.getLayoutParams();
		if (lp != null) {
			lp.width = adapter.itemWidth;
			// Integer math: width 300 and a 200x400 bitmap give height 600; fractions are dropped.
			lp.height = adapter.itemWidth * bitmap.getHeight() / bitmap.getWidth();
			holder.cover.setLayoutParams(lp);
		}
	}
}
