package com.quavivex.android.animation.ui.products;

import com.quavivex.android.animation.appframe.ExSharedPreferences;

/** The last purchase result, handed from the pay dialog to the order handlers. */
public class ProductsSharedPrefences extends ExSharedPreferences {
	private static final String BUY_RESULT = "products_buy_result";

	public int getBuyResult() {
		return getSharePreference().getInt(BUY_RESULT, 0);
	}

	public void setBuyResult(int result) {
		getEditor().putInt(BUY_RESULT, result).commit();
	}
}
