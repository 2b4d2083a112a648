/*
 * Shows a comic chapter as swipeable full-screen pages, loaded either from a path array in the
 * intent or by book id from a remote chapter list. prepareSubComplete builds the views and the
 * adapter, then posts FLAG_DOWNLOAD so execute() runs half a second later; execute() asks for book
 * info and the chapter list. The chapter-list reply picks a chapter and calls getDate, which
 * either fills mPlayerBean's URL list from local data at once or sends a request whose reply fills
 * it, notifies the adapter and refreshes the menu through setMenuData. A portrait layout uses a
 * horizontal pager and a landscape layout a vertical one; the single adapter moves between them,
 * and the view getters pick whichever set of bars belongs to the visible pager. A failed chapter
 * fetch starts the purchase flow, buyOK reloads the chapter, and onStop stores the chapter and
 * page reached.
 */
package com.quavivex.android.animation.ui.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.BaoyueChapterListBean;
import com.quavivex.android.animation.bean.BaoyueContentListBean;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.bean.ContentDownloadBean;
import com.quavivex.android.animation.bean.ContentsSerialsBean;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.bean.PlayerBean;
import com.quavivex.android.animation.bean.UpdateLastRead;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListPacket;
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
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyFailPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyOkPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsReplyOkPacket;
import com.quavivex.android.animation.share.util.ShareDialog;
import com.quavivex.android.animation.ui.baoyue.BaoyueBusiness;
import com.quavivex.android.animation.ui.baoyue.BaoyueBusiness.BaoyueBusinessDataListener;
import com.quavivex.android.animation.ui.baoyue.BaoyueBusiness.BaoyueBusinessEventListener;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness.BookInfoBusinessDataListener;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness.BookInfoBusinessEventListener;
import com.quavivex.android.animation.ui.content.ContentDownloadBusiness;
import com.quavivex.android.animation.ui.content.ContentDownloadBusiness.ContentDownloadBusinessDataListener;
import com.quavivex.android.animation.ui.content.ContentDownloadBusiness.ContentDownloadBusinessEventListener;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness.ContentSerialsBusinessDataListener;
import com.quavivex.android.animation.ui.content.ContentSerialsBusiness.ContentSerialsBusinessEventListener;
import com.quavivex.android.animation.ui.download.DownloadBusinessUtil;
import com.quavivex.android.animation.ui.download.DownloadBuyControl;
import com.quavivex.android.animation.ui.download.DownloadBuyControl.BuyListener;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness.LastReadBusinessDataListener;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness.LastReadBusinessEventListener;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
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
import com.quavivex.android.cache.BitmapCache;
import com.quavivex.android.common.task.GroupTask;
import com.quavivex.android.common.task.TaskPool;
import com.quavivex.android.ui.widget.HackyViewPager;
import com.quavivex.android.ui.widget.readerview.ReaderView;
import com.quavivex.android.ui.widget.verticalviewpager.PageSelectedListener;
import android.support.v4.view.PagerAdapter;
import com.quavivex.android.ui.widget.verticalviewpager.VerticalViewPager;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import io.vov.vitamio.widget.VerticalSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * registerBusiness passes this activity as both data and event listener for every business, so
 * each reply arrives through one of the callbacks below.
 */
public class ComicPlayerActivity extends PullRefreshActivity implements BaoyueBusinessDataListener, BaoyueBusinessEventListener,
		BookInfoBusinessDataListener, BookInfoBusinessEventListener,
		ContentDownloadBusinessDataListener, ContentDownloadBusinessEventListener,
		ContentSerialsBusinessDataListener, ContentSerialsBusinessEventListener, BuyListener, LastReadBusinessDataListener, LastReadBusinessEventListener,
		DownloadBusinessDataListener, DownloadBusinessEventListener {

	/**
	 * Message codes for mHandler; they only need to be distinct, and onDestroy removes all five so
	 * none runs after teardown.
	 */
	static final int FLAG_DOWNLOAD = 110;
	static final int FLAG_MENU = 111;
	static final int FLAG_RELOAD = 112;
	static final int FLAG_CHECKAREA = 113;
	static final int FLAG_BACKGROUNDLOAD = 114;

	private BookInfoBusiness mBookInfoBusiness;
	/**
	 * Static, so it holds whatever the most recent registerBusiness or unregisterBusiness call of
	 * any instance left there; the null checks in onStop and updateLastReadIndex depend on that.
	 */
	private static LastReadBusiness mLastReadBusiness;
	private ContentSerialsBusiness mContentSerialsBusiness;
	private ContentDownloadBusiness mContentDownloadBusiness;
	private BaoyueBusiness mBaoyueBusiness;
	private DownloadBusiness mDownloadBusiness;
	/**
	 * Persists the left-hand page-turn choice and the two once-only tip flags.
	 */
	private PlayerSharedPrefences mSP;
	/**
	 * Runs image load and preload tasks; onDestroy shuts it down and sets it to null, which
	 * setCurrentIndex checks for.
	 */
	private TaskPool mStp;
	private ExBaseActivity mActivity;

	HackyViewPager mViewPager;
	VerticalViewPager mVertPager;
	BitmapCache mImageUtil;
	ComicPagerAdapter mPagerAdapter;

	private String mStrBookId;
	private String mStrOutBookId;
	String mStrSubContentId;
	/**
	 * Set only by enterActivity4Path; when it has entries the reader plays those paths and never
	 * fetches a chapter list.
	 */
	private String[] mStrPath;
	/**
	 * Snapshot of the pool's highest priority taken in setCurrentIndex and used as the base
	 * priority in displayImageForComic.
	 */
	private int mMaxPriority = 0;

	/**
	 * Position of the current chapter inside mSerialsBean's items.
	 */
	private int mCurrentChapterIndex = 0;
	/**
	 * Page inside the current chapter; -1 means "last page" and is turned into size - 1 by
	 * setMenuData, and onStop skips saving while it is -1.
	 */
	int mCurrentIndex = 0;
	/**
	 * Set when preview() or next() needed a network reply to change chapter. onContentDownloadOk
	 * and onBaoyueContentListOk read and clear them: the preview flag lands on the last page (-1),
	 * the next flag on page 0. onBaoyueContentListOk also moves the chapter index, so a failed
	 * content list clears them.
	 */
	private boolean mbPreviewNet = false;
	private boolean mbNextNet = false;

	/**
	 * Chapter list, replaced wholesale by the serials reply or built from the Baoyue chapter
	 * reply; preview and next index into it.
	 */
	private ContentsSerialsBean mSerialsBean = new ContentsSerialsBean();
	private boolean mbRotate = false;
	/**
	 * Holds the state the next showMenu() call will apply, so it is true while the bars are
	 * hidden; showMenu(boolean) stores the opposite of what it shows.
	 */
	private boolean mbcomtralMenubar = false; // 首次点击菜单,显示
	/**
	 * Read from preferences in initUI and flipped by onCustom; selects which side's tip text and
	 * tip flag showTip uses.
	 */
	boolean mbCustomLeft = false;
	/**
	 * Filled by onCheckArea and also used as the size of the loading placeholder bitmap; zero
	 * until onCheckArea has run.
	 */
	private int mScreenWidth;
	private int mScreenHeight;

	// 翻页工具区有效，中间不提供使用
	private int mToolTouchAreaH;
	/**
	 * Half the screen width and height, the bases from which the quarter boundaries below are
	 * derived.
	 */
	private int mToolTouchAreaW;
	// 手机右边X轴提供区域
	int mComtralMenubarLP;
	/**
	 * Package-visible so other classes in this package can read the left and right boundaries
	 * computed by onCheckArea.
	 */
	int mComtralMenubarRP;
	// 手机上边Y轴提供区域
	int mComtralMenubarTP;
	/**
	 * Top and bottom quarter boundaries, recomputed by onCheckArea.
	 */
	int mComtralMenubarBP;

	/**
	 * URL list shared with mPagerAdapter, which receives this object in initLogic; every chapter
	 * load clears and refills it in place.
	 */
	PlayerBean mPlayerBean = new PlayerBean();
	/**
	 * Created lazily by getBuyControlInstance and released in unregisterBusiness.
	 */
	private DownloadBuyControl mBuyControl = null;

	/**
	 * initUI sets an empty bean so sharePopWindow has a value before onGetBookInfoOk replaces it.
	 */
	private BookInfoBean mBookInfoBean;

	/**
	 * Base brightness for onBrightnessSlide; -1 means it has not yet been read from the window.
	 */
	private float mBrightness = -1F;
	/**
	 * One top bar and bottom nav per pager: the first pair serves the horizontal pager, the V pair
	 * the vertical one.
	 */
	private LinearLayout mReaderTopBar;
	private LinearLayout mReaderBottomNav;
	private LinearLayout mVReaderTopBar;
	private LinearLayout mVReaderBottomNav;

	/**
	 * Inflated once in initUI and reused as the content of every brightness popup.
	 */
	private View mPopView;
	private VerticalSeekBar mPopSeekBar;
	PopupWindow mBrightPopupWindow;

	/**
	 * Tip overlay made visible by showTip.
	 */
	RelativeLayout mComicPlayerTip;

	/**
	 * Creates the control on first use and then returns the same one; while the book id or
	 * sub-content id is empty it logs and returns null, and it keeps trying on later calls.
	 */
	protected DownloadBuyControl getBuyControlInstance(){
		if(mBuyControl == null){
			if(TextUtils.isEmpty(mStrBookId) || TextUtils.isEmpty(mStrSubContentId)){
				GuoLog.e("Error Bookinfo!");
			}else {
				mBuyControl = new DownloadBuyControl(mActivity,getEventTag(),mStrBookId,mStrOutBookId);
			}
		}
		return mBuyControl;
	}

	/**
	 * Bound to the main looper, so every delayed action here runs on the UI thread; FLAG_RELOAD
	 * carries the ReaderView to redraw in msg.obj.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case FLAG_MENU:
				showMenu(false);
				break;
			case FLAG_RELOAD:
				// Uses the view's current URL rather than one saved when the message was posted,
				// so a view rebound to another page meanwhile loads its new page.
				loadImage((ReaderView) msg.obj, ((ReaderView) msg.obj).getUrl());
				break;
			case FLAG_DOWNLOAD:
				execute();
				break;
			case FLAG_CHECKAREA:
				onCheckArea();
				break;
			case FLAG_BACKGROUNDLOAD:
				backgroundLoadImage();
				break;
			}
		};
	};

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int netWorkType) {

	}

	@Override
	protected View getCustomScrollView() {
		return null;
	}

	@Override
	public String getEventTag() {
		return ComicPlayerActivity.class.getSimpleName();
	}

	private View mContentView;

	@Override
	protected View getSubContentView() {
		View view = null;
		// An OutOfMemoryError while inflating frees memory, ends the activity and returns null
		// instead of a view.
		try {
			mContentView = View.inflate(this, R.layout.activity_comic_player, null);
			view = mContentView;
		} catch (OutOfMemoryError e) {
			System.gc();
			finish();
		}
		return view;
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	/**
	 * Only counts as the same reader when bookId is non-empty and all three ids equal the ones
	 * this instance holds; path-mode intents carry no bookId and so always compare false.
	 */
	@Override
	protected boolean isSameActivity(Intent intent) {
		String bookId = intent.getStringExtra("bookId");
		String outbookId = intent.getStringExtra("outbookId");
		String subcontentId = intent.getStringExtra("subcontentId");
		GuoLog.e("ComicPlayer--->isSameActivity subContentId=" + subcontentId);
		GuoLog.e("ComicPlayer--->isSameActivity old=" + mStrSubContentId);
		if(!TextUtils.isEmpty(bookId) && bookId.equals(mStrBookId) && outbookId.equals(mStrOutBookId) && subcontentId.equals(mStrSubContentId)){
			GuoLog.e("ComicPlayer--->isSameActivity true");
			return true;
		}else{
			GuoLog.e("ComicPlayer--->isSameActivity false");
			return false;
		}
	}

	@Override
	protected boolean pullEnabled() {
		return false;
	}

	@Override
	public void reLoad() {

	}

	/**
	 * Order matters: mSP must exist before initUI reads the custom flag, and initUI must bind
	 * mViewPager and mPopView before initLogic uses them; execute() is deferred so the first
	 * network requests start after layout.
	 */
	@Override
	protected void prepareSubComplete() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mActivity = this;
		mSP = new PlayerSharedPrefences();
		mImageUtil = new BitmapCache(3);
		mStp = new TaskPool();
		initUI();
		initLogic();
		GuoLog.e("=====prepareSubComplete");		
		mHandler.sendEmptyMessageDelayed(FLAG_DOWNLOAD, 500);// 延迟0.5秒后开始加载
	}

	/**
	 * Pending messages are removed first so no reload, preload or menu action touches the cleared
	 * cache or the shut-down pool.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		GuoLog.e("=====onDestroy");
		mHandler.removeMessages(FLAG_BACKGROUNDLOAD);
		mHandler.removeMessages(FLAG_RELOAD);
		mHandler.removeMessages(FLAG_DOWNLOAD);
		mHandler.removeMessages(FLAG_MENU);
		mHandler.removeMessages(FLAG_CHECKAREA);
		if (mImageUtil != null) {
			mImageUtil.clear();
		}
		if (mStp != null) {
			// 下载退出
			mStp.shutdown();
			mStp = null;
		}
		CommonUtil.umengOnKVEventEnd(this, "CartoonRead", "cartoonRead");
	}

	/**
	 * Saves the position before the activity stops; a pending "last page" value of -1 is not
	 * written.
	 */
	@Override
	protected void onStop() {
		if (mLastReadBusiness != null) {
			// 保存阅读记录
			if (mCurrentIndex != -1) {
				mLastReadBusiness.update(mStrBookId, mCurrentChapterIndex, mCurrentIndex);
			}
		}
		super.onStop();
	}

	/**
	 * 开启阅读界面
	 * 
	 * @param activity
	 * @param title
	 * @param path
	 *            图片路径数组
	 */
	public static void enterActivity4Path(Activity activity, String title, String[] path) {
		Intent intent = new Intent(activity, ComicPlayerActivity.class);
		intent.putExtra("path", path);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

	/**
	 * 开启阅读界面
	 * 
	 * @param activity
	 * @param bookId
	 * @param outbookId
	 * @param subcontentId
	 */
	public static void enterActivity4Book(Activity activity, String bookId, String outbookId, String subcontentId) {
		Intent intent = new Intent(activity, ComicPlayerActivity.class);
		intent.putExtra("bookId", bookId);
		intent.putExtra("outbookId", outbookId);
		intent.putExtra("subcontentId", subcontentId);
		activity.startActivity(intent);
	}

	/**
	 * Only mViewPager receives the adapter here; the vertical pager gets it when
	 * onConfigurationChanged switches to landscape. The menu auto-hide is armed for MENU_AUTO_TIME
	 * seconds.
	 */
	private void initLogic() {
		mStrBookId = getIntent().getStringExtra("bookId");
		mStrOutBookId = getIntent().getStringExtra("outbookId");
		mStrSubContentId = getIntent().getStringExtra("subcontentId");
		mStrPath = getIntent().getStringArrayExtra("path");
		if (mStrPath != null && mStrPath.length > 0) {
			mPlayerBean.state = 0;
			mPlayerBean.setmTitle(getIntent().getStringExtra("title"));
			for (String path : mStrPath) {
				mPlayerBean.getmUrls().add(path);
			}
		}

		mPagerAdapter = new ComicPagerAdapter(this, mPlayerBean, new ComicTapListener(this));
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setOnPageChangeListener(mPageChangeListener);
		mVertPager.setOnPageChangeListener(mVPageChangeListener);

		mHandler.sendEmptyMessageDelayed(FLAG_MENU, MENU_AUTO_TIME * 1000L);

		mPopSeekBar = (VerticalSeekBar) mPopView.findViewById(R.id.pop_comic_palyer_seekbar);
		mPopSeekBar.setFocusable(true);
		mPopSeekBar.requestFocus();
		mPopSeekBar.setMax(10);
		// Uses a local variable, so the field keeps -1; a negative (default) window brightness
		// becomes 0.50, giving seek progress 5 on the 0–10 scale.
		float mBrightness = getWindow().getAttributes().screenBrightness;
		if (mBrightness < 0) {
			mBrightness = getWindow().getAttributes().screenBrightness;
			if (mBrightness <= 0.00f) {
				mBrightness = 0.50f;
			}
			if (mBrightness < 0.01f) {
				mBrightness = 0.01f;
			}
		}
		mPopSeekBar.setProgress((int) (mBrightness * 10));
	}

	/**
	 * Both layouts route their buttons through onTipOnclick and their bars through mResetListener;
	 * the tip is shown only while the flag for the current side is still set, and showTip clears
	 * that flag.
	 */
	private void initUI() {		
		mbCustomLeft = mSP.getCustom();
		onCheckArea();
		CommonUtil.enterLightsOutMode(getWindow());
		// 左右滑动翻页
		mViewPager = (HackyViewPager) findViewById(R.id.vp_comic_player_viewpager);

		mReaderTopBar = (LinearLayout) findViewById(R.id.comic_player_topbar);
		mReaderTopBar.setOnClickListener(mResetListener);
		mReaderBottomNav = (LinearLayout) findViewById(R.id.comic_player_bottom_nav);
		mReaderBottomNav.setOnClickListener(mResetListener);

		findViewById(R.id.reader_tb_back).setOnClickListener(onTipOnclick);
		findViewById(R.id.reader_tb_share).setOnClickListener(onTipOnclick);

		findViewById(R.id.btn_left).setOnClickListener(onTipOnclick);
		findViewById(R.id.btn_center).setOnClickListener(onTipOnclick);
		findViewById(R.id.reader_tb_orientation).setOnClickListener(onTipOnclick);
		findViewById(R.id.btn_right).setOnClickListener(onTipOnclick);

		// 上下滑动翻页
		mVertPager = (VerticalViewPager) findViewById(R.id.vvp_comic_player_viewpager);
		mVReaderTopBar = (LinearLayout) findViewById(R.id.vcomic_player_topbar);
		mVReaderTopBar.setOnClickListener(mResetListener);
		mVReaderBottomNav = (LinearLayout) findViewById(R.id.vcomic_player_bottom_nav);
		mVReaderBottomNav.setOnClickListener(mResetListener);

		findViewById(R.id.vreader_tb_back).setOnClickListener(onTipOnclick);
		findViewById(R.id.vreader_tb_share).setOnClickListener(onTipOnclick);

		findViewById(R.id.vbtn_left).setOnClickListener(onTipOnclick);
		findViewById(R.id.vbtn_center).setOnClickListener(onTipOnclick);
		findViewById(R.id.vreader_tb_orientation).setOnClickListener(onTipOnclick);
		findViewById(R.id.vbtn_right).setOnClickListener(onTipOnclick);

		mPopView = LinearLayout.inflate(mActivity, R.layout.pop_comic_player_brightness_seekbar, null);
		mPopSeekBar = (VerticalSeekBar) mPopView.findViewById(R.id.pop_comic_palyer_seekbar);

		mComicPlayerTip = (RelativeLayout) findViewById(R.id.rl_comic_tip);

		if (mbCustomLeft) {
			if (mSP.getTipShowLeft()) {
				showTip(mbCustomLeft);
			}
		} else {
			if (mSP.getTipShow()) {
				showTip(mbCustomLeft);
			}
		}
		MobclickAgent.openActivityDurationTrack(false);
		mBookInfoBean = new BookInfoBean();
	}

	private void checkReleaseImageCache(ReaderView imageView) {

	}

	/**
	 * 设置当前选择项
	 * 
	 * @param postion
	 */
	public void setCurrentIndex(int postion) {
		mCurrentIndex = postion;
		if (mStp != null) {
			mMaxPriority = mStp.getMaxPriority();
		}
		if (mCurrentIndex != -1) {
			setCurrentItem(mCurrentIndex);
		}

	}

	/**
	 * A press first pauses a reader the adapter reports as unfinished; otherwise it steps back a
	 * page, or at page 0 loads the previous chapter. Example: chapter 3, page 0 → getDate on item
	 * 2; if local data exists the chapter index becomes 2 and the page -1 (last page), else
	 * mbPreviewNet waits for the reply.
	 */
	protected void preview() {
		if (!mPagerAdapter.isCurrentReaderFinished()) {
			mPagerAdapter.pauseCurrentReader();
		} else {
			if (mCurrentChapterIndex <= 0 && mCurrentIndex <= 0) {
				showToast(R.string.comic_preview_msg);
			} else {
				if (mCurrentIndex <= 0) {
					String content_id = mSerialsBean.getItems().get(mCurrentChapterIndex - 1).getContent_id();
					if (getDate(content_id)) {
						mStrSubContentId = content_id;
						mCurrentChapterIndex--;
						mPagerAdapter.notifyDataSetChanged();
						setCurrentIndex(-1);
						setMenuData();
					} else {
						mbPreviewNet = true;
					}
				} else if (mCurrentIndex > 0) {
					// Pre-decrement keeps the field and the pager on the same page.
					setCurrentItem(--mCurrentIndex);
				}
			}
		}
	}

	/**
	 * Mirror of preview(): resumes a reader that is not playing, else moves forward a page, or
	 * past the last page loads the next chapter starting at page 0.
	 */
	protected void next() {
		if (!mPagerAdapter.isCurrentReaderPlaying()) {
			mPagerAdapter.resumeCurrentReader();
		} else {
			// Example: 4 chapters and 20 pages, sitting on chapter 3 page 19, shows the
			// end-of-book toast instead of moving.
			if (mCurrentChapterIndex >= mSerialsBean.getItems().size() - 1 && mCurrentIndex >= mPlayerBean.getmUrls().size() - 1) {
				showToast(R.string.comic_next_msg);
			} else {
				if (mCurrentIndex >= mPlayerBean.getmUrls().size() - 1) {
					String content_id = mSerialsBean.getItems().get(mCurrentChapterIndex + 1).getContent_id();
					if (getDate(content_id)) {
						mStrSubContentId = content_id;
						mCurrentChapterIndex++;
						mPagerAdapter.notifyDataSetChanged();
						setCurrentIndex(0);
						setMenuData();
					} else {
						mbNextNet = true;
					}
				} else if (mCurrentIndex < mPlayerBean.getmUrls().size() - 1) {
					// Pre-increment keeps the field and the pager on the same page.
					setCurrentItem(++mCurrentIndex);
				}
			}
		}
	}

	/**
	 * Preloads the current page and up to five after it, only for http URLs, and only for files
	 * not yet on disk. Example: 8 pages and current page 5 → pages 5 to 7; a -1 index is raised to
	 * 0.
	 */
	final void backgroundLoadImage() {
		List<String> paths = mPlayerBean.getmUrls();
		if (!paths.isEmpty() && paths.get(0).startsWith("http")) {
			int from = mCurrentIndex;
			int to = mCurrentIndex + 5;
			if (to >= paths.size()) {
				to = paths.size() - 1;
			}
			if (from < 0) {
				from = 0;
			}
			for (int i = from; i <= to; i++) {
				String path = CommonUtil.getDownloadFilePath(paths.get(i));
				final String mediaUrl = paths.get(i);				
				File f = new File(path);
				if (!f.exists()) {
					GroupTask task = new GroupTask();
					// Preloads use the pool's lowest priority, apart from the priorities
					// displayImageForComic gives to pages being shown.
					ComicImageDownloadTask tmpTask = new ComicImageDownloadTask(this, new GroupTask(), task, mStp.getMinPriority(), mediaUrl, path);
					task.setUrl(mediaUrl);
					task.setTask(tmpTask);
					mStp.addPreloadTask(task);
				}
			}
		}
	}

	/** 显示当前信息 **/
	final void setMenuData() {
		int max = mPlayerBean.getmUrls().size();
		// also puts the pager on the page once the chapter's pages have arrived
		setCurrentIndex(mCurrentIndex == -1 ? max - 1 : mCurrentIndex);
		setMenuDataImpl(mCurrentIndex, max, mCurrentChapterIndex);
		// A new listener for the brightness seek bar is attached on every call.
		mPopSeekBar.setOnSeekBarChangeListener(new MenuSeekBarListener(this));
	}

	/**
	 * 赋值
	 * 
	 * @param index
	 *            当前下标
	 * @param max
	 *            最大值
	 * @param chapter
	 *            当前章节
	 */
	private void setMenuDataImpl(int index, int max, int chapter) {
		int currentItem = index + 1;
		String str = String.format(getResources().getString(R.string.comic_player_chapter_index), chapter + 1);
		String strProfress = str + currentItem + "/" + max;
		getReaderNavTitleIndexTV().setText(strProfress);
		getReaderNavTitleIndexTV().setPadding(5, 0, 5, 0);
		getReadreNavSeekBar().setMax(max);
		getReadreNavSeekBar().setOnSeekBarChangeListener(mSeekListener);
		getReadreNavSeekBar().setProgress(currentItem);
	}

	/**
	 * 设置页码进度，总页数为0或当前页超出时隐藏进度条
	 */
	private void setPage(int current, int all, int number) {
		if (all == 0 || current > all) {
			getReadreNavSeekBar().setVisibility(View.GONE);
		} else {
			// 注意：ViewPager的position是从0开始的，此处+1
			getReadreNavSeekBar().setMax(all - 1);
			getReadreNavSeekBar().setProgress(current);
			getReadreNavSeekBar().setVisibility(View.VISIBLE);
			String str = String.format(getResources().getString(R.string.comic_player_chapter_index), number);
			String strProfress = String.format("%s  %d/%d", str, current + 1, all);
			getReaderNavTitleIndexTV().setText(strProfress);
		}
	}

	/**
	 * Horizontal mode reads the index text and seek bar from the top bar, vertical mode from the
	 * vertical bottom nav; both rely on the same ids in each layout.
	 */
	private TextView getReaderNavTitleIndexTV() {
		if(mViewPager.isShown()){
			return (TextView) mReaderTopBar.findViewById(R.id.reader_tb_indexView);
		}else{
			return (TextView) getReaderBottomNav().findViewById(R.id.reader_tb_indexView);
		}
	}

	private SeekBar getReadreNavSeekBar() {
		if(mViewPager.isShown()){
			return (SeekBar) mReaderTopBar.findViewById(R.id.reader_seek);
		}else{
			return (SeekBar) getReaderBottomNav().findViewById(R.id.reader_seek);
		}
	}

	/**
	 * Each of these getters chooses a view by whether the horizontal pager is currently shown.
	 */
	private View getReaderBottomNav(){
		if(mViewPager.isShown()){
			return mReaderBottomNav;
		}else{
			return mVReaderBottomNav;
		}
	}

	private View getReaderTopBar(){
		if(mViewPager.isShown()){
			return mReaderTopBar;
		}else{
			return mVReaderTopBar;
		}
	}

	private Button getReaderBottomNavCustomBtn(){
		if(mViewPager.isShown()){
			return (Button) findViewById(R.id.btn_center);
		}else{
			return (Button) findViewById(R.id.vbtn_center);
		}
	}

	private ImageView getReaderBottomNavLightIv(){
		if(mViewPager.isShown()){
			return (ImageView) findViewById(R.id.reader_tb_orientation);
		}else{
			return (ImageView) findViewById(R.id.vreader_tb_orientation);
		}
	}

	/**
	 * 加载图片
	 * 
	 * @param view
	 *            需要加载图片的ImageView
	 */
	final void loadImage(ReaderView view, String path) {
		try {
			if (path.startsWith("http")) {
				displayImageForComic(this, path, view, R.drawable.loading_comic_play, mImageUtil, mStp);
			} else {
				view.setImageBitmap(mImageUtil.getBitmap(path));
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			sendReloadImage(view, 500);//图片内存不足情况 500毫秒后重新显示
			GuoLog.e("Comic--->loadImage 内存不足，需要重新加载图片 path=" + view.getUrl());
		} catch (Exception e) {
			e.printStackTrace();
			view.setBackgroundResource(R.drawable.loading_comic_play);
		}
	}

	/**
	 * A delay of zero or less posts the reload at once; the placeholder is set first so the old
	 * bitmap is not left on screen.
	 */
	final void sendReloadImage(ReaderView view, int delay){
		view.setBackgroundResource(R.drawable.loading_comic_play);
		Message msg = Message.obtain();
		msg.what = FLAG_RELOAD;
		msg.obj = view;
		if(delay > 0){
			mHandler.sendMessageDelayed(msg, delay);
		}else{
			mHandler.sendMessage(msg);
		}
	}

	private boolean displayImageForComic(Activity context, String mediaUrl, ReaderView view, int loadingResId, BitmapCache mImageUtil,
			TaskPool mStp) {
		// The page position is a String stored as the tag of the view held in the ReaderView's
		// tag; a non-numeric value throws, which loadImage catches and shows the placeholder.
		int pos = Integer.valueOf((String) ((View) view.getTag()).getTag());// 加入位置参数，让当前页优先加载
		boolean bRequest = false;
		String path = CommonUtil.getDownloadFilePath(mediaUrl);
		// A file already downloaded for this URL is decoded directly and no task is queued.
		if (new File(path).exists()) {
			view.setImageBitmap(mImageUtil.getBitmap(path));
		} else {
			view.setBackgroundResource(loadingResId);
			Bitmap d = drawableToBitmap(getResources().getDrawable(R.drawable.loading_comic_play), mScreenWidth, mScreenHeight);
			if (d != null) {
				view.setLoadingBitmap(d);
			}
			GroupTask task = new GroupTask();
			ComicImageLoadTask tmpTask;
			// The page currently shown gets a priority one below the others. Example: snapshot 7 →
			// current page 6, every other page 7.
			int priority = mMaxPriority;
			if (pos == mCurrentIndex) {
				priority -= 1;
			}
			tmpTask = new ComicImageLoadTask(this, new GroupTask(), task, priority, mediaUrl, path, context, pos, view, mImageUtil);
			task.setTask(tmpTask);
			task.setUrl(mediaUrl);
			mStp.addTask(task);
			bRequest = true;
		}
		return bRequest;
	}

	/**
	 * 根据Drawable创建一个指定分辨率的Bitmap
	 * 
	 * @param drawable
	 *            一个Drawable对象
	 * @param width
	 *            需要输出的Bitmap的宽
	 * @param height
	 *            需要输出的Bitmap的高
	 * @return 一个新创建的Bitmap
	 */
	private Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
		// Returns null when the screen size is not yet known (zero or less); transparent drawables
		// get ARGB_8888, opaque ones RGB_565, stretched to the full size.
		Bitmap bitmap = null;
		if (width > 0 && height > 0) {
			int intrinsicWidth = drawable.getIntrinsicWidth();
			int intrinsicHeight = drawable.getIntrinsicHeight();
			bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888 : Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, width, height);
			drawable.draw(canvas);
		} else {
			GuoLog.e("========ComicPlayer-->drawableToBitmap ");
		}
		return bitmap;
	}

	public int getCurrentIndex() {
		return mCurrentIndex;
	}

	/** 提供滑动事件给左右滑动 **/
	public void setCurrentItem(int item) {
		if(mViewPager.isShown()){
			mViewPager.setCurrentItem(item, false);
		}else{
			mVertPager.setCurrentItem(item);
		}
	}

	public void setCurrentItem(int item, boolean bSmoothScroll) {
		if(mViewPager.isShown()){
			mViewPager.setCurrentItem(item, bSmoothScroll);
		}else{
			mVertPager.setCurrentItem(item, bSmoothScroll);
		}
	}

	/**
	 * Book info is requested only when a bookId exists; the chapter list request is decided inside
	 * getChapList.
	 */
	final void execute() {
		if (!TextUtils.isEmpty(mStrBookId)) {
			GetBookInfoPacket packet = new GetBookInfoPacket();
			packet.setTag(getEventTag());
			packet.bookId = mStrBookId;
			mBookInfoBusiness.getBookInfo(packet);
		}
		getChapList();
	}

 	/**
	 * 根据outbookId 区分来源获取章节列表
	 */
	private void getChapList() {
		if (!TextUtils.isEmpty(mStrOutBookId)) {
			if (DmfxConst.isFufuCartoon(mStrOutBookId)) {
				// ContentSerialsBusiness
				ContentSerialsPacket contentSerialsPacket = new ContentSerialsPacket();
				contentSerialsPacket.setTag(getEventTag());
				contentSerialsPacket.content_id = mStrOutBookId;
				contentSerialsPacket.start = 0;
				contentSerialsPacket.sort = 1;
				mContentSerialsBusiness.onGetContenSerials(contentSerialsPacket);
			} else if (DmfxConst.isQuavivexCartoon(mStrOutBookId)) {
				// BaoyueBusiness
				BaoyueChapterListPacket baoyueChapterListPacket = new BaoyueChapterListPacket();
				baoyueChapterListPacket.setTag(getEventTag());
				baoyueChapterListPacket.bookid = mStrBookId;
				baoyueChapterListPacket.start = "0";
				baoyueChapterListPacket.count = "100";
				mBaoyueBusiness.getBaoyueChapterList(baoyueChapterListPacket);
			} else {
				GuoLog.e("ComicPlayer--->getChapList error outbookid=" + mStrOutBookId);
			}
		}		
	}

	/**
	 * 按章节类型获取章节资源，先查本地，本地没有再异步请求
	 * @param content_id
	 */
	final boolean getDate(String content_id) {
		if (isFinishing() || mDownloadBusiness == null) {
			GuoLog.e("=========ComicPlayer--->getDate error mDownloadBusiness=" + mDownloadBusiness);
			return false;
		}
		if (TextUtils.isEmpty(content_id)) {
			return false;
		}
		if (DmfxConst.isFufuCartoon(mStrOutBookId)) {
			// 先调用本地查询
			PlayerBean comicPlayerBean = DownloadBusinessUtil.getPlayResource(mDownloadBusiness, mStrBookId, mStrOutBookId, content_id);
			if (comicPlayerBean != null && comicPlayerBean.getmUrls().size() > 0) {
				// The old URL list is cleared before the local chapter's list is set into the
				// bean.
				mPlayerBean.getmUrls().clear();
				mPlayerBean.setmTitle(comicPlayerBean.getmTitle());
				mPlayerBean.setmUrls(comicPlayerBean.getmUrls());
				return true;
			} else {
				// 本地没有数据去异步请求地址
				ContentDownloadPacket contentDownloadPacket = new ContentDownloadPacket();
				contentDownloadPacket.setTag(getEventTag());
				// The provision value is added only when the content id itself is of the same
				// type.
				if (DmfxConst.isFufuCartoon(content_id)) {
					contentDownloadPacket.provision = "web#900*x";
				}
				contentDownloadPacket.content_id = content_id;
				mContentDownloadBusiness.getContentDownload(contentDownloadPacket);
				return false;
			}
		} else if (DmfxConst.isQuavivexCartoon(mStrOutBookId)) {
			// 先清空之前的资源,在获取URL
			mPlayerBean.getmUrls().clear();
			BaoyueContentListPacket baoyueContentListPacket = new BaoyueContentListPacket();
			baoyueContentListPacket.setTag(getEventTag());
			baoyueContentListPacket.catalogueid = content_id;
			baoyueContentListPacket.start = "0";
			baoyueContentListPacket.count = "100";
			mBaoyueBusiness.getBaoyueContentList(baoyueContentListPacket);
			return false;
		} else {
			GuoLog.e("Comic-->getDate error");
			return false;
		}
	}

	
	/**
	 * The base is read from the window once and kept, so each call sets base + percent rather than
	 * adding up. Example: base 0.5 and percent 0.3 → 0.8; percent 0.7 → clamped to 1.0; percent
	 * -0.6 → clamped to 0.01.
	 */
	final void onBrightnessSlide(float percent) {
		if (mBrightness < 0) {
			mBrightness = getWindow().getAttributes().screenBrightness;
			if (mBrightness <= 0.00f) {
				mBrightness = 0.50f;
			}
			if (mBrightness < 0.01f) {
				mBrightness = 0.01f;
			}
		}
		WindowManager.LayoutParams lpa = getWindow().getAttributes();
		lpa.screenBrightness = mBrightness + percent;
		if (lpa.screenBrightness > 1.0f) {
			lpa.screenBrightness = 1.0f;
		} else if (lpa.screenBrightness < 0.01f) {
			lpa.screenBrightness = 0.01f;
		}
		getWindow().setAttributes(lpa);
	}

	/**
	 * Removing first keeps a single pending auto-hide, pushed MENU_AUTO_TIME seconds ahead.
	 */
	final void resetTimer(){
		mHandler.removeMessages(FLAG_MENU);
		mHandler.sendEmptyMessageDelayed(FLAG_MENU, MENU_AUTO_TIME * 1000L);
	}

	/**
	 * Toggles only the bars of the visible pager; after showing them the flag is false and the
	 * auto-hide timer restarts, and hiding also dismisses the brightness popup.
	 */
	protected void showMenu() {
		View topBar = getReaderTopBar();
		topBar.setVisibility(mbcomtralMenubar ? View.VISIBLE : View.GONE);
		View bottomBar = getReaderBottomNav();
		bottomBar.setVisibility(mbcomtralMenubar ? View.VISIBLE : View.GONE);
		if (!mbcomtralMenubar) {
			if (mBrightPopupWindow != null) {
				mBrightPopupWindow.dismiss();
			}
		}
		mbcomtralMenubar = !mbcomtralMenubar;
		if (!mbcomtralMenubar) {
			resetTimer();
		}
	}

	/**
	 * Sets all four bars regardless of orientation, so the hidden pager's bars follow too.
	 */
	protected void showMenu(boolean show) {
		mReaderTopBar.setVisibility(show ? View.VISIBLE : View.GONE);
		mReaderBottomNav.setVisibility(show ? View.VISIBLE : View.GONE);
		mVReaderTopBar.setVisibility(show ? View.VISIBLE : View.GONE);
		mVReaderBottomNav.setVisibility(show ? View.VISIBLE : View.GONE);
		if (!show) {
			if (mBrightPopupWindow != null) {
				mBrightPopupWindow.dismiss();
			}
		}
		mbcomtralMenubar = !show;
	}

	/**
	 * Example 1080×1920: half sizes 540 and 960, left boundary 270, right 810, top 480, bottom
	 * 1440. Runs again one second after a configuration change.
	 */
	final void onCheckArea() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;
		// 提供有用区域
		mToolTouchAreaW = mScreenWidth >> 1;
		mToolTouchAreaH = mScreenHeight >> 1;
		// 左边1/4
		mComtralMenubarLP = mToolTouchAreaW >> 1;
		// 手机右边1/4
		mComtralMenubarRP = mScreenWidth - mComtralMenubarLP;
		// 手机上边的1/4
		mComtralMenubarTP = mToolTouchAreaH >> 1;
		// 手机下边的1/4
		mComtralMenubarBP = mScreenHeight - mComtralMenubarTP;
	}



	public void onBack(View v) {
		finish();
	}

	/**
	 * Needs mLocation from caculateReaderBottomNavLightLocation, which onTipOnclick calls first;
	 * the popup is as wide as the light button and focusable.
	 */
	final void showBrightPopWindow() {
		mBrightPopupWindow = new PopupWindow(mPopView, getReaderBottomNavLightIv().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mBrightPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.img_comic_bright));
		ImageView mPopImageView = (ImageView) mPopView.findViewById(R.id.pop_comic_palyer_img);
		mPopImageView.setOnClickListener(new BrightPopupDismissListener(this));
		mBrightPopupWindow.showAtLocation(getReaderBottomNavLightIv(), Gravity.NO_GRAVITY, mLocation[0], mLocation[1]);
	}

	/**
	 * Seconds before the bars hide themselves.
	 */
	private static final int MENU_AUTO_TIME = 5;

	public void onLight(View v) {
	}

	/**
	 * Persists the new side, updates the center button's label and shows the tip for that side.
	 */
	public void onCustom() {
		mbCustomLeft = !mbCustomLeft;
		mSP.setCustom(mbCustomLeft);
		Button btnCustom = getReaderBottomNavCustomBtn();
		btnCustom.setText(mbCustomLeft ? getResources().getString(R.string.comic_read_custom) : getResources().getString(
				R.string.comic_read_custom_left));
		showTip(mbCustomLeft);
	}

	/**
	 * Requests the opposite orientation; an undefined orientation leaves it unchanged.
	 */
	public void onRotate() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			MobclickAgent.onEvent(mActivity, "cartoonReadVerticalScreen");
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			MobclickAgent.onEvent(mActivity, "cartoonReadHorizontalScreen");
		}
	}
	
	/**
	 * The two tip texts swap with the side, and the shown side's once-only flag is cleared so
	 * initUI does not show it again; each tip view gets its close or navigation listener here.
	 */
	private void showTip(Boolean type) {
		((TextView)findViewById(R.id.tv_comic_retip)).setText(type ? R.string.comic_past : R.string.comic_next);
		((TextView)findViewById(R.id.tv_comic_nextip)).setText(!type ? R.string.comic_past : R.string.comic_next);
		if (mSP.getTipShow()) {
			((ImageButton)findViewById(R.id.ib_comic_tip_left)).setBackgroundResource(R.drawable.img_comic_tip_right);
		}else if (mViewPager.isShown()) {
			((ImageButton)findViewById(R.id.ib_comic_tip_left)).setBackgroundResource(R.drawable.img_comic_tip_right);
		} else {
			((ImageButton)findViewById(R.id.ib_comic_tip_left)).setBackgroundResource(R.drawable.img_comic_tip_right2);
		}
		mComicPlayerTip.setVisibility(View.VISIBLE);
		if (type) {
			// 左下角
			mSP.setTipShowLeft(false);
			MobclickAgent.onEvent(this, "cartoonReadLeftCustom");
		} else {
			// 默认右下角
			mSP.setTipShow(false);
			MobclickAgent.onEvent(this, "cartoonReadRightCustom");
		}

		findViewById(R.id.ib_comic_tip_left).setOnClickListener(new ComicTipCloseListener(this));
		findViewById(R.id.tv_comic_retip).setOnClickListener(new TipNextClickListener(this));
		findViewById(R.id.tv_comic_share).setOnClickListener(new TipPreviewClickListener(this));
		findViewById(R.id.tv_comic_nextip).setOnClickListener(new ComicTipCloseListener(this));
	}

	/**
	 * Uses whatever book info is held, which is the empty bean until onGetBookInfoOk arrives.
	 */
	final void sharePopWindow() {
		ShareDialog mShareDialog = new ShareDialog(this);
		String title = getResources().getString(R.string.reader_share_msg, mBookInfoBean.getBookName());
		String imgPath = mBookInfoBean.getCoverPath();
		mShareDialog.setTextAndImgShareValue(title,imgPath);
		mShareDialog.showShareDialog(mContentView);
	}

	/**
	 * Each action has one id per layout, so both pagers' bars trigger the same handling.
	 */
	private View.OnClickListener onTipOnclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_left:
			case R.id.vbtn_left:
				preview();
				break;
			case R.id.btn_right:
			case R.id.vbtn_right:
				next();
				break;
			case R.id.btn_center:
			case R.id.vbtn_center:
				onCustom();
				break;
			case R.id.reader_tb_orientation:
			case R.id.vreader_tb_orientation:
				// The button location must be read before the popup is placed.
				caculateReaderBottomNavLightLocation();
				showBrightPopWindow();
				resetTimer();
				break;
			case R.id.reader_tb_back:
			case R.id.vreader_tb_back:
				onBack(null);
				break;
			case R.id.reader_tb_share:
			case R.id.vreader_tb_share:
				com.umeng.analytics.MobclickAgent.onEvent(mActivity, "cartoonReadShare");
				sharePopWindow();
				break;
			}
		}
	};

	/**
	 * The listeners are separate classes that call back into this activity.
	 */
	private ViewPager.OnPageChangeListener mPageChangeListener = new ComicPageChangeListener(this);
	private PageSelectedListener mVPageChangeListener = new ComicPageSelectedListener(this);
	private View.OnClickListener mResetListener = new MenuResetClickListener(this);
	private OomCounter mOOMCount = new OomCounter(this);
	private SeekBar.OnSeekBarChangeListener mSeekListener = new NavSeekBarChangeListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getResources().getString(R.string.analytics_cartoon_player));
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getResources().getString(R.string.analytics_cartoon_player));
		MobclickAgent.onPause(this);
	}

	/**
	 * Moves the single adapter to the pager for the new orientation, detaching it from the hidden
	 * pager first, then restores mCurrentIndex; the touch areas are recomputed a second later.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		mHandler.sendEmptyMessageDelayed(FLAG_CHECKAREA, 1000);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 横屏使用上下翻页
			mReaderTopBar.setVisibility(View.GONE);
			mReaderBottomNav.setVisibility(View.GONE);
			mViewPager.setVisibility(View.GONE);
			mViewPager.setAdapter(null);
			mVReaderTopBar.setVisibility(View.VISIBLE);
			mVReaderBottomNav.setVisibility(View.VISIBLE);
			mVertPager.setAdapter(mPagerAdapter);
			mVertPager.setVisibility(View.VISIBLE);
			mVertPager.setCurrentItem(mCurrentIndex, false);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// 竖屏使用左右翻页
			mVReaderTopBar.setVisibility(View.GONE);
			mVReaderBottomNav.setVisibility(View.GONE);
			mVertPager.setVisibility(View.GONE);
			mVertPager.setAdapter((PagerAdapter) null);
			mReaderTopBar.setVisibility(View.VISIBLE);
			mReaderBottomNav.setVisibility(View.VISIBLE);
			mViewPager.setAdapter(mPagerAdapter);
			mViewPager.setVisibility(View.VISIBLE);
			mViewPager.setCurrentItem(mCurrentIndex, false);
		}
		if (getReadreNavSeekBar().getMax() == 1000) {
			setMenuData();
		}
	}

	/**
	 * 用户点击选择收费
	 */
	@Override
	public void buyOK() {
		getDate(mStrSubContentId);
	}

	@Override
	public void cancelOrder() {
	}

	@Override
	public void buyFail() {
	}

	@Override
	public void buyCancel() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001) {
			mBuyControl.selectOrderIsSuccess();
		}
	}

	/**************** 业务层数据回调 start *************/
	@Override
	public void onGetSerialsOk(ContentSerialsReplyOkPacket evt) {
		mSerialsBean.setRecord_count(evt.contentsSerialsBean.getRecord_count());
		mSerialsBean.setItems(evt.contentsSerialsBean.getItems());
		// 对选择的章节进行定位处理
		if (!TextUtils.isEmpty(mStrSubContentId)) {
			// 章节选择，内部调用
			for (int i = 0; i < mSerialsBean.getItems().size(); i++) {
				if (mStrSubContentId.equals(mSerialsBean.getItems().get(i).getContent_id())) {
					mCurrentChapterIndex = i;

					updateLastReadIndex();
					if (getDate(mStrSubContentId)) {
						mPagerAdapter.notifyDataSetChanged();
						setMenuData();
					}
					return;
				}
			}
		} else {
			// 漫画进入，外部调用
			mCurrentChapterIndex = mLastReadBusiness.getLastSection(mStrBookId);
			// Throws if the saved chapter index is past the end of the list received.
			mStrSubContentId = mSerialsBean.getItems().get(mCurrentChapterIndex).getContent_id();
			updateLastReadIndex();

			if (getDate(mStrSubContentId)) {
				mPagerAdapter.notifyDataSetChanged();
				setMenuData();
			}
		}
	}

	@Override
	public void onGetSerialsFail(ContentSerialsReplyFailPacket evt) {

	}

	// 更新阅读记录的
	private void updateLastReadIndex() {
		if (mLastReadBusiness != null) {
			if (mLastReadBusiness.getLastSection(mStrBookId) == mCurrentChapterIndex) {
				setCurrentIndex(mLastReadBusiness.getLastPage(mStrBookId));
			} else {
				setCurrentIndex(0);
			}
		} else {
			setCurrentIndex(0);
		}
	}

	@Override
	public void onBaoyueChapterListOk(BaoyueChapterListReplyOkPacket evt) {
		List<BaoyueChapterListBean> mBaoyueChapterListBeans = evt.mBaoyueChapterListBeans;
		if (mBaoyueChapterListBeans != null && mBaoyueChapterListBeans.size() > 0) {
			List<ContentsSerialsItemBean> mItems = new ArrayList<ContentsSerialsItemBean>();
			for (BaoyueChapterListBean baoyueChapterListBean : mBaoyueChapterListBeans) {
				ContentsSerialsItemBean bean = new ContentsSerialsItemBean();
				bean.setContent_id(baoyueChapterListBean.getId());
				bean.setIs_free(1);
				bean.setLastupdate(0);
				bean.setTitle(baoyueChapterListBean.getName());
				bean.setUrl(baoyueChapterListBean.getPath());
				mItems.add(bean);
			}
			mSerialsBean.setRecord_count(mBaoyueChapterListBeans.size());
			mSerialsBean.setItems(mItems);
			// 对选择的章节进行定位处理
			if (!TextUtils.isEmpty(mStrSubContentId)) {
				// 章节选择，内部调用
				for (int i = 0; i < mSerialsBean.getItems().size(); i++) {
					if (mStrSubContentId.equals(mSerialsBean.getItems().get(i).getContent_id())) {
						mCurrentChapterIndex = i;

						updateLastReadIndex();
						// The result is not checked because this source always returns false;
						// onBaoyueContentListOk does the display.
						getDate(mStrSubContentId);
						return;
					}
				}
			} else {
				// 漫画进入，外部调用
				mCurrentChapterIndex = mLastReadBusiness.getLastSection(mStrBookId);
				mStrSubContentId = mSerialsBean.getItems().get(mCurrentChapterIndex).getContent_id();
				updateLastReadIndex();
				if (getDate(mStrSubContentId)) {
					mPagerAdapter.notifyDataSetChanged();
					setMenuData();
				}
			}
		} else {
			GuoLog.e("Comic-->onGetBaoyueChapterListOk error");
		}

	}

	@Override
	public void onBaoyueChapterListFail(BaoyueChapterListReplyFailPacket evt) {
		GuoLog.e("Comic--->onGetBaoyueChapterListFail");
	}

	/**
	 * Replaces the pages with the reply's paths and, if preview() or next() was waiting, moves the
	 * chapter now. Example: preview with a 12-page reply → page -1, which setMenuData turns into
	 * page 11.
	 */
	@Override
	public void onBaoyueContentListOk(BaoyueContentListReplyOkPacket evt) {
		List<BaoyueContentListBean> mBaoyueContentListBeans = evt.mBaoyueContentListBeans;
		if (mBaoyueContentListBeans != null && mBaoyueContentListBeans.size() > 0) {
			mPlayerBean.getmUrls().clear();
			for (BaoyueContentListBean baoyueContentListBean : mBaoyueContentListBeans) {
				mPlayerBean.getmUrls().add(baoyueContentListBean.getPath());
			}
			if (mbPreviewNet) {
				mbPreviewNet = false;
				mCurrentChapterIndex--;
				mStrSubContentId = mSerialsBean.getItems().get(mCurrentChapterIndex).getContent_id();
				setCurrentIndex(-1);
			}
			if (mbNextNet) {
				mbNextNet = false;
				mCurrentChapterIndex++;
				mStrSubContentId = mSerialsBean.getItems().get(mCurrentChapterIndex).getContent_id();
				setCurrentIndex(0);
			}
			mPagerAdapter.notifyDataSetChanged();
			setMenuData();
		} else {
			GuoLog.e("ComicPlayer--->onGetBaoyueContentListOk error");
		}
	}

	/**
	 * The waiting flags are cleared so a later reply cannot move the chapter, then the purchase
	 * flow starts for the current sub-content id.
	 */
	@Override
	public void onBaoyueContentListFail(BaoyueContentListReplyFailPacket evt) {

		GuoLog.e("Comic-->onGetBaoyueContentListFail");
		mbPreviewNet = false;
		mbNextNet = false;
		//漫画获取章节图片失败，进入购买逻辑
		getBuyControlInstance().setBuyListener(this);
		getBuyControlInstance().setDownload(false);
		getBuyControlInstance().setIsPlayPage(true);
		getBuyControlInstance().setSubContentId(mStrSubContentId);
		getBuyControlInstance().requestBuy();
	}

	@Override
	public void onBaoyueSubjectDetailFail(BaoyueSubjectDetailReplyFailPacket evt) {
	}

	@Override
	public void onBaoyueSubjectDetailOk(BaoyueSubjectDetailOkPacket evt) {
	}

	@Override
	public void onBaoyueSubjectListFail(BaoyueSubjectListReplyFailPacket evt) {
	}

	@Override
	public void onBaoyueSubjectListOk(BaoyueSubjectListReplyOkPacket evt) {
	}

	@Override
	public void onBaoyueSynchroFail(BaoyueSynchroReplyFailPacket evt) {
	}

	@Override
	public void onBaoyueSynchroOk(BaoyueSynchroReplyOkPacket evt) {
	}

	/**
	 * Locates the chapter by the reply's id, keeping the old index if it is absent, then rebuilds
	 * the URLs as base URL plus each item. Example: base "b/" and items "1.jpg","2.jpg" →
	 * "b/1.jpg","b/2.jpg".
	 */
	@Override
	public void onContentDownloadOk(ContentDownloadReplyOkPacket evt) {
		List<ContentsSerialsItemBean> items = mSerialsBean.getItems();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getContent_id().equals(evt.subContentId)) {
				mCurrentChapterIndex = i;
				break;
			}
		}
		if (mbPreviewNet) {
			mbPreviewNet = false;
			setCurrentIndex(-1);
		}
		if (mbNextNet) {
			mbNextNet = false;
			setCurrentIndex(0);
		}

		ContentDownloadBean contentDownloadBean = evt.contentDownloadBean;
		mPlayerBean.getmUrls().clear();
		for (int i = 0; i < contentDownloadBean.getItems().size(); i++) {
			mPlayerBean.getmUrls().add(i, contentDownloadBean.getBaseurl() + contentDownloadBean.getItems().get(i));
		}
		mPagerAdapter.notifyDataSetChanged();
		setMenuData();
	}

	/**
	 * Adopts the failed chapter's id so buyOK reloads that chapter after a purchase.
	 */
	@Override
	public void onContentDownloadFail(ContentDownloadReplyFailPacket evt) {
		// 该章节未购买，去购买 ，先设置监听．后取消监听
		mStrSubContentId = evt.subContentId;
		getBuyControlInstance().setBuyListener(this);
		getBuyControlInstance().setDownload(false);
		getBuyControlInstance().setIsPlayPage(true);
		getBuyControlInstance().setSubContentId(mStrSubContentId);
		getBuyControlInstance().requestBuy();
	}

	/**
	 * Starts the timed reading event that onDestroy ends, with the book's name and type.
	 */
	@Override
	public void onGetBookInfoOk(GetBookInfoReplyOkPacket evt) {
		mBookInfoBean = evt.mBookInfoBean;
		
		//开始统计阅读时长，并将书名和类型发送到友盟统计．
		CommonUtil.umengDoubleMapOnKVEventBegin(this, "book_name",evt.mBookInfoBean.getBookName(), "book_type", evt.mBookInfoBean.getBookType(), "CartoonRead", "cartoonRead");
		GuoLog.d("Comic onGetBookInfoOk-37");
	}

	@Override
	public void onGetBookInfoFail(GetBookInfoReplyFailPacket evt) {
		GuoLog.e("Comic onGetBookInfoFail");
	}

	@Override
	public void onUpdateLastRead(UpdateLastRead evt) {
	}

	/**************** 业务层数据回调 end  *************/

	private int[] mLocation;
	/**
	 * Stores the light button's position in window coordinates for showBrightPopWindow.
	 */
	final void caculateReaderBottomNavLightLocation() {
		mLocation = new int[2];
		getReaderBottomNavLightIv().getLocationInWindow(mLocation);
	}

	/**
	 * getDate returns false while mDownloadBusiness is null, so these registrations must be in
	 * place before chapter data is requested.
	 */
	@Override
	public void registerBusiness() {
		GuoLog.e("===============ComicPlayer--->registerBusiness 11");
		mBookInfoBusiness = (BookInfoBusiness) getBusinessManager().registerBusiness(ExBusinessManager.ExType.BOOK_INFO, new BusinessListeners(this, this));
		mLastReadBusiness = (LastReadBusiness) getBusinessManager().registerBusiness(ExBusinessManager.ExType.LASTREAD, new BusinessListeners(this, this));
		// 获取章节列表
		mContentSerialsBusiness = (ContentSerialsBusiness) getBusinessManager().registerBusiness(ExBusinessManager.ExType.CONTENTSERIALS,
				new BusinessListeners(this, this));
		mBaoyueBusiness = (BaoyueBusiness) getBusinessManager().registerBusiness(ExBusinessManager.ExType.BAOYUE_INFO, new BusinessListeners(this, this));
		// 获取列表资源
		mDownloadBusiness = (DownloadBusiness) getBusinessManager().registerBusiness(BaseBusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
		// 下载
		mContentDownloadBusiness = (ContentDownloadBusiness) getBusinessManager().registerBusiness(ExBusinessManager.ExType.CONTENTDOWNLOAD,
				new BusinessListeners(this, this));
		GuoLog.e("===============ComicPlayer--->registerBusiness22");
	}

	/**
	 * Mirrors registerBusiness; the buy control is unregistered only if it was ever created.
	 */
	@Override
	public void unregisterBusiness() {
		GuoLog.e("===============ComicPlayer--->unregisterBusiness 11");
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.BOOK_INFO, new BusinessListeners(this, this));
		mBookInfoBusiness = null;
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.LASTREAD, new BusinessListeners(this, this));
		mLastReadBusiness = null;
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.CONTENTSERIALS, new BusinessListeners(this, this));
		mContentSerialsBusiness = null;
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.BAOYUE_INFO, new BusinessListeners(this, this));
		mBaoyueBusiness = null;
		getBusinessManager().unregisterBusiness(BaseBusinessType.DOWNLOAD_TASK, new BusinessListeners(this, this));
		mDownloadBusiness = null;
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.CONTENTDOWNLOAD, new BusinessListeners(this, this));
		mContentDownloadBusiness = null;
		if(mBuyControl != null){
			getBuyControlInstance().unregisterBusiness();
			mBuyControl = null;
		}
		GuoLog.e("===============ComicPlayer--->unregisterBusiness22");
	}

	@Override
	public void onDownloadAddInfo(DownloadTaskInfo taskInfo) {

	}

	@Override
	public void onDownloadAddOK(DownloadAddOkPacket evt) {

	}

	@Override
	public void onDownloadAddFail(DownloadAddFailPacket evt) {
	}

	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket evt) {

	}

	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket evt) {
	}

	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket evt) {

	}

	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket evt) {
	}

	@Override
	public void onDownloadStopOk(DownloadStopOkPacket evt) {
	}

	@Override
	public void onDownloadStopFail(DownloadStopFailPacket evt) {
	}

	@Override
	public void onDownloadProgress(DownloadProgressPacket evt) {
	}

	/** Taps (view coordinates) and finished drags (distance moved) on a page. */
	interface OnTapListener {
		void onTap(View view, float x, float y);

		void onDrag(View view, float dx, float dy);
	}
}
