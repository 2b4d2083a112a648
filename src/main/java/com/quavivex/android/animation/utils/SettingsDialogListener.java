/*
 * Dialog listener that sends the user to system settings: confirm opens a settings screen and then
 * closes the dialog, cancel only closes it, and content taps do nothing.
 */
package com.quavivex.android.animation.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.download.DownloadDialog.DownloadDialogListener;

final class SettingsDialogListener implements DownloadDialog.DownloadDialogListener {
	private final Context context;
	private final DownloadDialog dialog;
	
	SettingsDialogListener(Context context, DownloadDialog dialog) {
		super();
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void cancel(View v) {
		dialog.dismiss();
	}

	@Override
	public final void confirm(View v) {
		Intent intent = new Intent();
		// Build.VERSION.SDK is a string, so it is parsed first; from API level 14 the general
		// settings screen opens, below that the wireless settings screen.
		if(Integer.parseInt(Build.VERSION.SDK) >= 14) {
			intent.setAction(Settings.ACTION_SETTINGS);
		} else {
			intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
		}
		// With no history, the settings screen is not kept on the back stack once the user leaves
		// it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		context.startActivity(intent);
		dialog.dismiss();
	}

	@Override
	public final void contentTop(View v) {
		// Do nothing
	}

	@Override
	public final void contentBottom(View v) {
		// Do nothing
	}

	@Override
	public final void contentCenter(View v) {
		// Do nothing
	}
}
