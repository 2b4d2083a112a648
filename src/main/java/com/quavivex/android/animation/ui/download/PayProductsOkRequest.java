/*
 * Volley request that POSTs an order record for a purchased product to a fixed endpoint. getParams
 * builds the form fields when Volley sends the request: user id, account, price, product name,
 * order time and trade number. It also adds an "authorcator" value produced by EncryptUtils from a
 * concatenation of several of those fields and a key.
 */
package com.quavivex.android.animation.ui.download;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.quavivex.android.animation.appframe.ExCommonG;
import com.quavivex.android.animation.bean.ProductsAuthItemsProductBean;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.EncryptUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PayProductsOkRequest extends StringRequest {
	
	private final static String url = "http://203.0.113.10:8082/reader/order/addOrderDetail";
	
	private ProductsAuthItemsProductBean packet;
	private String version;
	private String bookId;
	private String payTradeNo;

	public PayProductsOkRequest(ProductsAuthItemsProductBean packet,String version,String bookId,String payTradeNo, 
			Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, listener, errorListener);
		this.packet = packet;
		this.version = version;
		this.bookId = bookId;
		this.payTradeNo = payTradeNo;
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		String leUid = CommonUtil.I().getLeUid();
		// A null uid becomes empty so that the fields and the signature string never contain the
		// text "null".
		if (leUid == null) {
			leUid = "";
		}
		String userPhone = CommonUtil.getUserPhone();
		String account = "";
		if (!TextUtils.isEmpty(ExCommonG.Data.IMSI)) {
			account = "IMSI_" + ExCommonG.Data.IMSI;
		}else{
			account = "MAC_" + ExCommonG.Data.MAC;
		}
		// A non-empty phone number wins; otherwise the IMSI is used, or the MAC when the IMSI is
		// empty. For example, an empty phone and IMSI 123 give "IMSI_123".
		account = TextUtils.isEmpty(userPhone)?account:userPhone;
		
		//登录id
		params.put("userId", "" + leUid);
		//消费者id
		params.put("purchaser", "" + leUid);
		//消费者标识 电话号码、imsi、Mac
		params.put("account", "" + account);
		if (bookId != null) {
			params.put("bookId", bookId);
		}
		//计费类型
		params.put("calType", "4");
		//计费对象
		params.put("calObj", "1000000001");
		//消费金额
		params.put("charge", "" + packet.getProduct_price());
		//业务类型
		params.put("purchaseType", "5");
		//来源
		params.put("sourceType", "4");
		//版本号
		params.put("version", version);
		//供应商编号
		params.put("cpid", "");
		//扣费对象名称
		params.put("calObjName", "" + packet.getProduct_name());
		//渠道统计
		params.put("releaseChannel", "examplevendor");
		//销售渠道
		params.put("salesChannel", "examplevendor");
		//下单时间
		params.put("orderTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		//支付交易号
		params.put("payTradeNo", payTradeNo);
		// 签名原文，加密后作为校验参数
		StringBuffer buffer = new StringBuffer();
		// The order is fixed: uid, purchaseType "5", trade number, bookId if present, calType "4"
		// joined with calObj (giving "41000000001"), price, uid again, sourceType "4", version,
		// then the key. Changing any of these field values above means changing them here too.
		buffer.append(leUid).append("5").append(payTradeNo);
			if (bookId != null) {
				buffer.append(bookId);
			}
		buffer.append("41000000001");
		buffer.append(packet.getProduct_price()).append(leUid);
		buffer.append("4").append(version).append("YOUR_SECRET_KEY");
		params.put("authorcator", "" + EncryptUtils.encryptBase643DES(buffer.toString(), "YOUR_SECRET_KEY"));
		
		return params;
	}
}
