/*
 * Hosts one of several BaseWebView subclasses inside the pull-to-refresh screen, choosing the
 * subclass and URL from the starting Intent's extras. getSubContentView sets mWebview and mUrl,
 * which prepareSubComplete and reLoad read when they post load messages to the web view's handler.
 * While resumed, the activity listens for the GET_SCORE broadcast and answers it with a dialog
 * that can open a further WebviewActivity. An optional shake listener receives the same resume and
 * pause calls.
 */
package com.quavivex.android.animation.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExActivityReceiver;
import com.quavivex.android.animation.appframe.ExActivityReceiver.IActivityDialogInterface;
import com.quavivex.android.animation.bean.ActivityBean;
import com.quavivex.android.animation.bean.ActivityInfoBean;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.common.screen.ScreenInfo;
import com.umeng.analytics.MobclickAgent;

public class WebviewActivity extends PullRefreshActivity {
	public static final String TAG_TITLE = "title";
	public static final String LOCAL_HTML_TAG = "local_html_tag";
	public static final String NET_HTML_ALIPAY = "alipay";
	public static final String NET_HTML_AD = "ad";
	//本地html相对于assets目录下的路径
	public static final String LOCAL_HTML_INDEX = "animation/dmfx/index.html";
	public static final String LOCAL_HTML_RANK = "animation/dmfx/rank_list.html";
	public static final String LOCAL_HTML_TYPE = "animation/dmfx/book_type.html";
	public static final String LOCAL_HTML_UPDATE = "animation/dmfx/books_update.html";
	public static final String LOCAL_HTML_BOOKLIST = "animation/dmfx/book_list.html";
	private String mUrl;
	protected BaseWebView mWebview;
	private ExActivityReceiver mReceiver;
	private IShakeActionInterface mShakeActionInterface;
	/**
	 * Puts the URL under NET_HTML_AD, so the new page gets an AdWebview; a non-empty title is
	 * shown as its header.
	 */
	public static void gotoWebpage(Activity activity, final String tag_url, String title){
		Intent intent = new Intent(activity, WebviewActivity.class);
		intent.putExtra(NET_HTML_AD, tag_url);
		intent.putExtra(TAG_TITLE, title);
		activity.startActivity(intent);
	}

	@Override
	protected void prepareSubComplete() {
		if (mWebview != null) {
			Message msg = Message.obtain();
			msg.what = BaseWebView.FLAG_DELAY_LOAD;
			msg.obj = mUrl;
			mWebview.mHandler.sendMessageDelayed(msg, 300);
		}
	}
	
	@Override
	protected View getSubContentView() {
		// Extras are checked in the order LOCAL_HTML_TAG, NET_HTML_ALIPAY, NET_HTML_AD, and the
		// first one present wins, so an Intent carrying two of these keys uses only the earlier
		// one.
		if(getIntent().getStringExtra(LOCAL_HTML_TAG)!=null) {
			mUrl = getIntent().getStringExtra(LOCAL_HTML_TAG);
			// Matching is by substring, so a value such as animation/dmfx/rank_list.html?type=1
			// still selects RankWebview; an analytics event is logged for every branch except the
			// book list.
			if(mUrl.indexOf(LOCAL_HTML_INDEX)!=-1) {
				mWebview = new IndexWebview(this);
				MobclickAgent.onEvent(this, "recommendPage");
			}else if(mUrl.indexOf(LOCAL_HTML_RANK)!=-1) {
				mWebview = new RankWebview(this);
				MobclickAgent.onEvent(this, "rankPage");
			}else if(mUrl.indexOf(LOCAL_HTML_TYPE)!=-1) {
				mWebview = new TypeWebview(this);
				MobclickAgent.onEvent(this, "typePage");
			}else if(mUrl.indexOf(LOCAL_HTML_UPDATE)!=-1) {
				mWebview = new UpdateWebview(this);
				MobclickAgent.onEvent(this, "updatePage");
			}else if(mUrl.indexOf(LOCAL_HTML_BOOKLIST)!=-1) {
				mWebview = new BooklistWebview(this);
			}
			mUrl = "file:///android_asset/" + mUrl;
		}else if(getIntent().getStringExtra(NET_HTML_ALIPAY)!=null) {
			mWebview = new AlipayWebview(this);
			mUrl = getIntent().getStringExtra(NET_HTML_ALIPAY);
			mWebview.setShowTitle(true, getResources().getString(R.string.alipay_pay));
		}else if(getIntent().getStringExtra(NET_HTML_AD)!=null) {
			mWebview = new AdWebview(this);
			mUrl = getIntent().getStringExtra(NET_HTML_AD);
		}
		// For AlipayWebview this is a second setShowTitle call, made after the one using
		// alipay_pay.
		String title = getIntent().getStringExtra(TAG_TITLE);
		if(!TextUtils.isEmpty(title)) {
			mWebview.setShowTitle(true, title);
		}
		return mWebview;
		
	}
	
	@Override
	protected View getCustomScrollView() {
		// Returns null until getSubContentView has created mWebview; pullEnabled likewise reports
		// false in that case.
		return mWebview != null ? mWebview.getWebview() : null;
	}

	@Override
	protected boolean pullEnabled() {
		return mWebview != null ? mWebview.enablePullFresh() : false;
	}

	@Override
	public void reLoad() {
		GuoLog.d("WebviewActivity--->reLoad");
		if (mWebview != null) {
			// Any pending reload is dropped before a new one is posted, so repeated pulls leave at
			// most one reload message queued, and it is sent without delay.
			mWebview.mHandler.removeMessages(BaseWebView.FLAG_DELAY_RELOAD);
			Message msg = Message.obtain();
			msg.what = BaseWebView.FLAG_DELAY_RELOAD;
			msg.obj = mUrl;
			mWebview.mHandler.sendMessage(msg);
		}
	}

	@Override
	protected void eventNetChange(int state) {
	}

	@Override
	public void registerBusiness() {
	}

	@Override
	public void unregisterBusiness() {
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
	protected void onResume() {
		// The receiver is registered in onResume and removed in onPause, so GET_SCORE raises the
		// dialog only while this screen is resumed.
		if(mShakeActionInterface!=null) {
			mShakeActionInterface.onResume();
		}
		registerActivityReceiver();
		super.onResume();
	}

	@Override
	protected void onPause() {
		if(mShakeActionInterface!=null) {
			mShakeActionInterface.onPause();
		}
		unregisterActivity();
		super.onPause();
	}
	
	private void registerActivityReceiver(){
		// The null check stops a second onResume without a matching onPause from registering a
		// second receiver.
		if(mReceiver == null){
			mReceiver = new ExActivityReceiver();
			mReceiver.setmActivityDialogInterface(activityDialogInterface);
			IntentFilter filter = new IntentFilter("com.quavivex.android.animation.GET_SCORE");
			this.registerReceiver(mReceiver, filter);
		}
	}
	
	private IActivityDialogInterface activityDialogInterface = new IActivityDialogInterface() {
		@Override
		public void showActivityDialog() {
			WebviewActivity.this.showActivityDialog();
		}
	};
	final void showActivityDialog(){
		// Both beans come from CommonUtil.I(); if either one is null, no dialog is shown.
		ActivityInfoBean info = CommonUtil.I().getActivityInfoBean();
		ActivityBean mBean = CommonUtil.I().getActivityBean();
		if(info == null || mBean == null){
			return;
		}
		String content = ActivityBean.getActivityContent(this, mBean);
		String url = ActivityInfoBean.getActivityCompleteUrl(info.getActivityURL());
		CommonUtil.showActivityDialog(this, content, new ActivityDialogListener(this, url)).show();
	}
	
	private void unregisterActivity(){
		if(mReceiver !=null){
			unregisterReceiver(mReceiver);
			// Clearing the field lets the next onResume register a new receiver.
			mReceiver = null;
		}
	}
	
	/**
	 * Reports whether y is at or above a line one quarter of the screen height below the web
	 * view's top, shifted up by its scroll offset. Example: screenHeight 1600, view top 200,
	 * scroll 100 gives topY = 400 - 100 = 300 and a bottom of 500, so y = 450 is inside and y =
	 * 600 is not. With scroll 700 the bottom is -100, and every y returns false.
	 */
	public boolean isScrollArea(float x, float y){
		int[] loc = new int[2];
		mWebview.getLocationOnScreen(loc);
		int topY = ScreenInfo.screenHeight / 4 - mWebview.getScrollYPos();
		int areaBottom = loc[1] + topY;
		return areaBottom >= 0 && !(y > areaBottom);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**physical*/
	interface IShakeActionInterface{
		/**
		 * Called from this activity's onResume and onPause, before the superclass call, once a
		 * listener has been set.
		 */
		void onResume();
		void onPause();
	}
	public void setmShakeActionInterface(
			IShakeActionInterface mShakeActionInterface) {
		this.mShakeActionInterface = mShakeActionInterface;
	}

}
