/*
 * Click handler whose target depends on the current tab. On tab 0 it searches by book name with
 * the trimmed input text, and on any other tab it opens UserSetActivity.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;

import com.quavivex.android.animation.ui.content.ContentFilterActivity;
import com.quavivex.android.animation.ui.set.UserSetActivity;

/**Tab标签的按钮点击跳转*/
final class MainTabClickListener implements View.OnClickListener {
	final MainNewActivity activity;

	MainTabClickListener(MainNewActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (activity.mTabHost.getCurrentTab() == 0) {// 跳转搜索
			String searchStr = activity.et_input.getText().toString().trim();
			// The arguments 0, 50 and -1 are passed as shown, and the search runs even when the
			// trimmed text is empty.
			ContentFilterActivity.enterActivity(activity,
					"bookName", searchStr, 0, 50, -1);
		} else  {// 跳转设置页面
			UserSetActivity.enterUserSetActivity(activity);
		}
	}

	
}
