/*
 * Reads and writes the reading position through RecentlyReadDao and announces changes. registerDao
 * must run first; while the DAO is not valid, every getter returns 0 and update returns false. A
 * successful update publishes UPDATE_LAST_READ with the old and the new chapter.
 */
package com.quavivex.android.animation.ui.lastread;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.animation.appframe.data.dao.ExDaoImpl;
import com.quavivex.android.animation.bean.UpdateLastRead;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadDao;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;
import com.quavivex.clientframe.update.UpdateParam;

/** Last chapter and page read per book, kept in the recently-read table. */
public class LastReadData extends ExBaseData {
	/** Data-update code of a changed reading position; the payload is an UpdateLastRead. */
	public static final int UPDATE_LAST_READ = 1115;

	private RecentlyReadDao mDao;

	public LastReadData(AppDataManager dataManager, Context context, DaoManager daoManager) {
		super(dataManager, context, daoManager);
	}

	@Override
	public void registerDao() {
		if (isDaoValid()) {
			mDao = (RecentlyReadDao) mDaoManager.registerDao(ExDaoImpl.ExType.RECENTLY_READ);
		}
	}

	public int getLastSection(String bookId) {
		// The boolean argument selects the field: true reads the chapter, false reads the page.
		return isDaoValid() ? mDao.getLastReader(bookId, true) : 0;
	}

	public int getLastPage(String bookId) {
		return isDaoValid() ? mDao.getLastReader(bookId, false) : 0;
	}

	public boolean update(String bookId, int section, int page) {
		if (!isDaoValid()) {
			return false;
		}
		UpdateLastRead lastRead = new UpdateLastRead();
		lastRead.bookId = bookId;
		// The old chapter is read before the write so that the update carries both values; moving
		// from chapter 3 to chapter 4 gives oldSection 3 and newSection 4.
		lastRead.oldSection = mDao.getLastReader(bookId, true);
		lastRead.newSection = section;
		boolean result = mDao.setLastReaderChapter(bookId, section, page);
		// Nothing is announced if the write fails.
		if (result) {
			update(new UpdateParam(UPDATE_LAST_READ, lastRead));
		}
		return result;
	}
}
