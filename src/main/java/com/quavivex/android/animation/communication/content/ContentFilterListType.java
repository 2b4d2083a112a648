/*
 * Gives Gson the generic type List<ContentFilterBean> for parsing search results, and keeps the
 * request that created it.
 */
package com.quavivex.android.animation.communication.content;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.ContentFilterBean;

import java.util.List;

final class ContentFilterListType extends TypeToken<List<ContentFilterBean>> {
	final GetContentFilter filter;

	ContentFilterListType(GetContentFilter filter) {
		super();
		this.filter = filter;
	}
}
