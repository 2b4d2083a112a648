/*
 * Runnable that starts WebviewActivity on the local book-list page, with the subject's book-list
 * path as the url query and the decoded subject name as title.
 */
package com.quavivex.android.animation.ui.webview;

import android.content.Intent;

import com.quavivex.android.animation.utils.log.GuoLog;

import java.net.URLDecoder;
import java.util.Map;

/** Subject type 2: opens the subject's book list page. */
final class RecommendTypeTwoTask implements Runnable {
	private final IndexWebview webview;
	private final Map<String, String> params;

	RecommendTypeTwoTask(IndexWebview webview, Map<String, String> params) {
		this.webview = webview;
		this.params = params;
	}

	@Override
	public final void run() {
		try {
			Intent intent = new Intent(webview.mActivity, WebviewActivity.class);
			// For subjectId 42 this is LOCAL_HTML_BOOKLIST + "?url=bookSubject/42/bookList"; the
			// id is not decoded, and a decode failure below stops the start.
			intent.putExtra(WebviewActivity.LOCAL_HTML_TAG, WebviewActivity.LOCAL_HTML_BOOKLIST + "?url=bookSubject/" + params.get("subjectId") + "/bookList");
			intent.putExtra(WebviewActivity.TAG_TITLE, URLDecoder.decode(params.get("subjectName"), "utf-8"));
			webview.mActivity.startActivity(intent);
		} catch (Exception e) {
			GuoLog.e(e);
		}
	}
}
