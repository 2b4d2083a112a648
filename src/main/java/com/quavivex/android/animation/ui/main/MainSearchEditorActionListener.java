package com.quavivex.android.animation.ui.main;

import android.view.KeyEvent;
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
		// Action id 4 (IME_ACTION_SEND) or an Enter key (keycode 66) starts a search. Returning
		// true consumes the event. A blank query is still searched.
		if ((paramInt == 4)
				|| ((paramKeyEvent != null) && (paramKeyEvent
						.getKeyCode() == 66))) {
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
