/*
 * Sends title bar clicks to the owning activity's abstract handlers, choosing the handler by the
 * clicked view's id.
 */
package com.quavivex.android.animation.ui.basetitle;

import android.view.View;

import com.quavivex.android.animation.R;

final class BaseTitleClickListener implements View.OnClickListener{
	
	final BaseTitileActivity activity;
	
	BaseTitleClickListener(BaseTitileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.titlebar_right_btn2:
			activity.onClickRight2();
			break;
		case R.id.titlebar_right_btn:
			activity.onClickRight();
			break;
		case R.id.titlebar_back:
		// Clicking the title text acts the same as the back button.
		case R.id.titlebar_text:
			activity.onClickLeft();
			break;
		default:
			break;
		}
	}

}
