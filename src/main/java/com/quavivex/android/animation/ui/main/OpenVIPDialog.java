package com.quavivex.android.animation.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.quavivex.android.animation.R;

/** Asks before opening the VIP subscription; OK notifies the listener, both buttons close it. */
public class OpenVIPDialog extends Dialog implements View.OnClickListener {
	private DialogConfirmClickListener listener;

	public OpenVIPDialog(Context context) {
		super(context, R.style.cancel_vip_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.open_vip_dialog);
		findViewById(R.id.open_vip_cancel).setOnClickListener(this);
		findViewById(R.id.open_vip_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.open_vip_ok && listener != null) {
			listener.onClick();
		}
		dismiss();
	}

	public void setDialogConfirmClickListener(DialogConfirmClickListener listener) {
		this.listener = listener;
	}

	/** The OK button of the VIP dialogs. */
	public interface DialogConfirmClickListener {
		void onClick();
	}
}
