/*
 * Contract for reading the list of play resource records and adding one, with a boolean that
 * reports whether the add succeeded.
 */
package com.quavivex.android.animation.ui.content;

import com.quavivex.android.animation.bean.ContentPlayResourcesBean;

import java.util.ArrayList;

public interface ContentPlayResourcesDataIF {

	public ArrayList<ContentPlayResourcesBean> getContentPlayResourcesList();
	public boolean addContentPlayResources(ContentPlayResourcesBean bean);
}
