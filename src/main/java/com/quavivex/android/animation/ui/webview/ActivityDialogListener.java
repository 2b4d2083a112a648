/*
 * Handles the two buttons of the dialog that WebviewActivity.showActivityDialog builds: confirm
 * opens the stored URL in a new WebviewActivity, and cancel only closes the dialog.
 */
package com.quavivex.android.animation.ui.webview;

import android.app.Dialog;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExActivityDialog;

final class ActivityDialogListener implements ExActivityDialog.OnClickListener {

    ActivityDialogListener(WebviewActivity WebContentActivity, String s) {
        this.activity = WebContentActivity;
        url = s;
    }

    private final String url;

    private final WebviewActivity activity;

    @Override
    public final void cancel(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void confirm(Dialog dialog) {
        // The new page takes its title from the str_activity string resource, and the dialog is
        // dismissed only after the new activity has been started.
        WebviewActivity.gotoWebpage(activity, url, activity.getString(R.string.str_activity));
        dialog.dismiss();
    }
}
