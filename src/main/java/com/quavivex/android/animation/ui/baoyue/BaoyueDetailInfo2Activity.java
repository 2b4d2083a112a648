/*
 * Shows one ordered package passed in by enterActivity and lets the user unsubscribe from it.
 * enterActivity serializes the bean into the intent under "productBean". Complete reads it back,
 * binds the views and calls inite, which fills the image, description and title and disables the
 * cancel button when the products business reports the package as unsubscribed. cancleBaoyue sends
 * the unsubscribe request, and onProductsOrderUnsubscribeOk reports the result in a toast and
 * closes the screen.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.ProductsSynchroItemsProductBean;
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
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribePacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyOkPacket;
import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;
import com.quavivex.android.animation.ui.products.ProductsBusiness;
import com.quavivex.android.animation.ui.products.ProductsBusiness.ProductsBusinessDataListener;
import com.quavivex.android.animation.ui.products.ProductsBusiness.ProductsBusinessEventListener;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.clientframe.business.BusinessListeners;

/**
 * 精品包详情
 * */
public class BaoyueDetailInfo2Activity extends BaseTitileActivity implements
		ProductsBusiness.ProductsBusinessDataListener, ProductsBusiness.ProductsBusinessEventListener {
	private View mContentView;
	private ImageView mHeadIv;
	private TextView mDescribeTv;
	private Button mCancelOrderBtn;
	private LinearLayout mBottomLayout;
	/**
	 * Read from the intent in Complete; every later method assumes it is non-null.
	 */
	ProductsSynchroItemsProductBean mProductBean;
	ProductsBusiness mProductsBusiness;

	/**
	 * The extra key must match the one read back in Complete.
	 */
	public static void enterActivity(Context context, ProductsSynchroItemsProductBean productBean){
		Intent intent = new Intent(context,BaoyueDetailInfo2Activity.class);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("productBean", productBean);
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}
	/**
	 * Built when the field is initialised, with this activity passed in, and attached to the
	 * cancel button in Complete.
	 */
	private View.OnClickListener onClickListener = new CancelOrderClickListener(this);

	@Override
	protected void Complete() {

		// Null when the activity starts without the productBean extra, and inite then throws.
		mProductBean = (ProductsSynchroItemsProductBean) getIntent()
				.getSerializableExtra("productBean");

		mHeadIv = (ImageView) findViewById(R.id.head_view);
		mDescribeTv = (TextView) findViewById(R.id.describe_tv);
		mCancelOrderBtn = (Button) findViewById(R.id.cancelOrder_btn);
		mBottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
		mCancelOrderBtn.setOnClickListener(onClickListener);

		// inite needs the views bound just above.
		inite();
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int netType) {
	}

	@Override
	protected View getCustomScrollView() {
		return null;
	}

	@Override
	public String getEventTag() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected View getLayoutView() {

		mContentView = LayoutInflater.from(this).inflate(
				R.layout.activity_baoyue_detailinfo, null);

		return mContentView;
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	private void inite() {

		// A null or empty picture URL falls back to a fixed drawable set as the background instead
		// of loading an image.
		if (!TextUtils.isEmpty(mProductBean.getPicurl())) {
			CommonUtil.displayImage(this, mProductBean.getPicurl(), mHeadIv,
					R.drawable.default_cartoon_longcover_default_img, false,
					true);
		} else {
			mHeadIv.setBackgroundResource(R.drawable.home_book_chinese_photo);
		}
		mDescribeTv.setText(mProductBean.getProductdesc());

		// Only the middle title slot gets text, which is the product name.
		setText("", mProductBean.getProductname(), "");

		// mProductsBusiness must already be registered here, or this call throws. When the package
		// is already unsubscribed, the button stops taking clicks and switches to a different
		// background with white text.
		if (mProductsBusiness.isUnsubscribe(mProductBean.getProductid())) {
			mCancelOrderBtn.setClickable(false);
			mCancelOrderBtn
					.setBackgroundResource(R.drawable.book_classify_linechange_d);
			mCancelOrderBtn.setTextColor(getResources().getColor(R.color.white));
		}
	}

	/** 退订精品包 */
	final void cancleBaoyue() {
		// The progress stays up until an unsubscribe reply arrives.
		showCenterProgress(true);
		ProductsOrderUnsubscribePacket packet = new ProductsOrderUnsubscribePacket();
		packet.resource_type = 0;
		// The package is identified by its product id; the resource and param type codes are fixed
		// values.
		packet.param_id = mProductBean.getProductid();
		packet.param_type = "3";
		mProductsBusiness.productsOrderUnsubscribe(packet);

	}

	@Override
	protected void onClickLeft() {
		onBackPressed();
	}

	@Override
	protected void onClickRight() {
	}

	@Override
	protected void onClickRight2() {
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
	}

	@Override
	public void onProductsOrderRelationFail(ProductsOrderRelationReplyFailPacket packet) {
	}

	@Override
	public void onProductsOrderRelationOk(ProductsOrderRelationReplyOkPacket packet) {
	}

	@Override
	public void onProductsOrderUnsubscribeFail(
			ProductsOrderUnsubscribeReplyFailPacket packet) {
		// The screen stays open on this path; only the OK reply closes it.
		showErrorDialog();
	}

	@Override
	public void onProductsOrderUnsubscribeOk(
			ProductsOrderUnsubscribeReplyOkPacket packet) {
		// Result code "0" shows the success string, and any other code shows the server's error
		// description; both branches close the screen.
		showCenterProgress(false);
		if (packet.mProductsOrderUnsubscribeBean.getResultcode().equals("0")) {
			showLongToast(R.string.cancle_baoyue_success);
			finish();
		} else {
			showLongToast(packet.mProductsOrderUnsubscribeBean
					.getErrordescription());
			finish();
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
	}

	@Override
	public void onProductsSynchroOk(ProductsSynchroReplyOkPacket packet) {
	}

	@Override
	protected boolean pullEnabled() {
		return false;
	}

	@Override
	public void reLoad() {
	}

	@Override
	public void registerBusiness() {
		// This activity is both the data and the event listener for the products business.
		mProductsBusiness = (ProductsBusiness) G().getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.PRODUCTS, new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.PRODUCTS,
				new BusinessListeners(this, this));
		// Cleared so the business cannot be used through this field after unregistering.
		mProductsBusiness = null;
	}
}
