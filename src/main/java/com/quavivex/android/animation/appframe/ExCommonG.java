/*
 * Holds process-wide session and device data behind getData(). The nested Data class keeps the
 * signed-in account, server-issued identifiers, purchase and activity beans and a low-memory flag
 * as instance state. IMEI, IMSI, MAC and the user-agent string are static fields shared by every
 * Data instance. init fills the device fields and creates the account record and download
 * notification, so it must run before any account getter or setter, since those dereference
 * accountInfo.
 */
package com.quavivex.android.animation.appframe;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.welravia.android.mc.MCRegistration;
import com.quavivex.android.animation.bean.AccountInfo;
import com.quavivex.android.animation.bean.ActivityBean;
import com.quavivex.android.animation.bean.ActivityInfoBean;
import com.quavivex.android.animation.bean.BuyInfoBean;
import com.quavivex.android.animation.bean.UseIdentifierInfo;
import com.quavivex.android.animation.bean.UserInfoBean;
import com.quavivex.android.animation.ui.download.DownloadNotification;
import com.quavivex.android.animation.utils.AESUtils;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.android.common.crypto.Md5Util;
import com.quavivex.android.common.screen.ScreenInfo;

/**
 * <p> Title: ExCommonG.java  </p>
 * <p> Description: 公共全局数据</p>
 */
public interface ExCommonG 
{
	public static class Data
	{
		private MCRegistration mc;
		private DownloadNotification notification;
		private String processName;

		/**
		 * Created at construction, unlike accountInfo, so the token, uid and bind-mobile accessors
		 * work even before init.
		 */
		private UseIdentifierInfo useIdentifierInfo = new UseIdentifierInfo();
		/**
		 * Null until init creates it, so every account, password and LeUid accessor throws
		 * NullPointerException before then.
		 */
		private AccountInfo accountInfo;
		private UserInfoBean userInfoBean;

		private BuyInfoBean buyInfoBean;
		/**
		 * Static and shared by all instances; they start empty, and IMSI keeps that empty value
		 * when the SIM reports none.
		 */
		public static String IMSI = "", IMEI = "", MAC = "";
		/**
		 * Used only until init replaces it with a string built from the running device.
		 */
		public static String UA = "Client(ERDO/1.2.10; Android/2.1-update1;640*480; MOT-XT800/TITA_M2_16.12.4;)"; 
		private ActivityBean activityBean;
		private ActivityInfoBean activityInfoBean;
		private boolean lowMemory;
		/**
		 * Logs the process name, then stores the account through setAccount; the password variant
		 * below logs no password.
		 */
		public void dataUpdateAccount(String account) 
		{
			GuoLog.d("==eventUpdateAccount 收到事件 account=" + account +";pName="+processName);
			setAccount(account);
		}

		public void dataUpdatePassword(String pwd) 
		{
			GuoLog.d("==eventUpdatePassword 收到事件 ;pName="+processName);
			setPassword(pwd);
		}

		public void eventSynData() 
		{

		}

		public String getAccessToken() 
		{
			return useIdentifierInfo.access_token;
		}

		public String getAccount() 
		{
			return accountInfo.getAccount();
		}

		/**
		 * Prepends the account uid to the content before encrypting, so uid "42" and content "x"
		 * give the plaintext "42x"; a null uid becomes the text "null" through string
		 * concatenation.
		 */
		public String getActivityAES(String content)
		{
			String uid = this.getLeUid();
			content=uid + content;
			String activityAES=AESUtils.encrypt(content);
			return activityAES;
		}

		public ActivityBean getActivityBean() 
		{
			return activityBean;
		}

		public ActivityInfoBean getActivityInfoBean() 
		{
			return activityInfoBean;
		}

		public int getBindmobile() 
		{
			return useIdentifierInfo.bind_mobile;
		}

		public BuyInfoBean getBuyInfoBean() 
		{
			return buyInfoBean;
		}

		public String getLeUid() 
		{
			return accountInfo.getUid();
		}

		/**
		 * Hashes the stored plain password on every call; the digest is not cached.
		 */
		public String getMd5Password() 
		{
			return Md5Util.md5(accountInfo.getPassword());
		}

		public DownloadNotification getNotification() 
		{
			return notification;
		}

		public String getPassword() 
		{
			return accountInfo.getPassword();
		}

		public String getUid() 
		{
			return useIdentifierInfo.uid;
		}

		public UserInfoBean getUserInfo() 
		{
			return userInfoBean;
		}

		public void init(Context context , String processName,AppDataManager dataManager, BaseBusinessManager businessManager) 
		{
			this.processName = processName;
			this.accountInfo = new AccountInfo("","");
			ScreenInfo.init(context);
			// This local IMEI shadows the static field, so the qualified Data.IMEI assignment
			// below is what stores it.
			String IMEI = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			Data.IMEI = IMEI;
			// Joins product, Android release, screen size and model, so a 480 by 800 screen puts
			// "480*800" in the third segment; ScreenInfo.init above must run first so the size is
			// set.
			UA = "Client(" + android.os.Build.PRODUCT + ";Android/"
					+ android.os.Build.VERSION.RELEASE + ";"
					+ ScreenInfo.screenWidth + "*" + ScreenInfo.screenHeight + ";"
					+ android.os.Build.MODEL + ";)";
			
			TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			// Only a non-empty subscriber id replaces IMSI; otherwise the empty default stays.
			if(!TextUtils.isEmpty(telephonyManager.getSubscriberId())){
				Data.IMSI =telephonyManager.getSubscriberId();
			}
			
			Data.MAC = CommonUtil.getMAC(context);
			GuoLog.d("ExCommonG--->UA="+UA+";IMEI="+IMEI+";IMSI="+Data.IMSI+";MAC="+Data.MAC);
			GuoLog.d("ExCommonG--->channel="+CommonUtil.getChannelString());
			// Created last, so getNotification returns null until init reaches this line.
			this.notification = new DownloadNotification();
		}

		public boolean isLowMemory() 
		{
			return lowMemory;
		}

		public void setAccessToken(String access_token)
		{
			this.useIdentifierInfo.access_token = access_token;
		}

		public void setAccount(String account)
		{
			accountInfo.setAccount(account);
		}

		public void setActivityBean(ActivityBean activityBean) 
		{
			this.activityBean = activityBean;
		}

		public void setActivityInfoBean(ActivityInfoBean activityInfoBean)
		{
			this.activityInfoBean = activityInfoBean;
		}

		public void setBindmobile(int bindmobile) 
		{
			this.useIdentifierInfo.bind_mobile = bindmobile;
		}

		public void setBuyInfoBean(BuyInfoBean buyInfoBean) 
		{
			this.buyInfoBean = buyInfoBean;
		}

		public void setLeUid(String uid)
		{
			accountInfo.setUid(uid);		}

		public void setLowMemory(boolean lowMemory) 
		{
			this.lowMemory = lowMemory;
		}

		public void setPassword(String password) 
		{
			accountInfo.setPassword(password);
		}

		public void setUid(String uid) 
		{
			this.useIdentifierInfo.uid = uid;
		}

		public void setUserInfo(UserInfoBean userInfoBean) 
		{
			this.userInfoBean = userInfoBean;
		}
	}

	public Data getData();

}
