/*
 * Activity that receives WeChat OpenSDK callbacks after a share. On create or on a new intent it
 * registers once with the ACTIVITY business, then hands the intent to IWXAPI.handleIntent, which
 * calls onReq or onResp. onResp toasts the failure codes, or on success uploads a signed
 * share-score packet, and always finishes. The upload reply comes back through onActivityUploadOk,
 * which stores the returned bean and broadcasts GET_SCORE when the score increased. onDestroy
 * unregisters and drops the business reference.
 */
package com.quavivex.android.animation.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.appframe.ExEnumConst;
import com.quavivex.android.animation.bean.ActivityBean;
import com.quavivex.android.animation.bean.UserScoreInfo;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoReplyFailPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityInfoReplyOkPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityReplyFailPacket;
import com.quavivex.android.animation.communication.activity.packet.ActivityReplyOkPacket;
import com.quavivex.android.animation.share.util.ILoadDataCallBack;
import com.quavivex.android.animation.ui.activity.ActivityBusiness;
import com.quavivex.android.animation.ui.activity.ActivityBusiness.ActivityBusinessDataListener;
import com.quavivex.android.animation.ui.activity.ActivityBusiness.ActivityBusinessEventListener;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.EncryptUtils;
import com.quavivex.android.animation.utils.log.WuwqLog;
import com.quavivex.clientframe.business.BusinessListeners;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements
        IWXAPIEventHandler, ILoadDataCallBack, ActivityBusinessDataListener, ActivityBusinessEventListener {
    public static final String RESPONSE_TIP = "response_tip";
	private IWXAPI api;
	private ExBaseActivity mActivity;
	/**
	 * This is null until registerBusiness runs and again after onDestroy, and registerBusiness
	 * treats a non-null value as already registered.
	 */
	private ActivityBusiness mActivityBusiness;
	public static boolean mShareSuccess = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before handleIntent so that mActivityBusiness exists when onResp
        // uploads the share.
        registerBusiness();
    	// The API object is created only here, and onNewIntent reuses this instance.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("dev1","onNewIntent");
        registerBusiness();
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
    public void onReq(BaseReq req) {
		Log.e("dev1","onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
    	// Every branch reaches finish(), so the activity closes after any response, and only
    	// ERR_OK sends anything to the server.
    	switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Toast.makeText(this, "分享认证失败", Toast.LENGTH_LONG).show();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Toast.makeText(this, "分享取消", Toast.LENGTH_LONG).show();
			break;
		case BaseResp.ErrCode.ERR_COMM:
			Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
			break;
		case BaseResp.ErrCode.ERR_OK:
			// report the successful share so the user is credited with score
			ActivityPacket packet = new ActivityPacket();
			String userId = CommonUtil.I().getLeUid();
			packet.setTag(getEventTag());
			packet.userId = userId;
			// The authenticator is the user id joined with the key, passed through
			// EncryptUtils.encryptBase643DES with that same key.
			packet.authorcator = EncryptUtils.encryptBase643DES(userId
					+ "YOUR_SECRET_KEY", "YOUR_SECRET_KEY");
			// The score entry carries the share type code as a string, the WX_FRIEND label, the
			// current time in style-1 format, and the share type description.
			packet.setScorejson(new UserScoreInfo(userId, ExEnumConst.TYPE_SHARE
					.getCode() + "", "WX_FRIEND", "0", CommonUtil
					.getCurrentTimeStyle1(), 1, 1,
					ExEnumConst.TYPE_SHARE.getDesc()));
			// The reply is delivered later through the ActivityBusiness listener methods this
			// activity implements.
			mActivityBusiness.upladActivityAction(packet);
			break;
		// Any other error code shows the same message as ERR_COMM.
		default:
			Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
			break;
		}
    	finish();
    }

	@Override
	public boolean onPreLoad(String command, Object... data) {
		return false;
	}

	@Override
	public boolean onPostLoad(Object info, String command, boolean isSuccess,
			boolean isFromCache, Object... data) {
		return false;
	}

	@Override
	public boolean onFail(Exception e, String command, Object... data) {
		Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
		return false;
	}

	@Override
	public boolean onStartFail(String command, String noNetWorkHint,
			Object... data) {
		return false;
	}
	
	@Override
	public void onActivityUploadOk(ActivityReplyOkPacket packet) {
		// A null packet is only logged, and no bean is stored.
		if (null != packet) {
			ActivityBean activityBean = packet.bean;
			int shareScore = activityBean.getScore();
			// Only a positive increase stores the bean and broadcasts GET_SCORE, so an
			// increaseScore of 0 is just logged.
			if (activityBean.getIncreaseScore() > 0) {
				CommonUtil.I().setActivityBean(activityBean);
				Intent intent = new Intent();
				intent.setAction("com.quavivex.android.animation.GET_SCORE");
				sendBroadcast(intent);
			}
			WuwqLog.e("WXEntry-----------uploadActionOk------"
					+ packet.errCode + " : " + packet.getMsg() + " : "
					+ shareScore + "----" + activityBean.toString());
		} else {
			WuwqLog.e("-----------uploadActionOk------hash error null");
		}
	}
	
	@Override
	public void onActivityUploadFail(ActivityReplyFailPacket replyFailPacket) {
	}
	
	@Override
	public void onActivityInfoGetOk(ActivityInfoReplyOkPacket packet) {
	}

	@Override
	public void onActivityInfoGetFail(ActivityInfoReplyFailPacket packet) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Mirrors registerBusiness by using the same ACTIVITY type and a BusinessListeners built
		// over this activity.
		CommonUtil.G()
				.getBusinessManager()
				.unregisterBusiness(
						ExBusinessManager.ExType.ACTIVITY,
						new BusinessListeners(this,
								WXEntryActivity.this));
		mActivityBusiness = null;
	}

	@Override
	public String getEventTag() {
		return WXEntryActivity.class.getSimpleName();
	}
	
	private void registerBusiness() {
		// This guard keeps a repeat call from onNewIntent from registering again while the first
		// registration is still held.
		if (null == mActivityBusiness) {
			mActivityBusiness = (ActivityBusiness) CommonUtil
					.G()
					.getBusinessManager()
					.registerBusiness(
							ExBusinessManager.ExType.ACTIVITY,
							new BusinessListeners(this,
									WXEntryActivity.this));
		}
	}
}
