/*
 * Background Runnable that fetches an image URL into a local file. On success it posts an
 * ImageDisplayTask to the given Activity's UI thread, so the view is only touched there. A false
 * result or any exception is only logged, and the ImageView is left as it was.
 */
package com.quavivex.android.animation.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.quavivex.android.animation.utils.log.GuoLog;

import java.io.File;

final class ImageDownloadTask implements Runnable {

    private final String url;
    private final String path;
    private final Activity activity;
    private final boolean roundCorner;
    private final ImageView imageView;

    ImageDownloadTask(String url, String path, Activity activity, boolean roundCorner, ImageView imageView) {
        super();
        this.url = url;
        this.path = path;
        this.activity = activity;
        this.roundCorner = roundCorner;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        try {
            if (CommonUtil.getHttpImg(url, new File(path))) {
                // The view update is handed off because the ImageView may only be changed on the
                // UI thread, not on the thread running this download.
                activity.runOnUiThread(new ImageDisplayTask(this, roundCorner, imageView, path));
            } else {
                GuoLog.e("CommonUtil--->displayImageForComic error url=" + url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            GuoLog.e(e);
        }
    }

}
