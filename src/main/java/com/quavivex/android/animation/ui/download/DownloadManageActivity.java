/*
 * Screen that lists the tasks held by DownloadBusiness, one row per task tag.
 * getDownloadManageData rebuilds the rows from the business's tag list, then sends one
 * asynchronous book-info request per row; onGetBookInfoOk later attaches the returned BookInfoBean
 * to every row with that bookId. Row clicks go through the listener classes to showAlertDialog,
 * and from there DownloadManageDialogListener calls resume, stop or delete, each of which sends a
 * packet keyed by tag. The success callbacks rebuild the rows and refresh the adapter.
 * prepareSubComplete reads mDownloadBusiness, so registerBusiness has to have run before it.
 */
package com.quavivex.android.animation.ui.download;

import android.os.Build;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager.ExType;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyFailPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness.BookInfoBusinessDataListener;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness.BookInfoBusinessEventListener;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadBusinessDataListener;
import com.quavivex.android.basemodule.business.download.DownloadBusinessEventListener;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeletePacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadProgressPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumePacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopPacket;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class DownloadManageActivity extends PullRefreshActivity implements BookInfoBusinessDataListener,
		BookInfoBusinessEventListener, DownloadBusinessDataListener, DownloadBusinessEventListener {

	/**
	 * Extras key for a task tag; DownloadNotification uses it to tell DownloadDetailActivity which
	 * task to show.
	 */
	public static String DOWNLOAD_MANAGE_TAG = "download_manage_tag";

	private View mContentView;
	private ListView mDownManageLv;
	/**
	 * Adapter rows, one per tag. This list is shared with the adapter and is cleared and refilled
	 * in place, never replaced.
	 */
	private ArrayList<DownloadManageAdaperInfo> mAdaperInfos;
	private TextView mEmptyPageTv;
	private BookInfoBean mBookInfoBean;
	private DownloadManageAadpter manageAadpter;
	private DownloadBusiness mDownloadBusiness;
	/**
	 * Scratch list reused by resume, stop and delete to check that the tag still has tasks.
	 */
	private ArrayList<DownloadTaskInfo> mDownloadInfoList;
	/**
	 * Tags from the last rebuild; onDownloadAddInfo checks new tasks against it.
	 */
	ArrayList<String> mTagList;
	private BookInfoBusiness mBookInfoBusiness;

	@Override
	protected boolean usePullLayout() {
		// The pull layout is used above API 10, or when this activity is not hosted inside a
		// parent activity.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 || getParent() == null;
	}
	
	@Override
	protected View getSubContentView() {
		// 此处由子类复写，绑定子界面资源！！！
		mContentView = View.inflate(this, R.layout.activity_down_manage, null);
		return mContentView;
	}

	@Override
	public String getEventTag() {
		return DownloadManageActivity.class.getSimpleName();
	}

	/** 此处执行绑定子界面资源操作！！！ */
	@Override
	protected void prepareSubComplete() {
		findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		mDownManageLv = (ListView) mContentView.findViewById(R.id.download_manage_lv);
		mEmptyPageTv = (TextView) mContentView.findViewById(R.id.download_manage_empty_tv);
		mAdaperInfos = new ArrayList<DownloadManageAdaperInfo>();
		mDownloadInfoList = new ArrayList<DownloadTaskInfo>();
		mBookInfoBean = new BookInfoBean();
		// The adapter receives mDownloadBusiness as it is at this moment, so the business has to
		// be registered already.
		manageAadpter = new DownloadManageAadpter(this, mAdaperInfos, mDownloadBusiness);
		mDownManageLv.setAdapter(manageAadpter);
		getDownloadManageData();
		onClickListener();
		onLongClikcListener();
		onItemClickListener();
		// Turns off Umeng's automatic activity timing; onResume and onPause report page start and
		// end by hand instead.
		MobclickAgent.openActivityDurationTrack(false);

	}
	
	@Override
	protected boolean pullEnabled() {
		return true;
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected View getCustomScrollView() {
		return mDownManageLv;
	}

	@Override
	protected void eventNetChange(int netType) {

	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	public void reLoad() {
		// Rebuilds the rows, which also re-requests book info for every tag, then redraws the
		// list.
		getDownloadManageData();
		manageAadpter.notifyDataSetChanged();

	}

	@Override
	public void registerBusiness() {
		// Both businesses report back to this activity, which is their data listener and their
		// event listener.
		mDownloadBusiness = (DownloadBusiness) getBusinessManager().registerBusiness(
				BusinessType.DOWNLOAD_TASK,
				new BusinessListeners(this, this));
		mBookInfoBusiness = (BookInfoBusiness) getBusinessManager().registerBusiness(
				ExType.BOOK_INFO, new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(
				BusinessType.DOWNLOAD_TASK,
				new BusinessListeners(this, this));
		getBusinessManager().unregisterBusiness(ExType.BOOK_INFO,
				new BusinessListeners(this, this));
	}

	/**
	 * Reads every tag from DownloadBusiness, creates one row per tag holding only the bookId and
	 * contentId, and toggles the empty page. Book details arrive later through onGetBookInfoOk, so
	 * until then a row has no BookInfoBean.
	 */
	private void getDownloadManageData() {
		// A fresh list on each call, so the contains check in onDownloadAddInfo always sees the
		// latest tags.
		mTagList = new ArrayList<String>();
		mTagList.clear();
		mAdaperInfos.clear();
		mTagList.addAll(mDownloadBusiness.getTagList());
		GuoLog.e("DownloadManager--->getDownloadManageData  mTagList size=" + mTagList.size());
		// Shown before the loop, so the empty page matches the tag count even when the loop is
		// skipped.
		showEmptyPage();
		if (mTagList != null && mTagList.size() > 0) {
			for (String tag : mTagList) {
				String bookId;
				String contentId;
				// Both ids come from the tag's key/value pairs; the tag's "outBookId" value is
				// stored as the row's contentId.
				Map<String, String> splitKeyValue = CommonUtil.splitKeyValue(tag);
				bookId = splitKeyValue.get("bookId");
				contentId = splitKeyValue.get("outBookId");
				DownloadManageAdaperInfo manageAdaperInfo = new DownloadManageAdaperInfo();
				manageAdaperInfo.setBookId(bookId);
				manageAdaperInfo.setContentId(contentId);
				mAdaperInfos.add(manageAdaperInfo);
				String leUid = I().getLeUid();
				GetBookInfoPacket getBookInfoPacket = new GetBookInfoPacket();
				getBookInfoPacket.setTag(getEventTag());
				getBookInfoPacket.bookId = bookId;
				getBookInfoPacket.userId = leUid;
				// One request per row, so a list of n tags causes n book-info replies, each
				// handled by onGetBookInfoOk.
				mBookInfoBusiness.getBookInfo(getBookInfoPacket);
			}
		}

	}

	private void onClickListener() {
		manageAadpter.setDownloadManageOnclickListener(new ManageActionAdapterListener(this));

	}

	private void onLongClikcListener() {
		manageAadpter.setDownloadManageOnLongclickListener(new ManageLongClickAdapterListener(this));

	}

	private void onItemClickListener() {
		manageAadpter.setDownloadManageOnItemclickListener(new ManageRowItemListener(this));
	}

	/**
	 * Resume, stop and delete all work the same way. Each one builds the tag from the two ids,
	 * loads that tag's tasks, sends nothing when there are none, and otherwise sends a packet that
	 * carries only the tag. The rows are refreshed in the matching Ok callback, not here.
	 */
	final void resumeDownloadData(String bookId, String contentId) {
		String mTag = DownloadTaskInfo.buildTag(bookId, contentId);
		mDownloadInfoList.clear();
		mDownloadInfoList.addAll(mDownloadBusiness.getTaskInfos(mTag));
		// No tasks for this tag, so no resume request is sent and no callback follows.
		if (mDownloadInfoList == null || mDownloadInfoList.size() == 0) {
			return;
		}
		DownloadResumePacket resumeRequest = new DownloadResumePacket();
		resumeRequest.tag = mTag;
		mDownloadBusiness.resumeDownload(resumeRequest);
	}

	final void stopDownloadData(String bookId, String contentId) {
		String mTag = DownloadTaskInfo.buildTag(bookId, contentId);
		mDownloadInfoList.clear();
		mDownloadInfoList.addAll(mDownloadBusiness.getTaskInfos(mTag));
		if (mDownloadInfoList == null || mDownloadInfoList.size() == 0) {
			return;
		}
		DownloadStopPacket stopRequest = new DownloadStopPacket();
		stopRequest.tag = mTag;
		mDownloadBusiness.stopDownload(stopRequest);

	}

	final void deleteDownloadData(String bookId, String contentId) {
		String mTag = DownloadTaskInfo.buildTag(bookId, contentId);
		mDownloadInfoList.clear();
		mDownloadInfoList.addAll(mDownloadBusiness.getTaskInfos(mTag));
		if (mDownloadInfoList == null || mDownloadInfoList.size() == 0) {
			return;
		}
		DownloadDeletePacket deleteRequest = new DownloadDeletePacket();
		deleteRequest.tag = mTag;
		mDownloadBusiness.deleteDownload(deleteRequest);

	}

	/**
	 * Positions at or past the row count are ignored. The title is the book name from the row's
	 * BookInfoBean, which onGetBookInfoOk sets.
	 */
	final void showAlertDialog(int position, int downLoadState, final String bookId, final String contentId) {
		if (mAdaperInfos.size() > position) {
			String bookName = mAdaperInfos.get(position).getBookInfoBean().getBookName();
			// 对要显示的按钮文字进行格式化
			String title = bookName;
			String content = getResources().getString(R.string.str_dialog_content1);
			String topLeft = getResources().getString(R.string.delete);
			String confirm = getResources().getString(R.string.str_comfirm);
			// The cancel label is left empty.
			String cancel = "";
			int theme = 2131427328;
			final DownloadDialog dialog = new DownloadDialog(this, title, content, topLeft, confirm, cancel, theme);
			DhzLog.d("progress" + downLoadState);
			// downLoadState picks the dialog layout: exactly 100 gives type 5, 0 to 99 gives type
			// 8, and a negative value gives type 2. For example, 42 gives type 8; a value above
			// 100 leaves the dialog's default.
			if (downLoadState == 100) {
				dialog.setViewType(5);
			} else if (downLoadState >= 0 && downLoadState < 100) {
				dialog.setViewType(8);
			} else if (downLoadState < 0) {
				dialog.setViewType(2);
			}
			// The listener keeps the two ids and this dialog, so its buttons act on this row.
			dialog.setDownloadListener(new DownloadManageDialogListener(this, bookId, contentId, dialog));
			dialog.show();
		}
	}

	/**
	 * An empty tag list shows the empty text and hides the list, and any other size does the
	 * reverse; a null list leaves both views unchanged.
	 */
	private void showEmptyPage() {
		if (mTagList != null) {
			if (mTagList.size() == 0) {
				mEmptyPageTv.setVisibility(View.VISIBLE);
				mDownManageLv.setVisibility(View.GONE);
			} else {
				mEmptyPageTv.setVisibility(View.GONE);
				mDownManageLv.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onDownloadAddInfo(DownloadTaskInfo taskInfo) {
		// Rebuilds only when the tag is new; a task added under an existing tag does not change
		// the row set.
		if (!mTagList.contains(taskInfo.tag)) {
			getDownloadManageData();
			manageAadpter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDownloadAddOK(DownloadAddOkPacket packet) {
		// An add success only redraws the rows; it does not rebuild them.
		manageAadpter.notifyDataSetChanged();

	}

	@Override
	public void onDownloadAddFail(DownloadAddFailPacket packet) {

	}

	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket packet) {
		// Delete, resume and stop successes rebuild from the business's current tags, so removed
		// tasks drop out of the list.
		getDownloadManageData();
		manageAadpter.notifyDataSetChanged();
	}

	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket packet) {

	}

	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket packet) {
		GuoLog.e("DownloadManager-->onDownloadResumeOk");
		getDownloadManageData();
		manageAadpter.notifyDataSetChanged();
	}

	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket packet) {

	}

	@Override
	public void onDownloadStopOk(DownloadStopOkPacket packet) {
		GuoLog.e("DownloadManager-->onDownloadStopOk");
		getDownloadManageData();
		manageAadpter.notifyDataSetChanged();

	}

	@Override
	public void onDownloadStopFail(DownloadStopFailPacket packet) {

	}

	@Override
	public void onDownloadProgress(DownloadProgressPacket packet) {

	}

	@Override
	public void onGetBookInfoOk(GetBookInfoReplyOkPacket packet) {
		// Every row whose bookId matches gets the same bean, so several contents of one book share
		// their details.
		mBookInfoBean = packet.mBookInfoBean;
		for (DownloadManageAdaperInfo info : mAdaperInfos) {
			if (info.getBookId().equals(mBookInfoBean.getBookId())) {
				info.setBookInfoBean(mBookInfoBean);
			}

		}
		manageAadpter.notifyDataSetChanged();

	}

	@Override
	public void onGetBookInfoFail(GetBookInfoReplyFailPacket packet) {

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Manual page tracking, paired with onPageEnd in onPause, because automatic timing was
		// turned off in prepareSubComplete.
		MobclickAgent.onPageStart(getResources().getString(R.string.page_d_download_list));
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getResources().getString(R.string.page_d_download_list));
		MobclickAgent.onPause(this);
	}

}
