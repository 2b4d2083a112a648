/*
 * Reacts to the exit dialog's buttons. Cancel closes only the dialog, while OK closes it, finishes
 * MainNewActivity and then calls CommonUtil.onExitSystem(true).
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;

import com.quavivex.android.animation.ui.customview.ExitDialog;
import com.quavivex.android.animation.ui.customview.ExitDialog.ExitDialogListener;
import com.quavivex.android.animation.utils.CommonUtil;

/**退出对话框的监听*/
final class MainExitDialogListener implements ExitDialog.ExitDialogListener {
	final MainNewActivity activity;
	private final ExitDialog dialog;
	
	MainExitDialogListener(MainNewActivity activity,
			ExitDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void cancelListener(View arg0) {
		dialog.cancel();
	}

	public final void okListener(View arg0) {
		// Closing the dialog first keeps it from outliving the activity that finish ends.
		dialog.cancel();
		activity.finish();
		CommonUtil.onExitSystem(true);
	}

}
