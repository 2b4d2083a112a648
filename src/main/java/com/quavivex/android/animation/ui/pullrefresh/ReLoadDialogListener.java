/*
 * Dialog callbacks where confirm asks the host activity to reload itself and cancel only closes
 * the dialog; the content callbacks are empty. Confirm dismisses the dialog whether or not the
 * reload ran.
 */
package com.quavivex.android.animation.ui.pullrefresh;

import android.content.Context;
import android.view.View;

import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.download.DownloadDialog.DownloadDialogListener;

final class ReLoadDialogListener implements DownloadDialogListener{
	
	final PullRefreshActivity activity;
	private final DownloadDialog dialog;
	private final Context context;
	
	ReLoadDialogListener(PullRefreshActivity activity, Context context,
			DownloadDialog dialog) {
		super();
		this.activity = activity;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void cancel(View v) {
		dialog.dismiss();
	}

	@Override
	public final void contentTop(View v) {
	}
	
	@Override
	public final void contentCenter(View v) {
	}
	
	@Override
	public final void contentBottom(View v) {
	}
	
	@Override
	public final void confirm(View v) {
		// The reload runs only when the stored context is an ExBaseActivity; any other context
		// goes straight to dismissing the dialog.
		if (context instanceof ExBaseActivity) {
			((ExBaseActivity) context).reLoadActivity();
		}
		dialog.dismiss();
	}
}
