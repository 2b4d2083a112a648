/*
 * Builds the user settings screen. It inflates its layout, attaches one shared click listener to
 * the settings rows and the exit and change-user buttons, and shows either the user's phone number
 * or a fallback label. On setup it sends a version-upgrade request whose reply is kept in
 * mReplyOkPacket and shows an update badge when it carries a bean. versionUpgrade later uses that
 * reply to show an upgrade dialog or to send the request again. It registers version-upgrade,
 * download and login businesses with itself as both data and event listener; login results refresh
 * the user info and hide the centre progress indicator.
 */
package com.quavivex.android.animation.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.UserInfoBean;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyOkPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradePacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyFailPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;
import com.quavivex.android.animation.ui.customview.ExitDialog;
import com.quavivex.android.animation.ui.login.LoginBusiness;
import com.quavivex.android.animation.ui.login.LoginBusiness.LoginBusinessDataListener;
import com.quavivex.android.animation.ui.login.LoginBusiness.LoginBusinessEventListener;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadBusinessDataListener;
import com.quavivex.android.basemodule.business.download.DownloadBusinessEventListener;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadProgressPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopOkPacket;
import com.quavivex.android.common.net.NetworkUtil;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

public class UserSetActivity extends BaseTitileActivity implements LoginBusiness.LoginBusinessDataListener, LoginBusiness.LoginBusinessEventListener,
		VersionUpgradeBusiness.VersionUpgradeBusinessDataListener, VersionUpgradeBusiness.VersionUpgradeBusinessEventListener, DownloadBusinessDataListener, DownloadBusinessEventListener {

	/**意见反馈*/
	private RelativeLayout mFeedBackLayout;
	/**消息中心*/
	private RelativeLayout mMessageCenterLayout;
	/**检查更新*/
	private RelativeLayout mCheckUpdateLayout;
	/**关于我们*/
	private RelativeLayout mAboutUsLayout;
	/**分享*/
	private RelativeLayout mShareLayout;

	private Button mExitBtn;
	private Button mChangeUserBtn;

	/**用户名*/
	private TextView mUserNameTv;
	private ImageView mUserLoginIv;
	private TextView mCheckUpdateTv;

	/**版本升级业务*/
	private VersionUpgradeBusiness mVersionUpgradeBusiness;
	/**
	 * Holds the latest upgrade reply. Complete seeds it with an empty packet so that
	 * versionUpgrade can read its bean before any reply arrives.
	 */
	private VersionUpgradeReplyOkPacket mReplyOkPacket;

	private LoginBusiness mLoginBusiness;

	View mContentView;
	/**
	 * Set to true only when versionUpgrade re-sends the request, so that an empty reply then shows
	 * a "search failed" toast. The automatic check in Complete leaves it false and stays silent.
	 */
	private boolean mBReplyUpgradeOkPacket = false;

	private DownloadBusiness mDownloadBusiness;

	/**
	 * Starts this screen from the given activity with an explicit intent and no extras.
	 */
	public static void enterUserSetActivity(Activity activity){
		Intent intent = new Intent();
		intent.setClass(activity, UserSetActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void registerBusiness() {
		// All three businesses get this activity as both listeners; the casts assume the manager
		// returns the matching business type for each key.
		mVersionUpgradeBusiness = (VersionUpgradeBusiness) getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.VERSION_UPGRADE,
						new BusinessListeners(this, this));

		mDownloadBusiness = (DownloadBusiness) getBusinessManager().registerBusiness(
				BusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));

		mLoginBusiness = (LoginBusiness)getBusinessManager().registerBusiness(ExBusinessManager.ExType.LOGIN,new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		// Unregisters the same three business types that registerBusiness registered, each with a
		// new listener pair built from this activity.
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.VERSION_UPGRADE,
				new BusinessListeners(this, this));
		getBusinessManager().unregisterBusiness(BusinessType.DOWNLOAD_TASK,
				new BusinessListeners(this, this));
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.LOGIN,
				new BusinessListeners(this, this));
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected View getLayoutView() {
		// Complete finds every view inside mContentView, so the view must be inflated and kept
		// here before Complete runs.
		mContentView = View.inflate(this, R.layout.activity_user_set, null);
		return mContentView;
	}

	/**
	 * A single listener instance, built with this activity, serves every clickable row and button
	 * wired up in Complete.
	 */
	private View.OnClickListener mOnClickListener = new UserSetClickListener(this);

	@Override
	protected void onClickLeft() {
		onBackPressed();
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
		// Only the middle title is set; the left and right texts are empty.
		setText("", getResources().getString(R.string.user_set), "");

		// This placeholder reply has no bean yet, so versionUpgrade takes its re-check branch
		// until a real reply replaces it.
		mReplyOkPacket = new VersionUpgradeReplyOkPacket();
		mFeedBackLayout = (RelativeLayout)mContentView.findViewById(R.id.ll_user_feed_back);
		mMessageCenterLayout = (RelativeLayout)mContentView.findViewById(R.id.ll_user_message_center);
		mCheckUpdateLayout = (RelativeLayout)mContentView.findViewById(R.id.ll_user_check_update);
		mAboutUsLayout = (RelativeLayout)mContentView.findViewById(R.id.ll_user_about_us);
		mCheckUpdateTv = (TextView)mContentView.findViewById(R.id.tv_user_check_update);
		mExitBtn = (Button)mContentView.findViewById(R.id.btn_exit);
		mChangeUserBtn = (Button)mContentView.findViewById(R.id.btn_change_user);
		mUserNameTv = (TextView)mContentView.findViewById(R.id.tv_user_id);
		mUserLoginIv = (ImageView)mContentView.findViewById(R.id.iv_user_login);
		mShareLayout = (RelativeLayout)mContentView.findViewById(R.id.ll_user_share);



		mMessageCenterLayout.setOnClickListener(mOnClickListener);
		mFeedBackLayout.setOnClickListener(mOnClickListener);
		mCheckUpdateLayout.setOnClickListener(mOnClickListener);
		mAboutUsLayout.setOnClickListener(mOnClickListener);
		mExitBtn.setOnClickListener(mOnClickListener);
		mChangeUserBtn.setOnClickListener(mOnClickListener);
		mShareLayout.setOnClickListener(mOnClickListener);
		// The login icon and user name are display-only.
		mUserLoginIv.setClickable(false);
		mUserNameTv.setClickable(false);
		// The update badge stays hidden until onVersionUpgradeOk receives a reply with a non-null
		// bean.
		mCheckUpdateTv.setVisibility(View.INVISIBLE);

		setUserLoginInfo();
		checkUpgrade();
		// Turns off Umeng's automatic activity tracking so that the manual onPageStart/onPageEnd
		// calls in onResume and onPause record this page.
		MobclickAgent.openActivityDurationTrack(false);
	}

	/**
	 * With no user info, it shows a fixed label and leaves the login icon as it was. Otherwise it
	 * sets the login icon and shows the stored phone number, falling back to the user_id string
	 * when that number is empty.
	 */
	private void setUserLoginInfo(){
		UserInfoBean bean = I().getUserInfo();
		mUserNameTv.setVisibility(View.VISIBLE);
		if(bean == null){
			mUserNameTv.setText("非电信用户");
		}else{
			mUserNameTv.setVisibility(View.VISIBLE);
			mUserLoginIv.setImageDrawable(getResources().getDrawable(R.drawable.login));
			String phoneNumber = CommonUtil.getUserPhone();
			if(!TextUtils.isEmpty(phoneNumber)){
				mUserNameTv.setText(phoneNumber);
			}else{
				mUserNameTv.setText(R.string.user_id);
			}

		}
	}

	/**
	 * Tags the request with getEventTag and sends the app's version name and version code, the
	 * code as a string (e.g. 12 becomes "12"). The reply comes back through onVersionUpgradeOk or
	 * onVersonUpgradeFail.
	 */
	private void checkUpgrade(){
		VersionUpgradePacket packet = new VersionUpgradePacket();
		packet.setTag(getEventTag());
		packet.clientName = "digua";
		packet.versionName = G().getAppInfo().getVersionName();
		packet.versionCode=String.valueOf(G().getAppInfo().getVersionCode());
		mVersionUpgradeBusiness.upgradeVerson(packet);
	}

	@Override
	public void onVersionUpgradeOk(VersionUpgradeReplyOkPacket packet) {
		// The reply replaces the stored one even when its bean is null. A user-requested check
		// that finds no bean shows a toast and clears the flag, and an automatic one just leaves
		// the flag false.
		mReplyOkPacket = packet;
		if(mReplyOkPacket.bean != null){
			mCheckUpdateTv.setVisibility(View.VISIBLE);
		} else if(mBReplyUpgradeOkPacket){
			showToast(getResources().getString(R.string.upgrade_version_search_fail));
			mBReplyUpgradeOkPacket = false;
		}else{
			mBReplyUpgradeOkPacket = false;
		}
	}


	@Override
	public void onAccessTokenInvalid() {

	}

	@Override
	public void onVersonUpgradeFail(VersionUpgradeReplyFailPacket packet) {

	}

	@Override
	public void reLoad() {
	}

	@Override
	protected boolean pullEnabled() {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page name started here must match the one ended in onPause, so both use the
		// user_center string.
		MobclickAgent.onPageStart(getResources().getString(R.string.user_center)); //统计页面
		MobclickAgent.onResume(this);          //统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getResources().getString(R.string.user_center)); // 保证 onPageEnd 在 onPause 之前调用
		MobclickAgent.onPause(this);
	}

	@Override
	public String getEventTag() {

		// The simple class name, "UserSetActivity", tags outgoing requests such as the upgrade
		// check.
		return UserSetActivity.class.getSimpleName();
	}

	/**
	 * An active download blocks everything with a long toast. Otherwise, no network shows an error
	 * dialog. A reply lacking a bean or a version code sends a new check and sets the flag, so an
	 * empty answer is reported. Only a reply with both opens the upgrade dialog.
	 */
	final void versionUpgrade(){
		if(mDownloadBusiness.isDownloading()){
			showLongToast(R.string.entre_download_center);
		}else{
			if(!NetworkUtil.isNetworkAvailable(this)){
				showErrorDialog();
			}else if(mReplyOkPacket.bean == null ||
					TextUtils.isEmpty(mReplyOkPacket.bean.getVersionCode())){
				checkUpgrade();
				mBReplyUpgradeOkPacket = true;
			} else{
				CommonUtil.versionUpgradeDialog(this, mDownloadBusiness, mReplyOkPacket).show();
			}
		}
	}


	/**
	 * The dialog's listener gets both this activity and the dialog itself, so it can act on the
	 * dialog after a choice.
	 */
	final void exitDialog() {
		ExitDialog mExitDialog = new ExitDialog(UserSetActivity.this,
				getString(R.string.exit_message), R.style.dialog);
		mExitDialog.setPageListener(new UserSetExitDialogListener(this, mExitDialog));

		mExitDialog.show();
	}

	/**
	 * The download callbacks have empty bodies; this screen's only use of the download business is
	 * the isDownloading check in versionUpgrade.
	 */
	@Override
	public void onDownloadAddFail(DownloadAddFailPacket addFail) {
		
	}

	@Override
	public void onDownloadAddInfo(DownloadTaskInfo info) {

	}

	@Override
	public void onDownloadAddOK(DownloadAddOkPacket addOk) {
		
	}

	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket resumeFail) {

	}


	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket resumeOk) {

	}

	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket deleteOk) {
		
	}

	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket deleteFail) {
		
	}

	@Override
	public void onDownloadProgress(DownloadProgressPacket changeInfo) {
		
	}

	@Override
	public void onDownloadStopFail(DownloadStopFailPacket stopFail) {

	}

	@Override
	public void onDownloadStopOk(DownloadStopOkPacket stopOk) {

	}

	@Override
	public void onRegistOk(LeRegistReplayOkPacket packet) {

	}

	@Override
	public void onRegistFail(LeRegistReplyFailPacket packet) {

	}

	@Override
	public void onLeLoginOk(LeLoginReplayOkPacket packet) {
		// Refreshes the name and icon from the new user info before hiding the progress indicator.
		setUserLoginInfo();
		showCenterProgress(false);
	}

	@Override
	public void onLeLoginFail(LeLoginReplyFailPacket packet) {

	}

	/**
	 * The other login results only hide the progress indicator and leave the shown user info
	 * unchanged.
	 */
	@Override
	public void onLoginOk(LoginReplyOkPacket packet) {
		showCenterProgress(false);
	}

	@Override
	public void onLoginFail(LoginReplyFailPacket packet) {
		showCenterProgress(false);
	}
}
