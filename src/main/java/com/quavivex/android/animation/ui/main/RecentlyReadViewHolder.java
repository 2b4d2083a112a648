/*
 * Binds one row of the recently-read list and handles its taps. The handlers read and change the
 * activity's mAdapterInfos list by adapter position. A tap on the delete icon removes the record
 * from storage and from the list. A tap on the row either clears its selected mark or, after the
 * SIM and SD card checks, opens the comic or video player chosen by the content id. A long press
 * toggles the selected mark.
 */
package com.quavivex.android.animation.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.customview.NoSimDialog;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.ui.player.VideoPlayerActivity;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadAdapterInfo;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadeInfo;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.PhoneUtils;
import com.quavivex.android.animation.utils.log.GuoLog;

final class RecentlyReadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener{
	
	ImageView cover;
	ImageView checkIcon;
	TextView titleText;
	ImageView deleteButton;
	/**
	 * Gives the handlers the owning activity, whose list, business object and context they use.
	 */
	final RecentlyReadAdapter adapter;

	public RecentlyReadViewHolder(RecentlyReadAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		cover = (ImageView) itemView.findViewById(R.id.recently_read_item_img);
		deleteButton = (ImageView) itemView.findViewById(R.id.recently_read_item_del);
		titleText = (TextView) itemView.findViewById(R.id.recently_read_item_txt);
		checkIcon = (ImageView) itemView.findViewById(R.id.recently_read_item_checkicon);
		itemView.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		itemView.setOnLongClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		// Ignores clicks while the row has no adapter position, because the list lookup below
		// needs a valid index.
		if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
		RecentlyReadAdapterInfo recentlyReadAdapterInfo = adapter.activity.mAdapterInfos.get(getAdapterPosition());
		switch (v.getId()) {
		case R.id.recently_read_item_del:
			RecentlyReadeInfo recentlyReadeInfo = new RecentlyReadeInfo();
			// Only the book id is filled in, so the delete is keyed on that id alone.
			recentlyReadeInfo.setBookid(recentlyReadAdapterInfo.getBookid());
			adapter.activity.mRecentlyReadBusiness.deleteRecentlyReaderInfo(recentlyReadeInfo);
			// The entry is removed from the list before the adapter is notified, so the item count
			// already matches when the removal is announced.
			adapter.activity.mAdapterInfos.remove(getAdapterPosition());
			adapter.activity.adapter.notifyItemRemoved(getAdapterPosition());
			break;
		case R.id.recently_read_item_layout:
			// A selected row is deselected by a tap instead of being opened.
			if(recentlyReadAdapterInfo.isSelected){
				recentlyReadAdapterInfo.isSelected = false;
				adapter.notifyItemChanged(getAdapterPosition());
			}else{
				if(!PhoneUtils.isSimNormal(adapter.activity.context)){
					new NoSimDialog(adapter.activity.context).show();
				}else if (!PhoneUtils.isSDCardExist()) {
					new NoSimDialog(adapter.activity.context, adapter.activity.getString(R.string.save_fail)).show();
				}else{
					// The content id decides which player opens; ids that match neither check are
					// only logged.
					if(DmfxConst.isFufuCartoon(recentlyReadAdapterInfo.getContentId())){
						ComicPlayerActivity.enterActivity4Book(adapter.activity.context, recentlyReadAdapterInfo.getBookid(),recentlyReadAdapterInfo.getContentId(), "");
					}else if (DmfxConst.isFufuAnimation(recentlyReadAdapterInfo.getContentId())){
						VideoPlayerActivity.enterActivity4Book(adapter.activity.context, recentlyReadAdapterInfo.getBookid(),recentlyReadAdapterInfo.getContentId(), "");
					}else{
						GuoLog.e("RecentlyRead---> onItemClickListener error");
					}
				}
			}
			break;
		}
	}

	@Override
	public final boolean onLongClick(View v) {
		RecentlyReadAdapterInfo recentlyReadAdapterInfo = adapter.activity.mAdapterInfos.get(getAdapterPosition());
		switch (v.getId()) {
		case R.id.recently_read_item_layout:
			recentlyReadAdapterInfo.isSelected = !recentlyReadAdapterInfo.isSelected;
			adapter.notifyItemChanged(getAdapterPosition());
			break;
		}
		// Returning true consumes the long press, so no click is delivered after it.
		return true;
	}
	
}
