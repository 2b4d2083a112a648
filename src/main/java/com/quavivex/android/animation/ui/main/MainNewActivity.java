/*
 * Hosts a three-tab activity group: each tab embeds a child activity through the local activity
 * manager, and three text labels act as the tab buttons. onCreate builds two single-color text
 * shaders, then runs initUI, initLogic, execute and checkActivity in that order, since each step
 * uses views or fields set by the one before. A label click switches the host tab and restyles
 * every label through setTabBackground. The back key opens an exit dialog instead of finishing.
 * While the activity lives, a popup-window listener is registered with the ExMainG singleton, and
 * a static flag limits the promotion dialog to one showing per process.
 */
package com.quavivex.android.animation.ui.main;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExCommonG;
import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.bean.ActivityBean;
import com.quavivex.android.animation.bean.ActivityInfoBean;
import com.quavivex.android.animation.ui.baoyue.BaoyueActivity;
import com.quavivex.android.animation.ui.customview.ExitDialog;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseG;
import com.quavivex.android.common.net.NetworkUtil;
import com.quavivex.android.ui.widget.tabhost.AnimationTabHost;
import com.quavivex.android.ui.widget.tabhost.ShouldTabChangeListener;

public class MainNewActivity extends ActivityGroup implements View.OnClickListener {

	/**
	 * Static, so it outlives this activity instance; once set, any later creation in the same
	 * process skips the promotion dialog.
	 */
	private static boolean mIsCheckActivity = false; // 记录活动是否被检查过
	RelativeLayout mPageTip; // 指引页显示

	private ImageView mNavSearchBtn;

	private final static int FLAG_NET_ERROR = 101; // 网络错误
	private static final int ON_TOUCH_DISTANCE_X = 200;
	/**
	 * Receives FLAG_NET_ERROR, which execute posts when no network is available at startup.
	 */
	private Handler mHandler = new NetErrorHandler(this);
	private MainSharedPreferences mSP;
	Context mContext;
	
	private TextView mTabs[];
	EditText et_input;
	AnimationTabHost mTabHost;
	
	int mCurrentTabID = 0;
	
	/**
	 * Both shaders have equal start and end points and one color, so each paints label text in a
	 * single flat color: mShader for the selected tab, mNoShader for the rest.
	 */
	Shader mShader;
	Shader mNoShader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this has to come before
		// setContentView in initUI.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		mContext = this;
		mSP = new MainSharedPreferences();
		mShader = new LinearGradient(0, 0, 0, 0,
				getResources().getColor(R.color.wode_color), getResources()
						.getColor(R.color.wode_color), Shader.TileMode.CLAMP);
		mNoShader = new LinearGradient(0, 0, 0, 0,
				getResources().getColor(R.color.hei_888888), getResources()
						.getColor(R.color.hei_888888), Shader.TileMode.CLAMP);

		// initLogic attaches listeners to mTabs, which initUI creates, and execute styles those
		// tabs, so this order must be kept.
		initUI();
		initLogic();
		execute();
		checkActivity();

	}

	// window listener
	private ExMainG.IPopupWindowAction mWindowAction = new MainShakeWindowListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume but cleared only in onDestroy, so it stays registered while
		// the activity is paused.
		ExMainG.instance().setmPopupWindowAction(mWindowAction);
	}

	@Override
	protected void onDestroy() {
		ExMainG.instance().setmPopupWindowAction(null);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 初始化UI
	 */
	private void initUI() {
		this.setContentView(R.layout.xml_main);
		mPageTip = (RelativeLayout) findViewById(R.id.RelativeLayout_page_tip);
		mNavSearchBtn = (ImageView) findViewById(R.id.iv_nav_search);
		mTabs = new TextView[] { (TextView) findViewById(R.id.tv_yueduguan), (TextView) findViewById(R.id.tv_baoyue),
				(TextView) findViewById(R.id.tv_wode) };
		mTabHost = (AnimationTabHost) findViewById(android.R.id.tabhost);
		// An ActivityGroup tab host needs its local activity manager before intent-based tabs can
		// be added.
		mTabHost.setup(getLocalActivityManager());
		mTabHost.setShouldTabChangeListener(mShouldTabChangeListener);
		mTabHost.setOnTabChangedListener(tabChangeListener);
		init_tab();
		
		et_input = (EditText) findViewById(R.id.et_input);
		et_input.setOnEditorActionListener(new MainSearchEditorActionListener(this));
	}
	
	private void init_tab(){
		Intent baoyue = new Intent(mContext, DongmanMainActivity.class);
		Intent dingyue = new Intent(mContext, BaoyueActivity.class);
		Intent wodeshoucang = new Intent(mContext, WodeActivity.class);
		setIndicator(R.drawable.tab_bg,0, baoyue);
		setIndicator(R.drawable.tab_bg,1, dingyue);
		setIndicator(R.drawable.tab_bg,2, wodeshoucang);
		mTabHost.completeTabSetup();
	}
	
	/**
	 * The tag is the index as a string ("0", "1", "2"). Every tab uses the same indicator
	 * drawable; the visible labels are the separate TextViews in mTabs.
	 */
	private void setIndicator(int drawableId,final int index,Intent intent) {
		String tag = String.valueOf(index);
		TabHost.TabSpec tab = mTabHost.newTabSpec(tag).setIndicator(tag, getResources().getDrawable(drawableId)).setContent(intent);
		mTabHost.addTab(tab);
	}
	
	/**
	 * For selIndex 1, label 1 gets the selected background and mShader, while labels 0 and 2 get
	 * the plain background, mNoShader and gray text. The selected label's color comes only from
	 * its shader.
	 */
	private void setTabBackground(int selIndex){
		for(int i=0;i<mTabs.length;i++){
			if(selIndex==i){
				mTabs[i].setBackgroundResource(R.drawable.top_tab_bg_sel);
				mTabs[i].getPaint().setShader(mShader);
			}else{
				mTabs[i].setBackgroundResource(R.drawable.tab_bg);
				mTabs[i].getPaint().setShader(mNoShader);
				mTabs[i].setTextColor(mContext.getResources().getColor(R.color.hei_888888));
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The first three cases keep the host's current tab and the label styling in step.
		// tv_wode_enter opens MineActivity as a separate screen instead.
		switch (v.getId()) {
		case R.id.tv_yueduguan:// 阅读馆
			mTabHost.setCurrentTab(0);
			setTabBackground(0);
			break;
		case R.id.tv_baoyue:// 漫画包月
			mTabHost.setCurrentTab(1);
			setTabBackground(1);
			break;
		case R.id.tv_wode:// 我的
			mTabHost.setCurrentTab(2);
			setTabBackground(2);
			break;
		case R.id.tv_wode_enter:// 我的
			startActivity(new Intent(this, MineActivity.class));
			break;
		}
	}
	
	private void initLogic() {
		for (int i = 0; i < mTabs.length; i++) {
			mTabs[i].setOnClickListener(this);
		}
		// tv_wode_enter is the only view outside mTabs that routes to onClick.
		findViewById(R.id.tv_wode_enter).setOnClickListener(this);
		mNavSearchBtn.setOnClickListener(new MainTabClickListener(this));
	}

	/**
	 * 处理业务
	 */
	private void execute() {

		// 弹出提示页
		if (mSP.getTipShow()) {
			showTip();
		}
		// Styles label 0 as selected, to match the tab host's first tab.
		setTabBackground(0);

		if (!NetworkUtil.isNetworkAvailable(this)) {
			// 网络异常
			mHandler.sendEmptyMessage(FLAG_NET_ERROR);
		}
	}

	private void showTip() {
		mPageTip.setVisibility(View.VISIBLE);
		// Clearing the stored flag means the guide page appears at most once, however many times
		// the activity is recreated.
		mSP.setTipShow(false);
		mPageTip.setOnClickListener(new MainPageTipCloseListener(this));
	}

	/**
	 * 判断要退出时，弹出提示框
	 */
	@Override
	public void onBackPressed() {
		// Pressing back never finishes the activity directly; MainExitDialogListener decides what
		// happens.
		final ExitDialog exitDialog = new ExitDialog(this, getString(R.string.exit_information),
				R.style.prompt_exit_message_dialog);
		exitDialog.setPageListener(new MainExitDialogListener(this, exitDialog));
		exitDialog.show();
	}

	private ShouldTabChangeListener mShouldTabChangeListener = new MainTabLowMemoryListener(this);

	/**
	 * 监听标签改变事件
	 */
	private TabHost.OnTabChangeListener tabChangeListener = new MainTabChangedListener(this);

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Back-key events return true for both down and up, so the framework sees them as
		// consumed. Only the down action opens the dialog, so one press shows one dialog.
		boolean result = true;
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_BACK:
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				onBackPressed();
			}
			break;
		default:
			result = super.dispatchKeyEvent(event);
		}
		return result;

	}
	
	public static void gotoMainActivity(Context context){
		Intent gotoMain = new Intent(context, MainNewActivity.class);
		context.startActivity(gotoMain);
	}

	/**********************************************************************************
	 * 
	 * 检查活动
	 * 
	 **********************************************************************************/
	/**
	 * 检查活动
	 */
	private void checkActivity() {
		if (!mIsCheckActivity) {
			mIsCheckActivity = true;
			showActivityDialog();
		}
	}

	/**
	 * 显示活动提示的dialog
	 */
	final void showActivityDialog() {
		// The dialog appears only when both beans are present; if either is null, nothing is
		// shown.
		ActivityInfoBean activityInfoBean = CommonUtil.I().getActivityInfoBean();
		ActivityBean activityBean = CommonUtil.I().getActivityBean();
		if (activityInfoBean != null && activityBean != null) {

			String content = ActivityBean.getActivityContent(this, activityBean);// 获取活动描述
			String url = ActivityInfoBean.getActivityCompleteUrl(activityInfoBean.getActivityURL());// 获取活动url

			CommonUtil.showActivityDialog(this, content, new MainActivityDialogListener(this, url)).show();
		}
	}

	/**
	 * Accessors that hand out the CommonUtil instances.
	 */
	protected BaseG getCommonG() {
		return CommonUtil.G();
	}

	protected ExCommonG.Data getCommonData() {
		return CommonUtil.I();
	}
}
