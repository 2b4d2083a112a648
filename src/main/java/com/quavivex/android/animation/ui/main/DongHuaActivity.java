/*
 * Animation list screen. prepareComplete stores the context, builds the views in init and shows
 * the center spinner, and init ends by requesting the first page. Each request asks the shared
 * VolleyRequest for ten books from an offset, with DongHuaLoadListener receiving the response text
 * and this activity handling errors. Scrolling, retry, layout and item clicks are handled by
 * listener classes built with this activity, which use its package-level fields such as start,
 * isLoading and listItems.
 */
package com.quavivex.android.animation.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.staggered.StaggeredGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 动漫-动画
 * 
 */
public class DongHuaActivity extends ExBaseActivity implements Response.ErrorListener {

	/* 加载更多的view */
	View footView;
	/* 中间位置的显示 */
	View mCenterProgress;

	/**
	 * isLoading starts true, is set true again by each request, and is cleared by onErrorResponse.
	 */
	boolean isLoading = true, hasNoMore;

	Context context;
	StaggeredGridView staggeredView;
	TextView tv_loading;
	List<BookInfoBean> listItems;
	StaggeredAdapter adapter;
	DisplayImageOptions options;
	ImageLoader loader;
	/**
	 * 请求网络，默认是0
	 */
	int start = 0;
	VolleyRequest volley;
	Request<?> currentRequest;
	LinearLayout ll_retry;
	Button btn_retry;

	/**
	 * 初始化所有的控件
	 */
	private void init() {
		// init reads context, so prepareComplete must assign it before calling init.
		volley = VolleyRequest.getInstance(context);
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.bookstore_book_cover_normal)
				// 临时的加载图片
				.resetViewBeforeLoading(true).cacheInMemory().build();
		mCenterProgress = findViewById(R.id.center_progress);
		footView = getLayoutInflater().inflate(R.layout.import_footview, null);
		tv_loading = (TextView) footView.findViewById(R.id.tv_loading);
		staggeredView = (StaggeredGridView) findViewById(R.id.listnews);
		listItems = new ArrayList<BookInfoBean>();
		adapter = new StaggeredAdapter(listItems, context, options);
		staggeredView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ManHuaLayoutListener(this));
		btn_retry = (Button) findViewById(R.id.btn_retry);
		ll_retry = (LinearLayout) findViewById(R.id.ll_retry);
		btn_retry.setOnClickListener(new ManHuaRetryClickListener(this));

		// The footer is added before setAdapter and then hidden, so it takes no space at first.
		staggeredView.addFooterView(footView);
		footView.setVisibility(View.GONE);
		staggeredView.setAdapter(adapter);
		staggeredView.setOnScrollListener(new ScrollListener(this));
		staggeredView.setOnItemClickListener(new ItemClickListener(this));
		request(start);
	}

	/**
	 * 数据请求
	 * 
	 * @param start
	 */
	void request(int start) {
		// The argument fills the URL's start parameter, with count fixed at 10. For example,
		// request(20) sends start=20&count=10. The argument shadows the field start, which this
		// method leaves unchanged.
		isLoading = true;
		String getListURL = "http://203.0.113.63:8082/lereader/dmBookList/animationBookList?start=[start]&count=10"
				.replace("[start]", start + "");
		StringRequest request = new StringRequest(
				Request.Method.GET, getListURL,
				new DongHuaLoadListener(this), this);
		// Only the latest request is kept, so onDestroy can cancel that one.
		currentRequest = volley.requestGet(request);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		isLoading = false;
		showCenterProgress(false);// 加载完成
		Toast.makeText(context, "获取列表失败", Toast.LENGTH_SHORT).show();
		// The retry layout appears only while the field start is 0. Errors at any other offset
		// show only the toast.
		if (start == 0) {// 是空
			ll_retry.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int paramInt) {

	}

	@Override
	protected View getContentView() {
		View view = getLayoutInflater()
				.inflate(R.layout.activity_donghua, null);
		return view;
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (currentRequest != null) {
			currentRequest.cancel();
		}
	}

	@Override
	protected void prepareComplete() {
		context = this;
		init();
		showCenterProgress(true);
	}

	@Override
	public void registerBusiness() {
	}

	@Override
	public void unregisterBusiness() {
	}

	/**
	 * 
	 * 
	 * 显示取消中间的加载进度
	 * 
	 * @param show
	 *            true 为显示 false为取消
	 * @return true 为显示当前occupy位置
	 */
	public boolean showCenterProgress(boolean show) {
		// The return value tells whether the view exists, whatever show is.
		boolean occupy = false;
		if (mCenterProgress != null) {
			occupy = true;
			mCenterProgress.setVisibility(show ? View.VISIBLE : View.GONE);
		}

		return occupy;
	}

}
