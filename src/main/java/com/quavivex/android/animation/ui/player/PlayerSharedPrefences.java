/*
 * Stores three reader flags through ExSharedPreferences: the left/right custom direction, whether
 * the reader tip is shown and whether the custom tip is shown. Getters fall back to defaults when
 * a key is absent, and each setter commits at once.
 */
package com.quavivex.android.animation.ui.player;

import android.content.SharedPreferences;

import com.quavivex.android.animation.appframe.ExSharedPreferences;

public class PlayerSharedPrefences extends ExSharedPreferences {
	
	/**
	 * Key for the tip flag, which reads true until it is set.
	 */
	private static String PRE_COMIC_TIP = "pre_comic_tip";

	/** 新阅读器教导左右定制 */
	private static String PRE_COMIC_TIP_CUSTOM = "pre_comic_tip_custom";
	
	/**
	 * Key for the custom direction flag, which reads false until it is set.
	 */
	private static String PRE_COMIC_CUSTOM = "pre_comic_custom";
	
	/**
	 * 是否左右定制阅读器方向
	 * @return
	 */
	public boolean getCustom() {
		return getSharePreference().getBoolean(PRE_COMIC_CUSTOM, false);
	}
	
	/**
	 * 设置是否左右定制阅读器方向
	 */
	public void setCustom(boolean bCustom) {
		SharedPreferences.Editor editor = getEditor();
		editor.putBoolean(PRE_COMIC_CUSTOM, bCustom);
		// commit writes synchronously on the calling thread; its result is not checked.
		editor.commit();
	}
	
	/**
	 * 获取阅读器是否显示提示，true：显示
	 * @return
	 */
	public boolean getTipShow() {
		return getSharePreference().getBoolean(PRE_COMIC_TIP, true);
	}
	
	/**
	 * 设置是否显示提示
	 */
	public void setTipShow(boolean bShow) {
		SharedPreferences.Editor editor = getEditor();
		editor.putBoolean(PRE_COMIC_TIP, bShow);
		editor.commit();
	}
	
	
	/**
	 * 获取阅读器是否显示左右定制提示，true：显示
	 * @return
	 */
	public boolean getTipShowLeft() {
		return getSharePreference().getBoolean(PRE_COMIC_TIP_CUSTOM, true);
	}

	
	/**
	 * 设置阅读器是否显示左右定制提示，true：显示
	 * @param tipShow
	 */
	public void setTipShowLeft(boolean tipShow) {
		SharedPreferences.Editor editor = getEditor();
		editor.putBoolean(PRE_COMIC_TIP_CUSTOM, tipShow);
		editor.commit();
	}
}
