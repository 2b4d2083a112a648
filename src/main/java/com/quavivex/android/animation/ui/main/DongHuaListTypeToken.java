/*
 * Subclassing fixes List<BookInfoBean> as Gson's target type; the listener argument is not kept.
 */
package com.quavivex.android.animation.ui.main;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.BookInfoBean;

import java.util.List;

/** The animation list's JSON type. */
final class DongHuaListTypeToken extends TypeToken<List<BookInfoBean>> {
	DongHuaListTypeToken(DongHuaLoadListener listener) {
	}
}
