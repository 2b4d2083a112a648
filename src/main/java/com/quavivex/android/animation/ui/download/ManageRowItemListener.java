/*
 * Opens DownloadDetailActivity for a clicked row and passes it the activity's tag at that position
 * under DOWNLOAD_MANAGE_TAG.
 */
package com.quavivex.android.animation.ui.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class ManageRowItemListener implements
		DownloadManageAadpter.DownloadManageOnItemclickListener {

	final DownloadManageActivity activity;

	ManageRowItemListener(DownloadManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDownloadManageOnItemclickListener(int position, View v) {
		Intent intent = new Intent();
		intent.setClass(activity, DownloadDetailActivity.class);

		Bundle b = new Bundle();
		// When the tag list is null or the position is past its end, nothing starts; e.g. position
		// 3 with three tags returns here.
		if(activity.mTagList != null && position < activity.mTagList.size() ){
			b.putString(DownloadManageActivity.DOWNLOAD_MANAGE_TAG,
					activity.mTagList.get(position));
		}else{
			return;
		}
		intent.putExtras(b);
		activity.startActivity(intent);
	}
}
