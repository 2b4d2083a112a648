/*
 * Shows the user service agreement page, with the title and the agreement text both read from
 * string resources and set once in Complete. The pull, reload and business-registration hooks do
 * nothing here.
 */
package com.quavivex.android.animation.ui.set;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;

/**
 * 用户服务协议页面
 *
 */
public class UserServiceAgreementAcitivity extends BaseTitileActivity {
	private View mContentView;
	private TextView mAgreementTv; 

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
		mContentView = LayoutInflater.from(this).inflate(R.layout.user_service_agreement_activity_layout, null);
		return mContentView;
	}

	
	@Override
	protected void Complete() {
		setText("", getResources().getString(R.string.user_server_agreement), "");
		// Unlike AboutUsActivity, this looks the view up on the activity, so it finds it only once
		// the inflated layout is part of the window.
		mAgreementTv = (TextView)findViewById(R.id.tv_user_service_agreement);
		mAgreementTv.setText(getResources().getString(R.string.user_server_agreement_content));
	}
	

}
