/*
 * Abstract test screen on top of PullRefreshActivity: it inflates a title-less layout, binds a
 * title, a start button, an optional second button and a scrolling message log, and leaves the
 * test actions to subclasses. The start button begins disabled, and subclasses enable it through
 * setButtonAble. Both buttons share one listener, which calls onStartTest or onStartTest2 by view
 * id.
 */
package com.quavivex.android.animation.ui.demo;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.utils.log.GuoLog;

public abstract class TestActivity extends PullRefreshActivity {

	private View mContentView;
	private RelativeLayout centerLayout;
	private TextView message;

	private LinearLayout inner;
	private ScrollView scrollView;

	private Button startBtn;

	View.OnClickListener onClickEvnet = new TestClickListener(this);

	protected abstract void onStartTest();

	protected abstract void onStartTest2();

	@Override
	protected View getSubContentView() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContentView = View.inflate(this, R.layout.activity_test, null);
		return mContentView;
	}

	protected abstract String getTitleName();

	// 是否显示第二个测试按钮
	protected abstract boolean isTestBtn2();

	/**
	 * Needs startBtn, which is bound in prepareSubComplete, so calling this earlier throws a
	 * NullPointerException.
	 */
	protected void setButtonAble(boolean isTrue) {
		if (isTrue) {
			startBtn.setClickable(true);
			startBtn.setBackgroundResource(R.drawable.bt_student_select_class);
			
		} else {
			startBtn.setClickable(false);
			// The disabled state uses a translucent grey instead of the drawable.
			startBtn.setBackgroundColor(Color.parseColor("#a0909090"));
		}
	}

	/**
	 * 添加一行信息，自带换行
	 * 
	 * @param msg 信息
	 */
	public void appendMessage(String msg) {
		// Before prepareSubComplete binds the views, messages are dropped rather than shown.
		if (null == scrollView || null == inner) {
			return;
		}
		GuoLog.d(msg);
		msg = "\n" + msg;
		message.append(msg);
		// 滚动到底部
		int bottom = inner.getMeasuredHeight() - scrollView.getMeasuredHeight();
		if (bottom < 0) {
			bottom = 0;
		}
		scrollView.scrollTo(0, bottom);
	}

	@Override
	protected void prepareSubComplete() {
		centerLayout = (RelativeLayout) findViewById(R.id.centerLayout);
		TextView title = (TextView) findViewById(R.id.titleTx);
		title.setText(getTitleName());
		startBtn = (Button) findViewById(R.id.startBtn);
		startBtn.setOnClickListener(onClickEvnet);
		// Starts disabled; subclasses enable it once ready.
		setButtonAble(false);
		if (isTestBtn2()) {
			Button startBtn2 = (Button) findViewById(R.id.startBtn2);
			startBtn2.setVisibility(View.VISIBLE);
			startBtn2.setOnClickListener(onClickEvnet);
		}
		message = (TextView) findViewById(R.id.message);
		message.setText("");
		scrollView = (ScrollView) findViewById(R.id.ScrollView);
		inner = (LinearLayout) findViewById(R.id.inner);
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected void eventNetChange(int netType) {
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	public boolean eventChangeSkin(int newSkin, int oldSkin) {
		return false;
	}

}
