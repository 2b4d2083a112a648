/*
 * Shows the chapter download tasks of one book, chosen by the tag in the launching intent, and
 * reacts to download packets from the download business. Complete builds the screen: it loads
 * every task for the tag into mAllTaskInfos and copies into mDownloadTaskInfos only the entries
 * with taskType 1 whose state is not 5. It then hands that same list to DownloadDetailAdapter, so
 * removals made here show in the list once notifyDataSetChanged runs. Progress, add, stop and
 * resume callbacks refresh the adapter, and stop and resume also recompute, from the book's
 * overall progress, whether the all button bar is shown. Click handling goes to listener classes
 * built with this activity and installed on the adapter and the all button. registerBusiness must
 * run before Complete, because loading the data reads mDownloadBusiness.
 */
package com.quavivex.android.animation.ui.download;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadBusinessDataListener;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.business.download.DownloadBusinessEventListener;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadProgressPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumePacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopPacket;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Map;

public class DownloadDetailActivity extends BaseTitileActivity implements DownloadBusinessDataListener, DownloadBusinessEventListener {

	private View mContentView;
	private ListView mDetailListTv;
	/**
	 * Adapter over mDownloadTaskInfos. It holds that list by reference, so changes made here
	 * appear once notifyDataSetChanged is called.
	 */
	DownloadDetailAdapter mDetailAdapter;
	/**
	 * Tag read from the launching intent. It is a key/value string: getDownloadTaskProgress reads
	 * bookId and outBookId from it, and isSameActivity compares incoming tags against it.
	 */
	private String mStrTag;
	/**
	 * Rows on screen: the chapter tasks filtered out of mAllTaskInfos, shared with the adapter.
	 */
	ArrayList<DownloadTaskInfo> mDownloadTaskInfos;
	/**
	 * Every task returned for mStrTag, including entries that are not shown; getChapterData
	 * searches this list.
	 */
	ArrayList<DownloadTaskInfo> mAllTaskInfos;
	/**
	 * Row position awaiting a delete confirmation, or -1 when none is pending. onDownloadDeleteOk
	 * removes that row and resets the value, so a repeated confirmation removes nothing more.
	 */
	int mDeleteIndex = -1;
	DownloadDialog mDownloadDialog;

	Button mAllStopBtn;
	LinearLayout mDownloadAllLayout;
	private DownloadSharedPreferences mDownloadSharedPreferences;
	/**
	 * Time of the last getChapterData call in milliseconds. It is static, so the one-second
	 * throttle is shared by every instance of this activity.
	 */
	private static long mSystemTime = 0;
	DownloadBusiness mDownloadBusiness;
	/** 储存下载列表中查询出的所有状态”暂停“的任务信息,用于分析所有任务的暂停或开始状态 */
	private java.util.ArrayList<DownloadTaskInfo> mAllStopInfos;

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int paramInt) {

	}

	@Override
	public String getEventTag() {
		return DownloadDetailActivity.class.getSimpleName();
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected View getLayoutView() {
		// Inflated once and kept so that Complete can look up its child views.
		mContentView = LayoutInflater.from(this).inflate(
				R.layout.activity_download_detail, null);

		return mContentView;
	}

	@Override
	protected boolean pullEnabled() {
		return false;
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected void onClickLeft() {
		this.onBackPressed();
	}

	@Override
	protected void onClickRight() {

	}

	@Override
	protected void onClickRight2() {

	}

	@Override
	protected void Complete() {
		setText("", getResources().getString(R.string.download_complete),
				"");

		mDetailListTv = (ListView) mContentView
				.findViewById(R.id.download_list);
		mAllStopBtn = (Button) mContentView
				.findViewById(R.id.download_all_btn);
		mDownloadAllLayout = (LinearLayout) mContentView
				.findViewById(R.id.download_all_layout);
		// The bar stays hidden until getAllStopOrStopDataFromProgress, at the end of Complete,
		// decides whether to show it.
		mDownloadAllLayout.setVisibility(View.INVISIBLE);
		mAllStopBtn.setOnClickListener(mOnClickListener);

		mDownloadTaskInfos = new ArrayList<DownloadTaskInfo>();
		mAllStopInfos = new ArrayList<DownloadTaskInfo>();
		mAllTaskInfos = new ArrayList<DownloadTaskInfo>();

		// Created before getDownloadDetailData runs, because that method reads chapter file sizes
		// from it.
		mDownloadSharedPreferences = new DownloadSharedPreferences();

		// Without extras no tag is read and the list stays empty.
		Bundle param = this.getIntent().getExtras();
		if (param != null) {
			mStrTag = (String) param
					.get(DownloadManageActivity.DOWNLOAD_MANAGE_TAG);
			mDownloadTaskInfos.clear();
			mDownloadTaskInfos.addAll(getDownloadDetailData(mStrTag));
		}

		// mDownloadBusiness is passed to the adapter so each row can query its own progress and
		// size.
		mDetailAdapter = new DownloadDetailAdapter(this, mDownloadTaskInfos,
				mDownloadBusiness);
		mDetailListTv.setAdapter(mDetailAdapter);
		mDetailAdapter.notifyDataSetChanged();

		onItemLongClickListener();
		onItemOnclickListener();
		onClickListener();
		// Turns off Umeng's automatic activity timing, so this page is tracked by the onPageStart
		// and onPageEnd calls in onResume and onPause.
		MobclickAgent.openActivityDurationTrack(false);

		/**
		 * 在进入当前页面时就进行数据样式分析，判断 “全部暂停” 和 “全部开始” 按钮的显示
		 */
		getAllStopOrStopDataFromProgress();
	};

	@Override
	public void registerBusiness() {
		// Keeps the business instance used for every task query and every stop or resume request;
		// Complete and the adapter rely on it being set first.
		mDownloadBusiness = (DownloadBusiness) getBusinessManager().registerBusiness(
				BusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager()
				.unregisterBusiness(BusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
	}

	@Override
	protected View getCustomScrollView() {
		return null;
	}

	@Override
	protected boolean isSameActivity(Intent paramIntent) {
		Bundle bundle = paramIntent.getExtras();
		if (bundle != null) {
			String strTag = (String) bundle
					.get(DownloadManageActivity.DOWNLOAD_MANAGE_TAG);
			// An empty incoming tag never matches, so an intent without a tag is always treated as
			// a different screen.
			if (!TextUtils.isEmpty(strTag) && strTag.equals(mStrTag)) {
				GuoLog.e("===========DownloadDetail--->isSameActivity true");
				return true;
			}
		}

		GuoLog.e("===========DownloadDetail--->isSameActivity false");
		return false;
	}

	/**
	 * 获取下载书籍下载的详细信息数据
	 */
	private ArrayList<DownloadTaskInfo> getDownloadDetailData(String strTag) {
		// Both lists are reset before reloading, so a second call does not append duplicates.
		mDownloadTaskInfos.clear();
		mAllTaskInfos.clear();
		ArrayList<DownloadTaskInfo> data = new ArrayList<DownloadTaskInfo>();
		mAllTaskInfos.addAll(mDownloadBusiness.getTaskInfos(strTag));
		for (DownloadTaskInfo downloadTaskInfo : mAllTaskInfos) {
			if (downloadTaskInfo.taskType == 1) { // 如果是子任务,并且不是已经删除的子任务任务
				if (downloadTaskInfo.state != 5) {
					DownloadBookDescriptBean descriptBean = BeanJsonConverter
							.fromJson(downloadTaskInfo.extra,
									DownloadBookDescriptBean.class);
					// The task's extra is JSON for DownloadBookDescriptBean. Its subContentID keys
					// the stored file size, which is copied onto the task so the adapter can show
					// it as the cached size.
					long fileSize = mDownloadSharedPreferences
							.getDownloadFileSize(descriptBean.getSubContentID()); // 获取该子任务的总大小
					downloadTaskInfo.fileSize = fileSize;
					data.add(downloadTaskInfo);
				}
			}
		}
		return data;
	}

	@Override
	public void onDownloadProgress(DownloadProgressPacket paramFBProgress) {
		// Rows fetch their percent from mDownloadBusiness in getView, so redrawing is enough to
		// show new progress.
		mDetailAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDownloadAddFail(DownloadAddFailPacket paramc) {

	}

	@Override
	public void onDownloadAddOK(DownloadAddOkPacket paramc) {
		DhzLog.e("onDownloadAddOK");
		mDetailAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket parame) {

	}

	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket paramf) {
		// A delete confirmation with nothing pending leaves the list untouched.
		if (mDeleteIndex >= 0) {
			mDownloadTaskInfos.remove(mDeleteIndex);
			mDeleteIndex = -1;
			mDetailAdapter.notifyDataSetChanged();

			// When the last chapter is gone the screen closes itself.
			if (mDownloadTaskInfos.size() == 0) {
				finish();
			}
		}
	}

	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket parami) {

	}

	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket paramj) {

		/**
		 * 判断 “全部暂停” 和 “全部开始” 按钮的显示
		 */
		getAllStopOrStopDataFromProgress();
		mDetailAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDownloadStopFail(DownloadStopFailPacket paraml) {

	}

	@Override
	public void onDownloadStopOk(DownloadStopOkPacket paramm) {

		/**
		 * 判断 “全部暂停” 和 “全部开始” 按钮的显示
		 */
		getAllStopOrStopDataFromProgress();
		mDetailAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDownloadAddInfo(DownloadTaskInfo arg0) {
		DhzLog.e("onDownloadAddInfo");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getResources().getString(
				R.string.page_download_detail));
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getResources().getString(
				R.string.page_download_detail));
		MobclickAgent.onPause(this);
	}

	@Override
	public void reLoad() {

	}

	private void onClickListener() {
		mDetailAdapter.setOnClickListener(new DetailClickHandler(this));
	}

	/** 开始所有任务 */
	final void allStartDownload() {
		// Sends one resume request for each task gathered by getAllStopOrStopData, using the
		// stored task's tag and url.
		for (DownloadTaskInfo info : mAllStopInfos) {
			DownloadResumePacket download = new DownloadResumePacket();
			download.tag = info.tag;
			download.url = info.url;
			mDownloadBusiness.resumeDownload(download);
		}
	}

	/** 暂停所有任务 */
	private void allStopDownload() {
		// Walks the same mAllStopInfos list as allStartDownload and issues one stop request per
		// entry.
		for (DownloadTaskInfo info : mAllStopInfos) {
			DownloadStopPacket stop = new DownloadStopPacket();
			stop.tag = info.tag;
			stop.url = info.url;
			mDownloadBusiness.stopDownload(stop);
		}
	}

	/**
	 * Rebuilds mAllStopInfos from the given list, keeping only entries whose state is 2; an empty
	 * input leaves it empty.
	 */
	final void getAllStopOrStopData(ArrayList<DownloadTaskInfo> infos) {
		mAllStopInfos.clear();
		for (DownloadTaskInfo info : infos) {
			if (info.state == 2) {
				mAllStopInfos.add(info);
			}
		}
	}

	private void getAllStopOrStopDataFromProgress() {
		int percent = getDownloadTaskProgress();
		// A negative book progress shows the all button bar. A value from 0 to 100 removes it with
		// GONE, so it takes no space. A value above 100 changes neither view.
		if (percent < 0) {
			mDownloadAllLayout.setVisibility(View.VISIBLE);
			mAllStopBtn.setVisibility(View.VISIBLE);
		} else if (percent >= 0 && percent <= 100) {
			mDownloadAllLayout.setVisibility(View.GONE);
			mAllStopBtn.setVisibility(View.GONE);
		}
	}

	final void getChapterData(String tag, String subContentId,
			String strTag, boolean isAllStop) {
		// A call within one second of the previous one is ignored but still moves the timestamp,
		// so steady tapping keeps being ignored. For calls at 0, 600 and 1300 ms only the first
		// runs: 600 is under a second after 0, and 1300 is only 700 ms after 600.
		if (System.currentTimeMillis() - mSystemTime < 1000) {
			mSystemTime = System.currentTimeMillis();
			return;
		}
		mSystemTime = System.currentTimeMillis();
		ArrayList<DownloadTaskInfo> taskInfos = new ArrayList<DownloadTaskInfo>();
		// Collects every task whose extra names strTag as its subContentID; the comparison uses
		// the strTag argument, not mStrTag.
		for (DownloadTaskInfo info : mAllTaskInfos) {
			DownloadBookDescriptBean bookDescriptBean = BeanJsonConverter
					.fromJson(info.extra, DownloadBookDescriptBean.class);
			if (bookDescriptBean.getSubContentID().equals(strTag)) {
				taskInfos.add(info);
			}
		}

		// Nothing is sent for a chapter that DownloadBusinessUtil already reports as downloaded.
		if (DownloadBusinessUtil
				.isDownloaded(mDownloadBusiness, DownloadTaskInfo.buildTag(tag, subContentId), strTag)) {
			return;
		}

		// When isAllStop is true, every matched task is stopped and the pause event is recorded;
		// when false, they are resumed.
		if (isAllStop) {
			for (DownloadTaskInfo info : taskInfos) {
				DownloadStopPacket stop = new DownloadStopPacket();
				stop.tag = info.tag;
				stop.url = info.url;
				mDownloadBusiness.stopDownload(stop);
			}
			MobclickAgent.onEvent(this, "downloadDetailPauseBtn");
		} else {
			for (DownloadTaskInfo info : taskInfos) {
				DownloadResumePacket download = new DownloadResumePacket();
				download.tag = info.tag;
				download.url = info.url;
				mDownloadBusiness.resumeDownload(download);
			}
		}
	}

	private int getDownloadTaskProgress() {
		// Splits mStrTag into key/value pairs and rebuilds the book-level tag from bookId and
		// outBookId; that tag's progress decides whether the all button bar is shown.
		Map<String, String> params = CommonUtil.splitKeyValue(mStrTag);
		String strShopId = params.get("bookId");
		String strBookId = params.get("outBookId");
		return mDownloadBusiness.getProgress(DownloadTaskInfo.buildTag( strShopId,
				strBookId));
	}

	/**
	 * Built when the activity object is constructed; Complete attaches it to mAllStopBtn.
	 */
	private View.OnClickListener mOnClickListener = new DownloadAllClickListener(
			this);

	private void onItemLongClickListener() {
		mDetailAdapter.setOnlongClickListener(new DownloadLongClickListener(
				this));
	}

	private void onItemOnclickListener() {
		mDetailAdapter.setOnItemClickListener(new ItemClickHandler(this));
	}

}
