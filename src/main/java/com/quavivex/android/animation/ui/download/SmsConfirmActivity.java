/*
 * Runs the SMS step of an order. onCreate reads the order packet, product bean and book id from
 * the intent, builds the views, and one second later starts a resend countdown driven by
 * SmsCountDownHandler. Confirm checks the typed code and sends ProductsRequest, while resend sends
 * SmsRequest, whose listener restarts the countdown. While a request is pending, both buttons are
 * locked and a progress view shows. orderPacket is shared state: confirm writes verify_code,
 * resolveJSON writes trade_no, and paySuccess reports that trade number.
 */
package com.quavivex.android.animation.ui.download;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.quavivex.android.animation.AnimationApplication;
import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.ProductsAuthItemsProductBean;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.animation.ui.main.VolleyRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Screen where the user enters the SMS code for an order, resends the code, and reports a
 * successful order. This activity is the Response.ErrorListener argument of every request it sends.
 */
public class SmsConfirmActivity extends Activity implements View.OnClickListener,
		Response.ErrorListener {

	Button btn_confim;
	Context context;
	AnimationApplication app;
	EditText et_verifyCode;
	String mBookId;
	TextView tv_phoneSend;
	Button btn_sendRetry;
	/**
	 * Used by the confirm and resend requests and by paySuccess; since fields are written onto it
	 * in place, each later request carries the latest verify_code and trade_no.
	 */
	ProductsOrderPacket orderPacket;
	ProductsAuthItemsProductBean productBean;
	View center_progress, ll_content;
	/**
	 * Delivers the resend countdown messages; it holds this activity, and onDestroy clears its
	 * queue.
	 */
	Handler handler = new SmsCountDownHandler(this);
	/**
	 * The handler matches these on the literal values 0 and 2, so a change here must be made there
	 * too.
	 */
	private static final int MSG_RETRY_START = 0;
	private static final int MSG_RETRY_DELAY = 2;
	/**
	 * Seconds to wait before resend is allowed again; the handler takes one off per second, so 180
	 * shows 179 after the first second.
	 */
	private static final int RETRY_DELAY = 180;
	private static final String RESEND = "重新发送";

	/**
	 * Called first in every response and error callback, so the confirm button is usable again,
	 * and the resend button too unless a countdown is pending.
	 */
	final void dismissProgress() {
		btn_sendRetry.setClickable(!handler.hasMessages(MSG_RETRY_DELAY)
				&& !handler.hasMessages(MSG_RETRY_START));
		btn_confim.setClickable(true);
		center_progress.setVisibility(View.GONE);
	}

	private void initView() {
		ll_content = findViewById(R.id.ll_content);
		btn_confim = (Button) findViewById(R.id.btn_confim);
		btn_confim.setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		center_progress = findViewById(R.id.center_progress);
		et_verifyCode = (EditText) findViewById(R.id.et_verifyCode);
		btn_sendRetry = (Button) findViewById(R.id.btn_sendRetry);
		btn_sendRetry.setOnClickListener(this);
		tv_phoneSend = (TextView) findViewById(R.id.tv_phoneSend);
		StringBuilder sb = new StringBuilder("已经向你的手机 ");
		// start and end bracket the phone number inside the message, so only that part gets the
		// dark color; the prefix is eight characters, so an 11-digit number spans 8 to 19.
		int start = sb.length();
		sb.append(orderPacket.phoneno);
		int end = sb.length();
		sb.append(" 发送了验证短信");
		SpannableString spanSb = new SpannableString(sb);
		spanSb.setSpan(new ForegroundColorSpan(Color.parseColor("#3b3b3b")),
				start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_phoneSend.setText(spanSb);
	}

	/**
	 * Uses find, so the code passes when it has four letters or digits in a row anywhere: "12345"
	 * and "a1b2-" pass, "ab-cd" fails.
	 */
	private boolean isCode(String code) {
		String regular = "[0-9A-Za-z]{4}";
		Pattern p = Pattern.compile(regular);
		Matcher m = p.matcher(code);
		return m.find();
	}

	/**
	 * Returns true only for a reply whose resultcode is 0, after copying its trade_no into the
	 * given packet; a non-zero code, bad JSON or a missing field gives false and leaves trade_no
	 * as it was.
	 */
	final boolean resolveJSON(String json, ProductsOrderPacket orderPacket) {
		try {
			JSONObject json1 = new JSONObject(json);
			int resultcode = json1.getInt("resultcode");
			if (resultcode == 0) {
				orderPacket.trade_no = json1.getString("trade_no");
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Locks both buttons while a request is pending, so neither can send a second request before a
	 * reply arrives.
	 */
	private void showProgress() {
		btn_sendRetry.setClickable(false);
		btn_confim.setClickable(false);
		center_progress.setVisibility(View.VISIBLE);
	}

	/**
	 * Shows the full count at once; the first tick comes one second later, and SmsCountDownHandler
	 * keeps counting down until it enables the button again.
	 */
	final void startCountDown() {
		btn_sendRetry.setSelected(true);
		btn_sendRetry.setClickable(false);
		btn_sendRetry.setText(RESEND + RETRY_DELAY);
		handler.sendMessageDelayed(
				handler.obtainMessage(MSG_RETRY_DELAY, RETRY_DELAY),
				DateUtils.SECOND_IN_MILLIS);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_confim:
			// Empty input only shows a toast, and a code in the wrong format is stopped before any
			// request is made; a valid code is stored on orderPacket so that ProductsRequest sends
			// it.
			String verifyCode = et_verifyCode.getText().toString().trim();
			if (!TextUtils.isEmpty(verifyCode)) {
				if (!isCode(verifyCode)) {
					Toast.makeText(context, "验证码格式不对", 0).show();
					return;
				}
				Response.Listener<String> smsListener = new SmsOrderConfirmListener(this);
				orderPacket.verify_code = verifyCode;
				ProductsRequest confirmReq = new ProductsRequest(orderPacket,
						smsListener, this);
				VolleyRequest.getInstance(this).requestGet(confirmReq);
				// The buttons are locked right after the request is queued, and the response or
				// error callback unlocks them.
				showProgress();
			} else {
				Toast.makeText(context, "验证码不能为空", 0).show();
			}
			break;
		case R.id.btn_sendRetry:
			// Asks for a fresh code; on success SmsSendListener restarts the countdown.
			Response.Listener<String> listener = new SmsSendListener(this);
			SmsRequest smsReq = new SmsRequest(orderPacket, listener, this);
			VolleyRequest.getInstance(this).requestGet(smsReq);
			showProgress();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		app = (AnimationApplication) getApplication();
		setContentView(R.layout.activity_sms_confirm);
		mBookId = getIntent().getStringExtra("bookId");
		orderPacket = (ProductsOrderPacket) getIntent().getExtras()
				.getSerializable("orderPacket");
		productBean = (ProductsAuthItemsProductBean) getIntent()
				.getSerializableExtra("productBean");
		// Must come after orderPacket is read, because initView shows its phoneno.
		initView();
		// MSG_RETRY_START makes the handler call startCountDown, so resend stays clickable for the
		// first second and is then locked for the countdown.
		handler.sendEmptyMessageDelayed(MSG_RETRY_START, 1 * 1000);

	}

	@Override
	protected void onDestroy() {
		// Drops pending countdown messages so the handler does not update the button once the
		// screen is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		dismissProgress();
		// Only timeouts and server errors get a message; any other error just unlocks the buttons.
		if (error instanceof TimeoutError)
			Toast.makeText(context, "网络超时", 0).show();
		else if (error instanceof ServerError)
			Toast.makeText(context, "服务超时", 0).show();
	}

	/**
	 * Reports the completed order with the product, app version, book id and trade number, then
	 * closes at once without waiting for the reply. If the version cannot be read, it is sent as
	 * an empty string.
	 */
	protected void paySuccess() {
		String app_version = "";
		try {
			app_version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 成功后上报服务器
		Response.Listener<String> listener = new NoopResponseListener(this);
		PayProductsOkRequest payRequest = new PayProductsOkRequest(productBean,
				app_version, mBookId, orderPacket.trade_no, listener,
				new SmsConfirmErrorListener(this));
		VolleyRequest.getInstance(this).requestGet(payRequest);
		Toast.makeText(context, "订购成功！！！", 0).show();
		finish();
	}
}
