/*
 * Shows one monthly subscription subject as a list of its books, with a header holding a picture
 * and description and a bottom order button. Complete reads the subjectId extra, builds the views,
 * attaches BaoyueDetailAdapter and schedules the first load through DetailHandler after 500 ms.
 * Two business replies drive the screen: onBaoyueSynchroOk appends books to mProductsList, which
 * the adapter reads directly, and onBaoyueSubjectDetailOk fills the header, title and button state
 * and reveals the bottom bar. The button, through OrderButtonClickListener, calls buyBaoyue or
 * OrderUnsubscribe, and their replies toast the result; an unsubscribe reply also closes the
 * screen.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager.ExType;
import com.quavivex.android.animation.bean.BaoyueSynchroItemsProductBean;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyFailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListReplyOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailOkPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailReplyFailPacket;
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
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribePacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyOkPacket;
import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;
import com.quavivex.android.animation.ui.products.ProductsBusiness;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

@SuppressWarnings("FeatureEnvy")
public class BaoyueDetailInfoActivity extends BaseTitileActivity implements BaoyueBusiness.BaoyueBusinessDataListener,
	BaoyueBusiness.BaoyueBusinessEventListener, ProductsBusiness.ProductsBusinessDataListener,
	ProductsBusiness.ProductsBusinessEventListener {
    /**
     * Message code that execute posts to DetailHandler to start loading.
     */
    private final int FLAG_GETDETAILPRODUCTSSYNCHRO = 0;
    private ListView mListview;
    private LinearLayout mBottomLayout;
    private Button mBaoyueOrderBtn;
    private ImageView mHeadIv;
    private TextView mHeadDescriptionTv;
    private BaoyueDetailAdapter mAdapter;

    /**
     * Package-visible so helper classes in this package can read it; Complete sets it from the
     * intent.
     */
    String mStrSubjectId;
    private String mStrTitle;
    private String mStrPrice;
    /**
     * Content id taken from the subject detail's memo field. It keys the price, order and
     * unsubscribe lookups and both order packets, and it stays null until onBaoyueSubjectDetailOk
     * runs.
     */
    String mStrContentId;
    private String mStrPicUrl;
    private String mStrDescription;
    private int mScreenWidth;

    /**
     * Shared with BaoyueDetailAdapter, which reads it on every getCount and getView; change it
     * only on the main thread and follow each change with notifyDataSetChanged.
     */
    ArrayList<BaoyueSynchroItemsProductBean> mProductsList = new ArrayList<BaoyueSynchroItemsProductBean>();

    ProductsBusiness mProductsBusiness;
    BaoyueBusiness mBaoyueBusiness;
    /**
     * Assigned as the last step of Complete, after the views and the delayed request are set up;
     * any read before that gets null.
     */
    Context mContext;

    /**
     * Both overloads store the product id under the same subjectId extra that Complete and
     * isSameActivity read.
     */
    public static void enterActivity(Activity context, String productId) {
	Intent intent = new Intent(context, BaoyueDetailInfoActivity.class);
	intent.putExtra("subjectId", productId);
	GuoLog.e("BaoyueDetail--->enterActivity productId=" + productId);
	context.startActivity(intent);
    }

    public static void enterActivity(Context context, String productId) {
	Intent intent = new Intent(context, BaoyueDetailInfoActivity.class);
	intent.putExtra("subjectId", productId);
	GuoLog.e("BaoyueDetail--->enterActivity productId=" + productId);
	context.startActivity(intent);
    }

    @Override
    protected void eventNetChange(int netType) {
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
    protected int getLayoutId() {
	return R.layout.activity_animation_baoyue_detail_layout;
    }

    @Override
    public void reLoad() {

    }

    @Override
    protected void onClickLeft() {
	onBackPressed();
    }

    @Override
    protected boolean pullEnabled() {
	return false;
    }

    @Override
    protected void onClickRight() {

    }

    @Override
    protected void onClickRight2() {

    }

    @Override
    protected View getCustomScrollView() {
	return null;
    }

    @Override
    protected void Complete() {
	// The order matters: initLogic needs the ListView that initUI finds, and execute schedules
	// loading only once the adapter is attached.
	mStrSubjectId = getIntent().getStringExtra("subjectId");
	initUI();
	initLogic();
	execute();
	mContext = this;
    }

    @Override
    protected boolean isSameActivity(Intent newIntent) {
	String subjectId = newIntent.getStringExtra("subjectId");
	// The new intent counts as this same screen only when it carries a non-empty subjectId equal
	// to the current one; a missing or empty id always counts as a different screen.
	return !TextUtils.isEmpty(subjectId) && subjectId.equals(mStrSubjectId);
    }

    @Override
    protected int getProcessTag() {
	return 0;
    }

    private void initUI() {
	mListview = (ListView) findViewById(R.id.detail_listview);
	mBaoyueOrderBtn = (Button) findViewById(R.id.baoyue_order_btn);
	// 购买或取消订购
	mBaoyueOrderBtn.setOnClickListener(new OrderButtonClickListener(this));
	mBottomLayout = (LinearLayout) findViewById(R.id.baoyue_bottom_lay);
	// Stays invisible, though it keeps its space, until onBaoyueSubjectDetailOk supplies the
	// content id and price, so the order button cannot be pressed before a content id exists.
	mBottomLayout.setVisibility(View.INVISIBLE);
	mBottomLayout.setOnClickListener(new BottomLayoutClickListener(this));
	View headView = LayoutInflater.from(this).inflate(R.layout.activity_animation_baoyue_detailinfo_list_header_layout, null);
	View footerView = LayoutInflater.from(this).inflate(R.layout.activity_animation_baoyue_detailinfo_list_footer_layout, null);
	mHeadIv = (ImageView) headView.findViewById(R.id.detail_head_iv);
	mHeadDescriptionTv = (TextView) headView.findViewById(R.id.detail_head_description_tv);
	// With this header added, ListView positions run one ahead of adapter positions: list row 1 is
	// mProductsList item 0.
	mListview.addHeaderView(headView);
	mListview.addFooterView(footerView);
	listOnItemClickListener();
	showCenterProgress(true);
	// Turns off automatic activity timing, so Umeng measures duration through the page start and
	// end calls in onResume and onPause.
	MobclickAgent.openActivityDurationTrack(false);
    }

    private void listOnItemClickListener() {
	mListview.setOnItemClickListener(new ItemClickListener(this));
    }

    private void initLogic() {
	mAdapter = new BaoyueDetailAdapter(this);
	mListview.setAdapter(mAdapter);
    }

    private void execute() {
	// Delays the first load by 500 ms on the main looper; mHandler is already built, because field
	// initialisers run before Complete.
	mHandler.sendEmptyMessageDelayed(this.FLAG_GETDETAILPRODUCTSSYNCHRO, 500);
    }

    public Handler mHandler = new DetailHandler(this, Looper.getMainLooper());

    @Override
    public void onBaoyueSynchroOk(BaoyueSynchroReplyOkPacket packet) {
	// A reply with no packet or no book list is ignored and leaves the progress indicator showing;
	// a good reply appends to the books already listed rather than replacing them.
	if (packet != null) {
	    if (packet.mBaoyueSynchroBean != null) {
		mProductsList.addAll(packet.mBaoyueSynchroBean);
		mAdapter.notifyDataSetChanged();
		showCenterProgress(false);
	    }
	}
    }

    @Override
    public void onBaoyueSynchroFail(BaoyueSynchroReplyFailPacket packet) {
	showErrorDialog();
    }

    /**
     * 获取宝阅订阅信息返回
     *
     * @param packet
     */
    @Override
    public void onBaoyueSubjectDetailOk(BaoyueSubjectDetailOkPacket packet) {
	// All four values come from one detail bean; the memo becomes the content id used by every
	// later price and order lookup.
	mStrPicUrl = packet.baoyueSubjectDetailBean.getSubjectPic();
	mStrDescription = packet.baoyueSubjectDetailBean.getSubjectIntro();
	mStrContentId = packet.baoyueSubjectDetailBean.getMemo();
	mStrTitle = packet.baoyueSubjectDetailBean.getSubjectName();

	// Read only after mStrContentId is set, because the price is looked up by that id.
	mStrPrice = mProductsBusiness.getJingpinPrice(mStrContentId);
	setText("", mStrTitle, "");
	CommonUtil.displayImage(this, mStrPicUrl, mHeadIv, R.drawable.default_content, false, true);
	mHeadDescriptionTv.setText(getResources().getString(R.string.animation_productinfo_details, mStrDescription));
	mBottomLayout.setVisibility(View.VISIBLE);
	// An ordered content gets the unsubscribe label, and it is greyed out and unclickable when
	// isUnsubscribe is true, otherwise clickable. An unordered content shows the no-price label
	// when the price is the unknown marker, else the order label filled with the price, so a price
	// of 5 becomes that label with 5.
	if (mProductsBusiness.isOrder(mStrContentId)) {
	    mBaoyueOrderBtn.setText(getString(R.string.animation_baoyue_unsubscribe));
	    if (mProductsBusiness.isUnsubscribe(mStrContentId)) {
		mBaoyueOrderBtn.setClickable(false);
		mBaoyueOrderBtn.setBackgroundResource(R.drawable.button_color6_selector);
		mBaoyueOrderBtn.setTextColor(getResources().getColor(R.color.c_3));
	    } else {
		mBaoyueOrderBtn.setClickable(true);
		mBaoyueOrderBtn.setBackgroundResource(R.drawable.button_color5_selector);
	    }
	} else if (mStrPrice.equals("未知")) {
	    mBaoyueOrderBtn.setText(getString(R.string.animation_no_price));
	} else {
	    mBaoyueOrderBtn.setText(getString(R.string.animation_baoyue_order, mStrPrice));
	}
	// Begins a Umeng key-value event with the subject name and price under the BaoyueDetail and
	// baoyueDetail ids; onDestroy ends the same event.
	CommonUtil.umengDoubleMapOnKVEventBegin(mContext, "baoyue_name", mStrTitle, "baoyue_price", mStrPrice, "BaoyueDetail", "baoyueDetail");
    }

    @Override
    public void onBaoyueSubjectDetailFail(BaoyueSubjectDetailReplyFailPacket packet) {
    }

    @Override
    public void onBaoyueChapterListOk(BaoyueChapterListReplyOkPacket packet) {
    }

    @Override
    public void onBaoyueChapterListFail(BaoyueChapterListReplyFailPacket packet) {
    }

    /**
     * 获取主题下内容列表返回
     */
    @Override
    public void onBaoyueContentListOk(BaoyueContentListReplyOkPacket packet) {
    }

    @Override
    public void onBaoyueContentListFail(BaoyueContentListReplyFailPacket packet) {
    }

    /**
     * 获取主题列表返回
     *
     * @param packet
     */
    @Override
    public void onBaoyueSubjectListOk(BaoyueSubjectListReplyOkPacket packet) {
    }

    @Override
    public void onBaoyueSubjectListFail(BaoyueSubjectListReplyFailPacket packet) {

    }

    /**
     * 请求退订返回
     */
    @Override
    public void onProductsOrderUnsubscribeOk(ProductsOrderUnsubscribeReplyOkPacket packet) {
	showCenterProgress(false);
	// Result code 0 means success; any other code shows the server's error description instead,
	// and both outcomes close the screen.
	if (packet.mProductsOrderUnsubscribeBean.getResultcode().equals("0")) {
	    showLongToast(R.string.animation_unsubscribe_success);
	    finish();
	} else {
	    showLongToast(packet.mProductsOrderUnsubscribeBean.getErrordescription());
	    finish();
	}
	GuoLog.e("BaoyueDetail--->onProductsOrderUnsubscribeOk bean=" + packet.mProductsOrderUnsubscribeBean);
    }

    @Override
    public void onProductsOrderUnsubscribeFail(ProductsOrderUnsubscribeReplyFailPacket packet) {
	showErrorDialog();
    }

    /**
     * 用户购买精品
     *
     * @param packet
     */
    @Override
    public void onProductsOrderOk(ProductsOrderReplyOkPacket packet) {
	showCenterProgress(false);
	GuoLog.e("BaoyueDetail--->onOrderOk bean=" + packet.productsOrderBean);
	// On result code 0 only the button label switches to unsubscribe; the click listener still
	// decides by mProductsBusiness.isOrder, not by this label.
	if (packet.productsOrderBean.getResultcode().equals("0")) {
	    showLongToast(R.string.animation_go_order);
	    mBaoyueOrderBtn.setText(getString(R.string.animation_baoyue_unsubscribe));
	} else {
	    showLongToast(getResources().getString(R.string.animation_product_order_unknow_error));
	}

    }

    @Override
    public void onProductsOrderFail(ProductsOrderReplyFailPacket packet) {
	showErrorDialog();
	GuoLog.e("BaoyueDetail--->onOrderFail");

    }

    @Override
    public void onProductsAuthOk(ProductsAuthReplyOkPacket packet) {

    }

    @Override
    public void onProductsAuthFail(ProductsAuthReplyFailPacket packet) {

    }

    @Override
    public void onProductsBaoyueIdOk(BaoyueIdReplyOkPacket packet) {

    }

    @Override
    public void onProductsBaoyueIdFail(BaoyueIdReplyFailPacket packet) {

    }

    @Override
    public void onProductsPayLasttimeOk(PayLasttimeOkPacket packet) {

    }

    @Override
    public void onProductsPayLasttimeFail(PayLasttimeFailPacket packet) {

    }

    /**
     * 支付完成回调成功
     *
     * @param packet
     */
    @Override
    public void onProductsPayRecordOk(PaySuccessCallBackOkPacket packet) {

    }

    @Override
    public void onProductsPayRecordFail(PaySuccessCallBackFailPacket packet) {

    }

    @Override
    public void onProductsSynchroOk(ProductsSynchroReplyOkPacket packet) {

    }

    @Override
    public void onProductsSynchroFail(ProductsSynchroReplyFailPacket packet) {

    }

    @Override
    public void onProductsOrderRelationOk(ProductsOrderRelationReplyOkPacket packet) {

    }

    @Override
    public void onProductsOrderRelationFail(ProductsOrderRelationReplyFailPacket packet) {

    }

    @Override
    public String getEventTag() {
	return BaoyueDetailInfoActivity.class.getSimpleName();
    }

    @Override
    public void onBackPressed() {
	finish();
	super.onBackPressed();
    }

    /**
     * Sends an unsubscribe request for mStrContentId with param_type 3 and resource_type 0; the
     * reply comes back through onProductsOrderUnsubscribeOk or onProductsOrderUnsubscribeFail.
     */
    final void OrderUnsubscribe() {
	showCenterProgress(true);
	ProductsOrderUnsubscribePacket packet = new ProductsOrderUnsubscribePacket();
	packet.resource_type = 0;
	packet.param_id = mStrContentId;
	packet.param_type = "3";
	mProductsBusiness.productsOrderUnsubscribe(packet);
    }

    /**
     * Builds an order whose content_id and product_id are both mStrContentId and whose bought
     * content is the subject title; the reply comes back through onProductsOrderOk or
     * onProductsOrderFail.
     */
    final void buyBaoyue() {
	showCenterProgress(true);
	ProductsOrderPacket packet = new ProductsOrderPacket();
	packet.buyContent = mStrTitle;
	packet.content_id = mStrContentId;
	packet.product_id = mStrContentId;
	packet.order_type = "1";
	packet.pay_channel = "2";
	packet.channel_type = 0 + "";
	packet.resource_type = "3";
	mProductsBusiness.productsOrder(packet);
    }

    @Override
    protected void onResume() {
	super.onResume();
	MobclickAgent.onPageStart(getResources().getString(R.string.animation_baoyue_detail));
	MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
	super.onPause();
	MobclickAgent.onPageEnd(getResources().getString(R.string.animation_baoyue_detail));
	MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
	// Ends the key-value event begun in onBaoyueSubjectDetailOk, using the same two ids.
	CommonUtil.umengOnKVEventEnd(mContext, "BaoyueDetail", "baoyueDetail");
	super.onDestroy();
    }

    @Override
    public void registerBusiness() {
	// Registering this activity as both data and event listener is what sends every onBaoyue and
	// onProducts callback above to it.
	mProductsBusiness = (ProductsBusiness) G().getBusinessManager()
		.registerBusiness(ExType.PRODUCTS, new BusinessListeners(this, this));
	mBaoyueBusiness = (BaoyueBusiness) getBusinessManager().registerBusiness(ExType.BAOYUE_INFO, new BusinessListeners(this, this));
    }

    @Override
    public void unregisterBusiness() {
	getBusinessManager().unregisterBusiness(ExType.PRODUCTS, new BusinessListeners(this, this));
	mProductsBusiness = null;
	getBusinessManager().unregisterBusiness(ExType.BAOYUE_INFO, new BusinessListeners(this, this));
	mBaoyueBusiness = null;
	// From here on both business references are null, so no click or callback that uses them may
	// run afterwards.
	mHandler = null;
    }

    @Override
    protected View getLayoutView() {
	return null;
    }

    @Override
    public boolean eventChangeSkin(int oldSkinId, int newSkinId) {
	return false;
    }
}
