/*
 * Background task that recomputes each chapter's last-read section, download progress and
 * downloaded flag for a DownloadChapterView. It walks mShowContentsSerials from the last item to
 * the first, checks for cancellation before each item, and can be limited to the content ids in
 * its list. UI updates go through runOnUiThread: a partial redraw after every 20 refreshed items
 * and a final one after the loop, just before notifyFinish.
 */
package com.quavivex.android.animation.ui.download;

import android.app.Activity;

import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.common.task.BaseTask;
import com.quavivex.android.common.task.TaskListener;

import java.util.Iterator;
import java.util.List;

final class ChapterRefreshTask extends BaseTask {
	final DownloadChapterView view;
	/**
	 * Content ids to refresh; null means every chapter is refreshed.
	 */
	private final List list;

	ChapterRefreshTask(DownloadChapterView paramDownloadChapterView, TaskListener paramFirstListener, TaskListener paramSecondListener, int paramInt, List paramList) {
		super(paramFirstListener, paramSecondListener, paramInt);
		this.view = paramDownloadChapterView;
		this.list = paramList;
	}

	public final void run() {
		boolean f = isCancelled();
		if (!f) {
			notifyStart();
			int i = view.mShowContentsSerials.size();
			String taskKey = DownloadTaskInfo.buildTag(this.view.mBookId, this.view.mContentId);
			DownloadBusinessUtil.cleanCacheList();
			int l = 0;
			for (int i1 = 0; i1 < i; i1++) {
					// The index i - i1 - 1 walks backwards, so with 3 items it visits 2, then 1,
					// then 0.
					ShowContentsSerialsItem localShowContentsSerialsItem = view.mShowContentsSerials.get(i - i1 - 1);
					// Cancellation mid-loop returns at once, without posting the final redraw or
					// calling notifyFinish.
					if (isCancelled())
						return;
					ContentsSerialsItemBean serialsBeans = localShowContentsSerialsItem.getSerialsBeans();
					// A null bean is logged and skipped, and it does not count toward the 20-item
					// batch.
					if (serialsBeans == null)
						GuoLog.e("DownloadChapter--->backgroundFlashData error");
			        else
                    {
                        boolean flag = false;
                        if(list != null)
                        {
                            // Linear search of the id list for this chapter's id; equals is called
                            // on each list entry, so entries must be non-null.
                            for(Iterator iterator = list.iterator(); iterator.hasNext();)
                            {
                                String contentId = (String)iterator.next();
                                if(contentId.equals(serialsBeans.getContent_id()))
                                {
                                    flag = true;
                                    break;
                                }
                            }

                        }
                        // when a list is given, only its chapters are refreshed
                        if(list != null && !flag);
                        else
                        {
                            // Every refreshed item gets the same last-read section for the book,
                            // looked up again for each item.
                            localShowContentsSerialsItem.setIndex(view.mLastReadBusiness.getLastSection(view.mBookId));
                            localShowContentsSerialsItem.setProgress(DownloadBusinessUtil.getDownloadProgressBySubcontentId(view.mDownloadBusiness, taskKey, serialsBeans.getContent_id()));
                            localShowContentsSerialsItem.setDownloaded(DownloadBusinessUtil.isDownloaded(view.mDownloadBusiness, taskKey, serialsBeans.getContent_id()));
                            l++;
                            // Only refreshed items are counted, so with a filter list the partial
                            // redraw fires after every 20 matches, not every 20 rows.
                            if(l % 20 == 0)
                            {
                                GuoLog.e((new StringBuilder()).append("DownloadChapter--->刷新 index=").append(l).toString());
                                Activity activity = view.mActivity;
                                Runnable runnable = new ChapterProgressNotifier(this);
                                activity.runOnUiThread(runnable);
                            }
                        }
                    }
				}
			// Posted even when no item was refreshed, so a run that is not cancelled always
			// redraws the adapter once at the end.
			Activity localActivity = this.view.mActivity;
			ChapterFinishNotifier localChapterFinishNotifier = new ChapterFinishNotifier(this);
			localActivity.runOnUiThread(localChapterFinishNotifier);
			notifyFinish();
		}
	}
}
