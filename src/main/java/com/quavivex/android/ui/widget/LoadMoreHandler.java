/*
 * Handles the delayed check sent after a touch is released. If the visible bottom has come within
 * 20 pixels of the tallest column, it asks the shared provider for the next 15 books.
 */
package com.quavivex.android.ui.widget;

import android.os.Handler;
import android.os.Message;

import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListPacket;

import java.lang.ref.WeakReference;

final class LoadMoreHandler extends Handler {
    private WeakReference<WaterFall> waterFallRef;
    
    private WaterFall waterFall;
    
    public LoadMoreHandler(WaterFall waterFall) {
	waterFallRef = new WeakReference<WaterFall>(waterFall);
	this.waterFall = waterFallRef.get();
    }
    
    @Override
public final void handleMessage(Message msg) {
	// The tallest column marks the end of the content. With heights {900, 1200}, a view 500 tall
	// scrolled to 700 reaches 1200 >= 1180, so loading starts.
	int maxHeight = waterFall.columnHeights[0];
	for (int i = 1; i < waterFall.columnHeights.length; i++) {
	    if (waterFall.columnHeights[i] > maxHeight) {
	    	maxHeight = waterFall.columnHeights[i];
	    } 
	}
	if (waterFall.getScrollY() + waterFall.getHeight() >= maxHeight - 20) {
	    TuijianBookListPacket packet = waterFall.getBookListPacket();
	    // This changes the shared packet itself, so bUseCache stays false for later uses of the
	    // same packet.
	    packet.bUseCache = false;
	    // With loadedCount 15, the request starts at 16.
	    packet.start = Integer.toString(WaterFall.loadedCount + 1);
	    packet.count = Integer.toString(15);
	    WaterFall.bookListProvider.getTuijianBookList(packet);
	} else {
	    waterFall.getScrollY();
	}
	super.handleMessage(msg);
    }

    
}
