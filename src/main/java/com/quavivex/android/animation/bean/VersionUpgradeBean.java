/*
 * Describes an available client version: client name, version code and number, download and icon
 * addresses, a memo, a device type and a force flag. All fields but isForce are Strings with plain
 * accessors, and toString prints all eight.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

/**
 * No serialVersionUID, so any field change alters the derived identifier and breaks copies
 * serialized before it.
 */
public class VersionUpgradeBean implements Serializable {

	private String clientName;
	/**
	 * Held as text, so comparing two codes with compareTo orders them by characters, not by
	 * number: "10" sorts before "9" because '1' comes before '9'.
	 */
	private String versionCode;
	/**
	 * Same text rule as versionCode; ordering or equality tests work on characters, so any numeric
	 * comparison must parse the value first.
	 */
	private String versionNum;
	private String versionUrl;
	private String versionIconUrl;
	private String versionMemo;
	private String deviceType;
	/**
	 * Defaults to false. The accessors are isForce() and setForce, which give the property name
	 * force, while the field itself is named isForce; code that pairs fields with accessors by
	 * name must allow for this difference.
	 */
	private boolean isForce;

	public String getClientName() {
		return clientName;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionIconUrl() {
		return versionIconUrl;
	}

	public String getVersionMemo() {
		return versionMemo;
	}

	public String getVersionNum() {
		return versionNum;
	}

	public String getVersionUrl() {
		return versionUrl;
	}

	public boolean isForce() {
		return isForce;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setForce(boolean isForce) {
		this.isForce = isForce;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionIconUrl(String versionIconUrl) {
		this.versionIconUrl = versionIconUrl;
	}

	public void setVersionMemo(String versionMemo) {
		this.versionMemo = versionMemo;
	}

	public void setVersionNum(String versionNum) {
		this.versionNum = versionNum;
	}

	public void setVersionUrl(String versionUrl) {
		this.versionUrl = versionUrl;
	}

	@Override
	public String toString() {
		return "VersionUpgradeBean [clientName=" + clientName
				+ ", versionCode=" + versionCode + ", versionNum="
				+ versionNum + ", versionUrl=" + versionUrl
				+ ", versionIconUrl=" + versionIconUrl + ", versionMemo="
				+ versionMemo + ", deviceType=" + deviceType + ", isForce="
				+ isForce + "]";
	}

}
