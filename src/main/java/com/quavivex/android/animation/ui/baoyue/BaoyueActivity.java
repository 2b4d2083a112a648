/*
 * Shows the monthly-package screen: a header strip of packages the user has ordered, above a list
 * of further subjects, filled by three chained requests. An order-relation reply triggers a
 * package sync. The sync reply triggers a subject-list fetch. The subject-list reply merges all
 * three data sets into mMyProductsList and mMoreProductsList and refreshes both adapters.
 * Successful order or unsubscribe replies call reLoad, which turns off caching and restarts the
 * delayed load through mHandler, and callbacks outside this chain are left empty.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.BaoyueSubjectListBean;
import com.quavivex.android.animation.bean.ProductsOrderRelationSubBean;
import com.quavivex.android.animation.bean.ProductsSynchroItemsProductBean;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroReplyOkPacket;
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
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyOkPacket;
import com.quavivex.android.animation.ui.products.ProductsBusiness;
import com.quavivex.android.animation.ui.products.ProductsBusiness.ProductsBusinessDataListener;
import com.quavivex.android.animation.ui.products.ProductsBusiness.ProductsBusinessEventListener;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.ui.widget.HorizontalListView;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 包月 主界面，看图的列表
 * */
public class BaoyueActivity extends PullRefreshActivity implements
		BaoyueBusiness.BaoyueBusinessDataListener, BaoyueBusiness.BaoyueBusinessEventListener,
		ProductsBusiness.ProductsBusinessDataListener, ProductsBusiness.ProductsBusinessEventListener {

	/**
	 * Set to this in prepareSubComplete and null before that.
	 */
	Context context;
	/**
	 * Bound to the main looper in the constructor, so the delayed messages sent by execute are
	 * handled on the UI thread.
	 */
	public Handler mHandler;
	private View mContentView;
	/**
	 * The list view found in getSubContentView and returned by getCustomScrollView, so it is null
	 * until getSubContentView has run.
	 */
	private View mTargetView;
	private View headView;
	private BaoyueAdapter adapter;
	private BaoyueGalleryAdapter galleryAdapter;

	/** 精品包view */
	HorizontalListView mHorizontalListView;
	/** 包月业务 */
	private BaoyueBusiness mBaoyueBusiness;
	ProductsBusiness mProductsBusiness;

	/** 图片的列表 */
	private ListView baoyueLV;

	/**
	 * Ordered packages that appear in both mADMBaoyueList and mOrderRelationList, with subject
	 * data copied onto them; rebuilt on each subject-list reply.
	 */
	ArrayList<ProductsSynchroItemsProductBean> mMyProductsList = new ArrayList<ProductsSynchroItemsProductBean>();
	/**
	 * Subjects whose memo matches no ordered package id; rebuilt on each subject-list reply.
	 */
	ArrayList<BaoyueSubjectListBean> mMoreProductsList = new ArrayList<BaoyueSubjectListBean>();
	/** 精品包数据 */
	private ArrayList<ProductsSynchroItemsProductBean> mADMBaoyueList = new ArrayList<ProductsSynchroItemsProductBean>();
	/**
	 * Order relations from the latest relation reply; empty when that reply carries none.
	 */
	private ArrayList<ProductsOrderRelationSubBean> mOrderRelationList = new ArrayList<ProductsOrderRelationSubBean>();

	/** 获取精品包列表 */
	private final int FLAG_GETPRODUCTSSYNCHRO = 0;

	/**
	 * Sent as bUseCache on the subject-list request: true for the first load, set to false by
	 * reLoad, and never set back to true in this class.
	 */
	private Boolean mbUseCache = true;

	private TextView mEmptyTv;

	public BaoyueActivity() {
		// Created in the constructor so mHandler can be used before any lifecycle callback runs.
		mHandler = new BaoyueMainHandler(this, Looper.getMainLooper());
	}

	/** 逻辑操作 */
	private void execute() {
		showCenterProgress(true);
		// The message code FLAG_GETPRODUCTSSYNCHRO (0) is the same value that getProcessTag
		// returns.
		mHandler.sendEmptyMessageDelayed(FLAG_GETPRODUCTSSYNCHRO, 500);
	}

	private void initLogic() {
		adapter = new BaoyueAdapter(this);
		galleryAdapter = new BaoyueGalleryAdapter(this);
		mHorizontalListView.setAdapter(galleryAdapter);
		baoyueLV.setAdapter(adapter);
		baoyueLV.setOnItemClickListener(new BaoyueItemClickListener(this));
		mHorizontalListView.setOnItemClickListener(new GalleryItemClickListener(
				this));
		mHorizontalListView.setOnTouchListener(new GalleryTouchListener(this));
		baoyueLV.setOnTouchListener(new BaoyueTouchListener(this));
	}

	private void initUI() {
		baoyueLV = (ListView) findViewById(R.id.baoyue_list);
		// Inflated with no parent and added as a list header, so the horizontal strip and the
		// empty text scroll with the list.
		headView = getLayoutInflater().inflate(R.layout.item_baoyue_head, null);
		mHorizontalListView = (HorizontalListView) headView
				.findViewById(R.id.baoyue_horizontal_listview);
		baoyueLV.addHeaderView(headView);

		// The empty text lives in the header, not in the list, and onBaoyueSubjectListOk toggles
		// it against the horizontal strip.
		mEmptyTv = (TextView) headView.findViewById(R.id.empty_textview);
		/** 关闭友盟自动页面统计 */
		MobclickAgent.openActivityDurationTrack(false);
		// Records a tab event every time the UI is built.
		MobclickAgent.onEvent(this, "baoyueTab");
		// Stays invisible until the first order-relation reply arrives.
		headView.setVisibility(View.INVISIBLE);
		
	}

	@Override
	public boolean eventChangeSkin(int type, int id) {
		return false;
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int netType) {

	}

	@Override
	protected boolean eventRelaunch() {
		return false;
	}

	@Override
	protected View getCustomScrollView() {
		return mTargetView;
	}

	@Override
	public String getEventTag() {
		return BaoyueActivity.class.getSimpleName();
	}

	@Override
	protected int getProcessTag() {
		return FLAG_GETPRODUCTSSYNCHRO;
	}

	@Override
	protected View getSubContentView() {
		// Must run before the content view is installed, because Android throws if a window
		// feature is requested after that.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// initUI looks up R.id.baoyue_list through the activity, which only works once this view
		// is in the window.
		mContentView = View.inflate(this, R.layout.activity_baoyue_pull_refresh, null);
		mTargetView = mContentView.findViewById(R.id.baoyue_list);
		return mContentView;
	}

	/** 返回时关闭界面 */
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	@Override
	public void onBaoyueChapterListFail(BaoyueChapterListReplyFailPacket packet) {
	}

	@Override
	public void onBaoyueChapterListOk(BaoyueChapterListReplyOkPacket packet) {
	}

	@Override
	public void onBaoyueContentListFail(BaoyueContentListReplyFailPacket packet) {
	}

	@Override
	public void onBaoyueContentListOk(BaoyueContentListReplyOkPacket packet) {

	}

	@Override
	public void onBaoyueSubjectDetailFail(
			BaoyueSubjectDetailReplyFailPacket packet) {
	}

	@Override
	public void onBaoyueSubjectDetailOk(BaoyueSubjectDetailOkPacket packet) {
	}

	@Override
	public void onBaoyueSubjectListFail(BaoyueSubjectListReplyFailPacket packet) {
		// Only subject-list and sync failures show the error dialog; a relation failure does
		// nothing here.
		showErrorDialog();
	}

	@Override
	public void onBaoyueSubjectListOk(BaoyueSubjectListReplyOkPacket packet) {

		// 筛选已订购的精品包
		mMyProductsList.clear();
		// Both result lists are rebuilt from scratch, so repeated replies never pile up entries.
		mMoreProductsList.clear();
		// A product is added at most once, even when its id appears in several relation entries.
		// Ids are compared with equals on the product
		// side, so a null product id throws here.
		for (ProductsSynchroItemsProductBean productBean : mADMBaoyueList) {
			// Example: products A, B and C with relations for B and C give mMyProductsList = [B,
			// C], in product order.
			for (ProductsOrderRelationSubBean relationBean : mOrderRelationList) {
				if (productBean.getProductid().equals(
						relationBean.getProductid())) {
					mMyProductsList.add(productBean);
					break;
				}
			}
		}

		// 信息重合
		boolean b = false;
		// Matches each package id against each subject memo with no break, so when several
		// subjects share a memo, the last one's id, picture, intro and name win. The beans are
		// changed in place, and they are the same objects held in mADMBaoyueList.
		for (ProductsSynchroItemsProductBean productBean : mMyProductsList) {
			for (BaoyueSubjectListBean SubjectListBean : packet.mBaoyueSubjectListBean) {
				if (productBean.getProductid().equals(
						SubjectListBean.getMemo())) {
					productBean.setSubJectId(SubjectListBean.getSubjectId());
					productBean.setPicurl(SubjectListBean.getSubjectPic());
					productBean.setProductdesc(SubjectListBean.getSubjectIntro());
					productBean.setProductname(SubjectListBean.getSubjectName());
					
				}
			}
		}
		// Example: ordered packages [B] and subjects with memos B and D give mMoreProductsList =
		// [subject D]; subject B shows only through package B.
		for (BaoyueSubjectListBean SubjectListBean : packet.mBaoyueSubjectListBean) {
				// Reset for every subject; it becomes true only when some ordered package id
				// equals this subject's memo.
				b = false;
				for (ProductsSynchroItemsProductBean productBean : mMyProductsList) {
					if (productBean.getProductid().equals(SubjectListBean.getMemo())) {
						b = true;
						break;
					}
				}
				if(!b){
					mMoreProductsList.add(SubjectListBean);
				}
		}

		// Adapters are notified only after both lists are complete.
		adapter.notifyDataSetChanged();
		galleryAdapter.notifyDataSetChanged();

		// With no ordered packages, the strip is hidden and the empty text is shown in its place.
		if (mMyProductsList.size() == 0) {
			mHorizontalListView.setVisibility(View.GONE);
			mEmptyTv.setVisibility(View.VISIBLE);
		} else {
			mHorizontalListView.setVisibility(View.VISIBLE);
			mEmptyTv.setVisibility(View.GONE);
		}

		// Hides the progress that execute opened, which ends the chain.
		showCenterProgress(false);
	}

	@Override
	public void onBaoyueSynchroFail(BaoyueSynchroReplyFailPacket packet) {
	}

	@Override
	public void onBaoyueSynchroOk(BaoyueSynchroReplyOkPacket packet) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getResources().getString(R.string.main_baoyue));
		MobclickAgent.onPause(this);
	}

	@Override
	public void onProductsAuthFail(ProductsAuthReplyFailPacket packet) {
	}

	@Override
	public void onProductsAuthOk(ProductsAuthReplyOkPacket packet) {
	}

	@Override
	public void onProductsBaoyueIdFail(BaoyueIdReplyFailPacket packet) {
	}

	@Override
	public void onProductsBaoyueIdOk(BaoyueIdReplyOkPacket packet) {
	}

	@Override
	public void onProductsOrderFail(ProductsOrderReplyFailPacket packet) {
	}

	@Override
	public void onProductsOrderOk(ProductsOrderReplyOkPacket packet) {
		// Only result code "0" triggers a reload; any other code leaves the screen unchanged.
		if(packet.productsOrderBean.getResultcode().equals("0")){
			reLoad();
		}
	}

	@Override
	public void onProductsOrderRelationFail(ProductsOrderRelationReplyFailPacket packet) {
	}

	@Override
	public void onProductsOrderRelationOk(ProductsOrderRelationReplyOkPacket packet) {
		// This is the first point at which the header becomes visible.
		headView.setVisibility(View.VISIBLE);
		
		mOrderRelationList.clear();
		// A null packet or bean leaves mOrderRelationList empty, which later yields no ordered
		// packages.
		if(packet != null && packet.mProductsOrderRelationBean != null && !packet.mProductsOrderRelationBean.getOrderdata().isEmpty()){
			mOrderRelationList.addAll(packet.mProductsOrderRelationBean.getOrderdata());
		}
		// The sync is requested even when no relations were found, so the subject list still loads
		// as long as the business is registered.
		if(mProductsBusiness != null){
		//请求精品包内容
			ProductsSynchroPacket packet1 = new ProductsSynchroPacket();
			packet1.setTag(getEventTag());
			packet1.product_id = "";
			packet1.resource_type = "1";
			packet1.track_type = "2";
			packet1.support_type = "1";
			mProductsBusiness.productsSynchro(packet1);
		}
		
		
	}

	@Override
	public void onProductsOrderUnsubscribeFail(ProductsOrderUnsubscribeReplyFailPacket packet) {
	}

	@Override
	public void onProductsOrderUnsubscribeOk(ProductsOrderUnsubscribeReplyOkPacket packet) {
		if(packet.mProductsOrderUnsubscribeBean.getResultcode().equals("0")){
			reLoad();
		}
	}

	@Override
	public void onProductsPayLasttimeFail(PayLasttimeFailPacket packet) {
	}

	@Override
	public void onProductsPayLasttimeOk(PayLasttimeOkPacket packet) {
	}

	@Override
	public void onProductsPayRecordFail(PaySuccessCallBackFailPacket packet) {
	}

	@Override
	public void onProductsPayRecordOk(PaySuccessCallBackOkPacket packet) {
	}

	@Override
	public void onProductsSynchroFail(ProductsSynchroReplyFailPacket packet) {
		showErrorDialog();
	}

	@Override
	public void onProductsSynchroOk(ProductsSynchroReplyOkPacket packet) {
		
		// Stops the chain silently when the reply is empty or the activity has already
		// unregistered, and the progress shown by execute stays up in that case.
		if (packet == null || packet.productsSynchroBean == null
				|| mBaoyueBusiness == null) {
			return;
		}
		
		// Refilled in place, so onBaoyueSubjectListOk matches against the newest package set.
		mADMBaoyueList.clear();
		mADMBaoyueList.addAll(packet.productsSynchroBean.getProducts());
		packet.productsSynchroBean.getProducts();
		
		GuoLog.e("精品包开始");
		for(ProductsSynchroItemsProductBean bean:mADMBaoyueList){
			GuoLog.e("精品包内容="+bean);
		}
		GuoLog.e("精品包结束");

		BaoyueSubjectListPacket packet1 = new BaoyueSubjectListPacket();
		packet1.setTag(getEventTag());
		packet1.bUseCache = mbUseCache;
		// Asks for one page of up to 30 subjects, starting at 0.
		packet1.start = "0";
		packet1.count = "30";
		mBaoyueBusiness.getBaoyueSubjectList(packet1);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getResources().getString(R.string.main_baoyue));
		MobclickAgent.onResume(this);
	}

	@Override
	protected void prepareSubComplete() {
		// Runs setup in this order: initLogic binds adapters to views found by initUI, and the
		// reply handlers started by execute use those adapters.
		this.context = this;
		initUI();
		initLogic();
		execute();
	}

	@Override
	protected boolean pullEnabled() {
		return true;
	}

	/** 刷新界面 */
	@Override
	public void reLoad() {
		GuoLog.e("BaoyueActivity--->reLoad");
		mbUseCache = false;
		execute();
	}

	@Override
	public void registerBusiness() {
		// This activity acts as both data and event listener for each business; the fields stay
		// null until this runs.
		mBaoyueBusiness = (BaoyueBusiness) getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.BAOYUE_INFO,
						new BusinessListeners(this, this));
		mProductsBusiness = (ProductsBusiness) getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.PRODUCTS,
						new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager()
				.unregisterBusiness(ExBusinessManager.ExType.BAOYUE_INFO,
						new BusinessListeners(this, this));
		// Cleared so that a late reply reaching onProductsSynchroOk stops the chain instead of
		// sending another request.
		mBaoyueBusiness = null;
		getBusinessManager()
		.unregisterBusiness(ExBusinessManager.ExType.PRODUCTS,
				new BusinessListeners(this, this));
		mProductsBusiness = null;
	}
}
