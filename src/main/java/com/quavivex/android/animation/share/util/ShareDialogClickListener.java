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
			// The camera and photo item ids serve as the two share targets; each branch shares
			// before closing the popup, and cancel only closes it.
			case R.id.item_popupwindows_camera:
				dialog.shareToWeixin();
				dialog.dismissPopwindow();
				break;
			case R.id.item_popupwindows_Photo:
				dialog.shareToWeiXinCircle();
				dialog.dismissPopwindow();
				break;
			case R.id.item_popupwindows_cancel:
				dialog.dismissPopwindow();
				break;
		}
	}
	
}
