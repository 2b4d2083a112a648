/*
 * Shows a themed dialog with settable text whose two buttons share one click handler; that handler
 * hands the dialog to the listener, or dismisses it itself when no listener is set.
 */
package com.quavivex.android.animation.appframe;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quavivex.android.animation.R;

/** The activity (score) dialog: a message with confirm and cancel. */
public class ExActivityDialog extends ExBaseDialog implements View.OnClickListener {

	/** The dialog's two answers; each decides whether to dismiss. */
	public interface OnClickListener {
		void cancel(Dialog dialog);

		void confirm(Dialog dialog);
	}

	private final TextView mContent;
	private ExActivityDialog.OnClickListener mListener;

	public ExActivityDialog(Context context) {
		super(context, R.style.prompt_exit_message_dialog);
		setContentView(R.layout.activity_dialog_layout);
		// Looked up after setContentView; before it the view does not exist yet.
		mContent = (TextView) findViewById(R.id.activity_dialog_content);
		findViewById(R.id.activity_dialog_confirm).setOnClickListener(this);
		findViewById(R.id.activity_dialog_cancel).setOnClickListener(this);
	}

	public void setContent(String content) {
		mContent.setText(content);
	}

	public void setOnClickListener(ExActivityDialog.OnClickListener listener) {
		mListener = listener;
	}

	@Override
	public void onClick(View v) {
		// With a listener set the dialog never dismisses itself, so the listener's confirm or
		// cancel has to.
		if (mListener == null) {
			dismiss();
		} else if (v.getId() == R.id.activity_dialog_confirm) {
			mListener.confirm(this);
		} else {
			// Any clicked view other than the confirm button counts as cancel.
			mListener.cancel(this);
		}
	}
}
