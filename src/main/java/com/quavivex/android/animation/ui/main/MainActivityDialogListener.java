/*
 * Answers the two buttons of the shake-activity dialog. Cancel only dismisses the dialog, while
 * confirm opens the stored url in WebviewActivity with a resource string as its second text and
 * then dismisses it.
 */
package com.quavivex.android.animation.ui.main;

import android.app.Dialog;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExActivityDialog;
import com.quavivex.android.animation.ui.webview.WebviewActivity;

/**
 * 摇一摇dialog的确定或者取消监听
 * */
final class MainActivityDialogListener implements ExActivityDialog.OnClickListener {

	final MainNewActivity activity;

	/**
	 * Web address passed unchanged to WebviewActivity when confirm is pressed.
	 */
	private final String url;

	MainActivityDialogListener(MainNewActivity activity,
			String paramString) {
		this.activity = activity;
		this.url = paramString;
	}

	public final void cancel(Dialog paramDialog) {
		paramDialog.dismiss();
	}

	public final void confirm(Dialog paramDialog) {
		WebviewActivity.gotoWebpage(activity, url,
				activity.getString(
						R.string.activity_dialog_else_chance_content));
		paramDialog.dismiss();
	}
}
