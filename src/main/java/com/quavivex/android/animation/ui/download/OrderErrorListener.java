/*
 * Volley error callback for the order request that PayConfirmListener sends. It hides the
 * control's progress indicator and shows a short toast for a timeout or a server error; any other
 * error only hides the progress.
 */
package com.quavivex.android.animation.ui.download;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class OrderErrorListener implements Response.ErrorListener {
	final PayConfirmListener payListener;

	OrderErrorListener(PayConfirmListener paramPayConfirmListener) {
		this.payListener = paramPayConfirmListener;
	}

	public final void onErrorResponse(VolleyError paramVolleyError) {
		this.payListener.control.showProgress(false);
		if ((paramVolleyError instanceof com.android.volley.TimeoutError))
			Toast.makeText(this.payListener.control.mActivity, "网络超时", 0).show();
		else if ((paramVolleyError instanceof com.android.volley.ServerError))
			Toast.makeText(this.payListener.control.mActivity, "服务超时", 0).show();
	}
}
