package com.quavivex.android.animation.ui.pullrefresh;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Runs on the looper of the thread that built it. MSG_LOADING calls reLoad and then schedules
 * MSG_LOADED 500 ms after reLoad returns.
 */
final class PullRefreshHandler extends Handler{
	final PullRefreshActivity activity;
	
	PullRefreshHandler(PullRefreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case PullRefreshActivity.MSG_DISMISS: // 加载超时
			// A timeout only reports an error if the spinner is still showing.
			if(activity.mCenterProgress.getVisibility() == View.VISIBLE){
				activity.showErrorDialog();
			}
			break;
		case PullRefreshActivity.MSG_LOADING: // 开始加载
			activity.reLoad();
			sendEmptyMessageDelayed(PullRefreshActivity.MSG_LOADED, 500);
			break;
		case PullRefreshActivity.MSG_LOADED: // 加载完成
			activity.dataLoaded();
			break;
		default:
			break;
		}
	}
}
