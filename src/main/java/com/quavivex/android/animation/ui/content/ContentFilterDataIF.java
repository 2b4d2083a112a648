/*
 * Contract for reading the stored search results and adding one, with a boolean that reports
 * success.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.bean.ContentFilterBean;

import java.util.ArrayList;

public interface ContentFilterDataIF {

	public ArrayList<ContentFilterBean> getContentFilterList();
	public boolean addUserInfo(ContentFilterBean bean);
}
