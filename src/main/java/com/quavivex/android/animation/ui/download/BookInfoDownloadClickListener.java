/*
 * Opens DownloadBaseActivity when the downloaded-book button is tapped, passing the activity's
 * download task list as a serializable extra.
 */
package com.quavivex.android.animation.ui.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quavivex.android.animation.R;

final class BookInfoDownloadClickListener implements View.OnClickListener {
	final DownloadBookInfoActivityTest activity;

	BookInfoDownloadClickListener(DownloadBookInfoActivityTest paramDownloadBookInfoActivityTest) {
		this.activity = paramDownloadBookInfoActivityTest;
	}

	public final void onClick(View paramView) {
		switch (paramView.getId()) {
		// Any other view id returns here. Only downloaded_book_btn falls out of the switch into
		// the code below, so other clicks are ignored.
		default:
			return;
		case R.id.downloaded_book_btn:
		}
		Intent localIntent = new Intent();
		localIntent.setClass(this.activity, DownloadBaseActivity.class);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("down_load_info_tag", this.activity.mDownloadTaskInfos);
		localIntent.putExtras(localBundle);
		this.activity.startActivity(localIntent);
	}
}
