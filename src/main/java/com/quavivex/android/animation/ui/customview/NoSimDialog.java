package com.quavivex.android.animation.ui.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.quavivex.android.animation.R;

/** Tells the user that reading or playing cannot start (by default: no usable SIM card). */
public class NoSimDialog extends AlertDialog {

	public NoSimDialog(Context context) {
		this(context, context.getString(R.string.nosim_dialog));
	}

	public NoSimDialog(Context context, String message) {
		super(context);
		setMessage(message);
		setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.dialog_ok), (DialogInterface.OnClickListener) null);
	}
}
