/*
 * Runnable that URL-decodes the memo and subjectName parameters as UTF-8 and opens them in the web
 * page screen as address and title.
 */
package com.quavivex.android.animation.ui.webview;

import com.quavivex.android.animation.utils.log.GuoLog;

import java.net.URLDecoder;
import java.util.Map;

/** Subject type 3: opens the subject's web page (its memo). */
final class RecommendTypeThreeTask implements Runnable {
	private final IndexWebview webview;
	private final Map<String, String> params;

	RecommendTypeThreeTask(IndexWebview webview, Map<String, String> params) {
		this.webview = webview;
		this.params = params;
	}

	@Override
	public final void run() {
		// Any failure, such as a missing parameter making decode throw, is logged and nothing
		// opens.
		try {
			WebviewActivity.gotoWebpage(webview.mActivity, URLDecoder.decode(params.get("memo"), "utf-8"),
					URLDecoder.decode(params.get("subjectName"), "utf-8"));
		} catch (Exception e) {
			GuoLog.e(e);
		}
	}
}
