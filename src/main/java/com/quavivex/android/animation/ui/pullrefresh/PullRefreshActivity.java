/*
 * Drives a pull-to-refresh screen: the subclass supplies the content view, and this class wraps it
 * in the pull layout, then drives the arrow, text and progress indicators from the layout's pull
 * callbacks. A release at the top (onSnapToTop) sets mInLoading and posts MSG_LOADING to mHandler,
 * and dataLoaded later clears that flag and restores the idle indicators. While mInLoading is
 * true, further pull callbacks do not touch the indicators. A separate centre overlay can be shown
 * for loading, with a one-minute MSG_DISMISS timer. Failures are reported through a dialog chosen
 * by whether the network is available.
 */
package com.quavivex.android.animation.ui.pullrefresh;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBaseDialog;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.webview.BaseWebView;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.common.net.NetworkUtil;
import com.quavivex.android.ui.widget.PullRefreshLayout;
import com.quavivex.android.ui.widget.ScrollTargetCallback;
import com.quavivex.android.ui.widget.PullListener;

import java.util.Date;

public abstract class PullRefreshActivity extends ExBaseActivity implements ScrollTargetCallback, PullListener {
	private PullRefreshLayout mPullLayout;
	private Animation mRotateUpAnimation;
	private Animation mRotateDownAnimation;
	private View mProgress;
	private View mActionImage;
	private TextView mActionText;
	private TextView mTimeText;
	View mCenterProgress;
	/**
	 * Set to this activity in the constructor.
	 */
	private PullRefreshActivity this_;
	/**
	 * The dialog currently on screen, if any; showErrorDialog checks it so a second error dialog
	 * is not opened over one still showing.
	 */
	private Dialog mFailDialog;
	/**
	 * True from onSnapToTop until dataLoaded; it makes the refresh start once and keeps pull
	 * gestures from resetting the indicators mid-load.
	 */
	private boolean mInLoading = false;
	/**
	 * Read only in getContentView, so setContentBgIsNull must be called before the content view is
	 * built to have any effect.
	 */
	private boolean mSetContentBgIsNull = false;
	
	static final int MSG_LOADING = 1;
	static final int MSG_LOADED = 2;
	static final int MSG_DISMISS = 3;
	private Handler mHandler = new PullRefreshHandler(this);
	/**
	 * Starts true, so error dialogs may show before the first onResume; onPause clears it to block
	 * dialogs while in the background.
	 */
	private boolean mResumed = true;
	
	public PullRefreshActivity() {
		this_ = this;
	}
	
	/**
	 * 是否可以下拉刷新
	 */
	protected abstract boolean pullEnabled();
	/**
	 * 界面准备完成后的回调
	 */
	protected abstract void prepareSubComplete();
	/**
	 * 取得子内容视图
	 */
	protected abstract View getSubContentView();
	/**
	 * 重新加载
	 */
	public abstract void reLoad();

	@Override
	protected final void prepareComplete() {
		if(usePullLayout()) {
			initUI();
		}
		prepareSubComplete();
	}
	
	@Override
	protected final View getContentView() {
		View result = null;
		if(usePullLayout()) {
			result = View.inflate(this, R.layout.activity_pull_refresh, null);
			View view = getSubContentView();
			ViewGroup mPullLayout = (ViewGroup)result.findViewById(R.id.pull_layout);
			// Inserts the subclass view before the layout's last inflated child, so that child
			// keeps the final position; with no children the index is -1, which appends.
			mPullLayout.addView(view, mPullLayout.getChildCount() - 1);
			if(mSetContentBgIsNull){
				mPullLayout.setBackgroundDrawable(null);
			}

		} else {
			GuoLog.e("PullRefreshActivity--> 不支持下拉刷新 this="+this);
			result = getSubContentView();
		}
		return result;
	}
	/**
	 * 数据加载完成后复位下拉刷新状态
	 */
	final void dataLoaded() {
		if(mInLoading) {
			mInLoading = false;
			mPullLayout.setRefreshing(false);
			mPullLayout.reset();
			mActionImage.setVisibility(View.VISIBLE);
			mProgress.setVisibility(View.GONE);
			if(mPullLayout.isPulledOut()) {
				mActionText.setText(R.string.act_pull_refresh_text_release);
				mActionImage.clearAnimation();
				mActionImage.startAnimation(mRotateUpAnimation);
			} else {
				mActionText.setText(R.string.act_pull_refresh_text_pull);
			}
			
			mTimeText.setText(getString(R.string.act_pull_refresh_text_last_update,
					DateFormat.getTimeFormat(this).format(new Date(System.currentTimeMillis()))));
		}
	}
	
	/**
	 * 是否使用下拉刷新布局
	 */
	protected boolean usePullLayout() {
		return true;
	}
	
	@Override
	protected void  onResume() {
		super.onResume();
		mResumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mResumed= false;
	}
	
	/**
	 * 下拉刷新布局中取得滚动视图
	 */
	protected abstract View getCustomScrollView();
	
	@Override
	public  View getCustomTargetView() {
		return getCustomScrollView();
	}

	@Override
	public boolean isPullEnabled() {
		if(BaseWebView.isWebWigedtScroll()){
			return false;
		}else{
			return pullEnabled();
		}
	}

	@Override
	public void onPullIn() {
		if(!mInLoading) {
			mActionText.setText(R.string.act_pull_refresh_text_pull);
			mActionImage.clearAnimation();
			mActionImage.startAnimation(mRotateDownAnimation);
		}
	}

	@Override
	public void onPullOut() {
		if(!mInLoading) {
			mActionText.setText(R.string.act_pull_refresh_text_release);
			mActionImage.clearAnimation();
			mActionImage.startAnimation(mRotateUpAnimation);
		}
	}

	@Override
	public void onSnapToTop() {
		if(!mInLoading) {
			mInLoading = true;
			mPullLayout.setRefreshing(true);
			mActionImage.clearAnimation();
			mActionImage.setVisibility(View.GONE);
			mProgress.setVisibility(View.VISIBLE);
			mActionText.setText(R.string.act_pull_refresh_text_loading);
			mHandler.sendEmptyMessage(MSG_LOADING);
		}
	}
	
	@Override
	public void onHide() {
		
	}
	@Override
	public void onShow() {
		
	}

	private void initUI() {
		mRotateUpAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_pull_refresh_up);
		mRotateDownAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_pull_refresh_down);
		
		mPullLayout =(PullRefreshLayout)findViewById(R.id.pull_layout);
		mPullLayout.setScrollTargetCallback((ScrollTargetCallback)this);
		mPullLayout.setPullListener((PullListener) this);
		
		//整个pullLayout的进度条
		mProgress = findViewById(android.R.id.progress);
		//整个pullLayout的箭头
		mActionImage = findViewById(android.R.id.icon);
		//整个pullLayout的箭头旁边的文字
		mActionText = (TextView)findViewById(R.id.text1);
		//整个pullLayout的最后更新时间
		mTimeText = (TextView)findViewById(R.id.text2);
		
		//-----------点击重新加载的控件-----------
		mCenterProgress = findViewById(R.id.progress_layout);
		// The click listener gets this activity, letting a tap on the overlay act on the screen.
		mCenterProgress.setOnClickListener(new CenterProgressClickListener(this));
		
		mTimeText.setText(R.string.act_pull_refresh_text_first_update);
		mActionText.setText(R.string.act_pull_refresh_text_pull);
	}
	/***
	 * 展示遮罩层 
	 * @param show 是否显示 
	 * @return 是否改变了显示状态
	 */
	public boolean showCenterProgress(boolean show) {
		if(mCenterProgress != null) {
			int oldVisibility = mCenterProgress.getVisibility();
			if((show && oldVisibility == View.VISIBLE) || (!show && oldVisibility == View.GONE)) {
				if (show) {
					delayDismissDialog();
				}
				return false;
			}
			if (show) {
				delayDismissDialog();
			}
			mCenterProgress.setVisibility(show ? View.VISIBLE : View.GONE);
			return true;
		}
		return false;
	}
	
	/***
	 * 延时一分钟后隐藏Dialog 
	 */
	private void delayDismissDialog() {
		// Removing first keeps at most one pending dismiss, so each show pushes the deadline a
		// full 60000 ms (one minute) forward.
		mHandler.removeMessages(MSG_DISMISS);
		mHandler.sendEmptyMessageDelayed(MSG_DISMISS, 60000);
	}
	
	/***
	 * 加载失败时提示的dialog 
	 */
	private ExBaseDialog loadingFailDialog(Context context) {
		// Uses the parent activity as the dialog's context when this activity is hosted inside
		// one.
		DownloadDialog dialog = new DownloadDialog(getParent() != null ? getParent() : context, R.style.QuavivexDialogTheme);
		dialog.setInitValue(getResources().getString(R.string.called_prompt), getResources().getString(R.string.pull_loading_error), getResources().getString(R.string.pop_cancel));
		dialog.setViewType(9);
		dialog.setDownloadListener(new ReLoadDialogListener(this, context, dialog));
		return dialog;
	}
	/***
	 * 无网络时提示的dialog 
	 */
	private ExBaseDialog gotoSetNetwork(Context context) {
		DownloadDialog dialog = new DownloadDialog(getParent() != null ? getParent() : context, R.style.QuavivexDialogTheme);
		dialog.setInitValue(context.getResources().getString(R.string.called_prompt), getResources().getString(R.string.set_network_text),
				getResources().getString(R.string.go_to_set));
		dialog.setViewType(9);
		dialog.setDownloadListener(new NetworkSettingsDialogListener(this, context,
				dialog));
		dialog.show();
		return dialog;
	}
	/***
	 * 错误提示框 
	 */
	public boolean showErrorDialog() {
		// Hides the centre overlay first in every case. It then opens a dialog only when the
		// activity is resumed, not finishing, and no error dialog is already showing. It returns
		// true only when a new dialog was opened.
		boolean result = false;
		this.showCenterProgress(false);
		if (!isFinishing() && mResumed) {
			if(mFailDialog ==null||!mFailDialog.isShowing()){
				if(NetworkUtil.isNetworkAvailable(this)){
					// 有网
					mFailDialog = loadingFailDialog(this);
				}else{
					// 无网
					mFailDialog = gotoSetNetwork(this);
				}
				mFailDialog.show();
				result = true;
			}
		}
		return result;
	}
	public void setContentBgIsNull(boolean is) {
		mSetContentBgIsNull=is;
	}
	
}
