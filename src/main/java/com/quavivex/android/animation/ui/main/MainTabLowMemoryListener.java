/*
 * Checked before each tab switch. When CommonUtil reports low memory, it removes all activities
 * held by MainNewActivity's LocalActivityManager and clears the flag, so the release happens once
 * for each low-memory report. It returns true in both branches, so a tab change is never blocked.
 */
package com.quavivex.android.animation.ui.main;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.ui.widget.tabhost.ShouldTabChangeListener;

/**内存过低时的监听，主要是释放看不见界面*/
final class MainTabLowMemoryListener implements ShouldTabChangeListener {

	final MainNewActivity activity;

	MainTabLowMemoryListener(MainNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldTabChange() {
		
		if(CommonUtil.I().isLowMemory()){
			GuoLog.e("MainNewActivity--->内存低，需要释放看不见界面");
			activity.getLocalActivityManager().removeAllActivities();
			CommonUtil.I().setLowMemory(false);
		}else{
			GuoLog.d("MainNewActivity--->不用释放看不见界面");
		}
		return true;
	}
}
