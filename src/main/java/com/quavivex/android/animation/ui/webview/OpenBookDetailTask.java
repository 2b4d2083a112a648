/*
 * Looks up a book by the subjectId entry of the parameter map and opens its detail page on the
 * IndexWebview, or shows a long toast when the lookup yields no info.
 */
package com.quavivex.android.animation.ui.webview;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.communication.booksubject.GetBookId;

import java.util.Map;

final class OpenBookDetailTask implements Runnable {

    private final Map params;

    OpenBookDetailTask(IndexWebview indexWebview, Map map) {
        this.webview = indexWebview;
        this.params = map;
    }

    final IndexWebview webview;

    @Override
    public final void run() {
        GetBookId mGetBookId = new GetBookId((String) params.get("subjectId"), null);
        // getmInfo is read as soon as request() returns, so run treats a null info as a failed
        // lookup; params must hold a String under subjectId or the cast throws.
        mGetBookId.request();
        if (mGetBookId.getmInfo() != null) {
            webview.gotoBookDetail(mGetBookId.getmInfo().getOutBookId(), mGetBookId.getmInfo().getBookId());
        } else {
            webview.mActivity.showLongToast(R.string.quavivex_login_error);
        }
    }
}
