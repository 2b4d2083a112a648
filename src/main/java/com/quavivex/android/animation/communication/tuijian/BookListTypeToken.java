/*
 * Gson type token that captures the full List<BookInfoBean> type, which TuijianBookList.response
 * passes to the JSON converter for typed parsing.
 */
package com.quavivex.android.animation.communication.tuijian;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.BookInfoBean;

import java.util.List;

final class  BookListTypeToken extends  TypeToken<List<BookInfoBean>>{
    final TuijianBookList bookList;
    
    BookListTypeToken(TuijianBookList bookList){
        this.bookList = bookList;
    }
};
