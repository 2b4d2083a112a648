package com.quavivex.android.animation.ui.webview;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BaseActivity;

import java.util.Map;

/** The updated-books page: its book links open the book detail. */
public class UpdateWebview extends BaseWebView {

	public UpdateWebview(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected boolean clickEvent(String url) {
		if (url.startsWith("android://bookdetail")) {
			Map<String, String> map = CommonUtil.splitKeyValue(url.substring(21));
			gotoBookDetail(map.get("outBookId"), map.get("bookId"));
			return true;
		}
		GuoLog.e("UpdateWebview--->clickEvent url=" + url);
		// Other URLs are logged and reported as not handled.
		return false;
	}

	@Override
	public boolean enablePullFresh() {
		return true;
	}

	@Override
	public String getEventTag() {
		return UpdateWebview.class.getSimpleName();
	}

	@Override
	public void registerBusiness() {
	}

	@Override
	protected boolean response(int flag) {
		return false;
	}

	@Override
	public void unregisterBusiness() {
	}
}
