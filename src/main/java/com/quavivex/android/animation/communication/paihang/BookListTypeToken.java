/*
 * Subclasses Gson's TypeToken so that getType() returns the full List<BookInfoBean> type for JSON
 * parsing, and keeps the requesting PaiHangBookList.
 */
package com.quavivex.android.animation.communication.paihang;

import com.google.gson.reflect.TypeToken;
import com.quavivex.android.animation.bean.BookInfoBean;

import java.util.List;

final class BookListTypeToken extends TypeToken<List<BookInfoBean>> {
    final PaiHangBookList bookList;

    BookListTypeToken(PaiHangBookList paihangbooklist) {
        super();
        bookList = paihangbooklist;
    }
}
