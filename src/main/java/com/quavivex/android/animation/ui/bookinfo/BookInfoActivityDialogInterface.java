/*
 * Lets the app frame ask for the activity dialog from any thread: showActivityDialog wraps the
 * call in a ShowActivityDialogTask and posts it with runOnUiThread.
 */
package com.quavivex.android.animation.ui.bookinfo;

import com.quavivex.android.animation.appframe.ExActivityReceiver;

final class BookInfoActivityDialogInterface implements ExActivityReceiver.IActivityDialogInterface {
    final BookInfoBaseActivity activity;

    BookInfoActivityDialogInterface(BookInfoBaseActivity bookInfoBaseActivity) {
        activity = bookInfoBaseActivity;
    }

    @Override
    public final void showActivityDialog() {
        activity.runOnUiThread(new ShowActivityDialogTask(this));
    }

}
