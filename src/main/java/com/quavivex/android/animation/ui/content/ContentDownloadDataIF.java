/*
 * Contract for reading the list of download records and adding one, with a boolean that reports
 * success.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.bean.ContentDownloadBean;

import java.util.ArrayList;

public interface ContentDownloadDataIF {

	public ArrayList<ContentDownloadBean> getContentDownloadList();
	public boolean addContentDownload(ContentDownloadBean bean);
}
