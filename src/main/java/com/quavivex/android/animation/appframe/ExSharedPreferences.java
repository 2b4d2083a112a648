/*
 * Gives subclasses one private preferences file, opened through ClientFrame's context.
 */
package com.quavivex.android.animation.appframe;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavivex.clientframe.core.ClientFrame;

/** Base of the app's preference holders: all share one preferences file. */
public abstract class ExSharedPreferences {
	private static final String PREFS_NAME = "animation_prefs";

	/**
	 * The file is looked up on every call, so ClientFrame must already hold a context.
	 */
	protected SharedPreferences getSharePreference() {
		return ClientFrame.getInstance().getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Each call gives a fresh editor, which must itself be committed or applied.
	 */
	protected SharedPreferences.Editor getEditor() {
		return getSharePreference().edit();
	}
}
