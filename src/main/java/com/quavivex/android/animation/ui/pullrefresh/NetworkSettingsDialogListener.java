/*
 * Dialog callbacks where confirm opens the device's system settings screen and then dismisses the
 * dialog, cancel only dismisses it, and the three content callbacks do nothing. The stored context
 * starts the settings activity, so it must be able to start activities.
 */
package com.quavivex.android.animation.ui.pullrefresh;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.download.DownloadDialog.DownloadDialogListener;

final class NetworkSettingsDialogListener implements DownloadDialogListener {
	final PullRefreshActivity activity;
	private final Context context;
	private final DownloadDialog dialog;

	NetworkSettingsDialogListener(PullRefreshActivity activity, Context context,
			DownloadDialog dialog) {
		super();
		this.activity = activity;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void confirm(View v) {
		Intent intent = new Intent();
		// The SDK level string is parsed as a number: 14 or higher opens the general settings
		// screen, and anything lower opens the wireless settings screen.
		if (Integer.parseInt(Build.VERSION.SDK) >= 14) {
			intent.setAction(Settings.ACTION_SETTINGS);
		} else {
			intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
		}
		// NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		context.startActivity(intent);
		// The dialog is dismissed after the settings activity is started, so it doesn't stay open
		// underneath when the user comes back.
		dialog.dismiss();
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
}
