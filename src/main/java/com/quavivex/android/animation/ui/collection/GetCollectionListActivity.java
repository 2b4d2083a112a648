/*
 * Shows the user's saved collection as a list. Rows are built from the local collection store and
 * then filled in by asynchronous replies. prepareSubComplete loads the stored entries into
 * mCollectionListInfos and turns each one into a CollectionListAdapterInfo row that carries the
 * last-read position. It then requests book info for rows not yet cached and one serials listing
 * per entry. onGetBookInfoOk and onGetSerialsOk patch the matching rows (name, cover, chapter
 * counts, first sub-content id) and refresh the adapter, while the store-change callbacks,
 * onUpdateLastRead and reLoad rebuild every row. A row tap opens a comic or video player chosen by
 * sub-content id, and the row's "more" button opens a download dialog.
 */
package com.quavivex.android.animation.ui.collection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.bean.UpdateLastRead;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyFailPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyOkPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyOk;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyOkPacket;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness.BookInfoBusinessDataListener;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness.BookInfoBusinessEventListener;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness.ContentSerialsBusinessDataListener;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness.ContentSerialsBusinessEventListener;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness.LastReadBusinessDataListener;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness.LastReadBusinessEventListener;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.ui.player.VideoPlayerActivity;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadBusiness;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadeInfo;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.basemodule.appframe.BaseBusinessType;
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
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * The activity is both the data and the event listener for each business it registers, because
 * every registration passes BusinessListeners(this, this), so all replies come back to the methods
 * below.
 */
public class GetCollectionListActivity extends PullRefreshActivity implements BookInfoBusiness.BookInfoBusinessDataListener,
		BookInfoBusiness.BookInfoBusinessEventListener, CollectionBusiness.CollectionBusinessDataListener, CollectionBusiness.CollectionBusinessEventListener,ContentSerialsBusiness.ContentSerialsBusinessDataListener,
		ContentSerialsBusiness.ContentSerialsBusinessEventListener, LastReadBusiness.LastReadBusinessDataListener, LastReadBusiness.LastReadBusinessEventListener, DownloadBusinessDataListener ,DownloadBusinessEventListener{
	private GetCollectionListAdapter mCollectionListAdapter;
	private ListView mCollectionListLv;
	private TextView mCollectionEmptyTv;
	/**
	 * Entries exactly as the collection store returns them. mAdapterInfos holds one display row
	 * per entry in the same order, and it is the same list object the adapter reads, so changing
	 * it and then calling notifyDataSetChanged is how the screen updates.
	 */
	private ArrayList<CollectionListInfo> mCollectionListInfos;
	private ArrayList<CollectionListAdapterInfo> mAdapterInfos;
	/**
	 * Book info keyed by book id. It outlives row rebuilds, so getAllCollectionListFormDb can fill
	 * in name and cover without a new request; only reLoad clears it.
	 */
	private HashMap<String, BookInfoBean> mBookInfoCachMap;
	/**
	 * First sub-content id per book id, taken from a serials reply. Rows that lack their own id on
	 * older devices are opened with it.
	 */
	private HashMap<String, String> mSubContentIdMap;
	/**
	 * Latest serials record count per book id. It survives rebuilds, so a rebuilt row can take its
	 * chapter counts before a new reply arrives.
	 */
	private HashMap<String, Integer> mRecordCountMap = new HashMap<String, Integer>();
	private View mContentView;
	private LastReadBusiness mLastReadBusiness;
	private BookInfoBusiness mBookInfoBusiness;
	private ContentSerialsBusiness mContentSerialsBusiness;
	DownloadDialog mDownloadDialog;
	CollectionBusiness mCollectionBusiness;
	private DownloadBusiness mDownloadBusiness;
	protected RecentlyReadBusiness mRecentlyReadBusiness;
	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected View getSubContentView() {

		// Inflated with no parent and kept in a field, because prepareSubComplete finds the list
		// and the empty-text view inside it.
		mContentView = View.inflate(this, R.layout.activity_get_collection_list, null);
		return mContentView;
	}

	@Override
	protected void eventNetChange(int netType) {
	}
	@Override
	protected boolean eventForceClose() {
		
		return false;
	}

	@Override
	protected void prepareSubComplete() {
		findViewById(R.id.button_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GetCollectionListActivity.this.finish();
			}
		});
		TextView mTitleTv = (TextView) this.findViewById(R.id.tv_title);
		mTitleTv.setText("我的收藏");
		// The maps and lists must exist before getAllCollectionListFormDb clears and fills them.
		// The adapter is created afterwards but wraps the same mAdapterInfos object, so it sees
		// the rows already built.
		mBookInfoCachMap = new HashMap<String, BookInfoBean>();
		mSubContentIdMap = new HashMap<String, String>();
		mCollectionListLv = (ListView) mContentView.findViewById(R.id.listview_collects);
		mCollectionEmptyTv = (TextView) mContentView.findViewById(R.id.tv_empty);
		// Hidden until showEmptyPage picks between the list and the empty text.
		mCollectionListLv.setVisibility(View.GONE);
		mCollectionListInfos = new ArrayList<CollectionListInfo>();
		mAdapterInfos = new ArrayList<CollectionListAdapterInfo>();
		getAllCollectionListFormDb();
		mCollectionListAdapter = new GetCollectionListAdapter(this, mAdapterInfos);
		mCollectionListLv.setAdapter(mCollectionListAdapter);
		
		// These set callbacks on the adapter, so they have to run after the adapter is created.
		onclickListener();
		onItemClickListener();
		onLongClickListener();
		MobclickAgent.openActivityDurationTrack(false);
		// Runs after the rows exist, so that each serials reply finds its row in mAdapterInfos to
		// update.
		getChapterNum();
	}
	/**
	 * Opens the download dialog for one row. The chapter argument receives the row's
	 * lastUpdateChapters, because the adapter passes that value in the updateChapters slot. The
	 * listener is given the row index, the ids and markNum so it can act on that row.
	 */
	final void showCollectionDialog(final int index,View collection, final int markNum,final int chapter,final String bookId,final String contentId,final String subContentId,String contentName) {
		// Tasks are looked up by a tag built from both bookId and subContentId, so each book and
		// sub-content pair has its own task list.
		LinkedList<DownloadTaskInfo> infos = mDownloadBusiness.getTaskInfos(DownloadTaskInfo.buildTag(bookId, subContentId));
		mDownloadDialog = new DownloadDialog(this, contentName, getResources().getString(R.string.detail_dialog_estimate_size),
				getResources().getString(R.string.detail_dialog_alreay_have),getResources().getString(R.string.detail_dialog_cancel), 
				getResources().getString(R.string.detail_dialog_ok), 2131427328);
		// Content ids in neither category keep the estimate-size text the constructor already set.
		if(DmfxConst.isFufuCartoon(contentId)){
			mDownloadDialog.setContentTopValue(getResources().getString(R.string.detail_dialog_estimate_size));
		}else if(DmfxConst.isFufuAnimation(contentId)){
			mDownloadDialog.setContentTopValue(getResources().getString(R.string.detail_dialog_estimate_size_1));
		}
		// An empty task list selects view type 2, and one or more existing tasks select type 1.
		if (infos.size()==0) {
			mDownloadDialog.setViewType(2);
		}else{
			mDownloadDialog.setViewType(1);
		}
		mDownloadDialog.setDownloadListener(new CollectionDownloadListener(this,index,chapter,bookId,contentId,subContentId,markNum));
		mDownloadDialog.show();
	}
	/**
	 * Does nothing while the entry list is null. Zero entries show the empty text and hide the
	 * list; otherwise the reverse.
	 */
	private void showEmptyPage(){
		if (mCollectionListInfos!=null) {
			if (mCollectionListInfos.size()==0) {
				mCollectionEmptyTv.setVisibility(View.VISIBLE);
				mCollectionListLv.setVisibility(View.GONE);
				
			}else {
				mCollectionEmptyTv.setVisibility(View.GONE);
				mCollectionListLv.setVisibility(View.VISIBLE);
			}
		}
	}
	/**
	 * Sends one serials request per stored entry, each tagged with getEventTag and using sort 1;
	 * the replies arrive in onGetSerialsOk. An empty list sends nothing, and two entries with the
	 * same book id send two requests.
	 */
	private void getChapterNum() {
		if (mCollectionListInfos!=null && mCollectionListInfos.size()!=0) {
			for (int i = 0; i < mCollectionListInfos.size(); i++) {
				CollectionListInfo mCollectionListInfo = mCollectionListInfos.get(i);
				ContentSerialsPacket packet = new ContentSerialsPacket();
		        packet.id = mCollectionListInfo.getBookId();
		        packet.setTag(getEventTag());
		        packet.content_id = mCollectionListInfo.getContentId();
		        packet.sort = 1;
		        mContentSerialsBusiness.onGetContenSerials(packet);
			}
		}
	}
	private void getAllCollectionListFormDb() {
		// Both lists are cleared first so that repeated rebuilds do not append duplicate rows.
		mAdapterInfos.clear();
		mCollectionListInfos.clear();
		mCollectionListInfos.addAll(mCollectionBusiness.getAllCollectionInfo());
		// Visibility depends only on the entry count, so it can be decided before the rows are
		// built.
		showEmptyPage();
		for (CollectionListInfo mCollectionListInfo : mCollectionListInfos) {
			CollectionListAdapterInfo mAdapterInfo = new CollectionListAdapterInfo();
			mAdapterInfo.setBookId(mCollectionListInfo.getBookId());
			mAdapterInfo.setContentId(mCollectionListInfo.getContentId());
			mAdapterInfo.setSubContentId(mCollectionListInfo.getSubContentId());
			mAdapterInfo.setUserId(mCollectionListInfo.getUserId());
			// markNum comes from the last-read section and chapter from the last-read page, both
			// looked up by book id.
			mAdapterInfo.setMarkNum(mLastReadBusiness.getLastSection(mCollectionListInfo.getBookId()));
			mAdapterInfo.setChapter(mLastReadBusiness.getLastPage(mCollectionListInfo.getBookId()));
			mAdapterInfo.setUpdateChapters(mCollectionListInfo.getTotalChapters());
			// Example: stored total 0 and a recorded count of 12 give updateChapters 12 and
			// lastUpdateChapters 12, so no new-chapter badge appears. A stored total of 10 keeps
			// 10, and the adapter shows 12 - 10 = 2 new.
			if (mRecordCountMap.containsKey(mAdapterInfo.getBookId())) {
				int recordCount = mRecordCountMap.get(mAdapterInfo.getBookId());
				mAdapterInfo.setLastUpdateChapters(recordCount);
				if (mAdapterInfo.getUpdateChapters()==0) {
					mAdapterInfo.setUpdateChapters(recordCount);
				}
			}
			if (mBookInfoCachMap.containsKey(mAdapterInfo.getBookId())) {
				BookInfoBean mBookInfoBean = mBookInfoCachMap.get(mAdapterInfo.getBookId());
				mAdapterInfo.setBookName(mBookInfoBean.getBookName());
				mAdapterInfo.setConverpath(mBookInfoBean.getCoverPath());
			}
			mAdapterInfos.add(mAdapterInfo);
		}
		// Book info is requested only for ids not already in the cache. The cache fills only when
		// a reply arrives, so two uncached entries with the same book id send two requests.
		for (CollectionListInfo mCollectionListInfo : mCollectionListInfos) {
			GetBookInfoPacket packet = new GetBookInfoPacket();
            packet.setTag(getEventTag());
            packet.bookId = mCollectionListInfo.getBookId();
            packet.userId = CommonUtil.I().getLeUid();
            if (!mBookInfoCachMap.containsKey(mCollectionListInfo.getBookId())) {
            	mBookInfoBusiness.getBookInfo(packet);
			}
        }
		
	}
	
	/**
	 * On API level GINGERBREAD_MR1 or lower, a row with a null or empty sub-content id gets a
	 * toast and no dialog; all other rows open the download dialog.
	 */
	private void onclickListener() {
		mCollectionListAdapter.setOnClickListener(new GetCollectionListAdapter.GetCollectionListOnClickListener() {
			
			@Override
			public void onClick(int markNum, int position,View collection,String bookId,String contentId,String subContentId,int updateChapters,String contentName) {
				if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.GINGERBREAD_MR1) {
					if(subContentId==null || subContentId.equals("")){
						Toast.makeText(GetCollectionListActivity.this, "sorry,您下载的版本过低，暂不支持老版本测试动漫下载，请进行更新", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				showCollectionDialog(position,collection,markNum,updateChapters, bookId,contentId, subContentId,contentName);
			}
		});
		
	}

	/**
	 * On older devices, a row with no sub-content id goes through getSubcontentId, which falls
	 * back to the id taken from a serials reply. Newer devices go straight to readAnimation even
	 * with a null id, which then only records the recent read.
	 */
	private void onItemClickListener() {
		mCollectionListAdapter.setOnItemClickListener(new GetCollectionListAdapter.GetCollectionListOnItemOnclickListener() {
			
			@Override
			public void onItemClick(int currentPage, int position,View collection,String bookId,String contentId,String subContentId,String contentName) {
				if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.GINGERBREAD_MR1) {
					if(subContentId==null || subContentId.equals("")){
						getSubcontentId(position,currentPage,bookId,contentId,subContentId);
						return;
					}
				}
				readAnimation(currentPage,bookId,contentId,subContentId);
			}
		});
	}
	/**
	 * Shows a dialog asking whether to remove the work from the collection. The handler on each of
	 * its two buttons dismisses the dialog.
	 */
	private void onLongClickListener() {
		mCollectionListAdapter.setOnLongClickListener(new GetCollectionListAdapter.GetCollectionListOnLongClickListener() {

			@Override
			public void onLongClick(int currentPage,final int position,View collection, String bookId,String contentId,String subContentId) {
				final AlertDialog dialog = new AlertDialog.Builder(GetCollectionListActivity.this).create();
				dialog.setTitle("示例应用提示");
				dialog.setMessage("确定要从收藏夹中删除这部作品吗？");
				dialog.setButton2("取消", new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						
					}
					
				});
				dialog.setButton("确定",  new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
					
				});
				dialog.show();
				
			}
		});
	}
	private void readAnimation(int currentPage,String bookId,String contentId,String subContentId){
		// Written before the player is chosen, so the recent-read entry is stored with the current
		// time for every subContentId.
		insertRecentlyReadDb(bookId,contentId);
		// The first character of subContentId picks the player: 1 for comic, 2 for video. Any
		// other value, or null, only records the recent read.
		if (subContentId != null && subContentId.startsWith("1")) {
			// The comic player gets an empty string as its last argument, while the video player
			// gets the actual subContentId.
			ComicPlayerActivity.enterActivity4Book(this, bookId, contentId, "");// 跳转至动漫播放页
		} else if (subContentId != null && subContentId.startsWith("2")) {
			VideoPlayerActivity.enterActivity4Book(this, bookId, contentId, subContentId);
		}
	}
	/**
	 * An empty subContentId is replaced by the one stored from a serials reply. If none is stored
	 * (no reply yet, or a reply with no items), nothing happens at all, not even the recent-read
	 * record.
	 */
	final void getSubcontentId(int position,int currentPage,final String bookId,final String contentId,final String subContentId) {
		if (TextUtils.isEmpty(subContentId)) {
			if (!TextUtils.isEmpty(mSubContentIdMap.get(bookId))) {
				readAnimation(currentPage,bookId,contentId,mSubContentIdMap.get(bookId));
			}
		}else {
			readAnimation(currentPage,bookId,contentId,subContentId);
		}
	}
	

	@Override
	protected View getCustomScrollView() {
		return mCollectionListLv;
	}
	@Override
	protected boolean usePullLayout() {
		// The pull layout is used above GINGERBREAD_MR1, or on any version when the activity has
		// no parent activity.
		return Build.VERSION.SDK_INT >Build.VERSION_CODES.GINGERBREAD_MR1 || getParent() ==null;
	}

	@Override
	protected boolean pullEnabled() {
		return true;
	}
	protected void insertRecentlyReadDb(String bookId,String contentId){
		RecentlyReadeInfo info = new RecentlyReadeInfo();
		info.setBookid(bookId);
		info.setContentId(contentId);
		info.setTimestamp(System.currentTimeMillis());
		mRecentlyReadBusiness.insertRecentlyReaderInfo(info);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page end and page start use the same string resource, so each resumed session is closed
		// under the same page name.
		MobclickAgent.onPageEnd(getResources().getString(2131099927));
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getResources().getString(2131099927));
		MobclickAgent.onResume(this);
	}

	@Override
	public void onDownloadAddInfo(DownloadTaskInfo taskInfo) {
	}

	@Override
	public void onUpdateLastRead(UpdateLastRead mUpdateLastRead) {
		// The guard skips the rebuild if this arrives before prepareSubComplete has created the
		// adapter. A rebuild also re-requests book info for every uncached id.
		if (mCollectionListAdapter!=null) {
			getAllCollectionListFormDb();
			mCollectionListAdapter.notifyDataSetChanged();
		}
		
	}

	
	@Override
	public void onDownloadProgress(DownloadProgressPacket p) {
	}

	/**
	 * Only the first reply for a book id goes into the cache, but every reply updates all rows
	 * with that book id, for example two entries for the same book.
	 */
	@Override
	public void onGetBookInfoOk(GetBookInfoReplyOkPacket packet) {
		BookInfoBean mBookInfoBean = packet.mBookInfoBean;
		if (!mBookInfoCachMap.containsKey(mBookInfoBean.getBookId())) {
			mBookInfoCachMap.put(mBookInfoBean.getBookId(), mBookInfoBean);
		}
		for (CollectionListAdapterInfo mCollectionAdapterInfo : mAdapterInfos) {
			if (mBookInfoBean.getBookId().equals(mCollectionAdapterInfo.getBookId())) {
				mCollectionAdapterInfo.setBookName(mBookInfoBean.getBookName());
				mCollectionAdapterInfo.setConverpath(mBookInfoBean.getCoverPath());
			}
		}
		mCollectionListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGetBookInfoFail(GetBookInfoReplyFailPacket packet) {
		
	}

	@Override
	public void reLoad() {
		// Clearing the cache makes the rebuild request book info for every entry, so rows show no
		// name or cover until replies arrive. Serials are not re-requested, so the recorded counts
		// in mRecordCountMap carry over.
		mBookInfoCachMap.clear();
		getAllCollectionListFormDb();
		mCollectionListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGetCollectionListOk(GetCollectionReplyOk packet) {
	}

	@Override
	public void onGetCollectionListFail(GetCollectionReplyFailPacket packet) {
		
	}

	@Override
	public void onDeleteCollectionSuccess() {
		// A store change rebuilds every row from the store rather than editing a single row.
		getAllCollectionListFormDb();
		mCollectionListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onInsertCollectionSuccess() {
		getAllCollectionListFormDb();
		mCollectionListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onUpdateCollectionSuccess() {
		getAllCollectionListFormDb();
		mCollectionListAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGetSerialsOk(ContentSerialsReplyOkPacket packet) {
		// Runs once per serials reply. On the first pass of the loop, the first sub-content id for
		// packet.id is stored whether or not that row matches. So it needs at least one row; a
		// reply with no items stores nothing.
		mRecordCountMap.put(packet.id, packet.contentsSerialsBean.getRecord_count());
		// The loop visits every row, and only rows whose book id equals packet.id are updated.
		for (CollectionListAdapterInfo mCollectionAdapterInfo : mAdapterInfos) {
			if (!mSubContentIdMap.containsKey(packet.id) && !packet.contentsSerialsBean.getItems().isEmpty()) {
				String subContentId = ((ContentsSerialsItemBean) packet.contentsSerialsBean.getItems().get(0)).getContent_id();
				mSubContentIdMap.put(packet.id,subContentId);
			}
			if (mCollectionAdapterInfo.getBookId().equals(packet.id)) {
				mCollectionAdapterInfo.setLastUpdateChapters(packet.contentsSerialsBean.getRecord_count());
				// updateChapters is filled only when it is still 0, so a nonzero stored total
				// stays as the baseline and the badge shows the difference from
				// lastUpdateChapters.
				if (mCollectionAdapterInfo.getUpdateChapters()==0) {
					mCollectionAdapterInfo.setUpdateChapters(packet.contentsSerialsBean.getRecord_count());
				}
				// The record count is written back to the store only for entries whose stored
				// total is 0, so the first count seen becomes the saved baseline.
				for (CollectionListInfo mCollectionListInfo : mCollectionListInfos) {
					if (mCollectionListInfo.getBookId().equals(packet.id)) {
						if (mCollectionListInfo.getTotalChapters()==0) {
							mCollectionBusiness.updateCollectionInfo(packet.id,packet.contentsSerialsBean.getRecord_count());
						}
					}
				}
				// Called once for each matching row, inside the loop.
				mCollectionListAdapter.notifyDataSetChanged();
			}
		}
		
	}

	@Override
	public void onGetSerialsFail(ContentSerialsReplyFailPacket packet) {
		
	}
	//删除数据库中的收藏记录
	private void deleteCollectionDb(){
		// The entry carries only mBookId, so the delete identifies the record by book id.
		CollectionListInfo mCollectionListInfo = new CollectionListInfo();
		mCollectionListInfo.setBookId(mBookId);
		mCollectionBusiness.deletCollectionInfo(mCollectionListInfo);
		
	}
	@Override
	public void onDownloadStopFail(DownloadStopFailPacket p) {
		
	}

	@Override
	public void onDownloadStopOk(DownloadStopOkPacket p) {
		
	}

	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket p) {
		
	}

	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket p) {
		
	}

	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket p) {
		
	}

	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket p) {
		
	}

	@Override
	public void onDownloadAddOK(DownloadAddOkPacket p) {
		
	}

	@Override
	public void onDownloadAddFail(DownloadAddFailPacket p) {
		
	}
	/**
	 * Row position and book id used by onCollectionOk; the row removal and the store delete there
	 * rely on both describing the same row.
	 */
	int index;
	String mBookId;
	@Override
	public void onCollectionOk(CollectionReplyOkPacket packet) {
		this.showCenterProgress(false);
		mAdapterInfos.remove(index);
		mCollectionListAdapter.notifyDataSetChanged();
		deleteCollectionDb();
	}

	@Override
	public void onCollectionFail(CollectionReplyFailPacket packet) {
		this.showCenterProgress(false);
	}

	@Override
	public String getEventTag() {
		// The simple class name, set as the tag on every serials and book-info request this
		// activity sends.
		return GetCollectionListActivity.class.getSimpleName();
	}

	@Override
	public void registerBusiness() {
		// Each business is registered under its type with a new BusinessListeners that names this
		// activity as both data and event listener; these fields are what prepareSubComplete uses.
		mCollectionBusiness = (CollectionBusiness) this
				.getBusinessManager().registerBusiness(ExBusinessManager.ExType.COLLECTION,
						new BusinessListeners(this, this));
		mLastReadBusiness = (LastReadBusiness) this
				.getBusinessManager().registerBusiness(ExBusinessManager.ExType.LASTREAD,
						new BusinessListeners(this, this));
		mBookInfoBusiness = (BookInfoBusiness) this
				.getBusinessManager().registerBusiness(ExBusinessManager.ExType.BOOK_INFO,
						new BusinessListeners(this, this));	
		mDownloadBusiness = (DownloadBusiness) this
				.getBusinessManager().registerBusiness(BaseBusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
		mContentSerialsBusiness = (ContentSerialsBusiness) this.G()
				.getBusinessManager().registerBusiness(ExBusinessManager.ExType.CONTENTSERIALS,
						new BusinessListeners(this, this));
		mRecentlyReadBusiness = (RecentlyReadBusiness) this
				.getBusinessManager().registerBusiness(ExBusinessManager.ExType.RECENTLY_READE,
						new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		// Unregisters the same six business types that registerBusiness registers, one for one.
		this.getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.COLLECTION,
				new BusinessListeners(this, this));
		this.getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.LASTREAD,
				new BusinessListeners(this, this));
		this.getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.BOOK_INFO,
				new BusinessListeners(this, this));
		this.getBusinessManager().unregisterBusiness(BaseBusinessType.DOWNLOAD_TASK,
				new BusinessListeners(this, this));
		this.getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.CONTENTSERIALS,
				new BusinessListeners(this, this));
		this.getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.RECENTLY_READE,
				new BusinessListeners(this, this));
	}

}
