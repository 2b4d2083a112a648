/*
 * Base screen for one book's details, which subclasses finish by implementing complete() and
 * gotoRead(). Complete() binds the views of the inflated layout, hides the main block and shows
 * placeholder values. Once mBookInfoBean holds data, showView() fills in the name, author, type,
 * cover, rating, update status and read-button label, then reveals the block. The class registers
 * as data and event listener for six businesses (book info, collection, recently read, last read,
 * download, products) and reacts to their callbacks. These cover collection toggling,
 * single-chapter download progress, last-read updates and the monthly-package check that either
 * starts reading or opens a package page.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExActivityReceiver;
import com.quavivex.android.animation.appframe.ExBusinessManager.ExType;
import com.quavivex.android.animation.bean.ActivityBean;
import com.quavivex.android.animation.bean.ActivityInfoBean;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.bean.UpdateLastRead;
import com.quavivex.android.animation.communication.collection.packet.CollectionPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyOkPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyOk;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeFailPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeOkPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackFailPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyOkPacket;
import com.quavivex.android.animation.ui.baoyue.BaoyueDetailInfoActivity;
import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;
import com.quavivex.android.animation.ui.collection.CollectionBusiness;
import com.quavivex.android.animation.ui.collection.CollectionBusiness.CollectionBusinessDataListener;
import com.quavivex.android.animation.ui.collection.CollectionBusiness.CollectionBusinessEventListener;
import com.quavivex.android.animation.ui.collection.CollectionListInfo;
import com.quavivex.android.animation.ui.collection.CollectionSharePreferences;
import com.quavivex.android.animation.ui.customview.ReaderRatingBar;
import com.quavivex.android.animation.ui.download.DownloadBusinessUtil;
import com.quavivex.android.animation.ui.download.DownloadBuyControl;
import com.quavivex.android.animation.ui.download.DownloadChapterView;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness;
import com.quavivex.android.animation.ui.products.ProductsBusiness;
import com.quavivex.android.animation.ui.products.ProductsBusiness.ProductsBusinessDataListener;
import com.quavivex.android.animation.ui.products.ProductsBusiness.ProductsBusinessEventListener;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadBusiness;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadBusiness.RecentlyReadBusinessDataListener;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadBusiness.RecentlyReadBusinessEventListener;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadeInfo;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.PhoneUtils;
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
import com.quavivex.android.basemodule.communication.download.packet.DownloadProgressPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopOkPacket;
import com.quavivex.clientframe.business.BusinessListeners;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

public abstract class BookInfoBaseActivity extends BaseTitileActivity implements
BookInfoBusiness.BookInfoBusinessDataListener,
BookInfoBusiness.BookInfoBusinessEventListener,
CollectionBusinessDataListener,
CollectionBusinessEventListener,
LastReadBusiness.LastReadBusinessDataListener,
LastReadBusiness.LastReadBusinessEventListener,
ProductsBusinessDataListener,
ProductsBusinessEventListener,
RecentlyReadBusinessDataListener,
RecentlyReadBusinessEventListener,
DownloadBusinessDataListener,DownloadBusinessEventListener{

	//书面简介，章节，下载，阅读内容
	private LinearLayout mBookinfoOutLayout;
	private TextView mBookNameTv;
	private TextView mComefromWebSiteTv;
	private TextView mBookAuthorTv;
	private TextView mUpdataStatusTv;
	private TextView mBookTypeTv;
	private ReaderRatingBar mRatingBar;
	private ImageView mBookFaceIv;
	
	/**
	 * Whether the full description is showing; controlShowDescribeLayout flips it on each
	 * qualifying tap, starting from the short form.
	 */
	private boolean mShowDescripe = false;
	TextView mBookDescripeTv;
	ImageView mBookMoreDescripeIv;
	
	//书籍简介 展开
	protected RelativeLayout mDescripeLayout;
	//作品有多个口袋阅读章节，该控件进行展示
	protected LinearLayout mBookChapterLayout;
	
	/**口袋阅读->连载章节展示*/
	protected DownloadChapterView mChapterView;
	
	/**月票*/
	private RelativeLayout mMonthAreaLayout;
	private TextView mMonthAreaTv;
	private LinearLayout mMonthAreaLine;
	
	/**
	 * 书籍简介
	 */
	protected TextView mBookDescripeAllTv;
	
	/**
	 * 书籍简介和连载章节、阅读、下载的分割线
	 */
	LinearLayout mDescripDivideLine;

	
    /** 摇一摇相关 **/
    private BookInfoBaseActivity.IShakeActionInterface mShakeActionInterface;
    
    /**下载章节相关*/
    protected DownloadBusiness mDownloadBusiness;
    protected Button mDownloadBtn;
    /**
     * Boxed and null until fileIsDowload runs; it then holds the download check result for the
     * first serial item.
     */
    protected Boolean mFileIsDownloaded;
    /**
     * Serial chapter items; when non-null, a single item changes the description layout and
     * read-button logic, and an empty list with a usable SIM disables reading.
     */
    protected List<ContentsSerialsItemBean> serialsItemBeans;
    
    protected DownloadBuyControl mDownloadBuyControl;
    
    protected Button mReadBtn;
	
    private CollectionBusiness mCollectionBusiness;
    private boolean mIsCollection;
    private CollectionSharePreferences mCollectionSharePreferences;
    /**
     * Guards against sending a second collection request while one is in flight; set in
     * onClickRight and cleared by both onCollectionOk and onCollectionFail.
     */
    private boolean mIsClickCollection = false;
    
    /**
     * 本地书籍数据
     */
    protected LastReadBusiness mLastReadBusiness;
    
    protected RecentlyReadBusiness mRecentlyReadBusiness;
    
    protected ProductsBusiness mProductsBusiness;
    
    protected BookInfoBean mBookInfoBean;
    
    protected BookInfoBusiness mBookInfoBusiness;
    
    /**单章漫画*/
    protected boolean mIsSingleChapter = false;
    
    /**
     * Both ids start empty rather than null, so TextUtils.isEmpty checks and tag building work
     * before a subclass assigns them.
     */
    protected String mBookId = "";
    protected String mContentId = "";

    /**现实广播需要*/
    private ExActivityReceiver mReceiver;
	
	private View mContentView;
	
	public static final int DOWN_LOAD_IMG_OK = 2001;
	
	/**
	 * Handler bound to this activity instance.
	 */
	Handler mHandler = new BookInfoBaseHandler(this);
    
	/**
	 * Maps full-width characters to half-width: the ideographic space becomes a normal space, and
	 * code points from 0xFF01 to 0xFF5E shift down by 65248 to 0x21–0x7E. For example, full-width
	 * '！' (65281) becomes '!' (33). Other characters pass through unchanged; a null input throws
	 * at toCharArray.
	 */
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
		// 全角空格为12288，半角空格为32
	        if (c[i] == 12288) {
	            c[i] = (char) 32;
	        }else if (c[i] > 0xFF00 && c[i] < 0xFF5F) {
	            c[i] = (char) (c[i] - 65248);
	        }
	    }
		return new String(c);
	}
	
	/**
	 * 是否隐藏下载按钮
	 */
	private void baoyueHideDownloadBtn(){
		// Only content ids recognised as this app's own cartoons or animations trigger this; for
		// them the download button and rating bar go away and the website line shows the package
		// text built with the app name.
		if (DmfxConst.isQuavivexCartoon(mContentId) || DmfxConst.isQuavivexAnimation(mContentId)) {
			mDownloadBtn.setVisibility(View.GONE);
			mRatingBar.setVisibility(View.GONE);
			mComefromWebSiteTv.setVisibility(View.VISIBLE);
			mComefromWebSiteTv.setText(getResources().getString(R.string.bookinfo_baoyue_info, getResources().getString(R.string.app_name)));
		}
	}
	
	/**
	 * 下载章节view-》设置基本的名称属性
	 */
	private void controlChapteValueVisible() {
		//下载章节 数据变化
		mChapterView.notifyDownloadChapterNotifyData(new ChapterSerialsListener(this));
	}
	
	/**
	 * 判断文件是否下载过
	 */
	final void fileIsDowload(){
		// Requires serialsItemBeans to be non-null and non-empty, since the check uses the first
		// item's content id along with the book/content task tag. Only the true case changes the
		// button text; false leaves the existing label.
		mFileIsDownloaded = DownloadBusinessUtil.isDownloaded(mDownloadBusiness, DownloadTaskInfo.buildTag(mBookId, mContentId), serialsItemBeans.get(0).getContent_id());
		if(mFileIsDownloaded){
			mDownloadBtn.setText(getResources().getString(R.string.downloaded));
		}
	}
	
    /**
     * 控制简介栏的收缩和展开
     */
    final void controlDescribeLine(){
    	// With no book bean nothing is set, so the placeholder from setDefalutTextValue stays.
    	if(mBookInfoBean != null){
    		// The same half-width text goes into both the short and the full view, so toggling
    		// never shows different content.
    		String descripeStr = ToDBC(mBookInfoBean.getIntroduce());
    		mBookDescripeTv.setText(getResources().getString(R.string.book_describe, descripeStr));
    		
    		mBookDescripeAllTv.setText(getResources().getString(R.string.book_describe, descripeStr));
    		
    		//因为需要获取单行文本的行数，通过控制可见与不可见的方法
    		mBookDescripeTv.setVisibility(View.INVISIBLE);
    		// getLineCount reports the line count from the view's last layout; before any layout
    		// it reports 0, which sends control into this full-text branch. A single-item serial
    		// list or a text of at most two lines shows the full text with no arrow and disables
    		// tapping, so controlShowDescribeLayout's matching condition turns such taps into
    		// no-ops.
    		if((serialsItemBeans != null && serialsItemBeans.size() == 1) || mBookDescripeTv.getLineCount() <= 2){
    			mBookDescripeTv.setVisibility(View.GONE);
    			mBookMoreDescripeIv.setVisibility(View.GONE);
    			mBookDescripeAllTv.setVisibility(View.VISIBLE);
    			
    			//无论作品简介是单章还是多章show 全文都禁止点击
    			mBookDescripeAllTv.setClickable(false);
    			mDescripeLayout.setClickable(false);
    			mBookDescripeAllTv.setFocusable(false);
    		}else{
    			mBookDescripeTv.setVisibility(View.VISIBLE);
    			mBookMoreDescripeIv.setVisibility(View.VISIBLE);
    			mBookDescripeAllTv.setVisibility(View.GONE);
    			
    			mDescripeLayout.setClickable(true);
    			mBookDescripeAllTv.setClickable(true);
    			mBookDescripeAllTv.setFocusable(true);
    		}
    	}
    }
    
    /**
     * 点击简介布局，控制简介的显示
     */
    protected void controlShowDescribeLayout(){
    	
    	// A single-item serial list, or text of two lines or fewer, makes a tap do
    	// nothing. Each tap flips mShowDescripe between the full text and the short text with its
    	// arrow.
    	if(  !(serialsItemBeans != null && serialsItemBeans.size() == 1) && mBookDescripeTv.getLineCount() > 2){
			if(mShowDescripe == false){
				mShowDescripe = true;
				mBookDescripeAllTv.setVisibility(View.VISIBLE);
				mBookDescripeTv.setVisibility(View.GONE);
				
				mBookMoreDescripeIv.setVisibility(View.GONE);
				
			}else if(mShowDescripe == true){
				mShowDescripe = false;
				mBookDescripeAllTv.setVisibility(View.GONE);
				mBookDescripeTv.setVisibility(View.VISIBLE);
				
				mBookMoreDescripeIv.setVisibility(View.VISIBLE);
			}
		}
    }
    
    /**
     * 设置月票的view
     * @param isShow
     */
    private void controlMonthAreaView(boolean isShow){
    	if(isShow){
    		mMonthAreaLayout.setVisibility(View.VISIBLE);
    		mMonthAreaLine.setVisibility(View.VISIBLE);
    	}else{
    		mMonthAreaLayout.setVisibility(View.GONE);
    		mMonthAreaLine.setVisibility(View.GONE);
    	}
    }
    
    /**
     * 加载封面
     */
    final void loadBookfaceImg(){
    	// The cover path is resolved locally first; the parent directory is created beforehand so
    	// the download task has somewhere to write the file.
    	String bookfacePath = CommonUtil.getPicPath(mBookInfoBean.getCoverPath());
    	File headFile = new File(bookfacePath);
    	
    	File partentDirFile = headFile.getParentFile();
    	if(!partentDirFile.exists()){
    		partentDirFile.mkdirs();
    	}
    	
    	// A cached cover is decoded and set right away on the calling thread; otherwise the
    	// download runs on the shared thread pool with the target file.
    	if(headFile.exists()){
    		Bitmap bitmap = G().getImageUtil().getBitmap(bookfacePath);
    		mBookFaceIv.setImageBitmap(bitmap);
    	}else{
    		//下载
    		getThreadPool().execute(new CoverDownloadTask(this, headFile));
    	}
    }
    
	/**
	 * 注册广播
	 */
    private void registerActivityReceiver(){
    	// The null check keeps repeated onResume calls from registering twice; unregisterActivity
    	// clears the field so the next resume registers again.
    	if(mReceiver == null){
    		mReceiver = new ExActivityReceiver();
    		mReceiver.setmActivityDialogInterface(activityDialogInterface);
    		// Only broadcasts with this action reach the receiver, which then calls
    		// showActivityDialog through activityDialogInterface.
    		IntentFilter intentFilter = new IntentFilter("com.quavivex.android.animation.GET_SCORE");
    		registerReceiver(mReceiver, intentFilter);
    	}
    }
    
    /**
     * 现实活动
     */
    private ExActivityReceiver.IActivityDialogInterface activityDialogInterface = new ExActivityReceiver.IActivityDialogInterface(){

		@Override
    	public void showActivityDialog() {
			
    		BookInfoBaseActivity.this.showActivityDialog();
    	}
    	
    };
    
	/**
	 * 取消注册广播
	 */
    private void unregisterActivity(){
    	// Unregisters only when a receiver is registered, so calling this from onPause without a
    	// prior registration does nothing.
    	if(mReceiver != null){
    		unregisterReceiver(mReceiver);
    		mReceiver = null;
    	}
    }
    
    
    /*****************************repositon***************************/
	@Override
	public String getEventTag() {
		// Returns null in this base class and is not final, so subclasses can override it. The
		// value tags the collection packet and is passed to DownloadBuyControl and
		// DownloadChapterView.
		return null;
	}
	
	@Override
	protected int getProcessTag() {
		return 0;
	}
	
    @Override
    public void registerBusiness() {
        // Each business gets this activity as both data listener and event listener; the returned
        // instances are kept in fields for direct calls later.
        mBookInfoBusiness = (BookInfoBusiness)getBusinessManager()
				.registerBusiness(ExType.BOOK_INFO,
						new BusinessListeners(this, this));
        mCollectionBusiness =  (CollectionBusiness)getBusinessManager().registerBusiness(ExType.COLLECTION, new BusinessListeners(this, this));
        mRecentlyReadBusiness = (RecentlyReadBusiness)getBusinessManager().registerBusiness(ExType.RECENTLY_READE, new BusinessListeners(this, this));
        mLastReadBusiness = (LastReadBusiness) getBusinessManager().registerBusiness(ExType.LASTREAD, new BusinessListeners(this, this));
        mDownloadBusiness = (DownloadBusiness)getBusinessManager().registerBusiness(BusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
		mProductsBusiness = (ProductsBusiness)getBusinessManager()
				.registerBusiness(ExType.PRODUCTS,
						new BusinessListeners(this, this));
    }

    @Override
    public void unregisterBusiness() {
    	getBusinessManager().unregisterBusiness(ExType.BOOK_INFO,
				new BusinessListeners(this, this));
    	getBusinessManager().unregisterBusiness(ExType.COLLECTION, new BusinessListeners(this, this));
    	getBusinessManager().unregisterBusiness(ExType.LASTREAD, new BusinessListeners(this, this));
    	getBusinessManager().unregisterBusiness(ExType.RECENTLY_READE, new BusinessListeners(this, this));
    	getBusinessManager().unregisterBusiness(BusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
    	getBusinessManager().unregisterBusiness(ExType.PRODUCTS, new BusinessListeners(this, this));
        
        // Only an existing control is released, then the field is cleared;
        // downloadBuyControlInstance returns that same instance here because it is non-null.
        if(mDownloadBuyControl != null){
        	downloadBuyControlInstance().unregisterBusiness();
        	mDownloadBuyControl = null;
        }
        
        if(mChapterView != null){
        	mChapterView.unregisterBusiness();
        }
    }
    
    @Override
    public void reLoad() {
    }
    
    /*****************************收藏***************************/
    /**
     * 设置收藏图标的状态
     */
    final void setCollectionIconStatus(){
    	// Looks up the local collection record by book id only, caches the result in
    	// mIsCollection, and picks the matching right-button icon.
    	CollectionListInfo listInfo = new CollectionListInfo();
    	listInfo.setBookId(mBookId);
		mIsCollection = mCollectionBusiness.isColection(listInfo);
		if(mIsCollection){
    		setRightBtnBg(true, R.drawable.book_info_already_collection_selector);
    	}else{
    		setRightBtnBg(true, R.drawable.book_info_collection_selector);
    	}
    }
    

    @Override
    protected void onClickRight() {
    	// Ignores taps while a request is pending; the flag is reset in onCollectionOk and
    	// onCollectionFail.
    	if(mIsClickCollection == false){
    		mIsClickCollection = true;
    		
			CollectionPacket collectionPacket = new CollectionPacket();
			collectionPacket.setTag(getEventTag());
			collectionPacket.bookId = mBookId;
			collectionPacket.uid = CommonUtil.I().getLeUid();
			collectionPacket.markNum =0;
			collectionPacket.chapter = 0;
			// markType is set to 99 only when the book is already collected; otherwise the packet
			// keeps its default markType.
			if(mIsCollection){
				collectionPacket.markType = 99;
			}
			mCollectionBusiness.collection(collectionPacket);
    	}
			
    }
    
    @Override
    public void onCollectionOk(CollectionReplyOkPacket packet) {
        mIsClickCollection = false;
        // The reply is read as a toggle of the state from before the request. A collected book
        // becomes uncollected and its local row is deleted; otherwise it becomes collected and a
        // row is inserted.
        if(mIsCollection){
        	mIsCollection = false;
        	showToast(getResources().getString(R.string.delete_collection_success));
        	setRightBtnBg(true, R.drawable.book_info_collection_selector);
        	
        	delteCollectionDb();
        	
        	// Reads mBookInfoBean, which Complete() always sets to at least an empty bean.
        	CommonUtil.umengDoubleMapValue(this, "book_name", mBookInfoBean.getBookName(), "book_type", mBookInfoBean.getBookType(), 
    				"cancelCollectionBtn");
        }else{
        	mIsCollection = true;
        	setRightBtnBg(true, R.drawable.book_info_already_collection_selector);
        	
        	insertCollectionDb();
        	
        	// The first successful collection ever shows a special toast once and clears the
        	// preference flag; later ones show the normal success toast.
        	if(mCollectionSharePreferences.getFirstCollction()){
        		mCollectionSharePreferences.setFirstCollection(false);
        		showToast(getResources().getString(R.string.first_collection));
        	}else{
        		showToast(getResources().getString(R.string.book_info_collection_success));
        	}
        	
			CommonUtil.umengDoubleMapValue(this, "book_name", mBookInfoBean.getBookName(), "book_type", mBookInfoBean.getBookType(), 
    				"collectionBtn");
        }
    }

    @Override
    public void onCollectionFail(CollectionReplyFailPacket packet) {
        mIsClickCollection = false;
    }
    
    @Override
    public void onGetCollectionListOk(GetCollectionReplyOk packet) {
    }

    @Override
    public void onGetCollectionListFail(GetCollectionReplyFailPacket packet) {
    }
    
    @Override
    public void onDeleteCollectionSuccess() {
    }
    
    private void delteCollectionDb(){
    	CollectionListInfo info = new CollectionListInfo();
    	info.setBookId(mBookId);
    	mCollectionBusiness.deletCollectionInfo(info);
    }
    

	@Override
	public void onUpdateCollectionSuccess() {
	}

	@Override
	public void onInsertCollectionSuccess() {
		
	}
	
	final void setShareBtnBg(){
		setRight2BtnBg(true, R.drawable.share_btn_bg_selector);
	}
    
	@Override
	public void insertRecentlyReadSuccess() {
	}
	
	@Override
	public void updateRecentlyReadSuccess() {
	}
    /**
     * 插入最近阅读
     */
    protected void insertRecentlyReadDb(){
    	// Records this book and content with the current time as the recently-read timestamp.
    	RecentlyReadeInfo info = new RecentlyReadeInfo();
		info.setBookid(mBookId);
		info.setContentId(mContentId);
		info.setTimestamp(System.currentTimeMillis());
		
    	mRecentlyReadBusiness.insertRecentlyReaderInfo(info);
	}
	
	@Override
	public void deleteRecentlyReadSuccess() {
		
	}
	@Override
	public void deleteALLRecentlyReadSuccess() {
	}
	
	@Override
	protected View getCustomScrollView() {
		return null;
	}
	
	
	@Override
	protected void onClickLeft() {
        onBackPressed();
	}
	
	/**
	 * 显示基本的信息：简介，评分，章节等等
	 */
	protected void showView() {
		// Requires mBookInfoBean to be filled before calling; the texts are set first, and the
		// whole block, hidden since Complete(), is revealed only after every sub-step has run.
		mBookNameTv.setText(mBookInfoBean.getBookName());
		mBookAuthorTv.setText(getResources().getString(R.string.book_author,	mBookInfoBean.getAuthor()));
		mBookTypeTv.setText(getResources().getString(R.string.book_type, mBookInfoBean.getBookType()));
		
		baoyueHideDownloadBtn();
		loadBookfaceImg();
		setRatingBarData();
		setUpdateStatus();
		showReadBtnValue();
		
		mBookinfoOutLayout.setVisibility(View.VISIBLE);
		
		// Starts a timed analytics event for this book; onDestroy ends it with the same
		// "BookInfo"/"bookInfo" ids.
		CommonUtil.umengDoubleMapOnKVEventBegin(this, 
				"book_name", mBookInfoBean.getBookName(), 
				"book_type", mBookInfoBean.getBookType(),
				"BookInfo", "bookInfo");
	}
    
	@Override
	protected boolean pullEnabled() {
		return false;
	}
	
	/**
	 * 设置阅读按钮的value
	 */
	protected void showReadBtnValue() {
		// A stored section and page of both 0 means no reading progress is recorded. Otherwise the
		// label shows section + 1, so section 0 with page 3 gives 1.
		int chapterId = mLastReadBusiness.getLastSection(mBookId);
		int page = mLastReadBusiness.getLastPage(mBookId);
		if (chapterId == 0 && page == 0) {
			//如果有ICCID，连载书籍 并且没有订阅的时候 不能点击
			if(PhoneUtils.isSimNormal(this) && serialsItemBeans != null && serialsItemBeans.isEmpty()){
				mReadBtn.setEnabled(false);
				mReadBtn.setText(getString(R.string.book_info_no_baoyue));
			}else if (DmfxConst.isQuavivexAnimation(mContentId) || DmfxConst.isFufuAnimation(mContentId)) {
				mReadBtn.setText(R.string.book_info_read_animation);
			}else if (DmfxConst.isQuavivexCartoon(mContentId) || DmfxConst.isFufuCartoon(mContentId)) {
				mReadBtn.setText(R.string.book_info_read_cartoon);
			}
		} else {
			mReadBtn.setText(getResources().getString(R.string.had_read_tips,
					(chapterId + 1)));
		}
	}
	
	
	
	/**
	 * 设置更新状态
	 */
	private void setUpdateStatus() {
		if (mBookInfoBean != null) {
			// Only the values 1 and 0 set a text; any other status leaves the view unchanged.
			if (mBookInfoBean.getUpdataStatus() == 1) {
				mUpdataStatusTv.setText(getResources().getString(R.string.book_info_update_finish));
			} else if (mBookInfoBean.getUpdataStatus() == 0) {
				mUpdataStatusTv.setText(getResources().getString(R.string.book_info_update_continue));
			}
		}
	}
	
	/**
	 * 给定评分的数值
	 */
	private void setRatingBarData() {
		if (mBookInfoBean != null) {
			// The star level is doubled, rounded up to one decimal and halved again, so the bar
			// gets steps of 0.05. For example, 3.14 becomes 6.28, then 6.3, then 3.15. Building
			// the BigDecimal from the float's string form keeps binary float digits out of the
			// rounding.
			BigDecimal decimal = new BigDecimal(String.valueOf(mBookInfoBean.getStarLevel()*2.0f));
			
			float star = decimal.setScale(1, BigDecimal.ROUND_CEILING).floatValue();
			mRatingBar.setRating(star/2);
		}
	}


	@Override
	protected int getLayoutId() {
		return 0;
	}
	
	@Override
	protected View getLayoutView() {
		// The inflated root is kept in mContentView, which Complete() searches for every view and
		// shareWeixin passes along; this must run before Complete().
		mContentView = View.inflate(this, R.layout.bookinfo_cartoon_activity, null);
		return mContentView;
	}
	
	@Override
	protected void Complete() {
		mBookNameTv = (TextView) mContentView.findViewById(R.id.book_name_tv);
		mComefromWebSiteTv = (TextView) mContentView.findViewById(R.id.book_website_tv);
		mBookAuthorTv = (TextView) mContentView
				.findViewById(R.id.book_author_tv);
		mUpdataStatusTv = (TextView) mContentView.findViewById(R.id.book_updata_status_iv);
		mBookTypeTv = (TextView) mContentView.findViewById(R.id.book_type_tv);
		mRatingBar = (ReaderRatingBar) mContentView.findViewById(R.id.book_rating_bar);

		mBookFaceIv = (ImageView) mContentView
				.findViewById(R.id.book_face_iv);
		mBookDescripeTv = (TextView) mContentView.findViewById(R.id.book_describe_tv);
		mBookMoreDescripeIv = (ImageView) mContentView.findViewById(R.id.book_more_describe_iv);
		mBookDescripeAllTv = (TextView) mContentView.findViewById(R.id.book_info_describe_all);
		// Lets the full description scroll inside its own bounds.
		mBookDescripeAllTv.setMovementMethod(ScrollingMovementMethod.getInstance());
		mDescripeLayout = (RelativeLayout) mContentView.findViewById(R.id.book_rl_describe);
		
		mMonthAreaLayout = (RelativeLayout) mContentView.findViewById(R.id.month_area_ll);
		mMonthAreaTv = (TextView) mContentView.findViewById(R.id.month_area_tv);
		mMonthAreaLine = (LinearLayout) mContentView.findViewById(R.id.month_area_line);
		
		mDescripDivideLine = (LinearLayout) mContentView.findViewById(R.id.descrip_divide_ll);
		mBookChapterLayout = (LinearLayout) mContentView
				.findViewById(R.id.book_chapter_layout);
		
		mBookinfoOutLayout = (LinearLayout) mContentView.findViewById(R.id.bookinfo_out_layout);
		mDownloadBtn = (Button) mContentView.findViewById(R.id.book_download_btn);
		mReadBtn = (Button) mContentView.findViewById(R.id.book_read_btn);
		
		// The chapter view is created before controlChapteValueVisible, which attaches the
		// listener to it.
		mChapterView = new DownloadChapterView(this, getEventTag(), null);
		
		mComefromWebSiteTv.setVisibility(View.GONE);
		
		//设置默认图片
		mBookFaceIv.setImageDrawable(getResources().getDrawable(R.drawable.bookface_default));
		
		mCollectionSharePreferences = new CollectionSharePreferences();
		// Invisible rather than gone, so the block keeps its place in the layout until showView
		// reveals it.
		mBookinfoOutLayout.setVisibility(View.INVISIBLE);
		
		controlMonthAreaView(false);
		
		controlChapteValueVisible();
		
		
		
		// 评分结果不可更改
		mRatingBar.setStepSize(0.1f);
		mRatingBar.setIsIndicator(true);
		
		// An empty bean is set here so later code reading mBookInfoBean finds no null before real
		// data arrives.
		mBookInfoBean = new BookInfoBean();
		//开始不显示view 先给予默认的数值
		setDefalutTextValue();
		
		// Subclass binding runs last, after all base views and defaults are in place.
		complete();
	}
	
	private void setDefalutTextValue() {
		mBookDescripeTv.setText(R.string.data_doing);
	}
	
	/**
	 * Complete()是所有绑定控件的操作 子类得根据具体界面再绑定
	 */
	protected abstract void complete();

	/**
	 * 阅读
	 */
	protected abstract void gotoRead();
	/**
	 * 获取下载的数据接口
	 * @return
	 */
	protected DownloadBuyControl downloadBuyControlInstance(){
		// Created lazily once both ids are non-empty. With either id empty it logs and returns
		// null (or the earlier instance), so callers must handle a null result.
		if(mDownloadBuyControl == null){
			if(TextUtils.isEmpty(mBookId) || TextUtils.isEmpty(mContentId)){
	    		GuoLog.e("BookInfoCartoonActivity--->downloadBuyControlInstance error bookid="+mBookId+
	    				"; cotentid="+mContentId);
	    	}else{
	    		mDownloadBuyControl = new DownloadBuyControl(this, getEventTag(), mBookId, mContentId);
	    	}
		}
        return mDownloadBuyControl;
	}
	
	/*****************************生命周期***************************/
    @Override
    protected void onResume() {
    	super.onResume();
    	// Refreshes the read-button label on every resume once a content id is known, so progress
    	// made elsewhere shows on return.
    	if(!TextUtils.isEmpty(mContentId)){
    		showReadBtnValue();
    	}
    	// The receiver is only registered while the activity is resumed; onPause unregisters it.
    	registerActivityReceiver();
    }
    
    @Override
    protected void onDestroy() {
    	CommonUtil.umengOnKVEventEnd(this, "BookInfo", "bookInfo");
    	super.onDestroy();
    }
    
    @Override
    protected void onPause() {
    	// The shake handler, if a subclass set one, is paused before the receiver is released and
    	// the superclass pauses.
    	if (mShakeActionInterface != null) {
    		mShakeActionInterface.onPause();
    	}
    	unregisterActivity();
    	super.onPause();
    }

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int netState) {
	}
	
	
	final void showActivityDialog() {
		ActivityInfoBean infoBean = CommonUtil.I()
				.getActivityInfoBean();
		ActivityBean activityBean = CommonUtil.I()
				.getActivityBean();
		// The dialog is shown only when both activity beans are available; otherwise nothing
		// happens.
		if (infoBean != null && activityBean != null) {
			CommonUtil
					.showActivityDialog(
							BookInfoBaseActivity.this,
							ActivityBean.getActivityContent(
									BookInfoBaseActivity.this, activityBean),
							new WebpageDialogListener(
									BookInfoBaseActivity.this,
									ActivityInfoBean
											.getActivityCompleteUrl(infoBean
													.getActivityURL())))
					.show();
		}
	}


	/**
	 * Hook for a shake handler that must be paused with this activity.
	 */
	public interface IShakeActionInterface {
		void onPause();
	}

	public void setmShakeActionInterface(
			BookInfoBaseActivity.IShakeActionInterface mShakeActionInterface) {
		this.mShakeActionInterface = mShakeActionInterface;
	}

    protected void shareWeixin() {
		CommonUtil.weiXinshareDialog(this, mContentView,
				getResources().getString(R.string.share_desc, mBookInfoBean.getBookName()),
				mBookInfoBean.getCoverPath(), null);
    }

    
	@Override
	public void onProductsSynchroOk(ProductsSynchroReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsSynchroFail(ProductsSynchroReplyFailPacket packet) {
		
	}

	@Override
	public void onProductsAuthOk(ProductsAuthReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsAuthFail(ProductsAuthReplyFailPacket packet) {
		
	}

	@Override
	public void onProductsOrderOk(ProductsOrderReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsOrderFail(ProductsOrderReplyFailPacket packet) {
		
	}

	@Override
	public void onProductsPayLasttimeOk(PayLasttimeOkPacket packet) {
		
	}

	@Override
	public void onProductsPayLasttimeFail(PayLasttimeFailPacket packet) {
		
	}

	@Override
	public void onProductsPayRecordOk(PaySuccessCallBackOkPacket packet) {
		
	}

	@Override
	public void onProductsPayRecordFail(PaySuccessCallBackFailPacket packet) {
		
	}

	@Override
	public void onProductsOrderRelationOk(ProductsOrderRelationReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsOrderRelationFail(
			ProductsOrderRelationReplyFailPacket packet) {
		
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
	public void onProductsBaoyueIdOk(BaoyueIdReplyOkPacket packet) {
		// An empty package map shows an error toast. Otherwise, if any package id in the map is
		// already ordered, reading starts at once. If none is ordered, a toast is shown and the
		// detail screen opens for the first key the map's iteration returns.
		if(!packet.baoyueMap.isEmpty()){
			Set<String> baoyueIds = packet.baoyueMap.keySet();
			boolean isBaoyue = false;
			for(String baoyueOrderId : baoyueIds){
				String baoyueId = packet.baoyueMap.get(baoyueOrderId);
				if(mProductsBusiness.isOrder(baoyueId)){
					isBaoyue = true;
					break;
				}
			}
			
			if(isBaoyue){
				//进入阅读界面
				gotoRead();
			}else{
				//弹出吐书
				showToast(getResources().getString(R.string.no_baoyue_jump_url));
				for(String baoyueOrderId : baoyueIds){
					String baoyueId = packet.baoyueMap.get(baoyueOrderId);
					BaoyueDetailInfoActivity.enterActivity(BookInfoBaseActivity.this, baoyueOrderId);
					break;
				}
			}
		}else{
			//弹出吐书
			showToast(getResources().getString(R.string.baoyue_id_error));
		}
	}

	@Override
	public void onProductsBaoyueIdFail(BaoyueIdReplyFailPacket packet) {
		
	}
	
	/**下载状态监听策略
	 * */
	@Override
	public void onDownloadAddInfo(DownloadTaskInfo info) {
	}

	@Override
	public void onDownloadAddOK(DownloadAddOkPacket info) {
		
			 // Reacts only in single-chapter mode and only to the task tagged with this book and
			 // content.
			 if(mIsSingleChapter){//单章状态
			 	if(info.tag.equals(DownloadTaskInfo.buildTag(mBookId, mContentId))){
				 	getSingleChapterDownloadStatus();
				 }
			 }
		
	}

	@Override
	public void onDownloadAddFail(DownloadAddFailPacket info) {
	}

	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket info) {
	}

	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket info) {
	}

	@Override
	public void onDownloadProgress(DownloadProgressPacket info) {
		
			// Same tag filter as onDownloadAddOK; every progress report for this task refreshes
			// the button text.
			if(mIsSingleChapter){//单章状态
				if(info.getTag().equals(DownloadTaskInfo.buildTag(mBookId, mContentId))){
					DhzLog.d("onDownloadProgress tag " + info.getTag() + "");
					getSingleChapterDownloadStatus();
				}
			}
		
	}

	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket info) {
	}

	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket info) {
	}

	@Override
	public void onDownloadStopOk(DownloadStopOkPacket info) {
	}

	@Override
	public void onDownloadStopFail(DownloadStopFailPacket info) {
	}
	
	/**单章状态监听策略
	   正在下载  已下载
	 * */
	private void getSingleChapterDownloadStatus(){
		// Progress 100 marks the button downloaded and 1–99 marks it downloading; both make it
		// unclickable. Progress 0 or any other value leaves the button as it is, so a task at 45
		// shows downloading.
		int progress = mDownloadBusiness.getProgress(DownloadTaskInfo.buildTag(mBookId, mContentId));
		 if(progress == 100){
			 mDownloadBtn.setClickable(false);
			 mDownloadBtn.setText(getResources().getString(R.string.downloaded));
		 }else if(progress > 0 && progress < 100){
			 mDownloadBtn.setClickable(false);
			 mDownloadBtn.setText(getResources().getString(R.string.downloading));
		 }
	}

	private void insertCollectionDb() {
		CollectionListInfo info = new CollectionListInfo();
   		info.setBookId(mBookId);
   		info.setContentId(mContentId);
   		// When serialsItemBeans has items, the first item is stored as the sub-content, and
   		// the list size as the total chapter count.
   		if(serialsItemBeans != null && !serialsItemBeans.isEmpty()){
   			info.setSubContentId(serialsItemBeans.get(0).getContent_id());
   		}
   		info.setUserId(CommonUtil.I().getLeUid());
   		info.setMarkNum(0);
   		info.setTotalChapters(serialsItemBeans == null ? 0 : serialsItemBeans.size());
   		info.setTimestamp(System.currentTimeMillis());
   		
   		mCollectionBusiness.insertCollectionInfo(info);
	}
	
	@Override
	public void onUpdateLastRead(UpdateLastRead packet) {
		
			// Only updates for this screen's book refresh the read-button label.
			if(packet.bookId.equals(mBookId)){
				showReadBtnValue();
			}
		
	}
}
