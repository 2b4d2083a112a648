/*
 * Fetches chapter download addresses and runs the purchase flow for one screen. A chapter's
 * addresses are requested from one of three businesses: the Baoyue content list for Quavivex ids,
 * play resources for animation and content download for cartoons. The last two replies are cached
 * per chapter id and then either open a download dialog or notify a UrlIsDownloadListener. The
 * constructor registers this object as data and event listener with five businesses, so replies to
 * its requests arrive through the callbacks here until unregisterBusiness detaches it. A failed
 * address request is handled as a chapter that must be bought: its id becomes mSubContentId and a
 * product authorization is sent, whose reply opens an order dialog or lets the host activity play
 * or read at once.
 */
package com.quavivex.android.animation.ui.download;

import android.os.Handler;

import com.quavivex.android.animation.R;
import com.quavivex.android.common.OutpackIds;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.appframe.ExCommonG;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.animation.bean.ProductsAuthItemsProductBean;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroReplyOkPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyOkPacket;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesPacket;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeFailPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeOkPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackFailPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyOkPacket;
import com.quavivex.android.animation.ui.baoyue.BaoyueBusiness;
import com.quavivex.android.animation.ui.baoyue.BaoyueBusiness.BaoyueBusinessDataListener;
import com.quavivex.android.animation.ui.baoyue.BaoyueBusiness.BaoyueBusinessEventListener;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoOrderDialog;
import com.quavivex.android.animation.ui.content.ContentDownloadBusiness;
import com.quavivex.android.animation.ui.content.ContentDownloadBusiness.ContentDownloadBusinessDataListener;
import com.quavivex.android.animation.ui.content.ContentDownloadBusiness.ContentDownloadBusinessEventListener;
import com.quavivex.android.animation.ui.content.ContentPlayResourcesBusiness;
import com.quavivex.android.animation.ui.content.ContentPlayResourcesBusiness.ContentPlayResourcesBusinessDataListener;
import com.quavivex.android.animation.ui.content.ContentPlayResourcesBusiness.ContentPlayResourcesBusinessEventListener;
import com.quavivex.android.animation.ui.products.ProductsBusiness;
import com.quavivex.android.animation.ui.products.ProductsBusiness.ProductsBusinessDataListener;
import com.quavivex.android.animation.ui.products.ProductsBusiness.ProductsBusinessEventListener;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BaseG;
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
import com.quavivex.android.basemodule.communication.download.packet.DownloadRequest;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopOkPacket;
import com.quavivex.android.basemodule.util.AutoOrderUtil;
import com.quavivex.clientframe.business.BusinessListeners;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 订购业务处理类
 */
public class DownloadBuyControl implements 
	BaoyueBusiness.BaoyueBusinessDataListener,
	BaoyueBusiness.BaoyueBusinessEventListener,
	ContentDownloadBusiness.ContentDownloadBusinessDataListener,
	ContentDownloadBusiness.ContentDownloadBusinessEventListener, 
	ContentPlayResourcesBusiness.ContentPlayResourcesBusinessDataListener,
	ContentPlayResourcesBusiness.ContentPlayResourcesBusinessEventListener,
	ProductsBusiness.ProductsBusinessDataListener,
	ProductsBusiness.ProductsBusinessEventListener,
	DownloadBusinessDataListener,
	DownloadBusinessEventListener
	{

	/** 用于标识点击下载按钮的requestCode**/
	public static final int download_order_requst_code = 0x3E9;
	
	/**
	 * Message code for the delayed order query; selectOrderIsSuccess removes any pending one
	 * before posting it again, so only one is ever queued.
	 */
	private static final int ORDER_QUERY_CODE = 0x3EA;
	private static final int ORDER_QUERY_CLOSE_PROGRESS = 0x3EB;

	/**
	 * Chapter content id to the list of download URLs for that chapter. A key being present is
	 * what makes getAnimeDownloadUrl and getCartoonDownloadUrl skip the network request. The reply
	 * handlers add a key only when mSingleChapter is set and the key is absent, so the first
	 * successful reply for an id is kept and later ones are ignored.
	 */
	public HashMap<String,List<String>> mUrlIsDownload;
	/**
	 * Chapter content id to the file size from the same reply as its URLs; every display divides
	 * it by 1024*1024 to show megabytes.
	 */
	public HashMap<String,Long> mFileSizeMap;
	/**
	 * Stores sizes per chapter id when tasks are queued, so gotoDownloadTask can read a size after
	 * the in-memory maps are gone.
	 */
	private DownloadSharedPreferences mDownloadPreferences;
	/**
	 * Chapters requested through the animation or cartoon paths, in request order; reply handlers
	 * and downloadTask walk it to match ids and titles. A bean is appended on every request whose
	 * id has no cached URLs, so a chapter whose earlier request got no cached reply is listed once
	 * per attempt.
	 */
	public ArrayList<ContentsSerialsItemBean> mItemBeanList;
	protected ProductsBusiness mProductsBusiness;
	boolean isDownload = true;
	ExBaseActivity mActivity;
	/**
	 * Set as the tag of every request packet built here and returned by getEventTag.
	 */
	private String mEventTag;
	private boolean mIsRead = false; //是否阅读
	private boolean mIsDownloadPage = false; //是否下载界面
	boolean mIsPlayPage = false; //是否播放界面
	String mContentId;
	String mBookId;
	String mSubContentId;
	/**
	 * Reply handlers for addresses do nothing beyond hiding progress unless this is true.
	 */
	boolean mSingleChapter;
	DownloadBuyControl.BuyListener buyListener;
	/**
	 * Once set to true it stays true, so setAutoOrer is called on at most one success dialog per
	 * instance.
	 */
	Boolean mAutoOrder = false;
	private int selectType = 1;

	private DownloadBusiness mDownloadBusiness;
	private ContentDownloadBusiness mContentDownloadBusiness;
	private ContentPlayResourcesBusiness mContentPlayResourcesBusiness;
	private BaoyueBusiness mBaoyueBusiness;
	private DownloadBuyControl.UrlIsDownloadListener urlIsDownloadListener;
	private ProductsAuthItemsProductBean mBaoyueBean;
	BookInfoOrderDialog mDialog , mSucOrderDialog;
	/**
	 * Receives the delayed order query message; unregisterBusiness sets it to null, after which
	 * selectOrderIsSuccess does nothing.
	 */
	Handler mHandler = new BuyResultHandler(this);

	public void setUrlIsDownloadListener(DownloadBuyControl.UrlIsDownloadListener urlIsDownloadListener) {
		this.urlIsDownloadListener = urlIsDownloadListener;
	}

	/**
	 * Registration happens before the collections are created, and the instance stays registered
	 * with all five businesses until unregisterBusiness is called.
	 */
	public DownloadBuyControl(ExBaseActivity context, String eventTag, String bookId, String subContentId ){
		mActivity = context;
		mEventTag = eventTag;
		mBookId = bookId;
		// The fourth argument becomes mContentId, which decides the Quavivex route in the URL
		// getters. mSubContentId is set separately, through setSubContentId or a failure reply.
		mContentId = subContentId;
		registerBusiness();
		mUrlIsDownload = new HashMap<String,List<String>>();
		mFileSizeMap = new HashMap<String,Long>();
		mDownloadPreferences = new DownloadSharedPreferences();
		mItemBeanList = new ArrayList<ContentsSerialsItemBean>();
	}
	
	/**
	 * 通过DownloadBusiness下载文件
	 */
	public void downloadTask(String contentId, String subContentId) {
		// One request object is reused for every chapter: its items are replaced and it is
		// submitted once per chapter that has URLs, so each chapter becomes its own
		// startDownloadTasks call.
		DownloadRequest request = new DownloadRequest();
		ArrayList<DownloadTaskInfo> itemList = new ArrayList<DownloadTaskInfo>();
		for (ContentsSerialsItemBean b : mItemBeanList) {
			String subid = b.getContent_id();
			List<String> list = mUrlIsDownload.get(subid);
			// Chapters whose URL list is missing or empty queue nothing. Quavivex chapters never
			// enter mUrlIsDownload through this class, so they are always skipped here.
			if(list == null || list.size()==0){
				continue;
			}
			String title = b.getTitle();
			GuoLog.e("DownloadBuyControl--->subContentId=" + b.getContent_id());
			for (String url : list) {
				DownloadTaskInfo info = new DownloadTaskInfo();
				// Each URL gets a fresh task id, but every task built by this call shares one tag
				// made from the two method arguments, not from the chapter being looped over.
				info.taskId = DownloadTaskInfo.newTaskId();
				info.tag = DownloadTaskInfo.buildTag(contentId,
						subContentId);
				String downloadFilePath = CommonUtil.getDownloadFilePath(url);
				info.filePath = downloadFilePath;
				info.url = url;
				// The chapter's total size is put on every task of that chapter; a chapter with
				// three URLs gives three tasks carrying the same size.
				info.fileSize = mFileSizeMap.get(subid);
				DownloadBookDescriptBean descriptBean = new DownloadBookDescriptBean();
				descriptBean.setBookName(title);
				descriptBean.setSubContentID(b.getContent_id());
				descriptBean.setOutpack_id(OutpackIds.getOutpackId());
				info.extra = BeanJsonConverter.toJson(descriptBean);
				// Saves the size only when the map has one for this chapter, which is the value
				// gotoDownloadTask reads later.
				if(mDownloadPreferences!=null && mFileSizeMap!=null && mFileSizeMap.get(subid)!=null)
					mDownloadPreferences.setDownloadFileSize(subid, mFileSizeMap.get(subid));
				itemList.add(info);
			}
			request.items.clear();
			request.items.addAll(itemList);
			mDownloadBusiness.startDownloadTasks(request);
			itemList.clear();
		}
	}

	/**
	 * 获取动画下载地址
	 * @param bean
	 */
	public void getAnimeDownloadUrl(ContentsSerialsItemBean bean){
		// The progress indicator is hidden by the reply callbacks, or at once in the cached branch
		// below.
		showProgress(true);
		// Quavivex content always requests the Baoyue content list, whether or not URLs are cached,
		// and it never adds the bean to mItemBeanList.
		if(DmfxConst.isQuavivexCartoon(mContentId) || DmfxConst.isQuavivexAnimation(mContentId)){
			getQuavivexDownloadUrlPacket(bean);
		}else{
			// Only an id without cached URLs triggers a request; with cached URLs the chapter is
			// not appended again.
			if(!mUrlIsDownload.containsKey(bean.getContent_id())){
				mItemBeanList.add(bean);
				DhzLog.d("getAnimeDownloadTaskUrl  "+mItemBeanList.size());
				getAnimeDownloadUrlPacket(bean);
			}else{
				showProgress(false);
				// With cached URLs, a dialog or the listener fires only when both mSingleChapter
				// and mIsRead are set; otherwise the call just hides progress.
				// urlIsDownloadListener is called with no null check, so it must be set before use
				// outside the download page.
				if(mSingleChapter && mIsRead){
					if(mIsDownloadPage){
						downloadUrlAlread();
					}else{
						urlIsDownloadListener.downloadUrlOk();
					}
				}
			}
		}
	}
	
	/**
	 * 获取漫画下载地址
	 * @param bean
	 */
	public void getCartoonDownloadUrl(ContentsSerialsItemBean bean){
		// Same flow as getAnimeDownloadUrl, except that the request goes to
		// ContentDownloadBusiness and its reply arrives in onContentDownloadOk or
		// onContentDownloadFail.
		showProgress(true);
		if(DmfxConst.isQuavivexCartoon(mContentId) || DmfxConst.isQuavivexAnimation(mContentId)){
			getQuavivexDownloadUrlPacket(bean);
		}else{
			if(!mUrlIsDownload.containsKey(bean.getContent_id())){
				mItemBeanList.add(bean);
				getCartoonDownloadUrlPacket(bean);
			}else{
				showProgress(false);
				if(mSingleChapter && mIsRead){
					if(mIsDownloadPage){
						downloadUrlAlread();
					}else{
						urlIsDownloadListener.downloadUrlOk();
					}
				}
			}
		}
	}
	
	/**
	 * Asks for entries 0 to 99 of the Baoyue content list, using the chapter id as both catalogue
	 * id and id. Its success handler reads nothing from the reply and stores no URLs.
	 */
	private void getQuavivexDownloadUrlPacket(ContentsSerialsItemBean bean) {
		DhzLog.d("lectek获取下载地址请求包");
		BaoyueContentListPacket packet = new BaoyueContentListPacket();
		packet.catalogueid = bean.getContent_id();
		packet.start = "0";
		packet.count = "100";
		packet.id = bean.getContent_id();
		packet.setTag(getEventTag());
		mBaoyueBusiness.getBaoyueContentList(packet);
	}
	
	/**
	 * The chapter id is put in both content_id and id; the reply handlers key the cache and the
	 * purchase by their packet's id.
	 */
	private void getAnimeDownloadUrlPacket(ContentsSerialsItemBean bean) {
		ContentPlayResourcesPacket packet = new ContentPlayResourcesPacket();
		packet.setTag(getEventTag());
		packet.content_id = bean.getContent_id();
		packet.id = bean.getContent_id();
		mContentPlayResourcesBusiness.onGetContentPlayResources(packet);
	}
	
	private void getCartoonDownloadUrlPacket(ContentsSerialsItemBean bean) {
		ContentDownloadPacket packet = new ContentDownloadPacket();
		packet.setTag(getEventTag());
		// Fufu cartoon ids get an extra provision value; all other cartoons send the request
		// without one.
		if(DmfxConst.isFufuCartoon(bean.getContent_id())){
			packet.provision = "web#900*x";
		}
		packet.content_id = bean.getContent_id();
		packet.id = bean.getContent_id();
		mContentDownloadBusiness.getContentDownload(packet);
	}
	
	/**
	 * 跳转到下载任务信息
	 */
	final void gotoDownloadTask(){
		// The stored size is converted to megabytes, so 10485760 becomes 10.0. A dialog is
		// requested for each list entry whose id equals mSubContentId, and nothing is shown if no
		// entry matches.
		float fileSize = mDownloadPreferences.getDownloadFileSize(mSubContentId)/(1024*1024f);
		for(ContentsSerialsItemBean b : mItemBeanList){
			String subContentId = b.getContent_id();
			if(subContentId.equals(mSubContentId)){
				String title = b.getTitle();
				showDownloadDialog(title, fileSize);
			}
		}
	}
	
	/**
	 * 下载界面、url已获取时直接弹出下载对话框
	 */
	private void downloadUrlAlread(){
		// Shows a dialog for each listed chapter with a known size and skips the rest. Every call
		// goes through showDownloadDialog, which does nothing while mDialog is showing.
		showProgress(false);
		for(ContentsSerialsItemBean b : mItemBeanList){
			String subContentId = b.getContent_id();
			Long size = mFileSizeMap.get(subContentId);
			if(size == null){
				continue;
			}
			float fileSize = size/(1024*1024f);
			String title = b.getTitle();
			showDownloadDialog(title, fileSize);
		}
	}
	
	/**
	 * Asks for product authorization of mSubContentId as resource type 1, so mSubContentId must be
	 * set first. The reply arrives in onProductsAuthOk or onProductsAuthFail.
	 */
	public void requestBuy() {
		ProductsAuthPacket packet = new ProductsAuthPacket();
		packet.setTag(getEventTag());
		packet.content_id = mSubContentId;
		packet.resource_type = 1;
		mProductsBusiness.productsAuth(packet);
	}
	
	/**
	 * Each business gets a BusinessListeners pairing this object with itself, because this class
	 * implements both the data and the event listener of every business.
	 */
	private void registerBusiness(){
		mDownloadBusiness = (DownloadBusiness) G().getBusinessManager().registerBusiness(BusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
		mContentDownloadBusiness = (ContentDownloadBusiness) G().getBusinessManager().registerBusiness(ExBusinessManager.ExType.CONTENTDOWNLOAD, new BusinessListeners(this, this));
		mProductsBusiness = (ProductsBusiness) G().getBusinessManager().registerBusiness(ExBusinessManager.ExType.PRODUCTS, new BusinessListeners(this, this));
		mContentPlayResourcesBusiness =  (ContentPlayResourcesBusiness) G().getBusinessManager().registerBusiness(ExBusinessManager.ExType.CONTENTPLAYRESOURCES, new BusinessListeners(this, this));
		mBaoyueBusiness = (BaoyueBusiness) G().getBusinessManager().registerBusiness(ExBusinessManager.ExType.BAOYUE_INFO, new BusinessListeners(this, this));
	}

	/**
	 * After detaching, the handler is dropped, so a later selectOrderIsSuccess posts nothing.
	 */
	public void unregisterBusiness(){
		G().getBusinessManager().unregisterBusiness(
				BusinessType.DOWNLOAD_TASK,
				new BusinessListeners(this, this));
		G().getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.CONTENTDOWNLOAD, new BusinessListeners(this, this));
		G().getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.PRODUCTS, new BusinessListeners(this,this));
		G().getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.CONTENTPLAYRESOURCES, new BusinessListeners(this, this));
		G().getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.BAOYUE_INFO, new BusinessListeners(this, this));
		if(mHandler!=null){
			mHandler = null;
		}
	}

	/**
	 * Only a PullRefreshActivity host shows the centre progress; with any other activity these
	 * calls do nothing.
	 */
	final void showProgress(boolean show){
		if(mActivity instanceof PullRefreshActivity){
			((PullRefreshActivity)mActivity).showCenterProgress(show);
		}
	}
	private void showErrorDialog() {
		if (mActivity instanceof PullRefreshActivity) {
			((PullRefreshActivity) mActivity).showErrorDialog();
		}
	}

	/************************************************    下载监听    ***************************************/

	@Override
	public void onDownloadAddFail(DownloadAddFailPacket reply) {

	}

	/**
	 * The download task callbacks are accepted but ignored; this class only submits tasks and does
	 * not follow their progress.
	 */
	@Override
	public void onDownloadAddInfo(DownloadTaskInfo info) {

	}

	@Override
	public void onDownloadAddOK(DownloadAddOkPacket reply) {
	}

	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket reply) {

	}

	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket reply) {

	}

	@Override
	public void onDownloadProgress(DownloadProgressPacket reply) {

	}

	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket reply) {

	}

	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket reply) {

	}

	@Override
	public void onDownloadStopFail(DownloadStopFailPacket reply) {

	}

	@Override
	public void onDownloadStopOk(DownloadStopOkPacket reply) {

	}
	
	/************************************************** 获取动画下载地址监听 *************************************/

	@Override
	public void onGetPlayResourceOk(
			ContentPlayResourcesReplyOkPacket packet) {
		// Progress is hidden for every reply, but the URLs are cached and listeners told only when
		// mSingleChapter is set.
		showProgress(false);
		if(mSingleChapter){
			String contentId = packet.id;
			// Megabytes for the dialog: a size of 5242880 gives 5.0, shown as "5.00".
			float fileSize = packet.contentResourcesBean.getFilesize()/(1024*1024f);
			// A repeated reply for an id already cached is dropped without showing a dialog or
			// calling the listener.
			if(!mUrlIsDownload.containsKey(contentId)){
				mUrlIsDownload.put(contentId, packet.contentResourcesBean.getItems());
				mFileSizeMap.put(contentId, packet.contentResourcesBean.getFilesize());
				for(ContentsSerialsItemBean b : mItemBeanList){
					String subContentId = b.getContent_id();
					// Only chapters requested through this object are matched, and nothing is
					// shown unless mIsRead is set.
					if(subContentId.equals(contentId) && mIsRead){
						if(mIsDownloadPage){
							String title = b.getTitle();
							showDownloadDialog(title, fileSize);
						}else{
							urlIsDownloadListener.downloadUrlOk();
						}
					}
				}
			}
		}
	}
	
	/**
	 * DecimalFormat "##0.00" always gives two decimals and at least one integer digit: 0.5 gives
	 * "0.50". With its default half-even rounding, 5.125 gives "5.12".
	 */
	public String getDecimalFormat(float fileSize){
		DecimalFormat decimalFormat=new DecimalFormat("##0.00");  
		String p = decimalFormat.format(fileSize); 
		return p;
	}
	@Override
	public String getEventTag() {
		return mEventTag;
	}

	@Override
	public void onGetPlayResourceFail(
		ContentPlayResourcesReplyFailPacket packet) {
		showProgress(false);
		GuoLog.e("DownloadBuyControl--->onContentPlayResourcesDownloadFail code=" + packet.errCode + ";msg=" + packet.getMsg());
		// When showFufuError reports that it handled the error, the host activity is finished;
		// otherwise the failure is taken to mean that the chapter must be bought.
		if(CommonUtil.showFufuError(mActivity, packet)){
			mActivity.finish();
		}else{
			ProductsAuthPacket product = new ProductsAuthPacket();
			product.setTag(getEventTag());
			product.content_id = packet.id;
			product.resource_type = 1;
			// Recording the id keeps mSubContentId in line with the chapter just sent for
			// authorization.
			this.mSubContentId = packet.id;
			mProductsBusiness.productsAuth(product);
		}
	}


	/****************************************    下载漫画    ***********************************************/


	@Override
	public void onContentDownloadOk(ContentDownloadReplyOkPacket packet) {
		// Cartoon counterpart of onGetPlayResourceOk, reading the size and URLs from
		// contentDownloadBean instead.
		showProgress(false);
		if(mSingleChapter){
			String contentId = packet.id;
			float fileSize = packet.contentDownloadBean.getFilesize()/(1024*1024f);
			if(!mUrlIsDownload.containsKey(contentId)){
				mUrlIsDownload.put(contentId, packet.contentDownloadBean.getItems());
				mFileSizeMap.put(contentId, packet.contentDownloadBean.getFilesize());
				for(ContentsSerialsItemBean b : mItemBeanList){
					String subContentId = b.getContent_id();
					if (subContentId.equals(contentId) && mIsRead) {
						if(mIsDownloadPage){
							String title = b.getTitle();
							showDownloadDialog(title, fileSize);
						}else{
							urlIsDownloadListener.downloadUrlOk();
						}
					}
				}
			}
		}
	}

	@Override
	public void onContentDownloadFail(ContentDownloadReplyFailPacket packet) {
		showProgress(false);
		// Unlike the animation and Baoyue failure paths, a handled error here returns without
		// finishing the activity.
		if(CommonUtil.showFufuError(mActivity, packet)){
			return;
		}
		ProductsAuthPacket product = new ProductsAuthPacket();
		product.setTag(getEventTag());
		product.content_id = packet.id;
		product.resource_type = 1;
		this.mSubContentId = packet.id;
		mProductsBusiness.productsAuth(product);
	}

	
	/******************************************	权限认证/推优 ************************************************/
	
	@Override
	public void onProductsAuthOk(ProductsAuthReplyOkPacket packet) {
		// An empty or missing product list means nothing needs to be bought: an animation host
		// plays and a cartoon host reads at once, and any other host gets no action.
		List<ProductsAuthItemsProductBean> items = packet.productsAuthBean.getProducts();
		if(items==null||items.size()==0){
			if(mActivity instanceof BookInfoAnimationActivity){
				((BookInfoAnimationActivity)mActivity).playVidio();
			}else if(mActivity instanceof BookInfoCartoonActivity){
				((BookInfoCartoonActivity)mActivity).readCartoon();
			}
			return;
		}
		// On the play page a single notify dialog is used; elsewhere the month and year choice of
		// BuyControlDialog is shown.
		if (mIsPlayPage) {
			showNotifyGotoOrderDialog(items,packet.contentId);
		}else{
			showOrderDialog(items,packet.contentId);
		}
		
	}

	@Override
	public void onProductsAuthFail(ProductsAuthReplyFailPacket packet) {
		// Only shows the error; no dialog or retry follows.
		CommonUtil.showFufuError(mActivity, packet);
	}
	/************************************************** 权限认证/推优 *************************************/
	
	/******************************************	Lectek订购 ************************************************/
	
	@Override
	public void onBaoyueSynchroOk(BaoyueSynchroReplyOkPacket packet) {
		
	}

	@Override
	public void onBaoyueSynchroFail(BaoyueSynchroReplyFailPacket packet) {
		
	}

	@Override
	public void onBaoyueSubjectListOk(BaoyueSubjectListReplyOkPacket packet) {
		
	}

	@Override
	public void onBaoyueSubjectListFail(BaoyueSubjectListReplyFailPacket packet) {
		
	}

	@Override
	public void onBaoyueSubjectDetailOk(BaoyueSubjectDetailOkPacket packet) {
		
	}

	@Override
	public void onBaoyueSubjectDetailFail(BaoyueSubjectDetailReplyFailPacket packet) {
		
	}

	@Override
	public void onBaoyueChapterListOk(
			BaoyueChapterListReplyOkPacket packet) {
		
	}

	@Override
	public void onBaoyueChapterListFail(
			BaoyueChapterListReplyFailPacket packet) {
		
	}
	
	@Override
	public void onBaoyueContentListOk(BaoyueContentListReplyOkPacket packet) {
		// Unlike the other address replies, this one caches nothing, and it calls the listener
		// even on the download page instead of showing a dialog.
		showProgress(false);
		
		if(mSingleChapter && mIsRead){
			DhzLog.d("onGetBaoyueContentListOk--mSingleChapter");
			urlIsDownloadListener.downloadUrlOk();
		}
			
	}
	
	@Override
	public void onBaoyueContentListFail(BaoyueContentListReplyFailPacket packet) {
		showProgress(false);
		DhzLog.d("onGetBaoyueContentListFail");
		// A handled error finishes the activity; otherwise the chapter id from the reply goes to
		// requestBuy.
		if(CommonUtil.showFufuError(mActivity, packet)){
			mActivity.finish();
		}else{
			this.mSubContentId = packet.id;
			requestBuy();
		}
	}
	
	/************************************************** Lectek订购 *************************************/
	
	@Override
	public void onProductsOrderOk(ProductsOrderReplyOkPacket packet) {
		// The result code is compared as the string "0"; any other code shows the reply's error
		// description as a long toast.
		if(packet.productsOrderBean.getResultcode().equals("0")){
			showOrderSuccessDialog(mActivity.getString(R.string.dialog_baoyue_ealy_buy_sucess));
		}else{
			String failMsg = packet.productsOrderBean.getErrordescription();
			mActivity.showLongToast(failMsg);
		}
	}

	@Override
	public void onProductsOrderFail(ProductsOrderReplyFailPacket packet) {
		// A failed order is only logged; the user sees nothing.
		GuoLog.e("鉴权失败 msg="+packet.getMsg());
	}

	@Override
	public void onProductsBaoyueIdOk(BaoyueIdReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsBaoyueIdFail(BaoyueIdReplyFailPacket packet) {
		
	}

	@Override
	public void onProductsSynchroOk(ProductsSynchroReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsSynchroFail(ProductsSynchroReplyFailPacket packet) {
		
	}

	@Override
	public void onProductsOrderUnsubscribeOk(
			ProductsOrderUnsubscribeReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsOrderUnsubscribeFail(
			ProductsOrderUnsubscribeReplyFailPacket packet) {
		
	}

	@Override
	public void onProductsOrderRelationOk(
			ProductsOrderRelationReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsOrderRelationFail(
			ProductsOrderRelationReplyFailPacket packet) {
		
	}

	@Override
	public void onProductsPayRecordOk(PaySuccessCallBackOkPacket packet) {
		// Payment record replies are only logged.
		DhzLog.d("PaySuccesCallBackOk");
	}

	@Override
	public void onProductsPayRecordFail(PaySuccessCallBackFailPacket packet) {
		DhzLog.d("PaySuccesCallBackFail");
	}

	@Override
	public void onProductsPayLasttimeOk(PayLasttimeOkPacket packet) {
		
	}

	@Override
	public void onProductsPayLasttimeFail(PayLasttimeFailPacket packet) {
		
	}
	
	/**
	 * Repeated calls within two seconds keep only the newest message, so the query runs once, 2000
	 * ms after the last call.
	 */
	public void selectOrderIsSuccess(){
		if(mHandler!=null){
			mHandler.removeMessages(ORDER_QUERY_CODE);
			mHandler.sendEmptyMessageDelayed(ORDER_QUERY_CODE, 2000);
		}
	}
	
	public void setIsDownloadPage(boolean isDownloadPage){
		mIsDownloadPage = isDownloadPage;
	}
	
	public void setIsPlayPage(boolean isPlayPage){
		mIsPlayPage = isPlayPage;
	}

	public void setRead(boolean isRead) {
		mIsRead = isRead;
	}

	/**播放界面提示购买**/
	public void showNotifyGotoOrderDialog(List<ProductsAuthItemsProductBean> items,String contentId){
		// mDialog is shared with showDownloadDialog and showReOrderDialog, so while any of those
		// dialogs is showing no new notify dialog is opened.
		if(mDialog==null || !mDialog.isShowing()){
			mDialog = new BookInfoOrderDialog(mActivity, R.style.dialog);
			mDialog.setTypeValue(4);
			// The last item with billtype "2" or "3" wins; without one, the last item (a monthly package).
			ProductsAuthItemsProductBean yearBean = items.get(items.size() - 1);
			for(ProductsAuthItemsProductBean bean : items){
				if(bean.getBilltype().equals("2") || bean.getBilltype().equals("3")){
					yearBean = bean;
				}
			}
			String aniPrice = yearBean.getProduct_name();
			// The price text is the product name up to its first space: "Gold Pack" shows as
			// "Gold", and a name without a space is shown whole.
			if (aniPrice.indexOf(" ")!=-1) {
				aniPrice = aniPrice.substring(0, aniPrice.indexOf(" "));
			} else {
				aniPrice = yearBean.getProduct_name();
			}
			mDialog.setShowValue(aniPrice,mActivity.getResources().getString(R.string.need_buy_vip), "", "", "", "",
					mActivity.getResources().getString(R.string.dialog_buy_now));
			mDialog.setOnCancelListener(new OrderCancelListener(this));
			// The listener gets the whole product list and content id, not only the product shown.
			mDialog.setBookInfoOrderListener(new OrderDialogListener(this, items, contentId));
			mDialog.show();
		}
	}
	
	public void showOrderDialog(List<ProductsAuthItemsProductBean> items,String contentId){
		// The last item with billtype "1" becomes monthBean and the last with "2" or "3" becomes
		// yearBean; either stays null when absent.
		ProductsAuthItemsProductBean monthBean = null,yearBean = null;
		for(ProductsAuthItemsProductBean bean : items){
			if(bean.getBilltype().equals("1")){
				monthBean = bean;
			}else if(bean.getBilltype().equals("2") || bean.getBilltype().equals("3")){
				yearBean = bean;
			}
		}
		// An empty list shows nothing; onProductsAuthOk already returns before this for empty
		// lists.
		if(items.size()!=0){
			BuyControlDialog dialog = new BuyControlDialog(mActivity);
			dialog.setBean(monthBean,yearBean);
			// Only the month product is passed to the confirm listener; the year product reaches
			// just the dialog.
			dialog.setOnPayConfimListener(new PayConfirmListener(this, contentId, monthBean));
			dialog.show();
		}
	}
	
	public void showOrderSuccessDialog(String msg){
		// At most one success dialog is shown at a time; a call while it is showing is dropped.
		if(mSucOrderDialog==null || !mSucOrderDialog.isShowing()){
			mSucOrderDialog = new BookInfoOrderDialog(mActivity, R.style.dialog);
			mSucOrderDialog.setTypeValue(5);
			// Auto order is turned on for the first success dialog shown while AutoOrderUtil
			// reports it enabled; later dialogs leave that setting alone.
			if(!mAutoOrder && AutoOrderUtil.isAutoOrderEnabled(mActivity)){
				mAutoOrder = true;
				mSucOrderDialog.setAutoOrer(mAutoOrder);
			}
			mSucOrderDialog.setShowValue(msg, mActivity.getResources().getString(R.string.dialog_baoyue_ealy_buy_send_message_ok), "", "", "", "",
					mActivity.getResources().getString(R.string.dialog_order_success_ok));
			mSucOrderDialog.setBookInfoOrderListener(new SuccessOrderDialogListener(this));
			mSucOrderDialog.show();
		}
	}
	
	public void showDownloadDialog(String msg,float fileSize){
		// Skipped while mDialog is showing, so a notify dialog or an earlier download dialog
		// blocks this one.
		if(mDialog==null || !mDialog.isShowing()){
			mDialog = new BookInfoOrderDialog(mActivity, R.style.dialog);
			mDialog.setShowValue(msg, mActivity.getResources().getString(R.string.download_title_message,String.valueOf(getDecimalFormat(fileSize))), "", "", "", "",
					mActivity.getResources().getString(R.string.dialog_ok));
			mDialog.setTypeValue(4);
			// The listener receives the size in megabytes, not the raw size.
			mDialog.setBookInfoOrderListener(new OrderConfirmListener(this,fileSize));
			mDialog.show();
		}
	}
	
	/**点击立即订购，跳转订购**/
	public void showReOrderDialog(){
		// Unlike the other dialog methods, this one does not check whether mDialog is showing and
		// always replaces it.
		mDialog = new BookInfoOrderDialog(mActivity, R.style.dialog);
		mDialog.setTypeValue(4);
		mDialog.setShowValue(mActivity.getResources().getString(R.string.dialog_baoyue_ealy_buy_sucess), mActivity.getResources().getString(R.string.dialog_baoyue_ealy_buy_sucess), "", "", "", "",
				mActivity.getResources().getString(R.string.dialog_order_at_once));
		mDialog.setBookInfoOrderListener(new AuthOrderDialogListener(this));
		mDialog.show();
	}
	
	public void setDownload(boolean isDownload){
		this.isDownload = isDownload;
	}
	
	/**
	 * Read by requestBuy, gotoDownloadTask and getSourceType; failure replies overwrite it with
	 * their own id.
	 */
	public void setSubContentId(String subContentId){
		this.mSubContentId = subContentId;
	}
	
	public void setSingleChapter(boolean singleChapter){
		this.mSingleChapter = singleChapter;
	}
	
	public void setBuyListener(DownloadBuyControl.BuyListener listener){
		this.buyListener = listener;
	}
	
	protected ExCommonG.Data I()
	  {
	    return CommonUtil.I();
	  }

	  /**
	   * Business registration in registerBusiness and unregisterBusiness goes through the manager
	   * of this object.
	   */
	  protected BaseG G()
	  {
	    return CommonUtil.G();
	  }

	/**
	 * Returns true only when "resultcode" parses as the integer 0 and "trade_no" is present, which
	 * is then copied into the packet. For {"resultcode":0,"trade_no":"T1"} the packet gets "T1"
	 * and the result is true. With resultcode 0 but no trade_no, getString throws, the stack trace
	 * is printed and false is returned. Malformed JSON or a missing resultcode also gives false.
	 */
	final boolean resolveJSON(String s, ProductsOrderPacket packet) {
		boolean success = false;
		String result = null;
		try {
			JSONObject jsonObject = new JSONObject(s);
			result = jsonObject.getInt("resultcode") + "";
			if (result.equals("0")) {
				packet.trade_no = jsonObject.getString("trade_no");
				success = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return success;
	}
	
	private String getSourceType(){
		String sourceType = "";
		// Maps Quavivex ids to "5" and Fufu ids to "4", and anything else to an empty string. The
		// check reads mSubContentId, so that must be set first.
		if(DmfxConst.isQuavivexCartoon(mSubContentId) || DmfxConst.isQuavivexAnimation(mSubContentId)){
			sourceType = "5";
		}else if(DmfxConst.isFufuAnimation(mSubContentId) || DmfxConst.isFufuCartoon(mSubContentId)){
			sourceType = "4";
		}
		return sourceType;
	}

	/** The outcome of a purchase this control ran. */
	public interface BuyListener {
		void buyOK();

		void cancelOrder();

		void buyFail();

		void buyCancel();
	}

	/** The chosen chapter's download or play addresses are known. */
	public interface UrlIsDownloadListener {
		/**
		 * Called without a null check in both getter methods and both reply handlers when not on
		 * the download page, and by onBaoyueContentListOk on any page, in each case only when
		 * single chapter and read are set.
		 */
		void downloadUrlOk();
	}
}
