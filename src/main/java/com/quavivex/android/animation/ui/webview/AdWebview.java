/*
 * Web view screen for ad pages that intercepts two kinds of URL: in-app share links, which open a
 * WeChat share dialog, and .apk links, which are handed to the system viewer. Download and
 * version-upgrade business services are registered and unregistered through the framework business
 * manager, with this object as both data and event listener. Most download callbacks are empty.
 * The upgrade reply either shows an upgrade dialog or reports no new version and closes the
 * activity. Requests carry a user query string with the user id, client name, version and a
 * signature.
 */
package com.quavivex.android.animation.ui.webview;

import android.content.Intent;
import android.net.Uri;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradePacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyFailPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.android.animation.ui.set.VersionUpgradeBusiness;
import com.quavivex.android.animation.utils.AESUtils;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BaseActivity;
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
import com.quavivex.clientframe.business.BusinessListeners;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

public class AdWebview extends  BaseWebView implements
VersionUpgradeBusiness.VersionUpgradeBusinessDataListener, VersionUpgradeBusiness.VersionUpgradeBusinessEventListener,
DownloadBusinessDataListener, DownloadBusinessEventListener{
	
	/**
	 * Set in registerBusiness and passed to the upgrade dialog, so an upgrade reply arriving
	 * before registration would hand it null.
	 */
	private DownloadBusiness mDownloadBusiness;
	/**
	 * Set in registerBusiness; checkUpgrade needs it set before it runs.
	 */
	private VersionUpgradeBusiness mVersionUpgradeBusiness;
	
	public AdWebview(BaseActivity ba) {
		super(ba);
	}
	
	/** 检查版本升级 */
	private void checkUpgrade() {
		// The event tag sends the reply back to this object's upgrade callbacks. Version name and
		// code come from the app info, with the code sent as a string.
		VersionUpgradePacket packet = new VersionUpgradePacket();
		packet.setTag(getEventTag());
		packet.clientName = "digua";
		packet.versionName = G().getAppInfo().getVersionName();
		packet.versionCode = String.valueOf(G().getAppInfo().getVersionCode());
		mVersionUpgradeBusiness.upgradeVerson(packet);
	}
	
	/** View的点击事件在该方法中处理 */
	@Override
	protected boolean clickEvent(String url){
		// The share check only tests whether the marker occurs anywhere in the URL.
		if(url.indexOf("android://share.do") != -1){
			String str = url.substring("android://share.do?".length());
			String title = null;
			String imgurl = null;
			String linkurl = null;
			Map<String,String> map = CommonUtil.splitKeyValue(str);
			// The memo parameter is URL-encoded, so it is decoded as UTF-8 before being placed in
			// the share text.
			title = map.get("memo");
			try {
				title = URLDecoder.decode(title, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			imgurl = map.get("imgurl");
			linkurl = map.get("linkurl");
			
			// The decoded title is formatted into the common WeChat share string resource. The
			// image and link URLs are passed through undecoded.
			CommonUtil.weiXinshareDialog((ExBaseActivity)mActivity, getmBsView(),getResources().getString(R.string.common_wx_share_text,title), imgurl, linkurl);
		}
		
		// Checked independently of the share branch, so a URL containing both markers triggers
		// both actions.
		if(url.indexOf(".apk") != -1){
			String str = url;
			Uri uri = Uri.parse(str);
			Intent intent = new Intent(Intent.ACTION_VIEW,uri);
			mActivity.startActivity(intent);
		}
		// Returns false on every path, whichever branch ran.
		return false;
	}
	
	/** 响应网络结果 */
	@Override
	protected boolean response(int result) {
		GuoLog.d("AdWebview--->response flag="+result);
		return false;
	}
	
	/** 注册监听 */
	@Override
	public void registerBusiness() {
		// Both services are registered with the same listener pair. The returned instances are
		// cast to their concrete business types.
		mDownloadBusiness = (DownloadBusiness) CommonUtil.G().getBusinessManager().registerBusiness(BusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
		mVersionUpgradeBusiness = (VersionUpgradeBusiness) CommonUtil.G().getBusinessManager().registerBusiness(ExBusinessManager.ExType.VERSION_UPGRADE, new BusinessListeners(this, this));
	}
	
	/** 注销监听 */
	@Override
	public void unregisterBusiness() {
		CommonUtil.G().getBusinessManager().unregisterBusiness(BusinessType.DOWNLOAD_TASK,new BusinessListeners(this, this));
		CommonUtil.G().getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.VERSION_UPGRADE, new BusinessListeners(this, this));
	}
	
	/** 注册事件的Tag,通常是类名 */
	@Override
	public String getEventTag() {
		// The simple class name, "AdWebview", serves as the tag for both registration and upgrade
		// requests.
		return AdWebview.class.getSimpleName();
	}
	
	/** 是否允许下拉刷新 */
	@Override
	public boolean enablePullFresh() {
		return false;
	}
	
	@Override
	protected boolean isGetUrl(String url) {
		// Selects the same two URL kinds that clickEvent handles: APK links and in-app share
		// links.
		if(url.indexOf(".apk") != -1 || url.indexOf("android://share.do") != -1){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	protected String getUserInfo() {
		// The signature input is the user id followed by the activity id 1 as text. For a user id
		// of 42 this gives "421", which is then passed to the AES helper.
		String currId =String.valueOf( I().getLeUid());
		
		StringBuilder sb = new StringBuilder();
		// Builds a key=value query string joined by '&'. The activityId is fixed at 1 to match the
		// value folded into the signature.
		sb.append("userId=").append(I().getLeUid())
			.append("&clientName=").append("digua")
			.append("&versionName=").append(G().getAppInfo().getVersionName())
			.append("&version=").append(G().getAppInfo().getVersionCode())
			.append("&activityId=").append(1)
			.append("&sig=").append(AESUtils.encrypt(currId+1));
		return sb.toString();
	}
	
	@Override
	protected boolean isDeleteCache() {
		return true;
	}
	
	//下载监听回调
	@Override
	public void onDownloadAddInfo(DownloadTaskInfo taskInfo) {}
	@Override
	public void onDownloadProgress(DownloadProgressPacket event) {}
	@Override
	public void onDownloadStopOk(DownloadStopOkPacket event) {}
	@Override
	public void onDownloadStopFail(DownloadStopFailPacket event) {}
	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket event) {}
	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket event) {}
	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket event) {}
	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket event) {}

	@Override
	public void onDownloadAddOK(DownloadAddOkPacket event) {}
	@Override
	public void onDownloadAddFail(DownloadAddFailPacket event) {}
	
	//版本升级回调
	@Override
	public void onVersionUpgradeOk(VersionUpgradeReplyOkPacket packet) {
		// A null bean in the OK reply means no newer version exists.
		if(packet.bean != null){
			CommonUtil.versionUpgradeDialog(mActivity,mDownloadBusiness,packet).show();
		}else{
			// Shows the toast and then closes the hosting activity.
			mActivity.showToast(getResources().getString(R.string.tip_no_new_version));
			mActivity.finish();//如果是最新版本则提示
		}
	}
	
	@Override
	public void onVersonUpgradeFail(VersionUpgradeReplyFailPacket packet) {}
	
}
