/*
 * Wraps an upgrade bean in a reply packet, gets a download business from the global business
 * manager and gives both to CommonUtil's dialog builder, showing the dialog over the held
 * activity.
 */
package com.quavivex.android.animation.appframe;

import com.quavivex.android.animation.bean.VersionUpgradeBean;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseActivity;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;

/** Shows the version-upgrade dialog over a screen; its download runs through DownloadBusiness. */
public class VersionUpgradeWindowUtil {
	private final BaseActivity mActivity;

	public VersionUpgradeWindowUtil(BaseActivity activity) {
		mActivity = activity;
	}

	public void showVersionUpgradeWindow(VersionUpgradeBean bean) {
		VersionUpgradeReplyOkPacket packet = new VersionUpgradeReplyOkPacket();
		packet.bean = bean;
		// Registration is asked for on every call, with no UI callback; the cast needs
		// DOWNLOAD_TASK to yield a DownloadBusiness, or it throws ClassCastException.
		DownloadBusiness downloader = (DownloadBusiness) CommonUtil.G().getBusinessManager()
				.registerBusiness(BusinessType.DOWNLOAD_TASK, null);
		CommonUtil.versionUpgradeDialog(mActivity, downloader, packet).show();
	}
}
