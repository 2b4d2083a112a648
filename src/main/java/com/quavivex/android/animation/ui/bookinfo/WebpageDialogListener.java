/*
 * Backs a confirmation dialog: confirm opens the stored URL in WebviewActivity under the default
 * page title, and either button dismisses the dialog.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.app.Dialog;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExActivityDialog;
import com.quavivex.android.animation.ui.webview.WebviewActivity;

final class WebpageDialogListener implements ExActivityDialog.OnClickListener {
	final BookInfoBaseActivity activity;
	/**
	 * Set at construction, so confirm opens the URL this dialog was built for.
	 */
	private final String url;

	WebpageDialogListener(BookInfoBaseActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void cancel(Dialog dialog) {
		dialog.dismiss();
	}

	@Override
	public void confirm(Dialog dialog) {
		WebviewActivity.gotoWebpage(activity, url, activity.getString(R.string.webpage_title_default));
		dialog.dismiss();
	}
};
