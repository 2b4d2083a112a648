/*
 * Shared chapter-download screen: subclasses supply an event tag and URL lookup, and this class
 * wires the views, the buy/download controller and the chapter view together. Complete reads the
 * book and content ids from the launching intent, builds the controller from them, gives the
 * controller's downloaded-URL map to a new chapter view, attaches listeners and starts loading
 * behind a progress indicator. downloadTask queues the chosen items through the controller and
 * closes the screen; unregisterBusiness releases the controller and the chapter view.
 */
package com.quavivex.android.animation.ui.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;

public abstract class DownloadBaseActivity extends BaseTitileActivity 
	implements  DownloadBuyControl.BuyListener {
	private View mContentView;
	private Button mDownloadBtn;
	private LinearLayout mChapterLayout;
	protected DownloadBuyControl mDownBuyControl;
	protected DownloadChapterView mDownloadChapterView;
	public static final String DOWNLOAD_BOOK_ID_TAG="download_book_id_tag";//书籍id
	public static final String DOWNLOAD_CONTETNT_ID_TAG="download_content_id_tag";//内容id
	private String mBookId;
	private String mContentId;
	/**
	 * Protected so subclasses can set it; downloadTask reports it in the analytics event.
	 */
	protected float downloadFileSize=0f;//文件大小
	/**
	 * Read by downloadTask for the book title, so it must be set before a download is queued.
	 */
	ContentsSerialsItemBean mTempItemBean;
	protected boolean mClicked=false;

	private void closeProgress(){
		// Asks the chapter view to load its chapter data, handing it a listener bound to this
		// activity.
		mDownloadChapterView.notifyDownloadChapterNotifyData(new ChapterSerialsListener(this));
	}

	public abstract String getEventTag();

	private DownloadBuyControl downloadBuyControlInstance(){
		// Created lazily and only when both ids are non-empty; otherwise it logs both ids and
		// returns the field, which stays null.
		if(mDownBuyControl==null ){
			if(!TextUtils.isEmpty(mBookId)&&!TextUtils.isEmpty(mContentId) ){
				mDownBuyControl = new DownloadBuyControl(this,getEventTag(),mBookId,mContentId);
				// The field is already set, so this call returns the new instance and registers
				// this activity as its buy listener.
				downloadBuyControlInstance().setBuyListener(this);
			}else{
				GuoLog.e("DownloadBaseActivity--->downloadBuyControlInstance error bookid="+mBookId+"; cotentid="+mContentId);
			}
		}
		return mDownBuyControl;
	}

	protected abstract void getDownloadTaskUrl(ContentsSerialsItemBean item);

	final void downloadTask(){
		// Nothing is queued, toasted or finished when the controller holds no items.
		if(mDownBuyControl.mItemBeanList==null || mDownBuyControl.mItemBeanList.size()==0){
			return ;
		}
		mDownBuyControl.downloadTask(mBookId,mContentId);
		showToast(getResources().getString(R.string.has_add_download_queue));
		// The analytics call below still runs, since finish only schedules the close.
		finish();
		CommonUtil.umengDoubleMapValue(this,"book_name",mTempItemBean.getTitle(),"file_size",String.valueOf(downloadFileSize),"downloadActivityBtn");
	}

	private void fillDownLoadData() {
		Bundle b = getIntent().getExtras();
		// Without extras both ids stay null and the controller is not created.
		if(b != null){
			mContentId = b.getString(DOWNLOAD_CONTETNT_ID_TAG);
			mBookId = b.getString(DOWNLOAD_BOOK_ID_TAG);
		}
	}


	@Override
	protected View getLayoutView() {
		// Kept so Complete can look up views inside this layout.
		mContentView  = View.inflate(this,R.layout.activity_download_anime,null);
		return mContentView;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int netType) {
	}

	@Override
	protected void onClickRight() {
	}

	@Override
	protected void onClickLeft() {
		onBackPressed();
	}
	private View.OnClickListener mOnClickListener = new DownloadBaseClickListener(this);
	@Override
	protected void Complete() {
		mDownloadBtn = (Button) mContentView.findViewById(R.id.download_anime_download_btn);
		mChapterLayout = (LinearLayout) mContentView.findViewById(R.id.download_chapter_layout);
		setText("", getResources().getString(R.string.download_anime_activity_title_text), getResources().getString(R.string.download_anime_title));
		setVisible(true, true, false);
		// Ids must be read before the controller is built, since its creation depends on both.
		fillDownLoadData();
		mDownBuyControl = downloadBuyControlInstance();
		mDownloadChapterView = new DownloadChapterView(this,getEventTag(),mDownBuyControl.mUrlIsDownload);
		mDownloadChapterView.setContentId(mContentId,mBookId);
		mDownloadChapterView.setLoadingDialog(true);
		mChapterLayout.addView(mDownloadChapterView.getView());
		onItemOnclickListener();
		mDownloadBtn.setOnClickListener(mOnClickListener);
		showCenterProgress(true);
		closeProgress();
	}

	private void onItemOnclickListener(){
		mDownloadChapterView.setChapterOnItemClickLister(new ChapterItemClickListener(this));
	}

	protected void showFileSize(float size){
		mDownloadBtn.setText(getResources().getString(R.string.download_anime_btn,mDownBuyControl.getDecimalFormat(size)));
	}

	public void showConfirmDownloadDialog(final Context context,float fileSize) {
		DownloadDialog dialog = new DownloadDialog(context,R.style.ProgressDialog);
		dialog.setInitValue(context.getResources().getString(R.string.download_anime_activity_title_text),
				context.getResources().getString(R.string.check_is_download,String.valueOf(mDownBuyControl.getDecimalFormat(fileSize))),
				context.getResources().getString(2131099887));
		dialog.setViewType(9);
		dialog.setDownloadListener(new DownloadDialogClickListener(this,dialog));
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request 1001 triggers the order check whatever the result code.
		if (requestCode == 1001) {
			mDownBuyControl.selectOrderIsSuccess();
		}
	}
	@Override
	public void registerBusiness(){
		
	}

	@Override
	public void unregisterBusiness(){
		if(mDownBuyControl!=null){
			// Returns the existing controller here; nulling the field afterwards lets a later call
			// build a new one.
			downloadBuyControlInstance().unregisterBusiness();
			mDownBuyControl = null;
		}
		if(mDownloadChapterView!=null){
			mDownloadChapterView.unregisterBusiness();
		}
	}

}
