/*
 * Does the same work as the downward cover callback, for a cell above the viewport that needs its
 * cover again while scrolling up. It stores the bitmap and recomputes the height.
 */
package com.quavivex.android.ui.widget;

import android.graphics.Bitmap;
import android.view.View;

final class CellPreloadCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    
    final WaterFall waterFall;
    
    private final WaterFallCell cell;

    CellPreloadCallback(WaterFall waterFall2, WaterFallCell waterFallCell) {
	waterFall = waterFall2;
	cell = waterFallCell;
    }

    @Override
public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	cell.setCover(loadedImage);
	cell.computeHeight();
    }

}
