package com.quavivex.android.animation.ui.main;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quavivex.android.animation.ui.content.ContentFilterActivity;

/**
 * 搜索按钮点击监听任务
 * */
final class MainSearchEditorActionListener implements
		TextView.OnEditorActionListener {

	final MainNewActivity activity;

	MainSearchEditorActionListener(MainNewActivity activity) {
		this.activity = activity;
	}

	public final boolean onEditorAction(TextView paramTextView,
			int paramInt, KeyEvent paramKeyEvent) {
		// The send action or an Enter key's down event starts a search. Returning true consumes
		// the event. A blank query is still searched.
		if ((paramInt == EditorInfo.IME_ACTION_SEND)
				|| ((paramKeyEvent != null) && (paramKeyEvent
						.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
			if ((paramKeyEvent != null)
					&& (paramKeyEvent.getAction() != KeyEvent.ACTION_DOWN)) {
				return true;
			}
			String searchStr = activity.et_input.getText().toString().trim();
			ContentFilterActivity.enterActivity(activity,
					"bookName", searchStr, 0, 50, -1);
			return true;
		}

		return false;
	}
}
