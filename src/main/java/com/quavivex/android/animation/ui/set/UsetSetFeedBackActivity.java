/*
 * Defines a title-bar activity whose layout is given by the app_title resource id while
 * getLayoutView returns null. No scroll view is supplied and pull is disabled. Every click,
 * network, reload, completion and business-registration hook has an empty body.
 */
package com.quavivex.android.animation.ui.set;

import android.view.View;

import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;

public class UsetSetFeedBackActivity extends  BaseTitileActivity{

	@Override
	protected int getLayoutId() {
		return com.quavivex.android.animation.R.layout.app_title;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void onClickLeft() {

	}

	@Override
	protected void onClickRight() {

	}

	@Override
	protected void onClickRight2() {

	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected void eventNetChange(int type) {

	}

	@Override
	protected View getCustomScrollView() {
		return null;
	}

	@Override
	protected void Complete() {
		
	}

	@Override
	public void reLoad() {

	}

	@Override
	protected boolean pullEnabled() {
		return false;
	}

	@Override
	public void registerBusiness() {

	}

	@Override
	public void unregisterBusiness() {

	}

}
