/*
 * Subclass of Gson's TypeToken whose type argument lets getType return List<FenLeiInfoBean> for
 * parsing; the constructor stores the owning request.
 */
package com.quavivex.android.animation.communication.fenlei;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.FenLeiInfoBean;

import java.util.List;

/**
 * 摘要：获取首页分类列表的封装类
 * 
 */
final class TypeListTypeToken extends TypeToken<List<FenLeiInfoBean>> {

	final FenLeiTypeList typeList;

	TypeListTypeToken(FenLeiTypeList t) {
		this.typeList = t;
	}
}
