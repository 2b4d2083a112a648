/*
 * Persists the demo use counter under one preferences key.
 */
package com.quavivex.android.animation.ui.demo;

import android.content.SharedPreferences;

import com.quavivex.android.animation.appframe.ExSharedPreferences;

public class DemoSharedPreferences extends ExSharedPreferences{
	
	// 用户登录界面的登录的次数
	private static final String LOGIN_COUNT = "demo_login_count";
	
	public int getLoginCount(){
		// Returns 0 when nothing has been saved yet.
		return getSharePreference().getInt(LOGIN_COUNT, 0);
	}
	
	public void setLoginCount(int count){
		SharedPreferences.Editor editor = getEditor();
		editor.putInt(LOGIN_COUNT, count);
		// commit writes synchronously on the calling thread.
		editor.commit();
	}
}
