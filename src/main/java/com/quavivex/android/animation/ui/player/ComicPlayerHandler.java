/*
 * Runs on the given looper and routes each message code to ComicPlayerActivity: area checks, the
 * menu, background loading, page reloads and post-download refreshes. Codes it does not recognise
 * are ignored.
 */
package com.quavivex.android.animation.ui.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.ui.widget.readerview.ReaderView;

final class ComicPlayerHandler extends Handler
{
	final ComicPlayerActivity activity;

    ComicPlayerHandler(ComicPlayerActivity comicplayeractivity, Looper looper)
    {
        super(looper);
        activity = comicplayeractivity;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case ComicPlayerActivity.FLAG_CHECKAREA:
            activity.onCheckArea();
            break;

        case ComicPlayerActivity.FLAG_MENU:
			activity.showMenu(false);
            break;

        case ComicPlayerActivity.FLAG_BACKGROUNDLOAD:
			activity.backgroundLoadImage();
            break;

        // Expects message.obj to be a ReaderView, which is reloaded from its own URL after a GC
        // request.
        case ComicPlayerActivity.FLAG_RELOAD:
            System.gc();
            GuoLog.d("ComicPlayer--->"+"FLAG_RELOAD");
            ReaderView readerView = (ReaderView)message.obj;
			activity.loadImage(readerView, readerView.getUrl());
            break;

        case ComicPlayerActivity.FLAG_DOWNLOAD:
        	GuoLog.e("=====FLAG_DOWNLOAD");
        	// The pager and menu data are refreshed only when getDate succeeds for
        	// mStrSubContentId; execute runs either way.
        	if(activity.getDate(activity.mStrSubContentId))
        	{
        		activity.mPagerAdapter.notifyDataSetChanged();
        		activity.setMenuData();
        	}
        	GuoLog.e("=====FLAG_DOWNLOAD 22");
        	activity.execute();
        	GuoLog.e("=====FLAG_DOWNLOAD 33");
            break;
        }
    }
}
