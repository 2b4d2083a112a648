/*
 * Static checks of device state: whether external storage is mounted and whether the SIM card is
 * ready.
 */
package com.quavivex.android.animation.utils;

import android.content.Context;
import android.os.Environment;
import android.telephony.TelephonyManager;

/**
 * 手机基本工具类
 */
public class PhoneUtils {

	private PhoneUtils() {
	}

	/**
	 * 判断SD卡是否存在
	 * */
	public static boolean isSDCardExist() {
		String sdStatus = Environment.getExternalStorageState();
		// Any other state, including mounted read-only, counts as no card.
		if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 判断SIM卡是否就绪
	 */
	public	static boolean isSimNormal(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Only READY counts, so absent, locked or unknown states return false.
		return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}
	
}
