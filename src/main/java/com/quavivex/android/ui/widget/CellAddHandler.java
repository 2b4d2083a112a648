/*
 * Receives finished cells from the image-load callbacks and adds each to the currently shortest
 * waterfall column. It keeps the per-column height totals that WaterFall later uses to decide
 * which covers to recycle while scrolling.
 */
package com.quavivex.android.ui.widget;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;

final class CellAddHandler extends Handler {
    
    private WaterFall waterFall;
    
    private WeakReference<WaterFall> waterFallRef;
    
    public CellAddHandler(WaterFall waterFall) {
	waterFallRef = new WeakReference<WaterFall>(waterFall);
	this.waterFall = waterFallRef.get();
    }

    @Override
public final void handleMessage(Message msg) {
	switch (msg.what) {
	case 0: 
		WaterFallCell cell = (WaterFallCell) msg.obj;
		// Ties go to the lower index: heights {300, 300} pick column 0, and heights {300, 120}
		// pick column 1.
		int shortestIndex = 0;
		for (int i = 1; i < waterFall.columnHeights.length; i++) {
		    if (waterFall.columnHeights[i] < waterFall.columnHeights[shortestIndex]) {
		    	shortestIndex = i;
		    }
		}
		LinearLayout shortestCol = waterFall.columns.get(shortestIndex);
		shortestCol.addView(cell);
		waterFall.columnHeights[shortestIndex] += cell.getCellHeight();
		// The offset stored is the column's new total, which is the cell's bottom edge;
		// onScrollChanged compares it with the scroll position.
		cell.setOffsetY(waterFall.columnHeights[shortestIndex]);
		// loadCoverImages sets appendMode from its reset argument.
		if (!waterFall.appendMode) {
		    waterFall.cellCounts[shortestIndex]++;
		    waterFall.bottomIndex[shortestIndex]++;
		} 
		break;
	}
	super.handleMessage(msg);
    }

    

}
