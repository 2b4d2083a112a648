package com.quavivex.android.animation.ui.set;

import android.view.View;

import com.quavivex.android.animation.ui.customview.ExitDialog;
import com.quavivex.android.animation.utils.CommonUtil;

/** Exit dialog of the settings screen: OK leaves the app, cancel only closes the dialog. */
final class UserSetExitDialogListener implements ExitDialog.ExitDialogListener {
	final UserSetActivity activity;
	private final ExitDialog dialog;

	UserSetExitDialogListener(UserSetActivity activity, ExitDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void cancelListener(View v) {
		dialog.cancel();
	}

	public final void okListener(View v) {
		dialog.cancel();
		activity.finish();
		CommonUtil.onExitSystem(true);
	}
}
