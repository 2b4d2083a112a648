/*
 * Gson type token that captures the full List<BookSubjectBean> type, which
 * TuijianSubjiecList.response passes to the JSON converter for typed list parsing.
 */
package com.quavivex.android.animation.communication.tuijian;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.BookSubjectBean;

import java.util.List;

final class  SubjectListTypeToken extends  TypeToken<List<BookSubjectBean>>{
    final TuijianSubjiecList subjectList;
    
    SubjectListTypeToken(TuijianSubjiecList subjectList){
        this.subjectList = subjectList;
    }
};
