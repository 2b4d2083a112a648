/*
 * Builds the about page. It sets the title, reads the installed version name and hooks the product
 * images, the website text and three phone texts to one click listener that receives this
 * activity. The package-private helpers open a URL in WebviewActivity, hand a URI string to the
 * system, or place a phone call. A long press on the logo text gets the value from
 * CommonUtil.G().getSvnVersion(). Page timing is reported by hand in onResume and onPause.
 */
package com.quavivex.android.animation.ui.set;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;
import com.quavivex.android.animation.ui.webview.WebviewActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.umeng.analytics.MobclickAgent;

import java.net.URISyntaxException;

/**
 * 关于我们页面
 *
 */
public class AboutUsActivity extends BaseTitileActivity {
	private View mContentView;
	private TextView mAppVersionTv,mShowAppLogoTv; // 版本号
	private TextView mOfficeWebSiteTv; // 官网链接
	private TextView mCustomerCallTv,mCustomerCallTv2,mCustomerCallTv3; // 客服电话
	private ImageView mAidongmanIv,mLeyueIv;
	private String versionName; // 获取app版本号

	@Override
	protected View getCustomScrollView() {
		return null;
	}

	@Override
	protected boolean pullEnabled() {
		return false;
	}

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
	public void reLoad() {
		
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
	protected void eventNetChange(int netState) {
		
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected View getLayoutView() {
		// The inflated view is kept because Complete looks up all its views inside it, so this
		// must run before Complete.
		mContentView = LayoutInflater.from(this).inflate(R.layout.about_us, null);
		return mContentView;
	}

	
	@Override
	protected void Complete() {
		setText("", getResources().getString(R.string.about_us), "");
		mAppVersionTv = (TextView)mContentView.findViewById(R.id.version_tv);
		mShowAppLogoTv = (TextView)mContentView.findViewById(R.id.logo_tv);
		mOfficeWebSiteTv = (TextView)mContentView.findViewById(R.id.office_web_site_tv);
		mCustomerCallTv = (TextView)mContentView.findViewById(R.id.customer_call_tv);
		mCustomerCallTv2 = (TextView)mContentView.findViewById(R.id.customer_call_tv2);
		mCustomerCallTv3 = (TextView)mContentView.findViewById(R.id.customer_call_tv3);
		mAidongmanIv = (ImageView)mContentView.findViewById(R.id.product_aidongman_iv);
		mLeyueIv = (ImageView)mContentView.findViewById(R.id.product_leyue_iv);
		// myClickListener is already set here because field initializers run when the activity is
		// constructed, before any lifecycle callback.
		mAidongmanIv.setOnClickListener(myClickListener);
		mLeyueIv.setOnClickListener(myClickListener);
		mOfficeWebSiteTv.setOnClickListener(myClickListener);
		mCustomerCallTv.setOnClickListener(myClickListener);
		mCustomerCallTv2.setOnClickListener(myClickListener);
		mCustomerCallTv3.setOnClickListener(myClickListener);
		getAppVersion();
		// Must come after mShowAppLogoTv is looked up above, since it attaches a long-click
		// listener to that view.
		getSvnVertion();
		// If the version lookup failed, versionName is still null, and the label keeps the text
		// from its layout.
		if(!TextUtils.isEmpty(versionName)) {
			mAppVersionTv.setText(getResources().getString(R.string.app_version, versionName));
		}
		MobclickAgent.openActivityDurationTrack(false);//禁止默认的页面统计方式，这样将不会再自动统计Activity。
		MobclickAgent.onEvent(this, "about_us");
	}
	
	private void getAppVersion() {
		try {
            PackageManager manager = getPackageManager();
            // Flag 0 asks for no extra package data, and only versionName is read; any exception
            // is printed and leaves versionName unset.
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
            DhzLog.d("versionName "+versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	private void getSvnVertion() {
		String str = CommonUtil.G().getSvnVersion();
		mShowAppLogoTv.setOnLongClickListener( new AboutUsLongClickListener(this, str));
	}

	/**
	 * One instance, created with this activity, serves all six clickable views.
	 */
	private View.OnClickListener myClickListener = new AboutUsClickListener(this);

	final void gotoWebpage(String url,String title) {
		Intent intent = new Intent(this, WebviewActivity.class);
		// The extra keys "ad" and "title" match the ones UrlSpan sends to WebviewActivity.
		intent.putExtra("ad", url);
		intent.putExtra("title", title);
		startActivity(intent);
	}
	
	final void gotoSystemWeb(String url) {
        try {
        	// With flag 0 the string is parsed as a plain intent URI; on a URISyntaxException the
        	// trace is printed and no activity is started.
        	Intent in = Intent.parseUri(url, 0);
            startActivity(in);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
	}
	
	final void callPhone(String num) {
		Intent intent = new Intent();
		// ACTION_CALL places the call without a dialer step, which Android allows only when the
		// CALL_PHONE permission is granted.
		intent.setAction("android.intent.action.CALL");
		intent.setData(Uri.parse("tel:"+num));
		AboutUsActivity.this.startActivity(intent);
	}
	
	public static void enterAboutUsActivity(Context context) {
		context.startActivity(new Intent(context, AboutUsActivity.class));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Closes the span opened in onResume; both calls look up the same string so that the start
		// and end pair up.
		MobclickAgent.onPageEnd(getResources().getString(2131099940));
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getResources().getString(2131099940));
		MobclickAgent.onResume(this);
	}
}
