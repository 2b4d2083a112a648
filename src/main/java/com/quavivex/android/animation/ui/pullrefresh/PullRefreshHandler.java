package com.quavivex.android.animation.ui.pullrefresh;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Runs on the looper of the thread that built it. Message 1 calls reLoad and then schedules
 * message 2 500 ms after reLoad returns.
 */
final class PullRefreshHandler extends Handler{
	final PullRefreshActivity activity;
	
	PullRefreshHandler(PullRefreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 3: // 加载超时
			// A timeout only reports an error if the spinner is still showing.
			if(activity.mCenterProgress.getVisibility() == View.VISIBLE){
				activity.showErrorDialog();
			}
			break;
		case 1: // 开始加载
			activity.reLoad();
			sendEmptyMessageDelayed(2, 500);
			break;
		case 2: // 加载完成
			activity.dataLoaded();
			break;
		default:
			break;
		}
	}
}
