package com.quavivex.android.ui.widget;

import android.graphics.Bitmap;

final class NewCellLoadCallback extends com.a.a.b.f.c {
    
    final WaterFall waterFall;
    
    private final int position;
    
    NewCellLoadCallback(WaterFall waterFall, int position) {
	this.waterFall = waterFall;
	this.position = position;
    }

    @Override
public final void a(String imageUri, Bitmap loadedImage) {
	WaterFallCell cell = new WaterFallCell(waterFall.getContext(), waterFall.columnWidth);
	cell.setImageUri(imageUri);
	cell.setCover(loadedImage);
	cell.setBookInfo(waterFall.books.get(position));
	cell.computeHeight();
	waterFall.cellAddHandler.sendMessage(waterFall.cellAddHandler.obtainMessage(0, cell));
    }

}
