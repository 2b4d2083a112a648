/*
 * Demo screen on top of TestActivity: after the base class binds its views, it shows the intent's
 * subcontentId, posts a delayed message to a main-thread handler, shows and bumps a persisted use
 * counter, prints fixed instructions and enables the start button.
 */
package com.quavivex.android.animation.ui.demo;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.quavivex.android.animation.communication.auth.Token;

public class DemoActivity extends TestActivity {

	private DemoSharedPreferences shared = new DemoSharedPreferences();
	
	public void onAuthOk(final String token) {
		setButtonAble(true);
		appendMessage("登录成功，可以测试。");
	}

	@Override
	public void registerBusiness() {
	}

	@Override
	protected String getTitleName() {
		return "DEMO界面";
	}
	
	@Override
	protected boolean isTestBtn2() {
		return false;
	}

	@Override
	protected void onStartTest() {
	}

	@Override
	protected void onStartTest2() {
	}

	@Override
	protected void prepareSubComplete() {
		// Runs first so the message and scroll views exist; appendMessage silently returns while
		// they are null.
		super.prepareSubComplete();
		String subcontentId = getIntent().getStringExtra("subcontentId");
		appendMessage("subcontentId=" +  subcontentId);
		mHandler.sendEmptyMessageDelayed(FLAG_GETPHONE, 500);
		// The stored count starts at 0, so a first run shows 0 and saves 1, and the next shows 1
		// and saves 2.
		int count = shared.getLoginCount();
		appendMessage("第 " + count + " 次使用");
		shared.setLoginCount(++count);
		appendMessage("测试项目：");
		appendMessage("1.获得电信SIM卡的手机号。");
		appendMessage("\n");
		appendMessage("操作说明：");
		appendMessage("1.本测试只能用电信手机卡。");
		appendMessage("\n");
		// Undoes the disable done in the base prepareSubComplete.
		setButtonAble(true);
	}

	@Override
	protected View getCustomScrollView() {
		return null;
	}

	@Override
	protected boolean pullEnabled() {
		return false;
	}

	@Override
	public void unregisterBusiness() {
		
	}

	@Override
	public void reLoad() {
		
	}

	
	public Handler mHandler = new DemoHandler(this, Looper.getMainLooper());
	private static final int FLAG_GETPHONE = 100;
	
	private int count = 1;
	
	private String getToken(){
		Token tken = new Token(null);
		tken.request();
		return tken.getToken();
	}
}
