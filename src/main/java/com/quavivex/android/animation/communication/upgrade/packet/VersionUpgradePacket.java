/*
 * Request packet for the version-upgrade check, carrying the client name, version name and version
 * code.
 */
package com.quavivex.android.animation.communication.upgrade.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/**
 * 检测版本升级
 */
public class VersionUpgradePacket extends RequestPacket {
	
	/** 应用名称 */
	public static final String CLIENT_NAME = "clientName";
	/**
	 * VERSION_NAME maps to the wire key versionCode and VERSION_CODE to versionNum, so match keys
	 * by these constants.
	 */
	public static final String VERSION_NAME = "versionCode";
	public static final String VERSION_CODE = "versionNum";
	
	public String clientName;
	/**
	 * 版本名称
	 */
	public String versionName;
	/**
	 * 版本号
	 */
	public String versionCode;
	
}
