/*
 * Runs on a worker thread that openSubject starts. It looks up the book ids for a subject and
 * opens the matching detail screen. If the lookup gives no result, it posts an error toast back to
 * the view's thread.
 */
package com.quavivex.android.ui.widget;

import android.widget.Toast;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.communication.booksubject.GetBookId;

final class BookIdLoadTask implements Runnable {
    
    private final BookSubjectBean bookSubject;
    
    final WaterFall waterFall;
    
    BookIdLoadTask(WaterFall waterFall, BookSubjectBean bookSubject) {
	this.waterFall = waterFall;
	this.bookSubject = bookSubject;
    }

    @Override
    public final void run() {
	GetBookId bookIdProvider = new GetBookId(
		bookSubject.getSubjectId(), null);
	// The result is read as soon as request() returns, so the lookup must have finished by then; a
	// null info means it failed.
	bookIdProvider.request();
	if (bookIdProvider.getmInfo() != null) {
	    waterFall.openBookDetail(
		    bookIdProvider.getmInfo().getOutBookId(),
		    bookIdProvider.getmInfo().getBookId());
	} else {
	    // 提示须在主线程显示
	    waterFall.post(new Runnable() {
		@Override
		public void run() {
		    Toast.makeText(waterFall.getContext(), R.string.general_tips_run_err, Toast.LENGTH_SHORT).show();
		}
	    });
	}
    }
}
