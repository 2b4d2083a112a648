/*
 * Confirm dialog built from exit_dialog_layout. The message is set once in the constructor, and
 * both buttons report to onClick, which forwards them to an optional ExitDialogListener.
 */
package com.quavivex.android.animation.ui.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavivex.android.animation.R;

/** A confirm dialog with a message and OK/cancel buttons (exit the app, leave settings). */
public class ExitDialog extends Dialog implements View.OnClickListener {

	public interface ExitDialogListener {
		void cancelListener(View v);

		void okListener(View v);
	}

	/**
	 * Null until setPageListener is called; onClick changes its behaviour depending on whether
	 * this is set.
	 */
	private ExitDialogListener mListener;

	public ExitDialog(Context context, String message, int theme) {
		super(context, theme);
		// setContentView has to run before the findViewById calls below, which would return null
		// without it.
		setContentView(R.layout.exit_dialog_layout);
		((TextView) findViewById(R.id.exit_dialog_message)).setText(message);
		findViewById(R.id.exit_dialog_ok).setOnClickListener(this);
		findViewById(R.id.exit_dialog_cancel).setOnClickListener(this);
	}

	public void setPageListener(ExitDialog.ExitDialogListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		// With no listener set, either button just dismisses the dialog. With one set, the dialog
		// stays open unless the listener closes it.
		if (mListener == null) {
			dismiss();
		} else if (v.getId() == R.id.exit_dialog_ok) {
			mListener.okListener(v);
		} else {
			// Any clicked view other than the OK button, which here is the cancel button, goes to
			// cancelListener.
			mListener.cancelListener(v);
		}
	}
}
