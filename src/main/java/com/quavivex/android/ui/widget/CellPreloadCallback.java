package com.quavivex.android.ui.widget;

import android.graphics.Bitmap;

final class CellPreloadCallback extends com.a.a.b.f.c {
    
    final WaterFall waterFall;
    
    private final WaterFallCell cell;

    CellPreloadCallback(WaterFall waterFall2, WaterFallCell waterFallCell) {
	waterFall = waterFall2;
	cell = waterFallCell;
    }

    @Override
public final void a(String imageUri, Bitmap loadedImage) {
	cell.setCover(loadedImage);
	cell.computeHeight();
    }

}
