/*
 * Runnable that opens the package detail screen from the webview's activity, using the subjectId
 * parameter as is.
 */
package com.quavivex.android.animation.ui.webview;

import com.quavivex.android.animation.ui.baoyue.BaoyueDetailInfoActivity;

import java.util.Map;

/** Subject type 4: opens the monthly package of the subject. */
final class RecommendTypeFourTask implements Runnable {
	private final IndexWebview webview;
	private final Map<String, String> params;

	RecommendTypeFourTask(IndexWebview webview, Map<String, String> params) {
		this.webview = webview;
		this.params = params;
	}

	@Override
	public final void run() {
		// A missing subjectId is passed as null, and no URL decoding is done here.
		BaoyueDetailInfoActivity.enterActivity(webview.mActivity, params.get("subjectId"));
	}
}
