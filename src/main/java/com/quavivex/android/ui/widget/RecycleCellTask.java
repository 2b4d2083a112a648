/*
 * Started on a new thread by recycleCover. It frees the cell's cover bitmap, drops the reference,
 * and uses postInvalidate, which can be called from a non-UI thread.
 */
package com.quavivex.android.ui.widget;

/**
 * 回收单元封面
 */
final class RecycleCellTask implements Runnable {
    
    final WaterFallCell cell;
    
    RecycleCellTask(WaterFallCell cell) {
	this.cell = cell;
    }
    
    @Override
    public final void run() {
	cell.cover.recycle();
	cell.cover = null;
	cell.postInvalidate();
    }
}
