/*
 * Dispatches settings-screen clicks by view id to a screen, a dialog or an action; an id with no
 * case does nothing.
 */
package com.quavivex.android.animation.ui.set;

import android.content.Intent;
import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.ui.sysmsg.SysMsgActivity;
import com.quavivex.android.animation.utils.CommonUtil;

/** Routes the settings rows and buttons by view id. */
final class UserSetClickListener implements View.OnClickListener {
	final UserSetActivity activity;

	UserSetClickListener(UserSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_user_feed_back:
			activity.startActivity(new Intent(activity, UsetSetFeedBackActivity.class));
			break;
		case R.id.ll_user_message_center:
			SysMsgActivity.enterSysMsgActivity(activity);
			break;
		case R.id.ll_user_check_update:
			activity.versionUpgrade();
			break;
		case R.id.ll_user_about_us:
			AboutUsActivity.enterAboutUsActivity(activity);
			break;
		case R.id.ll_user_share:
			// The share text is share_desc formatted with the app_name string; the content view is
			// handed over and the last two arguments are null.
			CommonUtil.weiXinshareDialog(activity, activity.mContentView,
					activity.getString(R.string.share_desc, activity.getString(R.string.app_name)), null, null);
			break;
		case R.id.btn_change_user:
			// Runs the device login chain again; onLeLoginOk refreshes the shown user.
			ExMainG.instance().login();
			break;
		case R.id.btn_exit:
			// Exit only opens a confirmation dialog; nothing closes here.
			activity.exitDialog();
			break;
		}
	}
}
