/*
 * Reports connectivity from the active network that ConnectivityManager gives, with both checks
 * treating a missing service or network as offline.
 */
package com.quavivex.android.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public final class NetworkUtil {
	private NetworkUtil() {
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveInfo(context);
		return info != null && info.isConnected();
	}

	/** Downloads need a connection that is not a WAP access point (cmwap, uniwap, ...). */
	public static boolean isDownloadAllowed(Context context) {
		NetworkInfo info = getActiveInfo(context);
		if (info == null || !info.isConnected()) {
			return false;
		}
		// Only mobile connections are checked by APN; other connection types pass once connected.
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			String apn = info.getExtraInfo();
			// An APN of "UNIWAP" lowercases to "uniwap", contains "wap" and blocks downloads,
			// while "CMNET" or a null APN lets them through.
			if (apn != null && apn.toLowerCase().contains("wap")) {
				return false;
			}
		}
		return true;
	}

	private static NetworkInfo getActiveInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}
}
