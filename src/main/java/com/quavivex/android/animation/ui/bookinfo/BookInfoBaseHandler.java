package com.quavivex.android.animation.ui.bookinfo;

import android.os.Handler;
import android.os.Message;

/**
 * Handles DOWN_LOAD_IMG_OK, which CoverDownloadTask sends once the cover file has been fetched. All other
 * messages are ignored.
 */
final class BookInfoBaseHandler extends Handler {
    final BookInfoBaseActivity activity;

    BookInfoBaseHandler(BookInfoBaseActivity bookInfoBaseActivity) {
        activity = bookInfoBaseActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case BookInfoBaseActivity.DOWN_LOAD_IMG_OK:
            activity.loadBookfaceImg();
            break;
        default:
            break;
        }
    }
}
