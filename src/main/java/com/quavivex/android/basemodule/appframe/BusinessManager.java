package com.quavivex.android.basemodule.appframe;

import com.quavivex.clientframe.business.BusinessListeners;
import com.quavivex.clientframe.module.BaseBusiness;

/** What the UI sees of the business hub. */
public interface BusinessManager {
	/** Returns the business of the type (created on first use) after adding the pair to it. */
	BaseBusiness registerBusiness(BusinessType type, BusinessListeners listeners);

	/** Removes the pair equal to the given one; the business stays. */
	void unregisterBusiness(BusinessType type, BusinessListeners listeners);
}
