/*
 * Runnable that BookInfoActivityDialogInterface posts to the UI thread; it calls
 * showActivityDialog on the activity that interface holds.
 */
package com.quavivex.android.animation.ui.bookinfo;

final class ShowActivityDialogTask implements Runnable {
    final BookInfoActivityDialogInterface dialogInterface;

    ShowActivityDialogTask(BookInfoActivityDialogInterface bookInfoActivityDialogInterface) {
        dialogInterface = bookInfoActivityDialogInterface;
    }

    @Override
    public final void run() {
        dialogInterface.activity.showActivityDialog();
    }
}
