/*
 * Subclassing TypeToken keeps List<BookInfoBean> at runtime, so Gson can parse a JSON array into
 * that type.
 */
package com.quavivex.android.animation.ui.main;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.BookInfoBean;

import java.util.List;

/** The comics list's JSON type. */
final class JsonListType extends TypeToken<List<BookInfoBean>> {
	JsonListType(ManHuaLoadListener listener) {
	}
}
