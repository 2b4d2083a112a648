/*
 * A Gson TypeToken for List<BookInfoBean>; its getType lets the JSON converter build a typed book
 * list.
 */
package com.quavivex.android.animation.communication.zuixin;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.BookInfoBean;

import java.util.List;

final class ZuiXinBookListType extends TypeToken<List<BookInfoBean>> {

	final ZuiXinBookList list;

	ZuiXinBookListType(ZuiXinBookList zuiXinBookList) {
		super();
		list = zuiXinBookList;
	}
}
