package com.quavivex.android.ui.widget;

import android.graphics.Bitmap;

final class CellCoverLoadCallback extends com.a.a.b.f.c {
    
    final WaterFall waterFall;
    
    private final WaterFallCell cell;

    CellCoverLoadCallback(WaterFall waterfall, WaterFallCell waterfallcell) {
	waterFall = waterfall;
	cell = waterfallcell;
    }
    
    @Override
public final void a(String imageUri, Bitmap loadedImage) {
	cell.setCover(loadedImage);
	cell.computeHeight();
    }

}
