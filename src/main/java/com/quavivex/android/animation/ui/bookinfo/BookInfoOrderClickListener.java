/*
 * Forwards clicks inside BookInfoOrderDialog to the dialog's mOrderDialogListener. The clicked
 * view's id picks autoOrder, cancel, confirm, baoyueOrder or singleOrder, and the view is passed
 * along.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.view.View;

import com.quavivex.android.animation.R;

final class BookInfoOrderClickListener implements View.OnClickListener {
    final BookInfoOrderDialog dialog;

    BookInfoOrderClickListener(BookInfoOrderDialog bookInfoOrderDialog) {
        dialog = bookInfoOrderDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        case R.id.auto_order_select:
            // mOrderDialogListener is read at click time, so it must be set on the dialog before
            // any of these views is tapped; ids not listed here are ignored.
            dialog.mOrderDialogListener.autoOrder(view);
            break;
        case R.id.cancel_btn:
            dialog.mOrderDialogListener.cancel(view);
            break;
        case R.id.confirm_btn:
            dialog.mOrderDialogListener.confirm(view);
            break;
        case R.id.baoyue_layout:
            dialog.mOrderDialogListener.baoyueOrder(view);
            break;
        case R.id.chapter_layout:
            dialog.mOrderDialogListener.singleOrder(view);
            break;
        default:
            break;
        }
    }
}
