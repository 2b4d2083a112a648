package com.quavivex.android.animation.appframe;

/** Score action types reported to the activity server. */
public enum ExEnumConst {
	TYPE_LOGIN(1, "登录"),
	TYPE_SHARE(2, "分享");

	private final int code;
	private final String desc;

	ExEnumConst(int code, String desc) {
		this.code = code;
		this.desc = desc;
	}

	public int getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}
}
