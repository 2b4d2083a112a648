/*
 * Hosts the four "my" pages (recently read, favorites, ordered, downloads) as child activities in
 * a tab host, with its own row of four text labels above them. On creation it registers with the
 * download, collection and content-serials businesses. It then shows a badge counting downloads
 * below 100 percent and requests serial info for every stored collection, so a tip can announce
 * new chapters. A label click sets the tab host index and restyles all four labels. Download add
 * and delete replies recount the badge.
 */
package com.quavivex.android.animation.ui.main;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager.ExType;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyOkPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyOk;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyOkPacket;
import com.quavivex.android.animation.ui.collection.CollectionBusiness;
import com.quavivex.android.animation.ui.collection.CollectionListInfo;
import com.quavivex.android.animation.ui.collection.GetCollectionListActivity;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness;
import com.quavivex.android.animation.ui.download.DownloadManageActivity;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadeActivity;
import com.quavivex.android.animation.ui.reservations.ReservationsActivity;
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
import com.quavivex.android.ui.widget.tabhost.MyTabHost;
import com.quavivex.android.ui.widget.tabhost.ShouldTabChangeListener;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class WodeActivity extends ActivityGroup implements View.OnClickListener,CollectionBusiness.CollectionBusinessDataListener,CollectionBusiness.CollectionBusinessEventListener,ContentSerialsBusiness.ContentSerialsBusinessDataListener,ContentSerialsBusiness.ContentSerialsBusinessEventListener,DownloadBusinessDataListener,DownloadBusinessEventListener{
	
	private MyTabHost mTabHost;
	
	/**
	 * The custom tab labels, in the same order as the tab host's tabs, so label i stands for tab
	 * i.
	 */
	private TextView[] mTabs;
	//背景
	private Integer[] mRecentlyReadList = new Integer[]{R.drawable.tab_read_normal,R.drawable.tab_read_selected};
	private Integer[] mFavoritesList = new Integer[]{R.drawable.tab_favorites_normal,R.drawable.tab_favorites_selected};
	private Integer[] mOrderedList = new Integer[]{R.drawable.tab_ordered_normal,R.drawable.tab_ordered_selected};
	private Integer[] mDownloadManage = new Integer[]{R.drawable.tab_download_normal,R.drawable.tab_download_selected};
	/**
	 * Each row holds one tab's normal drawable at index 0 and its selected drawable at index 1, in
	 * tab order; setTabBackground picks the row by the label's index.
	 */
	private Integer[][] mTabsImg = new Integer[][]{mRecentlyReadList,mFavoritesList,mOrderedList,mDownloadManage};
	//标题
	private Integer[] mTabsStr = new Integer[]{R.string.main_tab_wode_recently_read,R.string.main_tab_wode_favorites,R.string.main_tab_wode_ordered,R.string.main_tab_wode_download};
	
	/**
	 * Bounds of the first label's top drawable, read once and applied to every replacement icon so
	 * all icons keep that size.
	 */
	private Rect mBound1 = null;
	
	/**
	 * Badge with the number of unfinished downloads.
	 */
	private TextView mTabMycontactCountTV;
	
	private CollectionBusiness mCollectionBusiness;
	private ArrayList<CollectionListInfo> mCollectionListInfos;
	private DownloadBusiness mDownloadBusiness;
	private ArrayList<String> mTagList;
	private ContentSerialsBusiness mContentSerialsBusiness;
	/**
	 * Becomes true when a collected book's server record count exceeds its stored chapter total.
	 * Nothing in this class sets it back to false, so later replies keep the tip shown.
	 */
	private boolean mNeedUpdaterChapter = false;
	
	/**
	 * Label text shaders: mShader for the selected label, mNoShader for the others.
	 */
	private Shader mShader;
	private Shader mNoShader;
	private TextView mUpdateCollectionTip;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each gradient runs from one color to the same color, so the shader paints a flat text
		// color.
		mShader = new LinearGradient(0, 0, 0, 20,getResources().getColor(R.color.top_bar_bg_color), getResources().getColor(R.color.top_bar_bg_color), TileMode.CLAMP);
		mNoShader = new LinearGradient(0, 0, 0, 20,getResources().getColor(R.color.top_bar_txt_color), getResources().getColor(R.color.top_bar_txt_color), TileMode.CLAMP);
		// The layout must be set before initeView and createTabs look up their views.
		setContentView(R.layout.activity_wode_tab);
		initeView();
		createTabs();
	}


	@SuppressWarnings("deprecation")
	private void createTabs() {
        mTabHost = (MyTabHost) findViewById(R.id.wode_tabhost);
        // Setup with the local activity manager is needed before addTab, because the tabs launch
        // activities from intents inside this ActivityGroup.
        mTabHost.setup(this.getLocalActivityManager());

		Intent intent = new Intent(mTabHost.getContext(), RecentlyReadeActivity.class);
        // Tab order here (0 recently read, 1 favorites, 2 ordered, 3 downloads) must match mTabs,
        // mTabsImg, mTabsStr and the indices in onClick.
        mTabHost.addTab(mTabHost.newTabSpec("recentlyReader")
                .setIndicator(this.getResources().getString(R.string.main_tab_wode_recently_read),this.getResources().getDrawable(R.drawable.tab_read_selected))
                .setContent(intent));
		
		Intent intent2 = new Intent(mTabHost.getContext(), GetCollectionListActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("myFavorite")
		        .setIndicator(this.getResources().getString(R.string.main_tab_wode_favorites),this.getResources().getDrawable(R.drawable.tab_favorites_normal))
		        .setContent(intent2));
		
		Intent intent3 = new Intent(mTabHost.getContext(), ReservationsActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("myOrdered")
		        .setIndicator(this.getResources().getString(R.string.main_tab_wode_ordered),this.getResources().getDrawable(R.drawable.tab_ordered_normal))
		        .setContent(intent3));
		
		Intent intent4 = new Intent(mTabHost.getContext(), DownloadManageActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("downloadManage")
		        .setIndicator(this.getResources().getString(R.string.main_tab_wode_download),this.getResources().getDrawable(R.drawable.tab_download_normal))
		        .setContent(intent4));

		//四个textview
		mTabs = new TextView[]{(TextView) findViewById(R.id.tab_btn_recently_read),(TextView) findViewById(R.id.tab_btn_favorites),(TextView) findViewById(R.id.tab_btn_ordered),(TextView) findViewById(R.id.tab_btn_download)};
		for (int i = 0; i < mTabs.length; i++) {
			mTabs[i].setOnClickListener(this);
		}
		// Favorites, index 1, is opened first, and its label is styled as selected to match.
		mTabHost.setCurrentTab(1);
		setTabBackground(R.id.tab_btn_favorites);
		// The change listener is attached only after the initial tab has been set.
		mTabHost.setShouldTabChangeListener(mShouldTabChangeListener);
	}

	/**
	 * Answers the tab host's shouldTabChange query with the result of
	 * LightDownloadReceiver.isAllExit.
	 */
	private ShouldTabChangeListener mShouldTabChangeListener = new ShouldTabChangeListener(){

		@Override
		public boolean shouldTabChange() {
	        if(LightDownloadReceiver.isAllExit(WodeActivity.this, false)){
	        	return true;
	        }
			return false;
		}

	};

	/**
	 * Copies the business's tag list into mTagList, counts tags whose progress is below 100, and
	 * shows that count on the badge. Example: progress values 100, 40 and 0 give a count of 2.
	 */
	private void getUnDownloadedTask() {
		if(mTagList == null){
			mTagList = new ArrayList<String>();
		}
		// Clearing before refilling keeps repeated calls from piling up old tags.
		mTagList.clear();
		mTagList.addAll(mDownloadBusiness.getTagList());
		int unDownloadedTask = 0;
        for (String tag : mTagList) {
        	if(mDownloadBusiness.getProgress(tag) < 100){
        		unDownloadedTask++;
        	}
        }
        initCountMsg(unDownloadedTask);
	}

	private void initCountMsg(int count) {
		// Zero hides the badge; a positive count is shown as plain text.
		if(count > 0){
			mTabMycontactCountTV.setVisibility(View.VISIBLE);
			mTabMycontactCountTV.setText(count + "");
		}else{
			mTabMycontactCountTV.setVisibility(View.GONE);
		}
	}
	
	
	private void initeView() {
		mTabMycontactCountTV = (TextView) this.findViewById(R.id.main_wode_count_msg);
		mUpdateCollectionTip = (TextView) findViewById(R.id.wode_update_text);
		mCollectionListInfos = new ArrayList<CollectionListInfo>();
		// The businesses are registered first because the two calls after this read from them.
		registerBusiness();
		getUnDownloadedTask();
		updateCollectionChapterTip();
        //此页面单独做友盟统计
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.onEvent(this, "wodeTab");
	}


	private void registerBusiness() {
		mDownloadBusiness = (DownloadBusiness) CommonUtil.G()
				.getBusinessManager().registerBusiness(BusinessType.DOWNLOAD_TASK,new BusinessListeners(this, this));
		mCollectionBusiness = (CollectionBusiness)CommonUtil.G().getBusinessManager().registerBusiness(ExType.COLLECTION, new BusinessListeners(this, this));
		mContentSerialsBusiness = (ContentSerialsBusiness)CommonUtil.G().getBusinessManager().registerBusiness(ExType.CONTENTSERIALS, new BusinessListeners(this, this));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each unregister passes a new BusinessListeners wrapping this activity, built the same
		// way as in registerBusiness.
		CommonUtil.G().getBusinessManager().unregisterBusiness(BusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
		CommonUtil.G().getBusinessManager().unregisterBusiness(ExType.COLLECTION, new BusinessListeners(this, this));
		CommonUtil.G().getBusinessManager().unregisterBusiness(ExType.CONTENTSERIALS, new BusinessListeners(this, this));
	}


	@Override
	public void onClick(View v) {
		// Each label id maps to the tab index of the same position. The restyle then reads the
		// index the tab host reports as current, so the labels follow the tab that is actually
		// shown.
		int vId = v.getId();
		switch (vId) {
		case R.id.tab_btn_recently_read:
			mTabHost.setCurrentTab(0);
			break;
		case R.id.tab_btn_favorites:
			mTabHost.setCurrentTab(1);
			break;
		case R.id.tab_btn_ordered:
			mTabHost.setCurrentTab(2);
			break;
		case R.id.tab_btn_download:
			mTabHost.setCurrentTab(3);
			break;
		}
		setTabBackground(mTabs[mTabHost.getCurrentTab()].getId());
	}

	/**
	 * Restyles every label. The one whose id equals vId gets its selected icon and mShader; the
	 * others get the normal icon, mNoShader and white text. Each label's text is reset from
	 * mTabsStr on every call.
	 */
	private void setTabBackground(int vId){
		for (int i = 0; i < mTabs.length; i++) {
			if(mBound1 == null){
				// Index 1 of getCompoundDrawables is the top drawable, and only the first label's
				// bounds are read.
				mBound1 = mTabs[i].getCompoundDrawables()[1].getBounds();
			}
			Drawable d = null;
			if(vId == mTabs[i].getId()){
				d = this.getResources().getDrawable(mTabsImg[i][1]);
			}else{
				d = this.getResources().getDrawable(mTabsImg[i][0]);
			}
			// A freshly loaded drawable has no bounds, and setCompoundDrawables draws it at the
			// bounds set on it.
			d.setBounds(mBound1);
			mTabs[i].setCompoundDrawables(null, d, null, null);
			mTabs[i].setText(this.getResources().getString(mTabsStr[i]));
			if(vId == mTabs[i].getId()){
				mTabs[i].getPaint().setShader(mShader);  
			}else{
				mTabs[i].getPaint().setShader(mNoShader);  
				mTabs[i].setTextColor(Color.WHITE);
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// onPageEnd here and onPageStart in onResume use the same key string, so each start has a
		// matching end.
		MobclickAgent.onPageEnd(this.getResources().getString(R.string.wodetab_recently_read_key)); 
		MobclickAgent.onPause(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getResources().getString(R.string.wodetab_recently_read_key)); 
		MobclickAgent.onResume(this);
	}


	@Override
	public String getEventTag() {
		return null;
	}


	@Override
	public void onCollectionOk(CollectionReplyOkPacket collectionReplyOkPacket) {
	}


	@Override
	public void onCollectionFail(CollectionReplyFailPacket collectionReplyFailPacket) {
	}


	@Override
	public void onDeleteCollectionSuccess() {
	}


	@Override
	public void onUpdateCollectionSuccess() {
	}


	@Override
	public void onGetCollectionListOk(GetCollectionReplyOk getCollectionReplyOk) {
	}


	@Override
	public void onGetCollectionListFail(GetCollectionReplyFailPacket getCollectionReplyFailPacket) {
	}
	
	@Override
	public void onInsertCollectionSuccess() {
	}

	@Override
	public void onDownloadAddFail(DownloadAddFailPacket failPacket) {
	}


	@Override
	public void onDownloadAddInfo(DownloadTaskInfo downloadIndexInfo) {
	}


	@Override
	public void onDownloadAddOK(DownloadAddOkPacket okPacket) {
		// Adding a task changes the tag list, so the badge is recounted.
		getUnDownloadedTask();
	}


	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket failPacket) {
	}


	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket okPacket) {
		// Deleting a task changes the tag list, so the badge is recounted.
		getUnDownloadedTask();
	}


	@Override
	public void onDownloadProgress(DownloadProgressPacket cryptoInfo) {
	}


	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket failPacket) {
	}


	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket okPacket) {
		
	}


	@Override
	public void onDownloadStopFail(DownloadStopFailPacket failPacket) {
		
	}


	@Override
	public void onDownloadStopOk(DownloadStopOkPacket okPacket) {
		
	}


	@Override
	public void onGetSerialsOk(ContentSerialsReplyOkPacket contentSerialsListPacket) {
		// Finds the collected book whose id matches the reply and raises the flag when the
		// server's record count is greater than its stored total. Example: a record count of 12
		// against 10 stored chapters sets the flag; 10 against 10 does not.
		for (CollectionListInfo item : mCollectionListInfos) {
			if(item.getBookId().equals(contentSerialsListPacket.id)){
				if(contentSerialsListPacket.contentsSerialsBean.getRecord_count() > item.getTotalChapters()){
					mNeedUpdaterChapter = true;
				}
			}
			DhzLog.d("item.getBookId() " + item.getBookId() + "  mNeedUpdaterChapter " + mNeedUpdaterChapter);
		}
		// The tip is updated after every reply, using the flag accumulated so far.
		showUpdateCollectionTip(mNeedUpdaterChapter);
	}


	@SuppressWarnings("deprecation")
	@Override
	public void onBackPressed() {
		// finish runs before the default back handling.
		finish();
		super.onBackPressed();
	}


	@Override
	public void onGetSerialsFail(ContentSerialsReplyFailPacket contentSerialsListReplyFailPacket) {
	}
	
	/**
	 * Hiding uses INVISIBLE, so the tip keeps its space in the layout.
	 */
	private void showUpdateCollectionTip(boolean isShow){
		if(isShow){
			mUpdateCollectionTip.setVisibility(View.VISIBLE);
		}else{
			mUpdateCollectionTip.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * 更新收藏的章节tip
	 */
	private void updateCollectionChapterTip() {
		// Reloads all collections, then sends one serials request per book with its book id,
		// content id and sort 1. Each reply reaches onGetSerialsOk, which compares its counts
		// against this list.
		mCollectionListInfos.clear();
		mCollectionListInfos.addAll(mCollectionBusiness.getAllCollectionInfo());
		for (CollectionListInfo item : mCollectionListInfos) {
			ContentSerialsPacket packet = new ContentSerialsPacket();
			packet.id = item.getBookId();
			packet.content_id = item.getContentId();
			packet.sort = 1;
			mContentSerialsBusiness.onGetContenSerials(packet);
		}
	}
}
