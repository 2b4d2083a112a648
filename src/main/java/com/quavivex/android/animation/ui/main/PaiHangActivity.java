/*
 * Shows a ranking screen: a staggered grid of books with a banner carousel and page tip in its
 * header, and a "more" footer. prepareComplete builds the views, shows the center progress and
 * asks the recommendation business for the subject list. When that reply succeeds, the banner is
 * filled if the list has items, and the first page of ranking books is then requested. Each
 * ranking reply appends to listItems, the list the grid adapter reads. A failure shows the retry
 * layout, and unregisterBusiness clears both business references.
 */
package com.quavivex.android.animation.ui.main;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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
import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListPacket;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListReplayFailPacket;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListReplayOkPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayFailPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayOKPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListOKPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListReplayFailPacket;
import com.quavivex.android.animation.staggered.AutoScrollViewPager;
import com.quavivex.android.animation.staggered.BannerTip;
import com.quavivex.android.animation.staggered.StaggeredGridView;
import com.quavivex.android.animation.ui.baoyue.BaoyueDetailInfoActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.ui.webview.WebviewActivity;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.clientframe.business.BusinessListeners;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class PaiHangActivity extends ExBaseActivity implements PaiHangBussiness.PaiHangBussinessDataListener, PaiHangBussiness.PaiHangBussinessEventListener, TuijianBussiness.TuijianBussinessDataListener, TuijianBussiness.TuijianBussinessEventListener{
	private View headerView;
	PaiHangBussiness mPaiHangBussiness;
	TuijianBussiness mTuijianBussiness;
	StaggeredGridView paihangLV;
	PaiHangBookAdapter adapter;
	private TextView more_tv;
	int itemWidth;
	DisplayImageOptions options;
	private AutoScrollViewPager vp_banner;
	private View mCenterProgress;
	private View mContentView;
	PaiHangBookListPacket outPacket;
	private Button btn_retry;
	LinearLayout ll_retry;
	BannerTip tip_banner;
	
	/**
	 * Appends to the same list object the adapter was built with in initData, so
	 * notifyDataSetChanged redraws with the new rows. adapter is null until initData has run.
	 */
	private void LoadMoreData(List<BookInfoBean> list){
		listItems.addAll(list);
		adapter.notifyDataSetChanged();
    }
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * Must run before any reply callback, because those callbacks use mCenterProgress, ll_retry,
	 * more_tv, vp_banner, tip_banner and adapter, which are all assigned here. Images show the
	 * launcher icon while loading, reset the view first and are cached in memory.
	 */
	private void initData(){
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_launcher)
		.resetViewBeforeLoading(true).cacheInMemory().build();
		mCenterProgress = findViewById(R.id.center_progress);
		mCenterProgress.setOnClickListener(new CenterProgressClickListener(PaiHangActivity.this));
		moreView = getLayoutInflater().inflate(R.layout.more, null);
		headerView = getLayoutInflater().inflate(R.layout.paihang_header, null);
		tip_banner = (BannerTip) headerView.findViewById(R.id.tip_banner);
		vp_banner = (AutoScrollViewPager) headerView.findViewById(R.id.vp_banner);
		more_tv = (TextView) moreView.findViewById(R.id.more_tv);
		// The footer starts invisible and keeps its layout space.
		moreView.setVisibility(View.INVISIBLE);
		paihangLV = (StaggeredGridView) findViewById(R.id.paihang_gv);
		paihangLV.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(PaiHangActivity.this));
		btn_retry = (Button) findViewById(R.id.btn_gv_retry);
		ll_retry = (LinearLayout) findViewById(R.id.ll_gv_retry);
		btn_retry.setOnClickListener(new RetryClickListener(PaiHangActivity.this));
		paihangLV.addHeaderView(headerView);//----------------------------------------------------------------添加头部
		paihangLV.addFooterView(moreView);//----------------------------------------------------------------添加尾部
		adapter = new PaiHangBookAdapter(PaiHangActivity.this, listItems);
		paihangLV.setAdapter(adapter);
		paihangLV.setOnScrollListener(new PaiHangScrollListener(PaiHangActivity.this));
		paihangLV.setOnItemClickListener(new PaiHangItemClickListener(PaiHangActivity.this));
	}
	
	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int newType) {
		
	}

	@Override
	protected View getContentView() {
		mContentView = LayoutInflater.from(this).inflate(R.layout.activity_paihang, null);
		return mContentView;
	}

	@Override
	public String getEventTag() {
		return PaiHangActivity.class.getSimpleName();
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	/**
	 * This list is shared with PaiHangBookAdapter. Mutate it in place; assigning a new list would
	 * leave the adapter showing the old one.
	 */
	List<BookInfoBean> listItems = new ArrayList<BookInfoBean>();//----------------------------list数据
	/**
	 * Bound to the looper of the thread that constructs the activity.
	 */
	Handler handler = new Handler();
	View moreView;//-----------------------------------------------------------------------------更多布局
	
	@Override
	public void onPaiHangBookListFail(PaiHangBookListReplayFailPacket mPacket) {
		showCenterProgress(false);
		// With nothing loaded yet, offer the retry view; a later page just stops.
		if (listItems.isEmpty()) {
			ll_retry.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPaiHangBookListOk(final PaiHangBookListReplayOkPacket mPacket) {
		showCenterProgress(false);
		if(mPacket != null && mPacket.mPaiHangBookListBean != null && mPacket.mPaiHangBookListBean.size()>0){//----服务器有数据返回
			LoadMoreData(mPacket.mPaiHangBookListBean);
		}else{//-------------------------------------------------------------------------------没有更多了
			more_tv.setText(R.string.all_loaded);
		}
	}
	
	/**
	 * Dispatches on the subject type string. "1" runs PaiHangBookClickTask on a new thread. "2"
	 * opens a web view on the local book list page. "3" opens a web view carrying the memo as the
	 * "ad" extra. "4" opens the book-bag detail for the subject id. Any other value, including
	 * null, is only logged.
	 */
	final void goToSubject(BookSubjectBean model){
		if("1".equals(model.getType())){//----------------------------------------------------专题类型
			Thread workThread = new Thread(new PaiHangBookClickTask(PaiHangActivity.this,model));
			workThread.start();
		}else if("2".equals(model.getType())){
			try {
				// Example: subject id 12 gives
				// "animation/dmfx/book_list.html?url=bookSubject/12/bookList" as the
				// local_html_tag extra.
				String url ="?url=bookSubject/"+model.getSubjectId()+"/bookList";
				// URL-decodes the subject name, so "+" becomes a space and %XX escapes are read as
				// UTF-8 bytes. If decoding throws the caught exception, the trace is printed and
				// no screen opens.
				String title = URLDecoder.decode(model.getSubjectName(),"utf-8");
				Intent intent = new Intent(PaiHangActivity.this,WebviewActivity.class);
				intent.putExtra("local_html_tag", "animation/dmfx/book_list.html" + url);
				intent.putExtra("title", title);
				startActivity(intent);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else if("3".equals(model.getType())){
			try {
				Intent intent = new Intent(PaiHangActivity.this, WebviewActivity.class);
				String title = URLDecoder.decode(model.getSubjectName(),"utf-8");
				intent.putExtra("ad", model.getMemo());
				intent.putExtra("title", title);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				GuoLog.e(e);
			}
		}else if("4".equals(model.getType())){//书包
			try {
				BaoyueDetailInfoActivity.enterActivity(PaiHangActivity.this,model.getSubjectId());	
			}catch (Exception e) {
				e.printStackTrace();
				GuoLog.e(e);
			}
		}else{
			GuoLog.e("IndexWebview--->clickEvent  没有定义的专题类型");
		}
	}
	
	/**
	 * The animation checks run first, so an outBookId that matches both the animation and the
	 * cartoon predicates opens the animation detail. The two targets read the book id under
	 * different extra keys.
	 */
	protected void gotoBookDetail(String outBookId,String bookId) {
		if (DmfxConst.isFufuAnimation(outBookId) || DmfxConst.isQuavivexAnimation(outBookId)) {
			Intent intent = new Intent(this, BookInfoAnimationActivity.class);
			intent.putExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID, bookId);
			startActivity(intent);
		} else if (DmfxConst.isFufuCartoon(outBookId) || DmfxConst.isQuavivexCartoon(outBookId)) {
			Intent intent = new Intent(this, BookInfoCartoonActivity.class);
			intent.putExtra("bookinfo_cartton_get_book_id", bookId);
			startActivity(intent);
		} else {
			GuoLog.e("BaseWebview--->clickEvent 书籍详情类型错误 " +
					" outBookId="+outBookId+";bookId="+bookId);
		}
	}
	/**
	 * 
	 * @Description：显示或者隐藏，加载提示
	 * @param show
	 */
	public boolean showCenterProgress(boolean show){
		// Returns false, and changes nothing, if initData has not yet found the view. GONE hides
		// the view without keeping its layout space.
		if(mCenterProgress != null){
			mCenterProgress.setVisibility(show ? View.VISIBLE : View.GONE);
			return true;
		}
		return false;
	}	

	@Override
	protected void onPause() {
		super.onPause();
		//停止自动滚动
		if(vp_banner.getAdapter()!=null){
			vp_banner.setAutoRun(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		//自动滚动
		if(vp_banner.getAdapter()!=null){
			vp_banner.setAutoRun(true);
		}
	}

	@Override
	public void onTuijianBookListFail(TuijianBookListReplayFailPacket packet) {
		
	}

	@Override
	public void onTuijianBookListOk(TuijianBookListReplayOKPacket packet) {
		
	}

	/**
	 * The ranking request is sent only from the subject success callback, so after this failure no
	 * book list is requested until a retry.
	 */
	@Override
	public void onTuijianSubjectListFail(TuijianSubjectListReplayFailPacket packet) {
		showCenterProgress(false);
		ll_retry.setVisibility(View.VISIBLE);
	}

	@Override
	public void onTuijinaSubjectListOk(TuijianSubjectListOKPacket packet) {
		// The banner is set up only for a non-empty subject list. The ranking request below is
		// sent in every case, even when packet is null.
		if(packet != null){
			 if(packet.mTuijianSubjectListBean != null && packet.mTuijianSubjectListBean.size() > 0){
				 vp_banner.setAdapter(new BookSubjectPagerAdapter(PaiHangActivity.this, packet.mTuijianSubjectListBean));
				 vp_banner.setAutoRun(true);
				 // The tip gets one position per banner page, so the indicator count matches the
				 // pager.
				 tip_banner.setCount(packet.mTuijianSubjectListBean.size());
				 vp_banner.setOnPageChangeListener(new BannerPageChangeListener(PaiHangActivity.this));
			}
		}
		//--------------------------------------------------------------------------------------得到Banner信息后主动触发一次搜索
		outPacket = new PaiHangBookListPacket();
		outPacket.setTag(PaiHangActivity.this.getEventTag());
		outPacket.bUseCache = true;
		outPacket.start = "0";
		outPacket.count = Integer.toString(ExConst.ADDCOUNT);
		mPaiHangBussiness.getPaiHangBookList(outPacket);
	}

	@Override
	protected void prepareComplete() {
		// initData runs first so the progress view exists before it is shown and before any reply
		// can arrive.
		initData();
		//轮播专题书籍
		showCenterProgress(true);
		TuijianSubjectListPacket subjectPacket =  new TuijianSubjectListPacket();
		subjectPacket.setTag(getEventTag());
		subjectPacket.bUseCache = true;
		subjectPacket.start = "0";
		// Asks for up to 100 subjects from offset 0, with a cached reply allowed.
		subjectPacket.count = "100";
		mTuijianBussiness.getTuijianSubjectList(subjectPacket);
	}

	@Override
	public void registerBusiness() {
		// The activity is both the data listener and the event listener for each business. The
		// returned objects are cast to the concrete business types.
		mPaiHangBussiness = (PaiHangBussiness) getBusinessManager().registerBusiness(ExType.PAIHANG_INFO, new BusinessListeners(this, this));
		mTuijianBussiness = (TuijianBussiness) getBusinessManager().registerBusiness(ExType.TUIJIAN_INFO, new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(ExType.PAIHANG_INFO, new BusinessListeners(PaiHangActivity.this, PaiHangActivity.this));
		getBusinessManager().unregisterBusiness(ExType.TUIJIAN_INFO, new BusinessListeners(PaiHangActivity.this, PaiHangActivity.this));
		// After this, any path that still calls through either business field meets null.
		mPaiHangBussiness = null;
		mTuijianBussiness = null;
	}
}
