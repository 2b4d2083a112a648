// Stand-in for the push and billing platform's registration and payment entry
// (com.welravia.android.mc.MCRegistration). Every payment request answers "not paid".
package com.welravia.android.mc;

import android.app.Activity;
import android.util.Log;

public class MCRegistration {

	private static final String TAG = "MCRegistration";

	/**
	 * Runs platform function {@code function} (2 = pay an order) for {@code orderValues}.
	 * No payment is made: the answer is always false (unpaid).
	 */
	public boolean commonBussinessFunction(Activity activity, int function, String extra1, String extra2,
			String orderValues) {
		Log.i(TAG, "function " + function + " for " + orderValues + ": not paid");
		return false;
	}
}
