/*
 * Turns each cover loaded by loadCoverImages into a new cell as wide as a column. It attaches the
 * book stored at its list position and sends the cell to the cell-add handler, so column placement
 * runs on that handler's thread.
 */
package com.quavivex.android.ui.widget;

import android.graphics.Bitmap;
import android.view.View;

final class NewCellLoadCallback extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    
    final WaterFall waterFall;
    
    private final int position;
    
    NewCellLoadCallback(WaterFall waterFall, int position) {
	this.waterFall = waterFall;
	this.position = position;
    }

    @Override
public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	WaterFallCell cell = new WaterFallCell(waterFall.getContext(), waterFall.columnWidth);
	cell.setImageUri(imageUri);
	cell.setCover(loadedImage);
	cell.setBookInfo(waterFall.books.get(position));
	cell.computeHeight();
	waterFall.cellAddHandler.sendMessage(waterFall.cellAddHandler.obtainMessage(0, cell));
    }

}
