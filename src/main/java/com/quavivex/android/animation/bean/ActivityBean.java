package com.quavivex.android.animation.bean;

import android.content.Context;

import com.quavivex.android.animation.R;

import java.io.Serializable;

/** The answer to a scored action: the user's score and what this action added. */
public class ActivityBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private int score;
	private int increaseScore;

	public int getScore() {
		return score;
	}

	public int getIncreaseScore() {
		return increaseScore;
	}

	/** The activity dialog's text for the bean's score. */
	public static String getActivityContent(Context context, ActivityBean bean) {
		return context.getString(R.string.activity_dialog_content, bean.getScore());
	}

	@Override
	public String toString() {
		return "ActivityBean [score=" + score + ", increaseScore=" + increaseScore + "]";
	}
}
