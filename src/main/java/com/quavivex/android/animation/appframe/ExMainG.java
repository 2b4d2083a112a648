/*
 * Acts as the app-wide singleton controller that registers the download, login, user-info,
 * collection, version-upgrade, product and activity businesses with itself as both listeners, then
 * drives a chain of network requests from their callbacks. init creates the instance and _init
 * creates directories, registers the businesses and calls login(), which posts to a main-looper
 * Handler an immediate device login and a version check two seconds later. Each success callback
 * starts the next step: device login, user info, account registration, account login, then the
 * collection list, product and pay-time queries, a delayed MC token registration and a login
 * activity report. The pay time stored by onProductsPayLasttimeOk is read and cleared by
 * onProductsOrderRelationOk, which reports every newer order. closeAllActivity deregisters the MC
 * token and stops the MC service on a worker thread.
 */
package com.quavivex.android.animation.appframe;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.welravia.android.mc.BusinessFunction;
import com.welravia.android.mc.MCCoreService;
import com.quavivex.android.common.BitmapDecoder;
import com.quavivex.android.common.crypto.Md5Util;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.animation.appframe.data.ExClientDataManager;
import com.quavivex.android.animation.bean.ActivityBean;
import com.quavivex.android.animation.bean.ActivityInfoBean;
import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.animation.bean.GetCollectionBean;
import com.quavivex.android.animation.bean.ProductsOrderRelationSubBean;
import com.quavivex.android.animation.bean.UserInfoPassportBean;
import com.quavivex.android.animation.bean.UserScoreInfo;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoReplyFailPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoReplyOkPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityReplyFailPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityReplyOkPacket;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoPacket;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplayOkPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyOkPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyOkPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyOk;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeFailPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeOkPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimePacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackFailPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackOkPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyOkPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradePacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyFailPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.android.animation.ui.activity.ActivityBusiness;
import com.quavivex.android.animation.ui.collection.CollectionBusiness;
import com.quavivex.android.animation.ui.collection.CollectionListInfo;
import com.quavivex.android.animation.ui.download.DownloadBusinessUtil;
import com.quavivex.android.animation.ui.login.LoginBusiness;
import com.quavivex.android.animation.ui.products.ProductsBusiness;
import com.quavivex.android.animation.ui.set.VersionUpgradeBusiness;
import com.quavivex.android.animation.ui.splash.GuidePageSharedPreferences;
import com.quavivex.android.animation.ui.userinfo.UserInfoBusiness;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.EncryptUtils;
import com.quavivex.android.animation.utils.RSAUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.animation.utils.log.WuwqLog;
import com.quavivex.android.animation.utils.log.YangwqLog;
import com.quavivex.android.basemodule.appframe.BaseActivity;
import com.quavivex.android.basemodule.appframe.BaseMainG;
import com.quavivex.android.basemodule.appframe.BusinessManager;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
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

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the data and event listener interface of every business it registers, so one instance
 * receives all their callbacks; each registerBusiness call in _init passes this object twice, once
 * in each listener role.
 */
public class ExMainG extends BaseMainG implements ExCommonG,
		ActivityBusiness.ActivityBusinessDataListener,
		ActivityBusiness.ActivityBusinessEventListener,
		CollectionBusiness.CollectionBusinessDataListener,
		CollectionBusiness.CollectionBusinessEventListener,
		LoginBusiness.LoginBusinessDataListener,
		LoginBusiness.LoginBusinessEventListener,
		ProductsBusiness.ProductsBusinessDataListener,
		ProductsBusiness.ProductsBusinessEventListener,
		VersionUpgradeBusiness.VersionUpgradeBusinessDataListener,
		VersionUpgradeBusiness.VersionUpgradeBusinessEventListener,
		UserInfoBusiness.UserInfoBusinessDataListener,
		UserInfoBusiness.UserInfoBusinessEventListener, DownloadBusinessDataListener,
		DownloadBusinessEventListener {
	/**
	 * Activity result kept from the last upload reply whose score was positive;
	 * onActivityInfoGetOk shows the shake window only when this is non-null, and setBean can
	 * replace it from outside.
	 */
	private ActivityBean mBean;
	/**
	 * Starts at 3 and is decremented on each device login or account login failure, stopping at
	 * zero.
	 */
	private int mShowErrorCount = 3;
	/**
	 * Becomes true once an activity info reply has status "0" while mBean is set.
	 */
	private boolean mActivityStatusOn = false;// 是否是有效的活动状态

	/**
	 * Screen hook set through setmPopupWindowAction; while it is null an active activity is stored
	 * in CommonUtil but no window is shown.
	 */
	private ExMainG.IPopupWindowAction mPopupWindowAction;

	/**
	 * Message codes handled by mHandler; login() and the failure callbacks remove a pending code
	 * before posting it again, so at most one message of each code is queued.
	 */
	public static final int FLAG_FUFU_LOGIN = 0x1001;
	public static final int FLAG_DELAY_GET_DEVICETOKEN = 0x1002;
	public static final int FLAG_DELAY_VERSION = 0x1003;
	public static final int FLAG_EXIT_SYSTEM = 0x1004;
	/**
	 * Set only by init; instance() returns null until init has run.
	 */
	private static ExMainG sharedInstance;
	/**
	 * Created lazily by getData and initialised in _init with the context, device id, data manager
	 * and business manager.
	 */
	ExCommonG.Data mData;
	/**
	 * Business handles filled in by _init from registerBusiness; the product and version request
	 * helpers check them for null, so calling those helpers before _init does nothing.
	 */
	private ProductsBusiness mProductsBusiness;
	private UserInfoBusiness mUserInfoBusiness;
	private VersionUpgradeBusiness mVersionUpgradeBusiness;

	private ActivityBusiness mActivityBusiness;
	// MC平台属性
	volatile String mMcDeviceToken;// MC平台的device token
	DownloadBusiness mDownloadBusiness;
	LoginBusiness mLoginBusiness;
	private CollectionBusiness mCollectionBusiness;

	/**
	 * Sends the client name, version name and version code to the version-upgrade business; the
	 * reply arrives at onVersionUpgradeOk or onVersonUpgradeFail. login() schedules this 2000 ms
	 * after each login start.
	 */
	final void checkVersionUpdate() {
		if (mVersionUpgradeBusiness != null) {
			VersionUpgradePacket vP = new VersionUpgradePacket();
			vP.setTag(getEventTag());
			vP.clientName = "digua";
			vP.versionName = getAppInfo().getVersionName();
			vP.versionCode = String.valueOf(getAppInfo().getVersionCode());
			mVersionUpgradeBusiness.upgradeVerson(vP);
		}
	}

	/**
	 * 判断远程服务进程是否存在
	 */
	private boolean existRemoteService() {
		// Scans the running app processes for one named after this package plus ":remote" and
		// returns true at the first match; when the list is null or holds no match it logs and
		// returns false.
		boolean existRemoteServiceFlag = false;
		List<ActivityManager.RunningServiceInfo> serviceList = new ArrayList<ActivityManager.RunningServiceInfo>();
		ActivityManager myManager = (ActivityManager) getContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appList = myManager
				.getRunningAppProcesses();
		if (appList != null) {
			for (int i = 0; i < appList.size(); i++) {
				String processName = appList.get(i).processName;
				String appProcessName = getContext().getPackageName()
						+ ":remote";
				if (processName.equals(appProcessName)) {
					return true;
				}
			}
		}
		GuoLog.e("====ExMainG--->existRemoteService error 服务进程已经被关闭");
		return existRemoteServiceFlag;
	}

	/**
	 * When the ":remote" process is running, exit goes through the system business; otherwise this
	 * process kills itself directly, since there is no remote side to shut down.
	 */
	final void exitSystem() {
		GuoLog.d("ExMainG--->exitSystem");
		if (existRemoteService()) {
			getSystemBusiness().exitApp();
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * 获得订单列表
	 */
	private void getOrderRelation() {
		// Requests the full order relation list: bShowBaoyue false, resource type 1 and every
		// other filter empty. It runs after the pay-time reply, so onProductsOrderRelationOk can
		// compare order times against mPayLasttime.
		if (mProductsBusiness != null) {
			ProductsOrderRelationPacket packet = new ProductsOrderRelationPacket();
			packet.setTag(getEventTag());
			packet.bShowBaoyue = false;
			packet.product_id = "";
			packet.resource_type = 1;
			packet.page_index = "";
			packet.pagesize = "";
			packet.begin_time = "";
			packet.end_time = "";
			packet.product_type = "";
			mProductsBusiness.productsOrderRelation(packet);
		}
	}

	/**
	 * Same request as getOrderRelation but with bShowBaoyue true; it is sent only from
	 * getProducts.
	 */
	private void getOrderRelation4Month() {
		if (mProductsBusiness != null) {
			ProductsOrderRelationPacket packet = new ProductsOrderRelationPacket();
			packet.setTag(getEventTag());
			packet.bShowBaoyue = true;
			packet.product_id = "";
			packet.resource_type = 1;
			packet.page_index = "";
			packet.pagesize = "";
			packet.begin_time = "";
			packet.end_time = "";
			packet.product_type = "";
			mProductsBusiness.productsOrderRelation(packet);
		}
	}

	/**
	 * Sends the month-order relation request first, then a product sync with fixed resource, track
	 * and support codes; both go through mProductsBusiness and nothing is sent while it is null.
	 */
	private void getProducts() {
		if (mProductsBusiness != null) {
			getOrderRelation4Month();

			ProductsSynchroPacket packet = new ProductsSynchroPacket();
			packet.setTag(getEventTag());
			packet.product_id = "";
			packet.resource_type = "1";
			packet.track_type = "2";
			packet.support_type = "1";
			mProductsBusiness.productsSynchro(packet);
		}
	}

	/**
	 * Asks ActivityManager for up to Integer.MAX_VALUE running services and returns the first
	 * whose class name equals serviceName and that was started, or null when none matches.
	 */
	private static ActivityManager.RunningServiceInfo getServiceInfo(Context context,
			String serviceName) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(Integer.MAX_VALUE);
		for (ActivityManager.RunningServiceInfo info : serviceList) {
			if ((serviceName.equals(info.service.getClassName()))
					&& (info.started)) {
				return info;
			}
		}
		return null;
	}

	/**
	 * Each call builds a fresh instance and replaces sharedInstance before running _init on it, so
	 * a second call registers every business again on the new object.
	 */
	public static void init(Context context, String deviceId,
			ExClientDataManager dataManager) {
		sharedInstance = new ExMainG();
		sharedInstance._init(context, deviceId, dataManager);
	}

	/**
	 * Makes sure every working directory exists, then prunes caches. For deleteAllFiles the second
	 * argument is a time cutoff in milliseconds, and 0 is what the net cache uses to be emptied
	 * completely.
	 */
	private void initDir() {
		CommonUtil.mkdirs(CommonUtil.getProjectDir());
		CommonUtil.mkdirs(CommonUtil.getPicDir());
		CommonUtil.mkdirs(CommonUtil.getCacheDir());
		CommonUtil.mkdirs(CommonUtil.getWebCacheDir());
		CommonUtil.mkdirs(CommonUtil.getNetCacheDir());
		CommonUtil.mkdirs(CommonUtil.getDownLoadFileDir());

		// 清空网络缓存的文件夹
		CommonUtil.deleteAllFiles(CommonUtil.getNetCacheDir(), 0);

		GuidePageSharedPreferences mGuidePageSharedPreferences = new GuidePageSharedPreferences();
		// After the guide page has been entered once, both the general and bitmap caches are
		// emptied on start. Otherwise only older files go: 1000*60*60*24 = 86,400,000 ms is one
		// day for the general cache, and three times that, 259,200,000 ms, is three days for the
		// bitmap cache; both stay below the int limit of 2,147,483,647.
		if (mGuidePageSharedPreferences.getGuidPageAlreadEnter()) {
			CommonUtil.deleteAllFiles(CommonUtil.getCacheDir(), 0);
			CommonUtil.deleteAllFiles(BitmapDecoder.getCacheDir(), 0);
		} else {
			// 清除1天前的缓存
			CommonUtil.deleteAllFiles(CommonUtil.getCacheDir(),
					System.currentTimeMillis() - 1000 * 60 * 60 * 24);
			// 清除3天前的缓存
			CommonUtil.deleteAllFiles(BitmapDecoder.getCacheDir(),
					System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 3);
		}
	}

	/**
	 * Returns the object created by the last init call, or null before any.
	 */
	public static ExMainG instance() {
		return sharedInstance;
	}

	/**
	 * Stops the MC core service only when getServiceInfo finds it started. The intent carries the
	 * stop action, the running service's own component and the MC category. When the service is
	 * not running, it only logs.
	 */
	final void stopMcService() {
		ActivityManager.RunningServiceInfo mc = getServiceInfo(getContext(),
				MCCoreService.class.getName());
		if (mc != null) {
			Intent intent = new Intent("com.welravia.android.mc.service.stop");
			intent.setComponent(mc.service);
			intent.addCategory("com.welravia.android.mc");
			boolean result = this.getContext().stopService(intent);
			GuoLog.d("ExMainG---->stopMcService result=" + result);
		} else {
			GuoLog.e("ExMainG---->stopMcService  error info=null");
		}
	}

	/**
	 * Supplies an ExBusinessManager, whose ExType keys are used by the registrations in _init.
	 */
	@Override
	protected BusinessManager allocBusinessManager(
			AppDataManager moduleManager) {
		return new ExBusinessManager(moduleManager);
	}

	/**
	 * Order matters here: super._init sets up businessManager, which mData.init receives.
	 * Businesses are registered before login() so that loginByDevice, run from the queued handler
	 * message, finds mLoginBusiness set.
	 */
	@Override
	protected void _init(Context context, String deviceId,
			AppDataManager dataManagerInterface) {
		super._init(context, deviceId, dataManagerInterface);
		// getData creates the Data object if needed, so mData is non-null from here on.
		mData = getData();
		mData.init(context, deviceId, dataManagerInterface,
				businessManager);

		initDir();

		// Every registration passes a new BusinessListeners(this, this), and the returned business
		// is cast to its concrete type for the request helpers.
		mDownloadBusiness = (DownloadBusiness) getBusinessManager()
				.registerBusiness(
						BusinessType.DOWNLOAD_TASK,
						new BusinessListeners(this, this));

		mLoginBusiness = (LoginBusiness) getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.LOGIN,
						new BusinessListeners(this, this));
		mUserInfoBusiness = (UserInfoBusiness) getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.USERINFO,
						new BusinessListeners(this, this));
		mCollectionBusiness = (CollectionBusiness) getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.COLLECTION,
						new BusinessListeners(this, this));
		mVersionUpgradeBusiness = (VersionUpgradeBusiness) getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.VERSION_UPGRADE,
						new BusinessListeners(this, this));
		mProductsBusiness = (ProductsBusiness) getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.PRODUCTS,
						new BusinessListeners(this, this));

		mActivityBusiness = (ActivityBusiness) getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.ACTIVITY,
						new BusinessListeners(this, this));

		// Starts the login chain and the delayed version check once everything above is ready.
		login();
	}

	@Override
	public void closeAllActivity() {
		super.closeAllActivity();
		GuoLog.d("ExMainG--->closeAllActivity");
		new Thread(mCancelRegisterMC).start();

	}

	public ActivityBean getBean() {
		return mBean;
	}

	@Override
	public ExCommonG.Data getData() {
		if (mData == null) {
			mData = new ExCommonG.Data();
		}
		return mData;
	}

	@Override
	public String getEventTag() {
		return ExMainG.class.getSimpleName();
	}

	/**
	 * Last pay time as text in "yyyy-MM-dd HH:mm:ss" form, set by onProductsPayLasttimeOk and read
	 * and cleared by the full branch of onProductsOrderRelationOk.
	 */
	private String mPayLasttime;

	/**
	 * 
	 * @param bContinueOrderRelation
	 *            是否继续查询在线订单关系列表
	 */
	public void getPayLasttime(boolean bContinueOrderRelation) {
		// Requests the last pay time. The flag travels in the packet and comes back in the reply
		// as bContinueOrderRelation, which decides whether onProductsPayLasttimeOk goes on to
		// fetch the order relation list.
		if (mProductsBusiness != null) {
			PayLasttimePacket packet = new PayLasttimePacket();
			packet.setTag(getEventTag());
			packet.bContinueOrderRelation = bContinueOrderRelation;
			mProductsBusiness.productsPayLasttime(packet);
		}
	}

	@Override
	protected String getProjectName() {
		return "digua";
	}

	/**
	 * Resolves a string resource through the application context.
	 */
	protected String getString(int resId) {
		return getContext().getString(resId);
	}

	@Override
	public String getSvnVersion() {
		return "svn1118";

	}

	@Override
	protected boolean isDebug() {
		return false;
	}

	/**
	 * Removing before sending leaves exactly one pending device login, which runs on the next
	 * main-loop turn, and one version check 2000 ms later, however often login() is called.
	 */
	public void login() {
		mHandler.removeMessages(FLAG_FUFU_LOGIN);
		mHandler.sendEmptyMessage(FLAG_FUFU_LOGIN);
		mHandler.removeMessages(FLAG_DELAY_VERSION);
		mHandler.sendEmptyMessageDelayed(FLAG_DELAY_VERSION, 2000);
	}

	@Override
	public void onAccessTokenInvalid() {
		GuoLog.e("ExMainG--->onAccessTokenInvalid 重新登陆");
		mHandler.removeMessages(FLAG_FUFU_LOGIN);
		mHandler.sendEmptyMessageDelayed(FLAG_FUFU_LOGIN, 3000);

	}

	@Override
	public void onActivityInfoGetFail(
			ActivityInfoReplyFailPacket result) {
		YangwqLog.e("-----------onActivityInfoGetFail------" + result.errCode
				+ " : " + result.getMsg());
	}

	@Override
	public void onActivityInfoGetOk(ActivityInfoReplyOkPacket result) {
		YangwqLog.e("-----------onActivityInfoGetOk------" + result.errCode
				+ " : " + result.getMsg());
		List<ActivityInfoBean> beans = result.bean;
		if(beans != null && beans.size() > 0){
			ActivityInfoBean bean = beans.get(0);
			String status = bean.getStatus();
			if((status.equals("0"))
					&& mBean != null){
				mActivityStatusOn = true;
				CommonUtil.I().setActivityBean(mBean);
				CommonUtil.I().setActivityInfoBean(bean);
				if(mPopupWindowAction != null){
					mPopupWindowAction.showShakeActivityWindow(mBean);
				}
			}	
		}
	}

	@Override
	public void onActivityUploadFail(ActivityReplyFailPacket result) {
		WuwqLog.e("-----------uploadActionFail------" + result.errCode + " : "
				+ result.getMsg());
	}

	@Override
	public void onActivityUploadOk(ActivityReplyOkPacket result) {
		if (result != null) {
			ActivityBean bean = result.bean;
			int score = bean.getScore();
			if (score > 0) {
				mBean = bean;

				ActivityInfoPacket packet = new ActivityInfoPacket();
				packet.sourceType = "4";
				mActivityBusiness.getActivityInfoListAction(packet);
			}
			WuwqLog.e("exMainG-----------uploadActionOk------"
					+ result.errCode + " : " + result.getMsg() + " : " + score
					+ "----" + bean.toString());

		} else {
			WuwqLog.e("-----------uploadActionOk------hash error null");
		}
	}

	@Override
	public void onCollectionFail(CollectionReplyFailPacket result) {

	}

	@Override
	public void onCollectionOk(CollectionReplyOkPacket result) {

	}

	@Override
	public void onDeleteCollectionSuccess() {

	}

	/**
	 * 下载添加失败时调用该方法
	 * 
	 * @param info
	 *            失败信息
	 */
	@Override
	public void onDownloadAddFail(DownloadAddFailPacket info) {

	}

	@Override
	public void onDownloadAddInfo(DownloadTaskInfo taskInfo) {
	}

	/**
	 * 下载添加成功时调用该方法
	 * 
	 * @param result
	 *            成功信息
	 */
	@Override
	public void onDownloadAddOK(DownloadAddOkPacket result) {
		// Task name containing "update_apk" marks the version-upgrade download: its notification
		// is removed and the file installed. Any other task is a book whose extra field holds
		// DownloadBookDescriptBean JSON, and the finish notification appears only when that
		// sub-content reports as downloaded.
		DownloadTaskInfo taskInfo = mDownloadBusiness
				.getTaskInfo(String.valueOf(result.taskId));
		if (taskInfo.name.contains("update_apk")) {// 下载的是apk（版本更新）
			mData.getNotification().removeApk();
			CommonUtil.installApk(taskInfo.filePath);
		} else { // 下载的是书籍类型
			DownloadBookDescriptBean bean = BeanJsonConverter
					.fromJson(taskInfo.extra, DownloadBookDescriptBean.class);
			GuoLog.e("ExMainG---->onDownloadAddOK subcontent=" + (bean != null ? bean.getSubContentID() : null));

			if (bean != null && DownloadBusinessUtil.isDownloaded(mDownloadBusiness,
					result.tag, bean.getSubContentID())) {// 已经下载完成
				mData.getNotification().onDownLoadFinish(taskInfo);
			}
		}
	}

	/**
	 * 下载删除失败时调用该方法
	 * 
	 * @param info
	 *            失败信息
	 */
	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket info) {

	}

	/**
	 * 下载删除成功时调用该方法
	 * 
	 * @param info
	 *            成功信息
	 */
	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket info) {
		// Mirrors onDownloadAddOK: APK tasks drop the APK notification, and book tasks drop the
		// notification for their sub-content, or only log when the extra JSON does not parse.
		DownloadTaskInfo taskInfo = mDownloadBusiness
				.getTaskInfo(String.valueOf(info.taskId));
		if (taskInfo.name.contains("update_apk")) {// 下载的是apk（版本更新）
			mData.getNotification().removeApk();
		} else { // 下载的是书籍类型
			DownloadBookDescriptBean bean = BeanJsonConverter
					.fromJson(taskInfo.extra,
							DownloadBookDescriptBean.class);
			if (bean != null)
				mData.getNotification()
						.removeBySubcontentID(info.tag, bean.getSubContentID());
			else {
				GuoLog.e("ExMainG---->onDownloadDeleteOk error data="
						+ taskInfo);
			}
		}
	}

	/**
	 * 下载进度改变时调用该方法
	 * 
	 * @param pInfo
	 *            进度信息
	 */
	@Override
	public void onDownloadProgress(DownloadProgressPacket pInfo) {
		// Progress can arrive for a task not yet in the list, which is ignored.
		DownloadTaskInfo taskInfo = mDownloadBusiness.getTaskInfo(pInfo.getTaskId());
		if (taskInfo != null) { // 任务已进入列表
			if (taskInfo.name.contains("update_apk")) {// 下载的是apk（版本更新）
				mData.getNotification().progressApkNotification(
						pInfo.getProgress());
			} else { // 下载的是书籍类型
				// A negative value from getProgress for the tag removes the notification.
				// Otherwise the cache list in DownloadBusinessUtil is cleared before computing a
				// per-sub-content percent, and when the extra JSON does not parse the raw
				// getProgress value is shown as the progress instead.
				int index = mDownloadBusiness.getProgress(pInfo.getTag());
				if (index < 0) {
					mData.getNotification().removeNotification();
				} else {
					DownloadBookDescriptBean bean = BeanJsonConverter
							.fromJson(taskInfo.extra,
									DownloadBookDescriptBean.class);
					if (bean != null) {
						DownloadBusinessUtil.cleanCacheList();// 清空缓存列表

						int percent = DownloadBusinessUtil
								.getDownloadProgressBySubcontentId(
										mDownloadBusiness, pInfo.getTag(),
										bean.getSubContentID());
						mData.getNotification().progressNotification(
								taskInfo, percent);
					} else {
						mData.getNotification().progressNotification(
								taskInfo, index);
					}
				}
			}
		}
	}

	/**
	 * 下载恢复失败时调用该方法
	 * 
	 * @param info
	 */
	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket info) {

	}

	/**
	 * 下载恢复成功时调用该方法
	 * 
	 * @param info
	 */
	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket info) {

	}

	/**
	 * 下载停止失败时调用该方法
	 * 
	 * @param info
	 */
	@Override
	public void onDownloadStopFail(DownloadStopFailPacket info) {

	}

	/**
	 * 下载停止成功时调用该方法
	 * 
	 * @param info
	 */
	@Override
	public void onDownloadStopOk(DownloadStopOkPacket info) {
		// Removes the notification for the stopped book's sub-content, or logs the task when its
		// extra JSON does not parse; unlike add and delete, this path has no "update_apk" check.
		DownloadTaskInfo taskInfo = mDownloadBusiness
				.getTaskInfo(String.valueOf(info.taskId));
		DownloadBookDescriptBean bean = BeanJsonConverter
				.fromJson(taskInfo.extra, DownloadBookDescriptBean.class);
		if (bean != null)
			mData.getNotification().removeBySubcontentID(info.tag,
					bean.getSubContentID());
		else
			GuoLog.e("ExMainG---->onDownloadStopOk error data=" + taskInfo);
	}

	@Override
	public void onGetCollectionListFail(GetCollectionReplyFailPacket result) {
		GuoLog.e("ExMainG--->getCollectionListFail");

	}

	@Override
	public void onGetCollectionListOk(GetCollectionReplyOk result) {
		GuoLog.d("ExMainG--->getCollectionListOk");
		if (result.mCollectionListBean.getCount() != 0) {
			List<GetCollectionBean> list = result.mCollectionListBean.getList();
			for (GetCollectionBean bean : list) {
				CollectionListInfo info = new CollectionListInfo();
				info.setBookId(bean.gettDmCollect().getSourceid());
				info.setChapter(bean.getChapter());
				info.setContentId(bean.getDmsourceid());
				info.setMarkNum(bean.getMarknum());
				info.setSubContentId("");
				// Collection time is parsed as "yyyy-MM-dd HH:mm:ss". If parsing fails, date keeps
				// its initial value, so the record is stamped with the current time instead of
				// being dropped.
				Date date = new Date();
				try {
					SimpleDateFormat sdfDate = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					date = sdfDate.parse(bean.gettDmCollect().getTime());
				} catch (Exception e) {
					e.printStackTrace();
					GuoLog.e(e);
				}
				info.setTimestamp(date.getTime());
				info.setUserId(bean.gettDmCollect().getUid());

				mCollectionBusiness.insertCollectionInfo(info);
			}
		} else
			GuoLog.d("ExMainG--->getCollectionListOk 服务器上收藏列表数据为0");
	}

	@Override
	public void onGetInfoFail(GetUserInfoReplyFailPacket result) {
		GuoLog.e("ExMainG--->onGetInfoFail");
	}

	@Override
	public void onGetInfoOk(GetUserInfoReplyOkPacket result) {
		GuoLog.d("ExMainG--->onGetInfoOk 从福富获得用户信息成功");
		getData().setUserInfo(result.userInfoBean);

		String account = "";
		if (TextUtils.isEmpty(ExCommonG.Data.IMSI)) {
			account = "MAC_" + ExCommonG.Data.MAC;
		} else {
			account = "IMSI_" + ExCommonG.Data.IMSI;
		}

		List<UserInfoPassportBean> beans = result.userInfoBean.getPassport();
		String mobile = null;
		if (beans != null) {
			// Only the first passport with ssotype "6" is examined. Its ssoid is RSA-decrypted,
			// and a non-empty result replaces the device-based account. A decrypt failure keeps
			// the device account.
			for (UserInfoPassportBean bean : beans) {
				if (bean.getSsotype().equals("6")) {
					try {
						mobile = RSAUtil
								.decrypt(bean.getSsoid(), "utf-8");
						GuoLog.e("ExMainG--->onGetInfoOk =======mobile="
								+ mobile);
					} catch (Exception e) {
						e.printStackTrace();
						GuoLog.e("ExMainG--->onGetInfoOk 解码错误=" + e);
					}
					break;
				}
			}
		}
		if (!TextUtils.isEmpty(mobile)) {
			account = mobile;
		}

		GuoLog.d("ExMainG--->onGetInfoOk  account=" + account);
		// Registers with source "25" and an MD5-hashed password. Account and password are saved in
		// mData first, because onRegistOk and onRegistFail both log in with those saved values.
		LeRegistPacket packet = new LeRegistPacket();
		packet.account = account;
		packet.password = Md5Util.md5("<DEFAULT_PASSWORD>");
		packet.source = "25";
		mData.setAccount(packet.account);
		mData.setPassword(packet.password);
		mLoginBusiness.regist4lectek(packet);

	}

	@Override
	public void onInsertCollectionSuccess() {
	}

	@Override
	public void onLeLoginFail(LeLoginReplyFailPacket result) {
		GuoLog.e("ExMainG--->onLeLOginFail msg=" + result.getMsg());
		if (mShowErrorCount > 0)
			mShowErrorCount--;
	}

	@Override
	public void onLeLoginOk(LeLoginReplayOkPacket result) {
		// Account login success: the uid is stored, the collection list is fetched when the local
		// one is empty, and the MC service, pay-time query and product queries all start here.
		GuoLog.d("ExMainG--->onLeLoginOk uid=" + result.uid);

		// 设置uid
		mData.setLeUid(result.uid);

		// 本地收藏列表为空时，获得服务器的收藏列表
		if (mCollectionBusiness.getAllCollectionInfo().size() == 0) {
			// Uses the uid stored just above, so the collection request always carries the current
			// account.
			GuoLog.d("ExMainG--->onLeLoginOk 本地列表为空，从网络获得收藏列表");
			GetCollectionPacket packet = new GetCollectionPacket();
			packet.setTag(getEventTag());
			packet.uid = mData.getLeUid();
			mCollectionBusiness.getCollectionList(packet);
		}

		// 启动MC平台服务
		BusinessFunction.getInstance(getContext()).startCoreService();
		// 获取支付最后时间
		getPayLasttime(true);

		// 获取产品列表
		getProducts();

		// Three seconds later mRunRegisterMC calls startCoreService again on a worker thread and
		// keeps its return value as the MC device token that closeAllActivity later deregisters.
		mHandler.removeMessages(FLAG_DELAY_GET_DEVICETOKEN);
		mHandler.sendEmptyMessageDelayed(FLAG_DELAY_GET_DEVICETOKEN, 3000);

		// 上报用户的登陆
		ActivityPacket activityP = new ActivityPacket();

		// Login activity report: the type code and description both come from
		// ExEnumConst.TYPE_LOGIN.
		int type = ExEnumConst.TYPE_LOGIN.getCode();

		String uid = result.uid;
		activityP.setTag(getEventTag());
		activityP.userId = uid;
		// The authenticator is the uid joined with a key, then encrypted by encryptBase643DES with
		// that key.
		String data = uid + "<SECRET_KEY>";
		String base64M = EncryptUtils.encryptBase643DES(data,
				"<SECRET_KEY>");
		activityP.authorcator = base64M;// 活动验证

		String time = CommonUtil.getCurrentTimeStyle1();
		// Score info carries the uid, the type code as text, "ANDROID_LOGIN", "0", the current
		// formatted time, 1, 1 and the login description.
		UserScoreInfo scoreInfo = new UserScoreInfo(uid, type + "",
				"ANDROID_LOGIN", "0", time, 1, 1,
				ExEnumConst.TYPE_LOGIN.getDesc());
		activityP.setScorejson(scoreInfo);

		// The reply reaches onActivityUploadOk, which requests activity info only when the
		// returned score is positive.
		mActivityBusiness.upladActivityAction(activityP);

	}

	@Override
	public void onLoginFail(LoginReplyFailPacket result) {
		GuoLog.e("ExMainG--->onLoginFail 示例客户服务器 登陆失败, 5秒后，重新登陆");
		if (mShowErrorCount > 0)
			mShowErrorCount--;

		mHandler.removeMessages(FLAG_FUFU_LOGIN);
		mHandler.sendEmptyMessageDelayed(FLAG_FUFU_LOGIN, 5000);
	}

	@Override
	public void onLoginOk(LoginReplyOkPacket result) {
		GuoLog.d("ExMainG--->onLoginOk 福富服务器 登陆成功");

		// 获得用户信息
		GetUserInfoPacket packet = new GetUserInfoPacket();
		mUserInfoBusiness.onGetUserInfo(packet);
	}

	@Override
	public void onProductsAuthFail(ProductsAuthReplyFailPacket result) {

	}

	@Override
	public void onProductsAuthOk(ProductsAuthReplyOkPacket result) {

	}

	@Override
	public void onProductsBaoyueIdFail(BaoyueIdReplyFailPacket result) {

	}

	@Override
	public void onProductsBaoyueIdOk(BaoyueIdReplyOkPacket result) {

	}

	@Override
	public void onProductsOrderFail(ProductsOrderReplyFailPacket result) {

	}

	@Override
	public void onProductsOrderOk(ProductsOrderReplyOkPacket result) {
		getPayLasttime(true);
	}

	@Override
	public void onProductsOrderRelationFail(
			ProductsOrderRelationReplyFailPacket result) {

	}

	@Override
	public void onProductsOrderRelationOk(
			ProductsOrderRelationReplyOkPacket result) {
		if (result.bOnlyMonth) {
			GuoLog.e("==========onProductsOrderRelationOk only month");
		} else {
			GuoLog.e("==========onProductsOrderRelationOk");
			try {
				// An empty mPayLasttime reports nothing but still reaches the clear below.
				if (!TextUtils.isEmpty(mPayLasttime)) {
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					// Pay time and order times share the "yyyy-MM-dd HH:mm:ss" format. A parse
					// failure on any of them jumps to the catch, which stops the remaining items
					// and leaves mPayLasttime set.
					long lasttime = sdf.parse(mPayLasttime).getTime();
					List<ProductsOrderRelationSubBean> list = result.mProductsOrderRelationBean
							.getOrderdata();
					GuoLog.e("==========onProductsOrderRelationOk list size="
							+ list.size());
					for (ProductsOrderRelationSubBean item : list) {
						long ordertime = sdf.parse(item.getOrdertime()).getTime();
						GuoLog.e("====lasttime=" + lasttime + ";ordertime="
								+ ordertime);
						if (ordertime > lasttime) {
							GuoLog
									.e("=====onProductsOrderRelationOk 需要提交 item="
											+ item
											+ ";time="
											+ (new Timestamp(sdf.parse(
													mPayLasttime).getTime()))
													.toString());

							PaySuccessCallBackPacket packet = new PaySuccessCallBackPacket();
							packet.setTag(getEventTag());
							packet.userId = mData.getLeUid();
							packet.bookId = "1000000001";
							// Bill type maps to calType as "1"→"4", "2"→"3", "3"→"1", and any
							// other value to "3".
							if (item.getBilltype().equals("1")) {
								packet.calType = "4";
							} else if (item.getBilltype().equals("2")) {
								packet.calType = "3";
							} else if (item.getBilltype().equals("3")) {
								packet.calType = "1";
							} else {
								packet.calType = "3";
							}
							packet.calObj = "1000000001";
							packet.charge = item.getPrice();
							packet.purchaser = mData.getLeUid();
							// Order type maps to purchasetype as "1"→"5", "2"→"2", and any other
							// value to "10".
							if (item.getOrdertype().equals("1")) {
								packet.purchasetype = "5";
							} else if (item.getOrdertype().equals("2")) {
								packet.purchasetype = "2";
							} else {
								packet.purchasetype = "10";
							}
							packet.sourceType = "4";// 固定为4
							packet.version = String.valueOf(getAppInfo().getVersionCode());
							packet.payTradeNo = item.getOuttradeno();

							// Authenticator input is userId, purchasetype, payTradeNo, bookId,
							// calType, calObj, charge, purchaser, sourceType and version appended
							// in that order, then the key. Changing any of these fields or their
							// order changes the result; fields set after this point are not part
							// of it.
							StringBuffer authbf = new StringBuffer();
							authbf
									.append(packet.userId)
									.append(packet.purchasetype)
									.append(packet.payTradeNo)
									.append(packet.bookId)
									.append(packet.calType)
									.append(packet.calObj)
									.append(packet.charge)
									.append(packet.purchaser)
									.append(packet.sourceType)
									.append(packet.version)
									.append("<SECRET_KEY>");
							String authorcatorStr = authbf.toString();
							authorcatorStr = EncryptUtils
									.encryptBase643DES(authorcatorStr,
											"<SECRET_KEY>");
							GuoLog.e("===authorcatorStr=" + authorcatorStr);
							packet.authorcator = authorcatorStr;
							packet.account = item.getUserid();// 用户账号
							packet.cpid = "";
							packet.calObjName = item.getProductname();
							packet.releaseChannel = CommonUtil.getChannelString();
							packet.salesChannel = "quavivex";
							packet.orderTime = item.getOrdertime();
							mProductsBusiness.productsPayRecord(packet);
						}
					}
				}
				// Clearing here means a later order relation reply without a fresh pay time
				// reports nothing, so orders are not reported twice.
				mPayLasttime = null;
			} catch (Exception e) {
				GuoLog.e(e);
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onProductsOrderUnsubscribeFail(
			ProductsOrderUnsubscribeReplyFailPacket result) {

	}

	@Override
	public void onProductsOrderUnsubscribeOk(
			ProductsOrderUnsubscribeReplyOkPacket result) {

	}

	@Override
	public void onProductsPayLasttimeFail(PayLasttimeFailPacket result) {
		getOrderRelation();
	}

	@Override
	public void onProductsPayLasttimeOk(PayLasttimeOkPacket result) {
		// The literal text "null" is replaced by a fixed early default, so every listed order
		// counts as newer and is reported.
		mPayLasttime = result.lasttime;

		// 没有支付时间时更改为2000年
		if (mPayLasttime.equals("null")) {
			mPayLasttime = "2000-01-01 01:01:01";
			GuoLog.e("====时间更改=" + mPayLasttime);
		}
		// Only when the request asked for it does the order relation list follow.
		if (result.bContinueOrderRelation)
			getOrderRelation();
		GuoLog.e("====onProductsPayLasttimeOk=====packet.lasttime="
				+ result.lasttime);
	}

	@Override
	public void onProductsPayRecordFail(PaySuccessCallBackFailPacket result) {

	}

	@Override
	public void onProductsPayRecordOk(PaySuccessCallBackOkPacket result) {

	}

	@Override
	public void onProductsSynchroFail(ProductsSynchroReplyFailPacket result) {

	}

	@Override
	public void onProductsSynchroOk(ProductsSynchroReplyOkPacket result) {

	}

	@Override
	public void onRegistFail(LeRegistReplyFailPacket result) {
		GuoLog.e("ExMainG--->onRegistFail msg=" + result.getMsg());
		LeLoginPacket packet = new LeLoginPacket();
		packet.account = mData.getAccount();
		packet.password = mData.getPassword();
		mLoginBusiness.login4lectek(packet);
	}

	@Override
	public void onRegistOk(LeRegistReplayOkPacket result) {
		GuoLog.d("ExMainG--->onRegistOk uid=" + result.uid);
		LeLoginPacket packet = new LeLoginPacket();
		packet.account = mData.getAccount();
		packet.password = mData.getPassword();
		mLoginBusiness.login4lectek(packet);
	}

	@Override
	public void onTerminate() {
		if (mData.getNotification() != null)
			mData.getNotification().removeNotification();
		super.onTerminate();
	}

	@Override
	public void onUpdateCollectionSuccess() {

	}

	@Override
	public void onVersionUpgradeOk(final VersionUpgradeReplyOkPacket result) {
		if (result == null || result.bean == null) {
			return;
		}
		GuoLog.e("ExMainG--->onVersionUpgradeOk");
		if (getActivityList().size() > 0) {
			final BaseActivity act = (BaseActivity) getActivityList().get(
					getActivityList().size() - 1);
			act.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					VersionUpgradeWindowUtil windowUtil = new VersionUpgradeWindowUtil(
							act);
					windowUtil.showVersionUpgradeWindow(result.bean);
				}
			});

		}
	}

	@Override
	public void onVersonUpgradeFail(VersionUpgradeReplyFailPacket result) {

	}

	/** Starts the login chain: the device's identity check (request 1501). */
	private void loginByDevice() {
		// The IMSI is used as identifier when present, otherwise the MAC, and user_type names
		// which one is used. The timestamp is the current time in milliseconds; the reply arrives
		// at onLoginOk or onLoginFail.
		LoginPacket packet = new LoginPacket();
		packet.setTag(getEventTag());
		packet.user_type = TextUtils.isEmpty(ExCommonG.Data.IMSI) ? "MAC" : "IMSI";
		packet.identifier = TextUtils.isEmpty(ExCommonG.Data.IMSI) ? ExCommonG.Data.MAC
				: ExCommonG.Data.IMSI;
		packet.timestamp = String.valueOf(System.currentTimeMillis());
		mLoginBusiness.login(packet);
	}

	/** The screen hook that shows the shake (activity) window. */
	public interface IPopupWindowAction {
		void showShakeActivityWindow(ActivityBean bean);
	}

	/**
	 * Replaces the stored activity bean that onActivityInfoGetOk checks before showing the window.
	 */
	public void setBean(ActivityBean mBean) {
		this.mBean = mBean;
	}

	/**
	 * Passing null stops further shake windows, while the activity data is still saved in
	 * CommonUtil.
	 */
	public void setmPopupWindowAction(ExMainG.IPopupWindowAction mPopupWindowAction) {
		this.mPopupWindowAction = mPopupWindowAction;
	}

	/**
	 * Bound to the main looper, so every flag is handled on the main thread; MC token registration
	 * is moved to a new thread from here.
	 */
	Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FLAG_FUFU_LOGIN:
				loginByDevice();
				break;
			case FLAG_DELAY_GET_DEVICETOKEN:
				new Thread(mRunRegisterMC).start();
				break;
			case FLAG_DELAY_VERSION:
				checkVersionUpdate();
				break;
			case FLAG_EXIT_SYSTEM:
				exitSystem();
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Runs on a worker thread; the token is written to a volatile field so that mCancelRegisterMC,
	 * running on another thread, sees the latest value.
	 */
	Runnable mRunRegisterMC = new Runnable() {

		@Override
		public void run() {
			mMcDeviceToken = BusinessFunction.getInstance(getContext()).startCoreService();
		}
	};

	/**
	 * Deregisters only when a token exists and clears it afterwards, so a second run does not
	 * deregister again. The service is stopped whether or not a token was present.
	 */
	private Runnable mCancelRegisterMC = new Runnable() {

		@Override
		public void run() {
			if (!TextUtils.isEmpty(mMcDeviceToken)) {
				BusinessFunction.getInstance(getContext()).deRegisterDevice(
						mMcDeviceToken);
				mMcDeviceToken = null;
			}
			stopMcService();
		}
	};
}
