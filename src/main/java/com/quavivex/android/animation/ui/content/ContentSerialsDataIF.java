/*
 * Contract with the same two methods and ContentFilterBean type as ContentFilterDataIF: read a
 * list of records, or add one and report success.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.bean.ContentFilterBean;

import java.util.ArrayList;

public interface ContentSerialsDataIF {

	public ArrayList<ContentFilterBean> getContentFilterList();
	public boolean addUserInfo(ContentFilterBean bean);
}
