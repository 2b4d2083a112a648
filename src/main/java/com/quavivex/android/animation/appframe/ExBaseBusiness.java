/*
 * Passes both constructor forms to BaseBusiness unchanged and gives subclasses I(), the shared
 * data read through CommonUtil just as the activity and view bases read it.
 */
package com.quavivex.android.animation.appframe;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.module.BaseBusiness;

/** The app's business base. */
public abstract class ExBaseBusiness extends BaseBusiness {

	public ExBaseBusiness(AppDataManager dataManager) {
		super(dataManager);
	}

	public ExBaseBusiness(AppDataManager dataManager, UiCallBack uiCallBack) {
		super(dataManager, uiCallBack);
	}

	protected ExCommonG.Data I() {
		return CommonUtil.I();
	}
}
