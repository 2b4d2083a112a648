/*
 * A vertical scroll view with a rotating banner above two equal-width columns of book covers,
 * filled shortest column first. Callers set the packet, the subjects and the static provider, call
 * buildLayout, then fill books and call loadCoverImages; each cover that loads becomes a cell that
 * CellAddHandler places. While scrolling, covers far outside the viewport are recycled and covers
 * coming back into range are reloaded, tracked by per-column index arrays. Releasing a touch
 * schedules a bottom check that may fetch the next page, and loadedCount and bookListProvider are
 * static, so every instance shares them.
 */
package com.quavivex.android.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListPacket;
import com.quavivex.android.animation.ui.baoyue.BaoyueDetailInfoActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.main.TuijianBussiness;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.ui.webview.WebviewActivity;
import com.quavivex.android.animation.utils.log.GuoLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class WaterFall extends ScrollView {

    private int columnCount;
    int columnWidth; // 列宽
    /**
     * Per column, the child index of the next cell to recycle when scrolling down. It rises after
     * each recycle and falls back as scrolling up reloads covers.
     */
    private int[] topRecycleIndex; // 顶部可回收项坐标
    /**
     * Per column, the child index of the lowest tracked loaded cell. It moves down as covers are
     * fetched on downward scrolls and up as they are recycled on upward scrolls, and it is capped
     * at cellCounts.
     */
    int[] bottomIndex; // 底部可回收项坐标
    /**
     * Per column, the number of cells added while appendMode was false; it is the upper bound for
     * bottomIndex.
     */
    int[] cellCounts;
    /**
     * A cell's offsetY is this running sum taken right after the cell is added.
     */
    int[] columnHeights; // 列高

    /**
     * The banner page being shown; BannerAutoScrollTask advances it modulo the subject count and
     * BannerHandler reads it.
     */
    int bannerIndex;

    private LinearLayout rootLayout;

    private LinearLayout columnsLayout;

    ArrayList<LinearLayout> columns; // 列

    public List<BookInfoBean> books;

    private int pageSize;

    private int totalCount;

    /**
     * Shared by every instance and reset to 0 by each one's init. It is where the next
     * loadCoverImages starts, and it grows by pageSize on each call.
     */
    static int loadedCount;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private TuijianBookListPacket bookListPacket;
    private LoadMoreHandler loadMoreHandler;
    CellAddHandler cellAddHandler;
    /**
     * Copied from loadCoverImages' reset argument; while it is true, added cells do not advance
     * cellCounts or bottomIndex.
     */
    boolean appendMode;
    List<BookSubjectBean> subjects;
    Handler bannerHandler;

    private boolean firstLoad;

    /**
     * Static; set through setBookListProvider and used by LoadMoreHandler for paging.
     */
    static TuijianBussiness bookListProvider; // 推荐书籍查询辅助类

    ViewPager bannerPager;

    TextView bannerTitle;

    TextView bannerCount;

    /**
     * Each constructor sets up the same state and then calls init(), which also resets the static
     * loadedCount.
     */
    public WaterFall(Context context) {
	super(context);
	firstLoad = true;
	imageLoader = ImageLoader.getInstance();
	bannerIndex = 0;
	bannerHandler = new BannerHandler(this);
	init();
    }

    public WaterFall(Context context, AttributeSet attrs) {
	super(context, attrs);
	firstLoad = true;
	imageLoader = ImageLoader.getInstance();
	bannerIndex = 0;
	bannerHandler = new BannerHandler(this);
	init();
    }

    public WaterFall(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	firstLoad = true;
	imageLoader = ImageLoader.getInstance();
	bannerIndex = 0;
	bannerHandler = new BannerHandler(this);
	init();
    }

    public final void setBookListPacket(TuijianBookListPacket bookListPacket) {
	this.bookListPacket = bookListPacket;
    }

    public final void setSubjects(List<BookSubjectBean> subjects) {
	this.subjects = subjects;
    }

    public static void setBookListProvider(TuijianBussiness bookListProvider) {
	WaterFall.bookListProvider = bookListProvider;
    }

    /**
     * 按专题类型打开对应页面
     */
    static void openSubject(WaterFall waterFall, BookSubjectBean subject) {
	// Type "1" does its id lookup on a new thread because BookIdLoadTask makes the request inline.
	// Types "2" and "3" open a web view, type "4" opens BaoyueDetailInfoActivity, and any other
	// value is only logged.
	if ("1".equals(subject.getType())) {
	    new Thread(new BookIdLoadTask(waterFall, subject)).start();
	} else if ("2".equals(subject.getType())) {
	    try {
		// Subject id 42 opens animation/dmfx/book_list.html?url=bookSubject/42/bookList.
		String query = "?url=bookSubject/" + subject.getSubjectId()
			+ "/bookList";
		// The title is the subject name URL-decoded as UTF-8; the checked unknown-charset
		// exception is caught and only printed.
		String title = URLDecoder.decode(subject.getSubjectName(),
			"utf-8");
		Intent intent = new Intent(waterFall.getContext(),
			WebviewActivity.class);
		intent.putExtra("local_html_tag",
			"animation/dmfx/book_list.html" + query);
		intent.putExtra("title", title);
		waterFall.getContext().startActivity(intent);
	    } catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	    }
	} else if ("3".equals(subject.getType())) {
	    try {
		Intent intent = new Intent(waterFall.getContext(),
			WebviewActivity.class);
		String title = URLDecoder.decode(subject.getSubjectName(),
			"utf-8");
		// Type 3 passes the subject memo as the "ad" extra instead of a local page; any exception
		// in this branch, including a decode failure, is printed and logged.
		intent.putExtra("ad", subject.getMemo());
		intent.putExtra("title", title);
		waterFall.getContext().startActivity(intent);
	    } catch (Exception e) {
		e.printStackTrace();
		GuoLog.e(e);
	    }
	} else if ("4".equals(subject.getType())) {
	    try {
		BaoyueDetailInfoActivity.enterActivity(waterFall.getContext(),
			subject.getSubjectId());
	    } catch (Exception e) {
		e.printStackTrace();
		GuoLog.e(e);
	    }
	} else {
	    GuoLog.e("IndexWebview--->clickEvent  没有定义的专题类型");
	}
    }

    /**
     * Picks the detail screen from outBookId. The two animation checks lead to
     * BookInfoAnimationActivity, the two cartoon checks lead to BookInfoCartoonActivity, and any
     * other id is logged without navigating. BookIdLoadTask calls it from its worker thread.
     */
    protected final void openBookDetail(String outBookId, String bookId) {
	if (DmfxConst.isFufuAnimation(outBookId)
		|| DmfxConst.isQuavivexAnimation(outBookId)) {
	    Intent intent = new Intent(this.getContext(),
		    BookInfoAnimationActivity.class);
	    intent.putExtra(
		    BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID,
		    bookId);
	    this.getContext().startActivity(intent);

	} else if (DmfxConst.isFufuCartoon(outBookId)
		|| DmfxConst.isQuavivexCartoon(outBookId)) {
	    Intent intent = new Intent(this.getContext(),
		    BookInfoCartoonActivity.class);
	    intent.putExtra("bookinfo_cartton_get_book_id", bookId);
	    this.getContext().startActivity(intent);

	} else {
	    GuoLog.e("BaseWebview--->clickEvent 书籍详情类型错误  outBookId="
		    + outBookId + ";bookId=" + bookId);
	}
    }

    public final void loadCoverImages(boolean reset) {
	// Starts one asynchronous load per book from loadedCount to the end of books, and each
	// completion builds and places a cell. With 30 books and loadedCount 15, indexes 15 to 29 are
	// requested and loadedCount becomes 30.
	totalCount = books.size();
	// CellAddHandler reads appendMode when each cell arrives, not when the load is started.
	appendMode = reset;
	for (int index = loadedCount; index < totalCount; index++) {
	    imageLoader.loadImage(books.get(index).getObjectImage(), displayOptions,
		    new NewCellLoadCallback(this, index));
	}
	loadedCount += pageSize;
	firstLoad = false;
    }

    public final boolean isFirstLoad() {
	return firstLoad;
    }

    public final TuijianBookListPacket getBookListPacket() {
	return bookListPacket;
    }

    /**
     * 构造瀑布流风格的书籍显示布局
     */
    public final void buildLayout() {
	// Must run after init and before any cell arrives, because CellAddHandler indexes into
	// columns.
	rootLayout = new LinearLayout(getContext());
	rootLayout.setOrientation(LinearLayout.VERTICAL);
	android.widget.LinearLayout.LayoutParams aLayoutParams = new android.widget.LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.MATCH_PARENT,
		LinearLayout.LayoutParams.MATCH_PARENT);
	addView(rootLayout, aLayoutParams);
	{
	    RelativeLayout bannerLayout = new RelativeLayout(getContext());
	    // The banner area is a fixed 250 pixels tall. The 50-pixel caption bar is aligned to the
	    // pager's bottom edge.
	    LayoutParams aLayoutParams1 = new LayoutParams(
		    LayoutParams.MATCH_PARENT, 250);
	    bannerLayout.setLayoutParams(aLayoutParams1);

	    RelativeLayout.LayoutParams aLayoutParams2 = new RelativeLayout.LayoutParams(
		    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

	    bannerPager = new ViewPager(getContext());
	    // The caption bar's ALIGN_BOTTOM rule refers to this id 1.
	    bannerPager.setId(1);
	    bannerPager.setAdapter(new BannerPagerAdapter(this, this.getContext()));
	    bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this, (byte) 0));
	    bannerLayout.addView(bannerPager, aLayoutParams2);

	    RelativeLayout.LayoutParams aLayoutParams3 = new RelativeLayout.LayoutParams(
		    LayoutParams.MATCH_PARENT, 50);
	    aLayoutParams3.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
	    LinearLayout bannerDescLayout = new LinearLayout(getContext());
	    bannerDescLayout.setOrientation(LinearLayout.HORIZONTAL);
	    bannerDescLayout.setBackgroundColor(Color.parseColor("#ccB61515"));
	    bannerLayout.addView(bannerDescLayout, aLayoutParams3);

	    bannerTitle = new TextView(getContext());
	    LinearLayout.LayoutParams aLayoutParams4 = new LinearLayout.LayoutParams(
		    LinearLayout.LayoutParams.WRAP_CONTENT,
		    LinearLayout.LayoutParams.WRAP_CONTENT);
	    aLayoutParams4.gravity = Gravity.CENTER;
	    bannerTitle.setLayoutParams(aLayoutParams4);
	    bannerTitle.setGravity(Gravity.CENTER_VERTICAL);
	    bannerTitle.setPadding(10, 0, 0, 0);
	    bannerTitle.setTextColor(Color.WHITE);
	    LinearLayout aLayout1 = new LinearLayout(getContext());
	    LinearLayout.LayoutParams aLayout1LayoutParams = new LinearLayout.LayoutParams(
		    LinearLayout.LayoutParams.MATCH_PARENT,
		    LinearLayout.LayoutParams.WRAP_CONTENT);
	    aLayout1LayoutParams.gravity = Gravity.CENTER;
	    aLayout1.setLayoutParams(aLayout1LayoutParams);
	    aLayout1.setGravity(Gravity.RIGHT);
	    bannerCount = new TextView(getContext());
	    LinearLayout.LayoutParams bannerCountLayoutParams = new LinearLayout.LayoutParams(
		    LinearLayout.LayoutParams.WRAP_CONTENT,
		    LinearLayout.LayoutParams.WRAP_CONTENT);
	    bannerCount.setLayoutParams(bannerCountLayoutParams);
	    bannerCount.setPadding(0, 0, 10, 0);
	    bannerCount.setTextColor(Color.WHITE);
	    bannerCount.setTextSize(12);
	    aLayout1.addView(bannerCount);
	    bannerDescLayout.addView(bannerTitle);
	    bannerDescLayout.addView(aLayout1);
	    rootLayout.addView(bannerLayout);
	}
	// The first auto-advance comes after 2000 ms; after that, BannerAutoScrollTask reposts itself
	// every 4000 ms.
	bannerHandler.postDelayed(new BannerAutoScrollTask(this), 2000);

	columnsLayout = new LinearLayout(getContext());
	columnsLayout.setBackgroundColor(Color.WHITE);
	LinearLayout.LayoutParams aLayoutParams2 = new LinearLayout.LayoutParams(
		LinearLayout.LayoutParams.MATCH_PARENT,
		LinearLayout.LayoutParams.MATCH_PARENT);
	rootLayout.addView(columnsLayout, aLayoutParams2);

	// Creates one vertical layout per column, columnWidth wide with 4-pixel padding. They are
	// added to columns in order, so index i matches columnHeights[i].
	for (int i = 0; i < columnCount; i++) {
	    LinearLayout aLayout2 = new LinearLayout(getContext());

	    android.widget.LinearLayout.LayoutParams aLayoutParams3 = new android.widget.LinearLayout.LayoutParams(
		    columnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
	    aLayout2.setPadding(4, 4, 4, 4);
	    aLayout2.setOrientation(LinearLayout.VERTICAL);
	    columnsLayout.addView(aLayout2, aLayoutParams3);

	    columns.add(aLayout2);
	}

    }

    private void init() {
	books = new ArrayList<BookInfoBean>();
	loadMoreHandler = new LoadMoreHandler(this);
	cellAddHandler = new CellAddHandler(this);
	// Uses two columns, each half the screen width by integer division; a 1080-pixel screen gives
	// 540 and a 1081-pixel one also gives 540.
	columnCount = 2;
	pageSize = 15;
	totalCount = 0;
	loadedCount = 0;
	columnWidth = getResources().getDisplayMetrics().widthPixels
		/ columnCount;
	columnHeights = new int[columnCount];
	topRecycleIndex = new int[columnCount];
	bottomIndex = new int[columnCount];
	cellCounts = new int[columnCount];
	columns = new ArrayList<LinearLayout>();
	// Covers show a placeholder drawable while loading and are cached in memory.
	displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.borad_monkey).resetViewBeforeLoading(false)
		.cacheInMemory().build();
    }

    /** The banner turns until the page goes. */
    @Override
    protected void onDetachedFromWindow() {
	// Removing every pending callback and message ends the self-reposting banner task, which holds
	// a reference to this view.
	bannerHandler.removeCallbacksAndMessages(null);
	super.onDetachedFromWindow();
    }

    /**
     * Keeps covers loaded only near the viewport, one cell per column each way on each call.
     * Scrolling down recycles the top tracked cell once it ends more than two view heights above
     * the top, and loads the next lower cell once its bottom is within three heights of the top.
     * Scrolling up does the reverse with the same distances.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
	int scrollHeight = t;
	int viewHeight = getHeight();
	if (scrollHeight > oldt) {
	    // Nothing is recycled within the first two screens; with a view height of 800, recycling
	    // waits until scrollY passes 1600.
	    if (scrollHeight <= 2 * viewHeight) {
		super.onScrollChanged(l, t, oldl, oldt);
		return;
	    }
	    for (int i = 0; i < columnCount; i++) {
		LinearLayout rowLayout = columns.get(i);
		WaterFallCell topRecycleCell = (WaterFallCell) rowLayout
			.getChildAt(topRecycleIndex[i]);
		// Offsets are bottom edges, so with height 800 and scrollY 2000 a cell is recycled once
		// its bottom is above 400.
		if (topRecycleCell.getOffsetY() < scrollHeight - 2 * viewHeight) {
		    topRecycleCell.recycleCover();
		    topRecycleIndex[i]++;
		}

		WaterFallCell nextCell = (WaterFallCell) rowLayout
			.getChildAt(Math.min(bottomIndex[i] + 1,
				cellCounts[i]));
		// With height 800 and scrollY 2000, the next cell loads once its bottom is at or above
		// 4400.
		if (nextCell != null && nextCell.getOffsetY() <= 3 * viewHeight + scrollHeight) {
		    if (nextCell.getCover() == null) {
			imageLoader.loadImage(nextCell.getBookInfo()
				.getObjectImage(), displayOptions,
				new CellCoverLoadCallback(this, nextCell));
		    }
		    bottomIndex[i] = Math.min(bottomIndex[i] + 1, cellCounts[i]);
		}
	    }
	    super.onScrollChanged(l, t, oldl, oldt);
	    return;
	}

	// This branch also runs when t equals oldt.
	for (int i = 0; i < columnCount; i++) {
	    LinearLayout rowLayout = columns.get(i);
	    WaterFallCell aCell = (WaterFallCell) rowLayout
		    .getChildAt(bottomIndex[i]);
	    int oldIndex;
	    WaterFallCell nextCell;
	    // A cell whose bottom lies more than three heights below the top loses its cover, and the
	    // bottom index moves up by one.
	    if (aCell != null && aCell.getOffsetY() > 3 * viewHeight + scrollHeight) {
		WaterFallCell bottomRecycleCell = (WaterFallCell) rowLayout
			.getChildAt(bottomIndex[i]);
		bottomRecycleCell.recycleCover();
		oldIndex = bottomIndex[i];
		bottomIndex[i] = oldIndex - 1;

	    }

	    // Math.max keeps the index at 0 or above, so near the top the first cell is checked again.
	    nextCell = (WaterFallCell) rowLayout.getChildAt(Math.max(
		    topRecycleIndex[i] - 1, 0));
	    // The threshold is scrollY minus two heights; at scrollY 1000 and height 800 it is -600,
	    // so every cell passes.
	    if (nextCell.getOffsetY() >= scrollHeight - viewHeight * 2) {
		if (nextCell.getCover() == null) {
		    imageLoader.loadImage(nextCell.getBookInfo().getObjectImage(),
			    displayOptions, new CellPreloadCallback(this,
				    nextCell));
		}
		topRecycleIndex[i] = Math.max(topRecycleIndex[i] - 1, 0);
	    }
	}
	super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
	// Each finger lift queues its own load-more check, which reads the scroll position 200 ms
	// after the lift rather than at it.
	switch (event.getAction()) {
	case MotionEvent.ACTION_UP:
	    loadMoreHandler.sendMessageDelayed(loadMoreHandler.obtainMessage(),
		    200L);
	    break;
	default:
	    break;
	}
	return super.onTouchEvent(event);
    }
}
