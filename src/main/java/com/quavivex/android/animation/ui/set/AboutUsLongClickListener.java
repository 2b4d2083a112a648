/*
 * Shows a message fixed at construction as a toast through the given activity when a view is
 * long-pressed.
 */
package com.quavivex.android.animation.ui.set;

import android.view.View;

final class AboutUsLongClickListener implements View.OnLongClickListener{

    final AboutUsActivity activity;
    private final String message;
    
    AboutUsLongClickListener(AboutUsActivity activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
    	activity.showToast(message);
        // Returning false leaves the long press unconsumed, so the view may still go on to treat
        // the touch as a normal click.
        return false;
    }
}
