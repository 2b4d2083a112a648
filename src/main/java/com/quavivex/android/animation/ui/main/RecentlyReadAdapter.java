/*
 * Binds MineActivity's mAdapterInfos to recycler items. Each holder is inflated from
 * recently_read_grid_item and filled with the title, a cover from the Universal Image Loader
 * singleton, and selection marks.
 */
package com.quavivex.android.animation.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadAdapterInfo;

/** The recently read grid of MineActivity over its mAdapterInfos; a selected item shows its delete button. */
final class RecentlyReadAdapter extends RecyclerView.Adapter<RecentlyReadViewHolder> {
	final MineActivity activity;

	RecentlyReadAdapter(MineActivity activity) {
		this.activity = activity;
	}

	@Override
	public RecentlyReadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The holder gets this adapter; inflating with attach false leaves adding the view to the
		// RecyclerView.
		return new RecentlyReadViewHolder(this, activity.inflater.inflate(R.layout.recently_read_grid_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecentlyReadViewHolder holder, int position) {
		// The list is read live, so changes to mAdapterInfos show only after the activity notifies
		// this adapter.
		RecentlyReadAdapterInfo info = activity.mAdapterInfos.get(position);
		holder.titleText.setText(info.getBookName());
		ImageLoader.getInstance().displayImage(info.getConverpath(), holder.cover);
		// Both marks follow isSelected, so a recycled holder is reset when its new item is not
		// selected.
		holder.checkIcon.setVisibility(info.isSelected ? View.VISIBLE : View.GONE);
		holder.deleteButton.setVisibility(info.isSelected ? View.VISIBLE : View.GONE);
	}

	@Override
	public int getItemCount() {
		return activity.mAdapterInfos.size();
	}
}
