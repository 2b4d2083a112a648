/*
 * Shows the recently read books in a pull-to-refresh list. getRecentlyReadInfo rebuilds the row
 * list from the records in RecentlyReadBusiness. It fills the cover and name from
 * mBookInfoCacheMap and requests book info for any book id not cached; onGetBookInfoOk caches each
 * reply and fills in the matching rows. A tap opens the comic or video player, and a long press
 * opens a DownloadDialog whose RecentlyReadDownloadListener deletes one record or all of them. The
 * insert, update, delete and last-read callbacks all rebuild the list from storage, and
 * getRecentlyReadInfo needs the businesses set in registerBusiness.
 */
package com.quavivex.android.animation.ui.recentlyread;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.appframe.ExBusinessManager.ExType;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.bean.UpdateLastRead;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyFailPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness.BookInfoBusinessDataListener;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness.BookInfoBusinessEventListener;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness.LastReadBusinessDataListener;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness.LastReadBusinessEventListener;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.ui.player.VideoPlayerActivity;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadBusiness.RecentlyReadBusinessDataListener;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadBusiness.RecentlyReadBusinessEventListener;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class RecentlyReadeActivity extends PullRefreshActivity implements BookInfoBusinessDataListener, BookInfoBusinessEventListener, LastReadBusinessDataListener, LastReadBusinessEventListener,RecentlyReadBusinessDataListener,RecentlyReadBusinessEventListener {

	private ListView mRecenltyReadListView;
	/**
	 * Package-visible so RecentlyReadDownloadListener can refresh the list.
	 */
	RecentlyReadeAdapter mReadeAdapter;
	private View mContentView;
	/**
	 * The adapter holds this exact list, so it is changed in place (clear, add, remove) and never
	 * reassigned.
	 */
	ArrayList<RecentlyReadAdapterInfo> mAdapterInfos;
	private ArrayList<RecentlyReadeInfo> mReadeInfos;
	/**
	 * Book info keyed by book id; it survives list rebuilds and is cleared only by reLoad.
	 */
	private HashMap<String,BookInfoBean> mBookInfoCacheMap;
	private TextView mRecentlyEmpyPageTv;
	RecentlyReadBusiness mRecentlyReadBusiness;
	private LastReadBusiness mLastReadBusiness;
	private BookInfoBusiness mBookInfoBusiness;
	/**
	 * Shared by every instance; written by the dialog listener's centre and bottom buttons and
	 * read by its confirm.
	 */
	static boolean isDeleteAll = false;
	
	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int arg1) {
	}

	@Override
	public String getEventTag() {
		return RecentlyReadeActivity.class.getSimpleName();
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected View getCustomScrollView() {
		return mRecenltyReadListView;
	}

	@Override
	public void reLoad() {
		// Clearing the cache first makes the rebuild request book info again for every entry.
		mBookInfoCacheMap.clear();
		getRecentlyReadInfo();
		mReadeAdapter.notifyDataSetChanged();
		
	}

	@Override
	protected boolean pullEnabled() {
		return true;
	}

	@Override
	protected View getSubContentView() {
		mContentView = View.inflate(this, R.layout.recently_reade_content, null);
		return mContentView;
	}

	@Override
	protected boolean usePullLayout() {
		GuoLog.e("Recently-->usePullLayout  sdk=" + android.os.Build.VERSION.SDK_INT + ";parent="+getParent());
		// GINGERBREAD_MR1 is API 10, so this returns false only on API 10 or lower while the
		// activity is hosted inside a parent activity.
		if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD_MR1  || getParent() == null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void prepareSubComplete() {
		// The lists are created before the adapter, which keeps a reference to mAdapterInfos. The
		// initial load runs last because showEmptyPage needs both views.
		mBookInfoCacheMap = new HashMap<String, BookInfoBean>();
		mRecenltyReadListView = (ListView) mContentView .findViewById(R.id.recently_read_listview);
		mRecentlyEmpyPageTv = (TextView) mContentView.findViewById(R.id.recently_reade_emptypage);
		mReadeInfos = new ArrayList<RecentlyReadeInfo>();
		mAdapterInfos =new ArrayList<RecentlyReadAdapterInfo>();
		mReadeAdapter = new RecentlyReadeAdapter(this, mAdapterInfos);
		mRecenltyReadListView.setAdapter(mReadeAdapter);
		onClickListener();
		onItemClickListener();
		onLongClickListener();
		getRecentlyReadInfo();
		// Automatic activity timing is turned off, so this page is measured only by the
		// onPageStart/onPageEnd pair in onResume and onPause.
		MobclickAgent.openActivityDurationTrack(false);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getResources().getString(R.string.page_lastread));
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getResources().getString(R.string.page_lastread));
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Rebuilds both lists from storage but does not notify the adapter; each caller does that
	 * afterwards. Rows whose book is not cached yet have no cover or name until onGetBookInfoOk
	 * fills them.
	 */
	private void getRecentlyReadInfo(){
		mReadeInfos.clear();
		mAdapterInfos.clear();
		mReadeInfos.addAll( mRecentlyReadBusiness.getAllReaderInfo());
		// Visibility depends only on the record count, so it can be set before the rows are built.
		showEmptyPage();
		for (RecentlyReadeInfo info : mReadeInfos) {
			RecentlyReadAdapterInfo  adapterInfo = new RecentlyReadAdapterInfo();
			adapterInfo.setBookid(info.getBookid());
			adapterInfo.setContentId(info.getContentId());
			adapterInfo.setIndex(info.getIndex());
			adapterInfo.setPage(info.getPage());
			adapterInfo.setTimestamp(info.getTimestamp());
			if (mBookInfoCacheMap.containsKey(info.getBookid())) {
				BookInfoBean mbookInfoBean = mBookInfoCacheMap.get(info.getBookid());
				adapterInfo.setConverpath(mbookInfoBean.getCoverPath());
				adapterInfo.setBookName(mbookInfoBean.getBookName());
			}
			mAdapterInfos.add(adapterInfo);
		}
		
		// request book info for every entry that is not cached yet
		for (RecentlyReadeInfo info : mReadeInfos) {
			GetBookInfoPacket mGetBookInfoPacket = new GetBookInfoPacket();
			mGetBookInfoPacket.setTag(getEventTag());
			mGetBookInfoPacket.bookId = info.getBookid();
			mGetBookInfoPacket.userId = CommonUtil.I().getLeUid();
			// A packet is built for every record but sent only when the book id is not cached. For
			// example, three records with one cached book send two requests. A book id that
			// appears twice while uncached is requested twice, because the cache fills only when
			// replies arrive.
			if (!mBookInfoCacheMap.containsKey(info.getBookid())) {
				mBookInfoBusiness.getBookInfo(mGetBookInfoPacket);
			}
		}
	}
	
	private void onClickListener(){
		mReadeAdapter.setOnClickListener(new RecentlyReadeAdapter.RecentlyReadListOnClickListener() {
				// The detail button's click is accepted and ignored.
				@Override
				public void onClick(int parm1,RecentlyReadAdapterInfo info) {
				}
			});
	}
	
	private void onItemClickListener(){
		mReadeAdapter.setOnItemClickListener(new RecentlyReadeAdapter.RecentlyReadListOnItemOnclickListener() {
			@Override
			public void onItemClick(int parm1, RecentlyReadAdapterInfo info) {
				// A content id that is neither a comic nor an animation opens nothing.
				if(DmfxConst.isFufuCartoon(info.getContentId())){
					ComicPlayerActivity.enterActivity4Book(RecentlyReadeActivity.this, info.getBookid(), info.getContentId(), "");
				}else if(DmfxConst.isFufuAnimation(info.getContentId())){
					VideoPlayerActivity.enterActivity4Book(RecentlyReadeActivity.this, info.getBookid(), info.getContentId(), "");
				}
			}
		});
	}
	
	private void onLongClickListener(){
		mReadeAdapter.setOnLongClickListener(new RecentlyReadeAdapter.RecentlyReadListOnLongClickListener() {
			@Override
			public void onLongClick(int position ,RecentlyReadAdapterInfo info) {
				createDialog(position,1,info.getBookid(),info.getContentId(),info.getBookName());
			}
		});
	}
	
	
	DownloadDialog mDownloadDialog;
	/**
	 * Each call builds a new dialog and replaces mDownloadDialog, which the listener reads to
	 * update and dismiss it.
	 */
	final void createDialog(final int position,final int deleteType,final String bookId,final String contentId,String bookName) {
		mDownloadDialog = new DownloadDialog(RecentlyReadeActivity.this, bookName,getResources().getString(R.string.continue_read),getResources().getString(2131099836),getResources().getString(R.string.dialog_cancel),getResources().getString(R.string.delete_all_read_book),R.style.DownLoadDialog);
		
		mDownloadDialog.setViewType(0x01);
		// The top label is left as continue_read from the constructor unless the content is an
		// animation.
		if (DmfxConst.isFufuCartoon(contentId)) {
			mDownloadDialog.setContentTopValue(getResources().getString(R.string.continue_read));
		}else if (DmfxConst.isFufuAnimation(contentId)) {
			mDownloadDialog.setContentTopValue(getResources().getString(R.string.continue_play_movie));
		}
		
		mDownloadDialog.setDownloadListener(new RecentlyReadDownloadListener(this, contentId, bookId, position));
		mDownloadDialog.show();
	}
	
	private void showEmptyPage() {
		// Shows the empty-page text instead of the list when there are no records; does nothing
		// before mReadeInfos exists.
		if(mReadeInfos != null) {
			if(mReadeInfos.size() == 0) {
				mRecentlyEmpyPageTv.setVisibility(View.VISIBLE);
				mRecenltyReadListView.setVisibility(View.GONE);
			} else {
				mRecentlyEmpyPageTv.setVisibility(View.GONE);
				mRecenltyReadListView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void registerBusiness() {
		
		// The activity serves as both the data listener and the event listener of each business.
		mRecentlyReadBusiness = (RecentlyReadBusiness) getBusinessManager().registerBusiness(ExType.RECENTLY_READE,new BusinessListeners(this, this));
		mBookInfoBusiness = (BookInfoBusiness) getBusinessManager().registerBusiness(ExType.BOOK_INFO,new BusinessListeners(this, this));
		mLastReadBusiness = (LastReadBusiness) getBusinessManager().registerBusiness(ExType.LASTREAD,new BusinessListeners(this, this));
		
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(ExType.RECENTLY_READE,new BusinessListeners(this, this));
		getBusinessManager().unregisterBusiness(ExType.BOOK_INFO,new BusinessListeners(this, this));
		getBusinessManager().unregisterBusiness(ExType.LASTREAD,new BusinessListeners(this, this));
	}

	@Override
	public void onGetBookInfoFail(GetBookInfoReplyFailPacket arg0) {
		
	}

	@Override
	public void onGetBookInfoOk(GetBookInfoReplyOkPacket arg0) {
		BookInfoBean mBookInfoBean = new BookInfoBean();
		mBookInfoBean = arg0.mBookInfoBean;
		// The first reply for a book id stays in the cache, but the rows below are still updated
		// from this reply.
		if (!mBookInfoCacheMap.containsKey(mBookInfoBean.getBookId())) {
			mBookInfoCacheMap.put(mBookInfoBean.getBookId(),mBookInfoBean);
		}
		
		// Every row with the same book id is updated, not only the first one.
		for (RecentlyReadAdapterInfo mAdapterInfo : mAdapterInfos) {
			if (mBookInfoBean.getBookId().equals(mAdapterInfo.getBookid())) {
				mAdapterInfo.setConverpath(mBookInfoBean.getCoverPath());
				mAdapterInfo.setBookName(mBookInfoBean.getBookName());
			}
		}
		mReadeAdapter.notifyDataSetChanged();
		
	}

	@Override
	public void deleteALLRecentlyReadSuccess() {
		getRecentlyReadInfo();
		mReadeAdapter.notifyDataSetChanged();
		
	}

	@Override
	public void deleteRecentlyReadSuccess() {
		getRecentlyReadInfo();
		mReadeAdapter.notifyDataSetChanged();
		
	}

	@Override
	public void insertRecentlyReadSuccess() {
		getRecentlyReadInfo();
		mReadeAdapter.notifyDataSetChanged();
		
	}

	@Override
	public void onUpdateLastRead(UpdateLastRead mUpdateLastRead) {
		// Skips the rebuild if this arrives before prepareSubComplete has created the adapter and
		// lists.
		if (mReadeAdapter != null) {
			getRecentlyReadInfo();
			mReadeAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void updateRecentlyReadSuccess() {
		getRecentlyReadInfo();
		mReadeAdapter.notifyDataSetChanged();
	}

}
