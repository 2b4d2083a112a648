/*
 * Click handler for a dialog that offers to open a web page. Cancel only dismisses the dialog,
 * while confirm opens webUrl through WebviewActivity.gotoWebpage, passing the exp_str string
 * resource, and then dismisses it.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.app.Dialog;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExActivityDialog;
import com.quavivex.android.animation.ui.webview.WebviewActivity;

final class WebpageDialogClickListener implements ExActivityDialog.OnClickListener {
    final BookInfoBaseActivity activity;
    /**
     * Set once at construction; confirm uses it as given.
     */
    private final String webUrl;

    WebpageDialogClickListener(BookInfoBaseActivity activity2, String webUrl) {
        activity = activity2;
        this.webUrl = webUrl;
    }

    @Override
    public final void cancel(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void confirm(Dialog dialog) {
        WebviewActivity.gotoWebpage(activity, webUrl, activity.getString(R.string.exp_str));
        dialog.dismiss();
    }
}
