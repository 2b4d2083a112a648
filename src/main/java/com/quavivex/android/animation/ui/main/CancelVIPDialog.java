/*
 * Shows a two-button confirmation dialog whose buttons are wired in onCreate. The cancel button
 * only closes it, while the ok button first runs the optional confirm listener (an OpenVIPDialog
 * type) and then closes it.
 */
package com.quavivex.android.animation.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quavivex.android.animation.R;

public class CancelVIPDialog extends Dialog implements View.OnClickListener {

	/**
	 * Optional; when null, pressing ok just closes the dialog, and a later setter call replaces
	 * any earlier listener.
	 */
	private OpenVIPDialog.DialogConfirmClickListener listener;
	
	public CancelVIPDialog(Context context) {
		super(context, R.style.cancel_vip_dialog);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_vip_cancel:
			this.dismiss();
			break;
		case R.id.cancel_vip_ok:
			if (listener != null) {
				listener.onClick();
			}
			this.dismiss();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cancel_vip_dialog);
		findViewById(R.id.cancel_vip_cancel).setOnClickListener(this);
		findViewById(R.id.cancel_vip_ok).setOnClickListener(this);
	}
	
	public void setDialogConfirmClickListener(OpenVIPDialog.DialogConfirmClickListener listener) {
		this.listener = listener;
	}
	
}
