/*
 * Reads the package name, version name and version code once in the constructor and serves them
 * unchanged afterwards.
 */
package com.quavivex.android.basemodule.appframe;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's package facts, read from the PackageManager. */
public class AppInfo {
	private final String mPackageName;
	private String mVersionName = "";
	private int mVersionCode;

	public AppInfo(Context context) {
		mPackageName = context.getPackageName();
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(mPackageName, 0);
			// A null version name is stored as empty, so getVersionName never returns null.
			mVersionName = info.versionName == null ? "" : info.versionName;
			mVersionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			android.util.Log.e("AppInfo", "package not found: " + mPackageName, e);
		}
	}

	public String getVersionName() {
		return mVersionName;
	}

	public int getVersionCode() {
		return mVersionCode;
	}

	/** The product is identified by its package name. */
	public String getProductId() {
		return mPackageName;
	}
}
