/*
 * Stores a cover that was fetched again for an existing cell while scrolling down, then recomputes
 * the cell's height from the bitmap's aspect ratio. No layout is requested here.
 */
package com.quavivex.android.ui.widget;

import android.graphics.Bitmap;
import android.view.View;

final class CellCoverLoadCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    
    final WaterFall waterFall;
    
    private final WaterFallCell cell;

    CellCoverLoadCallback(WaterFall waterfall, WaterFallCell waterfallcell) {
	waterFall = waterfall;
	cell = waterfallcell;
    }
    
    @Override
public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	cell.setCover(loadedImage);
	cell.computeHeight();
    }

}
