package com.quavivex.android.basemodule.appframe.data;

/** Data types the base data manager allocates itself. */
public enum BaseDataType implements DataType {
	DOWNLOAD;

	public final void nothing() {
	}
}
