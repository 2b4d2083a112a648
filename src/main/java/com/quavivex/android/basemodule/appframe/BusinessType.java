package com.quavivex.android.basemodule.appframe;

/** Key of a business; app enums implement it. */
public interface BusinessType {
	BusinessType DOWNLOAD_TASK = BaseBusinessType.DOWNLOAD_TASK;

	/** Empty marker method. */
	void nothing();
}
