/*
 * Runnable meant for the UI thread after a download succeeds: it loads the bitmap saved at path
 * into the ImageView, rounding its corners first when requested.
 */
package com.quavivex.android.animation.utils;

import android.widget.ImageView;

final class ImageDisplayTask implements Runnable {

    final ImageDownloadTask task;
    private final boolean roundCorner;
    private final ImageView imageView;
    private final String path;

    ImageDisplayTask(ImageDownloadTask task, boolean roundCorner, ImageView imageView, String path) {
        super();
        this.task = task;
        this.roundCorner = roundCorner;
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public void run() {
        if (roundCorner) {
            // Reads the saved file back through the shared image utility and rounds it with corner
            // radius 5 before setting it.
            imageView.setImageBitmap(CommonUtil.toRoundCorner(CommonUtil.G().getImageUtil().getBitmap(path), 5));
        } else {
            imageView.setImageBitmap(CommonUtil.G().getImageUtil().getBitmap(path));
        }
    }

}
