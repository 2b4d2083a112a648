/*
 * Cancel handler for a dialog: dismisses the dialog and finishes the hosting InitActivity.
 */
package com.quavivex.android.animation.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.quavivex.android.animation.ui.player.InitActivity;

final class ExitOnCancelListener implements DialogInterface.OnCancelListener {

    /**
     * Must be an InitActivity, because onCancel casts it to one and throws ClassCastException
     * otherwise.
     */
    private final Context context;

    ExitOnCancelListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        ((InitActivity) context).finish();
    }

}
