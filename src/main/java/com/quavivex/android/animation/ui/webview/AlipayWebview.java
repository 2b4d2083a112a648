/*
 * An Alipay web view on BaseWebView. It handles no URL clicks or responses, since both return
 * false, and it registers no business. It turns off pull-to-refresh and asks for its cache to be
 * deleted; a response id is only logged.
 */
package com.quavivex.android.animation.ui.webview;

import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BaseActivity;

public class AlipayWebview extends BaseWebView {

	public AlipayWebview(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected boolean clickEvent(String url) {
		return false;
	}

	@Override
	protected boolean response(int reqId) {
		GuoLog.d("AlipayWebview--->response flag="+reqId);
		return false;
	}

	@Override
	public void registerBusiness() {
		
	}

	@Override
	public void unregisterBusiness() {
	
	}

	@Override
	public boolean enablePullFresh() {
		return false;
	}

	@Override
	protected boolean isDeleteCache() {
		return true;
	}

	@Override
	public String getEventTag() {
		// The event tag is the plain class name, "AlipayWebview".
		return AlipayWebview.class.getSimpleName();
	}
	
}
