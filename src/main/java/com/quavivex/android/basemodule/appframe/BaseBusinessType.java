package com.quavivex.android.basemodule.appframe;

/** Business types the base manager allocates itself. */
public enum BaseBusinessType implements BusinessType {
	DOWNLOAD_TASK,
	SYSTEM;

	public final void nothing() {
	}
}
