package com.quavivex.android.animation.appframe;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseActivity;

/** The app's activity base: the process data (I()). */
public abstract class ExBaseActivity extends BaseActivity {

	public ExCommonG.Data I() {
		return CommonUtil.I();
	}

	/** Loads the screen again (after a failure): its businesses anew, then its start. */
	public void reLoadActivity() {
		unregisterBusiness();
		registerBusiness();
		prepareComplete();
	}
}
