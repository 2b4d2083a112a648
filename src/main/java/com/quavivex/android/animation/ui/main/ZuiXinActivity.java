/*
 * Shows the newest-books list in a staggered grid and pages through it with ZuiXinBussiness. The
 * first page is requested once preparation completes. The grid footer holds the loading or
 * no-more-data text. Stopping a scroll with the footer last on screen schedules the next page one
 * second later. Replies append books to listItems and refresh the adapter. A failure while start
 * is still 0 shows a retry layout, and the center progress and retry button resend a request built
 * from start. Tapping a book opens the animation or cartoon detail screen chosen by its out book
 * id.
 */
package com.quavivex.android.animation.ui.main;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBusinessManager.ExType;
import com.quavivex.android.animation.appframe.ExConst;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListPacket;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListReplayFailPacket;
import com.quavivex.android.animation.communication.zuixin.packet.ZuiXinBookListReplayOkPacket;
import com.quavivex.android.animation.staggered.StaggeredGridView;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.DhzUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.clientframe.business.BusinessListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * 最新(全部)
 */
public class ZuiXinActivity extends ExBaseActivity implements
		ZuiXinBussiness.ZuiXinBussinessDataListener, ZuiXinBussiness.ZuiXinBussinessEventListener,
		OnScrollListener {

	StaggeredGridView mainLV;
	View moreView;
	int itemWidth;// 每个item的宽度

	Button btn_retry;
	LinearLayout ll_retry;

	/**
	 * Raised by one each time the scroll handler asks for another page; a failure while it is
	 * still 0 shows the retry layout.
	 */
	int start = 0;// 开始位置，第几页

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private View mContentView;
	/** 点击加载 */
	private View mCenterProgress;
	List<BookInfoBean> listItems = new ArrayList<BookInfoBean>();
	private TextView more_tv;
	private Handler handler = new Handler();
	private ZuiXinAdapter adapter;
	/**
	 * The last request built. The delayed scroll request edits and resends this same object, and
	 * paging does not start while it is null.
	 */
	ZuiXinBookListPacket outPacket;

	DisplayImageOptions options;

	ZuiXinBussiness mZuiXinBussiness;

	@Override
	protected View getContentView() {
		mContentView = LayoutInflater.from(this).inflate(
				R.layout.activity_zuixin, null);
		return mContentView;
	}

	@Override
	protected void prepareComplete() {
		initData();// 初始化数据
		// The center progress stays visible until the first reply, where onZuiXinBookListOk or
		// onZuiXinBookListFail hides it.
		showCenterProgress(true);
		outPacket = new ZuiXinBookListPacket();// 最新书城列表
		outPacket.setTag(getEventTag());
		outPacket.bUseCache = true;
		outPacket.start = "0";
		start = 0;
		// The first page starts at item 0, and start is reset to page 0 to match.
		outPacket.count = Integer.toString(ExConst.ADDCOUNT);
		mZuiXinBussiness.getZuiXinBookList(outPacket);
	}

	private void initData() {
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_default_book)
				.resetViewBeforeLoading(true).cacheInMemory().cacheOnDisc().build();
		mCenterProgress = findViewById(R.id.center_progress_container);
		mCenterProgress.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// No request is sent when showCenterProgress reports that the container is
				// missing.
				if (showCenterProgress(true)) {
					outPacket = new ZuiXinBookListPacket();
					outPacket.setTag(getEventTag());
					outPacket.bUseCache = true;
					outPacket.start = String.valueOf(start);
					outPacket.count = ExConst.ADDCOUNT.toString();
					mZuiXinBussiness.getZuiXinBookList(outPacket);
				}
			}
		});
		// 底部加载进度
		moreView = getLayoutInflater().inflate(
				R.layout.collection_list_more_layout, null);
		more_tv = (TextView) moreView.findViewById(R.id.more_textview);
		moreView.setVisibility(View.GONE);
		// 修改横竖屏切换后，行列的变化，根据不同的行显示不同大小的图片
		mainLV = (StaggeredGridView) findViewById(R.id.gv_main);
		// The column count is known only after layout, so the item width is worked out in a global
		// layout listener that runs once.
		mainLV.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						// get the current amount of columns:
						int columns = mainLV.getColumnCount();
						// 得到屏幕宽度
						int screenWidth = DhzUtil.getInstance(
								ZuiXinActivity.this).getScreenWidth();
						// 根据行数显示图片
						if (columns == 2) {// 竖屏
							// Two columns share three 13 dp gaps. Example: at 2x density the gap
							// is 26 px, so a 720 px screen gives (720 - 78) / 2 = 321 px.
							itemWidth = (screenWidth - (DhzUtil
									.dip2px(ZuiXinActivity.this, 13) * 3)) / 2;
						} else if (columns == 4) {// 横屏
							// Four columns leave five gaps; any other column count keeps the
							// previous width.
							itemWidth = (screenWidth - (DhzUtil.dip2px(
									ZuiXinActivity.this, 13) * 5)) / 4;
						}

						// The listener removes itself after its first pass; below Jelly Bean only
						// the older removeGlobalOnLayoutListener name is available.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
							mainLV.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						} else {
							mainLV.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						}
					}
				});
		btn_retry = (Button) findViewById(R.id.btn_retry);// 重试
		ll_retry = (LinearLayout) findViewById(R.id.ll_retry);// 重试布局
		btn_retry.setOnClickListener(new OnClickListener() {// 点击重试，重试最后一次数据获取
			
			@Override
			public void onClick(View v) {
				// The retry layout is hidden and the progress shown before the same request is
				// sent again.
				ll_retry.setVisibility(View.GONE);
				showCenterProgress(true);
				outPacket = new ZuiXinBookListPacket();
				outPacket.setTag(getEventTag());
				outPacket.bUseCache = true;
				outPacket.start = String.valueOf(start);
				outPacket.count = ExConst.ADDCOUNT.toString();
				mZuiXinBussiness.getZuiXinBookList(outPacket);
			}
		});
		mainLV.addFooterView(moreView);
		adapter = new ZuiXinAdapter(this, listItems);
		mainLV.setAdapter(adapter);
		mainLV.setOnScrollListener(this);
		mainLV.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions at or past the data size are the footer, so taps there are ignored.
				if (position >= listItems.size()) {
					return;
				}
				BookInfoBean bookInfoBean = listItems.get(position);
				// 跳转书籍详情
				gotoBookDetail(bookInfoBean.getOutBookId(),
						bookInfoBean.getBookId());
			}
		});
	}

	/**
	 * 获取列表
	 * 
	 * @param beanList
	 */
	private void LoadMoreData(List<BookInfoBean> beanList) {
		// Each page is appended after the earlier ones; nothing here filters out items already in
		// the list.
		listItems.addAll(beanList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The footer is shown on the first scroll-state change and stays visible after that.
		moreView.setVisibility(View.VISIBLE);
		// Fires when scrolling stops and the last visible position equals the adapter's item
		// count, one past the last book index, and only once a request packet exists.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& mainLV.getLastVisiblePosition() == adapter.getCount() && outPacket!=null) {// 当滚动底部时
			// The page counter advances at once, but the request goes out one second later. The
			// offset is taken from the page captured when the scroll stopped.
			start = start + 1;
			final int page = start;
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					// Example: with an ADDCOUNT of 20, page 2 asks for items starting at 40.
					outPacket.start = String
							.valueOf(page * ExConst.ADDCOUNT);
					outPacket.count = ExConst.ADDCOUNT.toString();
					outPacket.bUseCache = true;
					mZuiXinBussiness.getZuiXinBookList(outPacket);
				}
			}, 1000);
		}
	}

	// 书籍详情跳转
	protected void gotoBookDetail(String outBookId, String bookId) {
		// The out book id picks the screen: animation ids go to the animation detail page, with
		// the book id under its key constant. Cartoon ids go to the cartoon detail page under a
		// literal key, and other ids are only logged.
		if (DmfxConst.isFufuAnimation(outBookId)
				|| DmfxConst.isQuavivexAnimation(outBookId)) {
			Intent mIntent = new Intent(this, BookInfoAnimationActivity.class);
			mIntent.putExtra(
					BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID,
					bookId);
			startActivity(mIntent);
		} else if (DmfxConst.isFufuCartoon(outBookId)
				|| DmfxConst.isQuavivexCartoon(outBookId)) {// 漫画跳转漫画详情
			Intent mIntent = new Intent(this, BookInfoCartoonActivity.class);
			mIntent.putExtra("bookinfo_cartton_get_book_id",
					bookId);
			startActivity(mIntent);
		} else {// 其他content_id不进行处理
			GuoLog.e("BaseWebview--->clickEvent 书籍详情类型错误  outBookId="
					+ outBookId + ";bookId=" + bookId);
		}
	}

	@Override
	public String getEventTag() {
		// The simple class name is also set on every outgoing request packet through setTag.
		return ZuiXinActivity.class.getSimpleName();
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected void eventNetChange(int netWorkType) {

	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	public void registerBusiness() {
		mZuiXinBussiness = (ZuiXinBussiness) getBusinessManager()
				.registerBusiness(ExType.ZUIXIN_INFO,
						new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(ExType.ZUIXIN_INFO,
				new BusinessListeners(this, this));
		mZuiXinBussiness = null;
	}

	@Override
	public void onZuiXinBookListOk(ZuiXinBookListReplayOkPacket packet) {
		showCenterProgress(false);
		// A null packet, a null list and an empty list are all treated as the end, and the footer
		// shows the no-more-data text.
		if (packet != null && packet.mZuiXinBookListBean != null
				&& packet.mZuiXinBookListBean.size() > 0) {
			LoadMoreData(packet.mZuiXinBookListBean);
		} else {
			more_tv.setText(R.string.no_more_data);
		}
	}

	@Override
	public void onZuiXinBookListFail(ZuiXinBookListReplayFailPacket packet) {
		showCenterProgress(false);
		// Only a failure while start is 0 shows the retry layout; failures on later pages just
		// hide the progress.
		if (start == 0) {
			ll_retry.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示加载中
	 * 
	 * @param visible
	 * @return 是否设置有效
	 */
	public boolean showCenterProgress(boolean visible) {
		// Returns false without doing anything while the container view has not been found, and
		// callers use that result to skip sending a request.
		if (mCenterProgress != null) {
			mCenterProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
			return true;
		}
		return false;
	}

}
