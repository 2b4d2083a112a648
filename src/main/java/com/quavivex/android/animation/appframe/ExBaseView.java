package com.quavivex.android.animation.appframe;

import android.widget.FrameLayout;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseActivity;
import com.quavivex.android.basemodule.appframe.BaseG;

/**
 * A view that owns business registrations of its own: it registers them when it is built and when
 * it is attached, and unregisters them when it is detached (an owner that never attaches it calls
 * unregisterBusiness itself). Subclasses must not give their business fields initialisers, since
 * the first registerBusiness runs before them.
 */
public abstract class ExBaseView extends FrameLayout {
	public BaseActivity mActivity;

	public ExBaseView(BaseActivity activity) {
		super(activity);
		mActivity = activity;
		registerBusiness();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		registerBusiness();
	}

	@Override
	protected void onDetachedFromWindow() {
		unregisterBusiness();
		super.onDetachedFromWindow();
	}

	protected BaseG G() {
		return CommonUtil.G();
	}

	protected ExCommonG.Data I() {
		return CommonUtil.I();
	}

	public abstract void registerBusiness();

	public abstract void unregisterBusiness();

	public abstract String getEventTag();
}
