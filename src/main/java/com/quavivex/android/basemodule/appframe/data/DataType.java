package com.quavivex.android.basemodule.appframe.data;

/** Key of a data object; app enums implement it. */
public interface DataType {
	DataType DOWNLOAD = BaseDataType.DOWNLOAD;

	/** Empty marker method. */
	void nothing();
}
