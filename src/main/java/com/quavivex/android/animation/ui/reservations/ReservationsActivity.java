/*
 * Lists the user's subscribed products, as order-relation entries, in a pull-to-refresh list. When
 * the content is ready, prepareSubComplete wires the views and posts a delayed message to
 * mHandler. reLoad posts that same message again. The PRODUCTS business reports back through the
 * listener methods here, and only the order-relation replies are acted on. A successful reply
 * fills mMyProductsList, which ReservationsAdapter reads directly to build rows; then either the
 * list or an empty-state text is shown. A failed reply gives a toast and an error dialog. Page
 * timing for analytics is reported by hand in onResume and onPause.
 */
package com.quavivex.android.animation.ui.reservations;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.ProductsOrderRelationSubBean;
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
import com.quavivex.android.animation.ui.products.ProductsBusiness;
import com.quavivex.android.animation.ui.products.ProductsBusiness.ProductsBusinessDataListener;
import com.quavivex.android.animation.ui.products.ProductsBusiness.ProductsBusinessEventListener;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.common.screen.ScreenInfo;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 已订阅的包月
 *
 */
public class ReservationsActivity extends PullRefreshActivity implements
	ProductsBusinessDataListener, ProductsBusinessEventListener{
	private View mContentView;
	private ReservationsAdapter mAdapter;
	private ListView mReservationsLV;
	private int mScreenWidth;
	private View footViewlayout;
	ProductsBusiness mProductsBusiness;
	Context mContext;
	private TextView mEmptyTv;
	private final int FLAG_GETProductsOrderRelation = 0;
	/**
	 * Bound to the main looper, so its messages are handled on the UI thread whichever thread
	 * posts them.
	 */
	public Handler mHandler = new ReservationsHandler(this, Looper.getMainLooper());
	/**
	 * ReservationsAdapter reads this list in place rather than keeping its own copy, so every
	 * change here must be followed by mAdapter.notifyDataSetChanged, as onProductsOrderRelationOk
	 * does.
	 */
	ArrayList<ProductsOrderRelationSubBean> mMyProductsList = new ArrayList<ProductsOrderRelationSubBean>();
	
	@Override
	protected View getSubContentView() {
		// requestWindowFeature must be called before the window's content is added, so it stays at
		// the start of the method that supplies that content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContentView = View.inflate(this, R.layout.activity_reservations, null);
		return mContentView;
	}

	@Override
	protected void prepareSubComplete() {
		mContext = this;
		// initUI must run before initLogic, which uses the list view and footer found there;
		// execute comes last so the adapter is in place before any reply can arrive.
		initUI();
		initLogic();
		execute();
	}

	private void initLogic() {
		mScreenWidth = ScreenInfo.screenWidth;
		mAdapter = new ReservationsAdapter(this);
		// The footer is added before setAdapter because older Android versions reject
		// addFooterView on a ListView that already has an adapter.
		mReservationsLV.addFooterView(footViewlayout);
		mReservationsLV.setAdapter(mAdapter);
		mReservationsLV.setOnItemClickListener(new ReservationsItemClickListener(this));
	}

	private void initUI() {
		findViewById(R.id.iv_reservations_activity_back)
				.setOnClickListener(new BackClickListener(this));

		mReservationsLV = (ListView) findViewById(R.id.lv_reservations_activity);
		mEmptyTv = (TextView) findViewById(R.id.reservations_empty_tv);
		footViewlayout = LayoutInflater.from(this).inflate(
				R.layout.product_downloading_footview, null);
		// Both the list and the empty text start hidden, and showEmptyPage picks one once a reply
		// arrives.
		mReservationsLV.setVisibility(View.GONE);
		mEmptyTv.setVisibility(View.GONE);
		// Turns off automatic activity timing, so only the manual onPageStart/onPageEnd calls in
		// onResume and onPause are counted.
		MobclickAgent.openActivityDurationTrack(false);
	}
	
	private void showEmptyPage() {
		// A null list and a zero-size list both count as empty: with 0 rows the text shows and the
		// list hides, and with 2 rows it is the reverse.
		if(mMyProductsList == null || mMyProductsList.size() == 0) {
			mReservationsLV.setVisibility(View.GONE);
			mEmptyTv.setVisibility(View.VISIBLE);
		} else {
			mEmptyTv.setVisibility(View.GONE);
			mReservationsLV.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public String getEventTag() {
		return ReservationsActivity.class.getSimpleName();
	}

	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}
	

	@Override
	public boolean eventChangeSkin(int oldSkin, int nowSkin) {
		return false;
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected boolean eventRelaunch() {
		return false;
	}

	@Override
	protected void eventNetChange(int netState) {
		
	}

	@Override
	public void registerBusiness() {
		// Registers for PRODUCTS with this activity as both the data and the event listener, which
		// is how the onProducts callbacks below reach it.
		mProductsBusiness = (ProductsBusiness) getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.PRODUCTS,
						new BusinessListeners(this, this));
	}
	
	private void execute() {
		// Each call posts its own message 500 ms ahead, so calling reLoad again within that delay
		// queues a second message.
		mHandler.sendEmptyMessageDelayed(FLAG_GETProductsOrderRelation, 500);
	}

	@Override
	public void reLoad() {
		execute();
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.PRODUCTS,
				new BusinessListeners(this, this));
		// mProductsBusiness stays null from here until the next registerBusiness.
		mProductsBusiness = null;
	}

	@Override
	public void onProductsBaoyueIdOk(BaoyueIdReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsBaoyueIdFail(BaoyueIdReplyFailPacket packet) {
		
	}

	@Override
	public void onProductsPayRecordOk(PaySuccessCallBackOkPacket packet) {
		
	}

	@Override
	public void onProductsPayRecordFail(PaySuccessCallBackFailPacket packet) {
		
	}

	@Override
	public void onProductsPayLasttimeOk(PayLasttimeOkPacket packet) {
		
	}

	@Override
	public void onProductsPayLasttimeFail(PayLasttimeFailPacket packet) {
		
	}

	@Override
	protected int getProcessTag() {
		return 0;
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
	public void onProductsOrderUnsubscribeOk(
			ProductsOrderUnsubscribeReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsOrderUnsubscribeFail(
			ProductsOrderUnsubscribeReplyFailPacket packet) {
		
	}

	@Override
	public void onProductsOrderRelationOk(ProductsOrderRelationReplyOkPacket packet) {
		// The progress is hidden on every successful reply. Rows are replaced whenever the reply
		// carries an order relation bean; a missing order list counts as empty. A missing payload
		// keeps the previous rows, so the empty page shows only if there were none before.
		showCenterProgress(false);
		if(packet!=null && packet.mProductsOrderRelationBean != null) {
			GuoLog.e("Reservation--->onGetOrderRelationOk msg="+packet.mProductsOrderRelationBean.toString());
			DhzLog.e("Reservation--->onGetOrderRelationOk msg="+packet.mProductsOrderRelationBean.toString());
			mMyProductsList.clear();
			if(packet.mProductsOrderRelationBean.getOrderdata() != null) {
				mMyProductsList.addAll(packet.mProductsOrderRelationBean.getOrderdata());
			}
		}
		showEmptyPage();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onProductsOrderRelationFail(ProductsOrderRelationReplyFailPacket packet) {
		// The reply's own message is shown first, then the error dialog.
		Toast.makeText(mContext, packet.getMsg(), Toast.LENGTH_SHORT).show();
		showErrorDialog();
	}

	@Override
	public void onProductsOrderOk(ProductsOrderReplyOkPacket packet) {
		
	}

	@Override
	public void onProductsOrderFail(ProductsOrderReplyFailPacket packet) {
		
	}

	@Override
	protected boolean pullEnabled() {
		return true;
	}

	@Override
	protected View getCustomScrollView() {
		return this.mReservationsLV;
	}
	
	@Override
	protected boolean usePullLayout() {
		// Uses the pull layout on API levels above 10 (GINGERBREAD_MR1), and on older levels only
		// when the activity has no parent activity.
		return Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1 || getParent() == null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Closes the timing span opened in onResume; both calls use the same title string so that
		// the start and end pair up.
		MobclickAgent.onPageEnd(getResources().getString(R.string.reservations_activity_title));
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getResources().getString(R.string.reservations_activity_title));
		MobclickAgent.onResume(this);
	}
	
	
}
