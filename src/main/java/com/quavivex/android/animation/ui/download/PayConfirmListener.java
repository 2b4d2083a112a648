package com.quavivex.android.animation.ui.download;

import android.content.ContentValues;
import android.text.TextUtils;
import android.widget.Toast;

import com.welravia.android.mc.MCRegistration;
import com.google.gson.Gson;
import com.quavivex.android.animation.bean.ProductsAuthItemsProductBean;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.animation.ui.main.VolleyRequest;
import com.quavivex.android.animation.ui.products.ProductsSharedPrefences;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the payment chosen in the order dialog. Pay type 0 puts the order values in a
 * ContentValues, turns them into a JSON string and hands it to MCRegistration. It then saves buy
 * result 0, shows progress, schedules message 1003 on the control's handler for 30 seconds later
 * and calls selectOrderIsSuccess. Any other pay type needs a stored user phone number and sends a
 * ProductsOrderPacket through Volley, with OrderResponseListener and OrderErrorListener handling
 * the reply. Without a phone number it only shows a toast.
 */
final class PayConfirmListener implements BuyControlDialog.OnPayConfimListener {
	final DownloadBuyControl control;
	private final String extension;
	private final ProductsAuthItemsProductBean bean;

	PayConfirmListener(DownloadBuyControl paramDownloadBuyControl, String paramString, ProductsAuthItemsProductBean paramProductsAuthItemsProductBean) {
		this.control = paramDownloadBuyControl;
		this.extension = paramString;
		this.bean = paramProductsAuthItemsProductBean;
	}

	public final void payProducts(ProductsAuthItemsProductBean paramProductsAuthItemsProductBean, int paramInt) {
		if (paramInt == 0) {
			ContentValues localContentValues = new ContentValues();
			localContentValues.put("appId", "YOUR_APP_ID");
			localContentValues.put("price", paramProductsAuthItemsProductBean.getProduct_price());
			localContentValues.put("goodname", paramProductsAuthItemsProductBean.getProduct_name());
			localContentValues.put("goodsn", paramProductsAuthItemsProductBean.getProduct_id());
			// Quantity is always one item per order.
			localContentValues.put("num", Integer.valueOf(1));
			localContentValues.put("secretKey", "YOUR_SECRET_KEY");
			localContentValues.put("extention", this.extension);
			// Gson writes the object's private fields, so the key-value pairs end up nested under
			// a single field.
			String valuesJson = new Gson().toJson(localContentValues);
			try {
				JSONObject values = new JSONObject(valuesJson);
				// Either field name, mValues or mMap, is accepted, and only the inner object is
				// passed on as a string: {"mValues":{"num":1}} yields {"num":1}.
				String orderValues = values.getString(values.has("mValues") ? "mValues" : "mMap");
				new MCRegistration().commonBussinessFunction(this.control.mActivity, 2, null, null, orderValues);
			} catch (JSONException localJSONException) {
				localJSONException.printStackTrace();
				GuoLog.e(localJSONException);
			}
			// The buy result is reset to 0, so OrderResultHandler takes its 0-or-1 branch until
			// some other value is saved.
			new ProductsSharedPrefences().setBuyResult(0);
			this.control.showProgress(true);
			// After 30000 ms, message 1003 makes OrderResultHandler hide the progress indicator.
			this.control.mHandler.sendEmptyMessageDelayed(1003, 30000L);
			this.control.selectOrderIsSuccess();
			CommonUtil.umengThreeMapValue(this.control.mActivity, "book_name", paramProductsAuthItemsProductBean.getProduct_name(), "book_type", paramProductsAuthItemsProductBean.getProduct_type(), "price", paramProductsAuthItemsProductBean.getProduct_price(), "orderDialogSingleOrder");
			return;
		}
		// A non-empty user phone is required for this path, and the same phone fills phoneno.
		if (!TextUtils.isEmpty(CommonUtil.getUserPhone())) {
			ProductsOrderPacket localProductsOrderPacket = new ProductsOrderPacket();
			localProductsOrderPacket.buyContent = paramProductsAuthItemsProductBean.getProduct_name();
			// content_id and product_id both take the product id.
			localProductsOrderPacket.content_id = paramProductsAuthItemsProductBean.getProduct_id();
			localProductsOrderPacket.product_id = paramProductsAuthItemsProductBean.getProduct_id();
			localProductsOrderPacket.phoneno = CommonUtil.getUserPhone();
			localProductsOrderPacket.order_type = "11";
			localProductsOrderPacket.pay_channel = "2";
			localProductsOrderPacket.channel_type = "0";
			localProductsOrderPacket.resource_type = "2";
			OrderResponseListener localOrderResponseListener = new OrderResponseListener(this, localProductsOrderPacket, this.bean);
			OrderErrorListener localOrderErrorListener = new OrderErrorListener(this);
			SmsRequest localSmsRequest = new SmsRequest(localProductsOrderPacket, localOrderResponseListener, localOrderErrorListener);
			VolleyRequest.getInstance(this.control.mActivity).requestGet(localSmsRequest);
			// Progress is shown after the request is queued; OrderResponseListener or
			// OrderErrorListener hides it again.
			this.control.showProgress(true);
			return;
		}
		Toast.makeText(this.control.mActivity, "您为非电信用户，暂不支持包月功能", 0).show();
	}
}
