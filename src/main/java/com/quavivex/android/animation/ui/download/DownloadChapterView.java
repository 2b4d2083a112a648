/*
 * Shows one book's chapters in a grid so the user can pick them for download, and keeps each
 * chapter's download state current. setContentId sends a chapter request to one of two services,
 * chosen by the content id. The reply is turned into ContentsSerialsItemBean entries in
 * mSerialsBeans and display wrappers in mShowContentsSerials, and each chapter is marked selected.
 * Download add and progress events and last-read updates for this book then queue a background
 * ChapterRefreshTask, keyed by the event tag. registerBusiness and getView must run before
 * setContentId, because the reply handlers use the services, the selection map and the adapter.
 */
package com.quavivex.android.animation.ui.download;

import android.view.LayoutInflater;
import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBaseView;
import com.quavivex.android.animation.appframe.ExBusinessManager.ExType;
import com.quavivex.android.animation.bean.BaoyueChapterListBean;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.animation.bean.UpdateLastRead;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroReplyOkPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyOkPacket;
import com.quavivex.android.animation.ui.baoyue.BaoyueBusiness;
import com.quavivex.android.animation.ui.baoyue.BaoyueBusiness.BaoyueBusinessDataListener;
import com.quavivex.android.animation.ui.baoyue.BaoyueBusiness.BaoyueBusinessEventListener;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness.ContentSerialsBusinessDataListener;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness.ContentSerialsBusinessEventListener;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness.LastReadBusinessDataListener;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness.LastReadBusinessEventListener;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadBusinessDataListener;
import com.quavivex.android.basemodule.business.download.DownloadBusinessEventListener;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadProgressPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopOkPacket;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.thread.TaskState;
import com.quavivex.android.common.thread.ThreadPool;
import com.quavivex.android.common.thread.ThreadTask;
import com.quavivex.android.ui.widget.ReaderGridView;
import com.quavivex.clientframe.business.BusinessListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 动漫下载界面 章节
 */
public class DownloadChapterView extends ExBaseView implements BaoyueBusinessDataListener,
        BaoyueBusinessEventListener, ContentSerialsBusinessDataListener, ContentSerialsBusinessEventListener, LastReadBusinessDataListener,
        LastReadBusinessEventListener, DownloadBusinessDataListener, DownloadBusinessEventListener {
    private ContentSerialsBusiness mContentSerialsBusiness;
    private BaoyueBusiness mBaoyueBusiness;
    DownloadBusiness mDownloadBusiness;
    /**
     * Callback run after each successful chapter load, before the adapter is refreshed; may be
     * null.
     */
    private DownloadChapterGetSerialsListener mChapterGetSerialsListener;
    /**
     * Chapter id to selection flag; each load sets every returned chapter id to true. It is
     * created in getView, so a reply that arrives before getView fails on null.
     */
    public HashMap<String, Boolean> mIsSelectedMap;
    String mBookId;
    String mContentId;
    /**
     * Chapters in display order; the getters below index into this list, so their positions match
     * the grid.
     */
    List<ContentsSerialsItemBean> mSerialsBeans = new ArrayList<>();
    /**
     * Display wrappers, one per entry of mSerialsBeans in the same order. The adapter holds this
     * same list object, so clearing and refilling it and then notifying the adapter redraws the
     * grid.
     */
    ArrayList<ShowContentsSerialsItem> mShowContentsSerials = new ArrayList<>();
    public DownloadAnimeAdapter mBookChapterAdapter;
    public ReaderGridView mChapterGridView;
    private View mContentView;
    /**
     * Map handed to the adapter when the view is built; it is not read elsewhere in this class.
     */
    HashMap<String, List<String>> mUrlIsDownload;
    LastReadBusiness mLastReadBusiness;
    /**
     * Used both as the tag on outgoing requests and as the thread pool key of the background
     * refresh task.
     */
    private String mEventTag;
    /**
     * Set through setLoadingDialog; it is checked only when a chapter request is sent.
     */
    private boolean mShowLoading = false;
    DownloadChapterView.ChapterViewOnItemClickListener mChapterOnItemClickListener;

    /**
     * Stores the tag and download map before any request is made; both must be set before
     * setContentId, since requests and background tasks use the tag.
     */
    public DownloadChapterView(ExBaseActivity activity, String eventTag, HashMap<String, List<String>> urlIsDownload) {
        super(activity);
        mEventTag = eventTag;
        mUrlIsDownload = urlIsDownload;
    }

    /**
     * Sets neither the event tag nor the download map, so both stay null.
     */
    public DownloadChapterView(ExBaseActivity activity) {
        super(activity);
    }

    /**
     * @param id 目录id
     */
    private void getContentSerials(String id) {
        // The progress indicator only appears when the host activity is a PullRefreshActivity.
        if (mShowLoading) {
            showProgress(true);
        }
        // Ids that pass either DmfxConst check go to the chapter list service, which is keyed by
        // mBookId rather than the id argument. It asks for the first 100 chapters, starting at 0,
        // with both numbers sent as strings.
        if (DmfxConst.isQuavivexCartoon(id) || DmfxConst.isQuavivexAnimation(id)) {
            BaoyueChapterListPacket packet = new BaoyueChapterListPacket();
            packet.setTag(getEventTag());
            packet.bookid = mBookId;
            packet.start = "0";
            packet.count = "100";
            mBaoyueBusiness.getBaoyueChapterList(packet);
        } else {
            // All other ids use the content serials service with the id itself and sort order 1.
            ContentSerialsPacket packet = new ContentSerialsPacket();
            packet.setTag(getEventTag());
            packet.content_id = id;
            packet.sort = 1;
            mContentSerialsBusiness.onGetContenSerials(packet);
        }

    }


    /**
     * Builds a new layout, a new selection map and a new adapter on each call, dropping any
     * earlier selections. Item clicks go to ChapterListItemClickListener, which is given this
     * view.
     */
    public View getView() {
        mContentView = LayoutInflater.from(mActivity).inflate(R.layout.chapter_view_download, null);
        mIsSelectedMap = new HashMap<>();
        mBookChapterAdapter = new DownloadAnimeAdapter(mActivity, mShowContentsSerials, mUrlIsDownload);
        mChapterGridView = (ReaderGridView) mContentView.findViewById(R.id.chapter_view_grid_view);
        mChapterGridView.setAdapter(mBookChapterAdapter);
        mChapterGridView.setOnItemClickListener(new ChapterListItemClickListener(this));
        return mContentView;
    }

    /**
     * Only stores the callback; nothing is fetched here.
     */
    public void notifyDownloadChapterNotifyData(DownloadChapterGetSerialsListener chapterGetSerialsListener) {
        mChapterGetSerialsListener = chapterGetSerialsListener;
    }

    public void notifyDataSet() {
        if (mBookChapterAdapter != null) {
            mBookChapterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void registerBusiness() {
        // Registers this view as both data and event listener with four services: content serials,
        // download tasks, chapter list and last read. The replies and events handled below come
        // through these registrations.
        mContentSerialsBusiness = (ContentSerialsBusiness) G().getBusinessManager().registerBusiness(ExType.CONTENTSERIALS,
                new BusinessListeners(this, this));
        mDownloadBusiness = (DownloadBusiness) G().getBusinessManager().registerBusiness(BusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
        mBaoyueBusiness = (BaoyueBusiness) G().getBusinessManager().registerBusiness(ExType.BAOYUE_INFO,
                new BusinessListeners(this, this));
        mLastReadBusiness = (LastReadBusiness) G().getBusinessManager().registerBusiness(ExType.LASTREAD, new BusinessListeners(this, this));
    }

    @Override
    public String getEventTag() {
        return mEventTag;
    }

    @Override
    public void unregisterBusiness() {
        // Passes new BusinessListeners objects wrapping this view for each of the same four types.
        // It then removes the background refresh task.
        G().getBusinessManager().unregisterBusiness(ExType.CONTENTSERIALS, new BusinessListeners(this, this));
        G().getBusinessManager().unregisterBusiness(BusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
        G().getBusinessManager().unregisterBusiness(ExType.BAOYUE_INFO, new BusinessListeners(this, this));
        G().getBusinessManager().unregisterBusiness(ExType.LASTREAD, new BusinessListeners(this, this));
        stopBackgroundThread();
    }

    @Override
    public void onDownloadAddFail(DownloadAddFailPacket packet) {
    }

    @Override
    public void onDownloadAddInfo(DownloadTaskInfo taskInfo) {
    }

    @Override
    public void onDownloadAddOK(DownloadAddOkPacket packet) {
        // Handles only events whose tag equals the tag built from this book and content id. The
        // task's extra JSON is decoded to find the one chapter to refresh.
        if (packet.tag.equals(DownloadTaskInfo.buildTag(mBookId, mContentId))) {
            DownloadBookDescriptBean descriptBean = BeanJsonConverter.fromJson(
                    mDownloadBusiness.getTaskInfo(String.valueOf(packet.taskId)).extra,
                    DownloadBookDescriptBean.class);
            ArrayList<String> ids = new ArrayList<>();
            ids.add(descriptBean.getSubContentID());
            // Refreshes just that single chapter id, not the whole list.
            backgroundFlashData(ids);
        }
    }

    @Override
    public void onDownloadDeleteFail(DownloadDeleteFailPacket packet) {
    }

    @Override
    public void onDownloadDeleteOk(DownloadDeleteOkPacket packet) {
    }

    @Override
    public void onDownloadProgress(DownloadProgressPacket downloadProgressEvent) {
        // Uses the same tag filter and extra-JSON lookup as onDownloadAddOK, so each progress
        // event refreshes only the chapter it belongs to.
        if (downloadProgressEvent.getTag().equals(DownloadTaskInfo.buildTag(mBookId, mContentId))) {
            DownloadBookDescriptBean descriptBean = BeanJsonConverter.fromJson(
                    mDownloadBusiness.getTaskInfo(String.valueOf(downloadProgressEvent.getTaskId())).extra,
                    DownloadBookDescriptBean.class);
            ArrayList<String> ids = new ArrayList<>();
            ids.add(descriptBean.getSubContentID());
            backgroundFlashData(ids);
        }

    }

    @Override
    public void onDownloadResumeFail(DownloadResumeFailPacket packet) {
    }

    @Override
    public void onDownloadResumeOk(DownloadResumeOkPacket packet) {
    }

    @Override
    public void onDownloadStopFail(DownloadStopFailPacket packet) {
    }

    @Override
    public void onDownloadStopOk(DownloadStopOkPacket packet) {
    }


    @Override
    public void onGetSerialsFail(ContentSerialsReplyFailPacket packet) {
        // The failure packet goes to CommonUtil.showFufuError; the chapter lists stay as they
        // were.
        CommonUtil.showFufuError(mActivity, packet);
    }

    @Override
    public void onGetSerialsOk(ContentSerialsReplyOkPacket packet) {
        DhzLog.d("chapter-view--onGetSerialsOk");
        // Accepts the reply only when the item count equals the reported record count. For
        // example, record_count 30 with 20 items gives a toast and leaves the current list
        // unchanged.
        if (packet.contentsSerialsBean.getRecord_count() == packet.contentsSerialsBean.getItems().size()) {
            mSerialsBeans.clear();
            for (ContentsSerialsItemBean bean : packet.contentsSerialsBean.getItems()) {
                // Marks every returned chapter as selected before the display lists are rebuilt.
                mIsSelectedMap.put(bean.getContent_id(), true);
            }
            mSerialsBeans.addAll(packet.contentsSerialsBean.getItems());
            mShowContentsSerials.clear();
            for (ContentsSerialsItemBean bean : mSerialsBeans) {
                ShowContentsSerialsItem item = new ShowContentsSerialsItem();
                item.setSerialsBeans(bean);
                mShowContentsSerials.add(item);
            }
            // The external callback runs before the adapter refresh and before the background
            // refresh. The background refresh here gets null instead of a list of chapter ids.
            if (mChapterGetSerialsListener != null) {
                mChapterGetSerialsListener.getDownloadChapterNotifyData();
            }
            mBookChapterAdapter.notifyDataSetChanged();
            backgroundFlashData(null);
        } else {
            mActivity.showLongToast(R.string.get_sub_serials_fail);
        }
    }

    @Override
    public void onBaoyueChapterListFail(BaoyueChapterListReplyFailPacket packet) {
        DhzLog.d("onGetBaoyueChapterListFail");
    }

    @Override
    public void onBaoyueChapterListOk(BaoyueChapterListReplyOkPacket packet) {
        DhzLog.d("onGetBaoyueChapterListOk");
        // Copies each chapter's id, name, path and status into a ContentsSerialsItemBean; status
        // goes into is_free.
        ArrayList<ContentsSerialsItemBean> chapterSerialsBeans = new ArrayList<>();
        mSerialsBeans.clear();
        chapterSerialsBeans.clear();
        for (BaoyueChapterListBean bean : packet.mBaoyueChapterListBeans) {
            ContentsSerialsItemBean chapterSerialsBean = new ContentsSerialsItemBean();
            chapterSerialsBean.setContent_id(bean.getId());
            chapterSerialsBean.setTitle(bean.getName());
            chapterSerialsBean.setUrl(bean.getPath());
            chapterSerialsBean.setIs_free(bean.getStatus());
            chapterSerialsBeans.add(chapterSerialsBean);
            mIsSelectedMap.put(bean.getId(), true);
        }
        //从后往前添加到mSerialsBeans
        for (int i = chapterSerialsBeans.size() - 1; i >= 0; i--) {
            chapterSerialsBeans.get(i).setPosition(i);
            mSerialsBeans.add(chapterSerialsBeans.get(i));
        }
        // Rebuilds the display wrappers in the reversed order, so grid index 0 shows the last
        // chapter of the reply.
        mShowContentsSerials.clear();
        for (ContentsSerialsItemBean bean : mSerialsBeans) {
            ShowContentsSerialsItem item = new ShowContentsSerialsItem();
            item.setSerialsBeans(bean);
            mShowContentsSerials.add(item);
        }
        if (mChapterGetSerialsListener != null) {
            mChapterGetSerialsListener.getDownloadChapterNotifyData();
        }
        mBookChapterAdapter.notifyDataSetChanged();
        backgroundFlashData(null);
    }

    @Override
    public void onBaoyueSubjectListFail(BaoyueSubjectListReplyFailPacket packet) {
    }

    @Override
    public void onBaoyueSubjectListOk(BaoyueSubjectListReplyOkPacket packet) {
    }

    @Override
    public void onBaoyueSubjectDetailFail(BaoyueSubjectDetailReplyFailPacket packet) {
    }

    @Override
    public void onBaoyueSubjectDetailOk(BaoyueSubjectDetailOkPacket packet) {
    }

    @Override
    public void onBaoyueSynchroFail(BaoyueSynchroReplyFailPacket packet) {
    }

    @Override
    public void onBaoyueSynchroOk(BaoyueSynchroReplyOkPacket packet) {
    }

    @Override
    public void onBaoyueContentListOk(BaoyueContentListReplyOkPacket packet) {
    }

    @Override
    public void onBaoyueContentListFail(BaoyueContentListReplyFailPacket packet) {
    }

    /**
     * Does nothing unless the host activity is a PullRefreshActivity.
     */
    private void showErrorDialog() {
        if (!(mActivity instanceof PullRefreshActivity)) {
            return;
        }
        ((PullRefreshActivity) mActivity).showErrorDialog();
    }

    private void showProgress(boolean isShow) {
        if (!(mActivity instanceof PullRefreshActivity)) {
            return;
        }
        ((PullRefreshActivity) mActivity).showCenterProgress(isShow);
    }

    /**
     * mBookId must be stored before the request goes out. The chapter list branch reads it, and
     * the download event filters build their tag from both ids.
     */
    public void setContentId(String contentId, String bookId) {
        mBookId = bookId;
        mContentId = contentId;
        getContentSerials(mContentId);
    }

    public void setLoadingDialog(boolean isShow) {
        mShowLoading = isShow;
    }

    /**
     * Counts the chapters currently loaded; this is 0 until a reply has been accepted.
     */
    public int getCount() {
        return mSerialsBeans.size();
    }

    public ContentsSerialsItemBean getSerialsItemBean(int position) {
        return mSerialsBeans.get(position);
    }

    public List<ContentsSerialsItemBean> getSerialsItemBean() {
        // Returns the live list, not a copy, so callers see later reloads and can change it.
        return mSerialsBeans;
    }

    public String getSubContentId(int position) {
        return mSerialsBeans.get(position).getContent_id();
    }

    /**
     * Counts from the end of the list: with 5 chapters, position 0 reads index 4 and position 4
     * reads index 0. A position of 5 or more, or below 0, throws.
     */
    public String getSubContentIdFromEnd(int position) {
        return mSerialsBeans.get(mSerialsBeans.size() - position - 1).getContent_id();
    }

    /**
     * 添加监听器
     */
    public void setChapterOnItemClickLister(DownloadChapterView.ChapterViewOnItemClickListener chapterOnItemClickListener) {
        mChapterOnItemClickListener = chapterOnItemClickListener;
    }

    /**
     * Implemented by the host to learn that a chapter load has finished.
     */
    public interface DownloadChapterGetSerialsListener {
        public void getDownloadChapterNotifyData();
    }

    /**
     * Receives the clicked view, its grid position and the chapter at that position.
     */
    public interface ChapterViewOnItemClickListener {
        public void onItemOnclickListener(View view, int position, ContentsSerialsItemBean bean);
    }

    /**
     * Only one refresh task exists per event tag. A finished task with this tag is removed first
     * so a new one can be added; a task that has not finished is not removed here.
     */
    private void backgroundFlashData(List<String> subConIds) {
        ThreadPool threadPool = mActivity.getThreadPool();
        if (threadPool.getTaskState(getEventTag()) == TaskState.DONE) {
            threadPool.removeTask(getEventTag());
        }
        ThreadTask task = new ThreadTask();
        task.setTag(getEventTag());
        // ChapterRefreshTask gets this view, a new empty ThreadTask, the task being queued, the
        // global executor and the chapter ids, which may be null.
        task.setJob(new ChapterRefreshTask(this, new ThreadTask(), task,
                G().getThreadPool().getExecutor(), subConIds));
        threadPool.addTask(task);
    }

    /**
     * Drops the refresh task for this tag from the activity's pool whatever its state;
     * unregisterBusiness calls this.
     */
    public void stopBackgroundThread() {
        ThreadPool threadPool = mActivity.getThreadPool();
        threadPool.removeTask(getEventTag());
    }

    @Override
    public void onUpdateLastRead(UpdateLastRead lastRead) {
        // Ignores updates for other books; mBookId must already be set, or this throws on null.
        if (!mBookId.equals(lastRead.bookId)) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        // Uses the old and new section numbers as indexes into the displayed list. An index
        // outside the loaded chapters throws IndexOutOfBoundsException.
        ids.add(mShowContentsSerials.get(lastRead.oldSection).getSerialsBeans().getContent_id());
        ids.add(mShowContentsSerials.get(lastRead.newSection).getSerialsBeans().getContent_id());
        // Refreshes both the previously read chapter and the newly read one.
        backgroundFlashData(ids);
    }


}
