/*
 * Routes clicks on the dialog's views by view id: each of the two share targets runs the dialog's
 * matching share method and then dismisses it, cancel only dismisses it, and any other id does
 * nothing.
 */
package com.quavivex.android.animation.share.util;

import android.view.View;

import com.quavivex.android.animation.R;

final class ShareDialogClickListener implements View.OnClickListener {

	final ShareDialog dialog;
	
	ShareDialogClickListener(ShareDialog shareDialog) {
		this.dialog = shareDialog;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_weixin_friend:
				dialog.shareToWeixin();
				dialog.dismissPopwindow();
				break;
			case R.id.tv_share_pengyouquan:
			case R.id.share_pengyouquan:
				dialog.shareToWeiXinCircle();
				dialog.dismissPopwindow();
				break;
			case R.id.item_popupwindows_cancel:
				dialog.dismissPopwindow();
				break;
		}
	}
	
}
