/*
 * Subclass of Gson's TypeToken whose type argument lets getType return List<BookSubjectBean> for
 * parsing; the constructor stores the owning request.
 */
package com.quavivex.android.animation.communication.fenlei;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.BookSubjectBean;

import java.util.List;

/**
 * 摘要： 获取分类头部是数据列表
 * 
 */
final class SubjectListTypeToken extends TypeToken<List<BookSubjectBean>> {

	final FenLeiSubjectList subjectList;

	SubjectListTypeToken(FenLeiSubjectList s) {
		this.subjectList = s;
	}
}
