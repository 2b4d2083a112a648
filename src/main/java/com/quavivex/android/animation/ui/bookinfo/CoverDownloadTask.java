package com.quavivex.android.animation.ui.bookinfo;

import com.quavivex.android.animation.utils.CommonUtil;

import java.io.File;

final class CoverDownloadTask implements Runnable {
    final BookInfoBaseActivity activity;

    CoverDownloadTask(BookInfoBaseActivity bookInfoBaseActivity, File file) {
        coverFile = file;
        activity = bookInfoBaseActivity;
    }

    private final File coverFile;

    /**
     * Posts DOWN_LOAD_IMG_OK only when getHttpImg returns true. Exceptions are printed and no message is sent,
     * so the cover simply stays unloaded.
     */
    @Override
    public final void run() {
        try {
            if (CommonUtil.getHttpImg(activity.mBookInfoBean.getCoverPath(), coverFile)) {
                activity.mHandler.sendEmptyMessage(BookInfoBaseActivity.DOWN_LOAD_IMG_OK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
