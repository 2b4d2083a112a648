/*
 * Login test screen built on ExBaseActivity. It inflates a layout with no title bar, wires the
 * start and logout buttons to one shared LoginClickListener, and writes text into a scrolling
 * message view. It registers for the LOGIN business with itself as both the data listener and the
 * event listener, and holds the returned LoginBusiness until unregisterBusiness clears it.
 * onLoginFail appends the reply's message to the view.
 */
package com.quavivex.android.animation.ui.login;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBusinessManager.ExType;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyOkPacket;
import com.quavivex.android.animation.ui.login.LoginBusiness.LoginBusinessDataListener;
import com.quavivex.android.animation.ui.login.LoginBusiness.LoginBusinessEventListener;
import com.quavivex.android.animation.ui.modifypsw.ModifyPswActivity;
import com.quavivex.clientframe.business.BusinessListeners;

public class LoginActivity extends ExBaseActivity implements
		LoginBusinessDataListener ,LoginBusinessEventListener{
	private View mContentView;
	protected Button startBtn, logoutBtn;
	private ScrollView scrollView;
	private LinearLayout inner;
	protected TextView message;
	protected EditText mUserNameET,mUserPswET;
	private LoginBusiness mLoginBusiness;

	@Override
	protected View getContentView() {
		// Window features must be requested before content is added to the window, so this call
		// has to come before the returned view is used as content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContentView = View.inflate(this, R.layout.activity_login, null);
		return mContentView;
	}

	@Override
	protected void prepareComplete() {
		startBtn = (Button) findViewById(R.id.start);
		startBtn.setOnClickListener(onClickEvnet);

		logoutBtn = (Button) findViewById(R.id.logout);
		logoutBtn.setOnClickListener(onClickEvnet);

		message = (TextView) findViewById(R.id.message);
		message.setText("");
		scrollView = (ScrollView) findViewById(R.id.mainscrolview);
		inner = (LinearLayout) findViewById(R.id.inner);
		mUserNameET = (EditText)findViewById(R.id.lay_login_user_name_et);
		mUserPswET = (EditText)findViewById(R.id.lay_login_user_password_et);

		initView();
	}

	@Override
	public boolean eventChangeSkin(int paramInt1, int paramInt2) {
		return false;
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int paramInt) {

	}

	/**
	 * A single listener instance serves both buttons. It is created during field initialization,
	 * before prepareComplete attaches it.
	 */
	View.OnClickListener onClickEvnet = new LoginClickListener(this);

	@Override
	protected void onResume() {
		super.onResume();
	}

	protected void initView() {
		appendMessage("测试项目：");
		appendMessage("1.手动登录。");
		appendMessage("\n");
	}

	private void onManualLogin() {
	}

	private void logout() {
	}

	private void startModifyActivity() {
		Intent intent = new Intent(getApplicationContext(), ModifyPswActivity.class);
		startActivity(intent);
	}

	/**
	 * Text is appended only when both the scroll view and the inner layout were found, and each
	 * call adds a leading newline. The scroll offset is the inner height minus the viewport
	 * height, clamped at zero. For example, inner 900 and viewport 600 scroll to 300, while inner
	 * 400 stays at 0. The heights are the last measured values, so they may not yet include the
	 * text just added.
	 */
	protected void appendMessage(String text) {
		if ((scrollView != null) && (inner != null)) {
			text = "\n" + text;
			message.append(text);
			int offset = inner.getMeasuredHeight()
					- scrollView.getMeasuredHeight();
			if (offset < 0) {
				offset = 0;
			}

			scrollView.scrollTo(0, offset);
		}
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	public String getEventTag() {
		return LoginActivity.class.getSimpleName();
	}

	@Override
	public void registerBusiness() {
		// The returned business is cast to LoginBusiness, and the same pair of listeners is passed
		// again when unregistering.
		mLoginBusiness = (LoginBusiness) getBusinessManager().registerBusiness(ExType.LOGIN, new BusinessListeners(this,this));
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(ExType.LOGIN, new BusinessListeners(this,this));
		mLoginBusiness = null;
	}

	protected void onTestBtn1() {
	}

	protected void onTestBtn2() {
	}

	protected void showModifyPswView() {
		mUserNameET.setHint("新密码");
		mUserPswET.setHint("确认密码");
		startBtn.setText("提交");
	}

	/**
	 * This hides the password field. Nothing in this class makes it visible again.
	 */
	protected void showForgetPswView() {
		mUserNameET.setHint("请输入手机或邮箱");
		mUserPswET.setVisibility(View.GONE);
		startBtn.setText("提交");
	}

	@Override
	public void onLoginOk(LoginReplyOkPacket packet) {
	}

	@Override
	public void onLoginFail(LoginReplyFailPacket packet) {
		// Failure messages appear in the on-screen log, but only if appendMessage found its scroll
		// views.
		appendMessage(packet.getMsg());
	}

	@Override
	public void onLeLoginOk(LeLoginReplayOkPacket packet) {
	}

	@Override
	public void onLeLoginFail(LeLoginReplyFailPacket packet) {
	}
	@Override
	public void onAccessTokenInvalid() {
	}

	@Override
	public void onRegistOk(LeRegistReplayOkPacket packet) {
	}

	@Override
	public void onRegistFail(LeRegistReplyFailPacket packet) {
	}
}
