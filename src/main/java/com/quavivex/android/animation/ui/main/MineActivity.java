/*
 * Shows the user page: the phone number and VIP controls, links to other screens, and a
 * three-column grid of recently read books. initView loads reading records from
 * mRecentlyReadBusiness, so registerBusiness must have run before prepareComplete. Each record is
 * copied into a RecentlyReadAdapterInfo; the cover and name come from mBookInfoCacheMap when the
 * book is cached, and otherwise from a book-info request whose reply, onGetBookInfoOk, fills the
 * cache and updates matching entries. Insert, update and delete-all callbacks rebuild the list
 * from scratch. Each resume refreshes the phone label and queries the order relationship, and the
 * dialogs use the JSON helpers here.
 */
package com.quavivex.android.animation.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.bean.UpdateLastRead;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyFailPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.animation.ui.bookinfo.BookInfoBusiness;
import com.quavivex.android.animation.ui.collection.GetCollectionListActivity;
import com.quavivex.android.animation.ui.download.DinggouguanxiRequest;
import com.quavivex.android.animation.ui.download.DownloadManageActivity;
import com.quavivex.android.animation.ui.download.OrderDataResult;
import com.quavivex.android.animation.ui.lastread.LastReadBusiness;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadAdapterInfo;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadBusiness;
import com.quavivex.android.animation.ui.recentlyread.RecentlyReadeInfo;
import com.quavivex.android.animation.ui.reservations.ReservationsActivity;
import com.quavivex.android.animation.ui.set.UserSetActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.common.crypto.Md5Util;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MineActivity extends ExBaseActivity implements View.OnClickListener,
		BookInfoBusiness.BookInfoBusinessDataListener, BookInfoBusiness.BookInfoBusinessEventListener,
		LastReadBusiness.LastReadBusinessDataListener, LastReadBusiness.LastReadBusinessEventListener,
		RecentlyReadBusiness.RecentlyReadBusinessDataListener, RecentlyReadBusiness.RecentlyReadBusinessEventListener {
	LayoutInflater inflater;
	Activity context;
	RecyclerView rv_read;
	RecentlyReadAdapter adapter;
	TextView tv_openVIP;// 开通VIP
	TextView tv_cancelVIP;// 退订
	TextView tv_userPhone;
	RelativeLayout rl_vip;
	ProgressbarDialog mProgressDialog;
	/** 最近阅读 */
	RecentlyReadBusiness mRecentlyReadBusiness;
	/**
	 * Book id to book info. Entries are only added, never removed, so a cached book is not
	 * requested again while this activity lives.
	 */
	HashMap<String, BookInfoBean> mBookInfoCacheMap;
	/** 最近阅读记录列表 */
	List<RecentlyReadeInfo> mReadeInfos;
	/** 最近阅读记录提交后台列表 */
	List<RecentlyReadAdapterInfo> mAdapterInfos;
	/** 书籍信息 */
	BookInfoBusiness mBookInfoBusiness;
	/** 没有记录时的页面 */
	TextView mRecentlyEmpyPageTv;
	LastReadBusiness mLastReadBusiness;
	
	GridLayoutManager lm;
	static final int SPANCOUNT = 3;// 默认显示3列
	/**
	 * Horizontal spacing value; none of the code shown here reads it.
	 */
	int horSpace = 18;
	OpenVIPDialog dialog;
	CancelVIPDialog cancelDialog;
	
	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int curNetState) {
	}

	@Override
	protected View getContentView() {
		// Sets context and inflater here, and initData later passes context to VolleyRequest.
		context = this;
		inflater = LayoutInflater.from(context);
		return inflater.inflate(R.layout.activity_mine, null);
	}

	@Override
	protected void prepareComplete() {
		initView();
	}

	private void initView() {
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.iv_mine_set).setOnClickListener(this);
		findViewById(R.id.tv_myshoucang).setOnClickListener(this);
		findViewById(R.id.tv_mybaoyue).setOnClickListener(this);
		findViewById(R.id.tv_mydown).setOnClickListener(this);
		
		mRecentlyEmpyPageTv = (TextView) findViewById(R.id.nocollect_page_title_view);
		
		rv_read = (RecyclerView) findViewById(R.id.rv_read);
		// SPANCOUNT columns laid out vertically, so seven records fill three rows (3 + 3 + 1).
		lm = new GridLayoutManager(this, SPANCOUNT);
		lm.setOrientation(GridLayoutManager.VERTICAL);
		rv_read.setLayoutManager(lm);
		// Both lists must exist before getRecentlyReadInfo, which clears and refills them.
		mAdapterInfos = new ArrayList<RecentlyReadAdapterInfo>();
		adapter = new RecentlyReadAdapter(this);
		rv_read.setAdapter(adapter);

		tv_userPhone = (TextView) findViewById(R.id.tv_user_number);
		tv_openVIP = (TextView) findViewById(R.id.tv_open_vip);
		tv_openVIP.setOnClickListener(this);
		rl_vip = (RelativeLayout) findViewById(R.id.rl_vip);
		tv_cancelVIP = (TextView) findViewById(R.id.tv_cancel_vip);
		tv_cancelVIP.setOnClickListener(this);
		// 书籍信息缓存
		mBookInfoCacheMap = new HashMap<String, BookInfoBean>();
		mReadeInfos = new ArrayList<RecentlyReadeInfo>();
		// Needs mRecentlyReadBusiness, which registerBusiness assigns.
		getRecentlyReadInfo();
		// 禁用自动调用umeng按页面方式统计
		MobclickAgent.openActivityDurationTrack(false);
	}

	private void initData() {
		// An empty phone shows a fixed label and skips the order query; otherwise one order
		// request is sent on each resume.
		String phone = CommonUtil.getUserPhone();
		if (TextUtils.isEmpty(phone)) {
			tv_userPhone.setText("非电信用户");
		} else {
			tv_userPhone.setText(phone);
		}
		if (!TextUtils.isEmpty(CommonUtil.getUserPhone())) {
			OrderListener orderListener = new OrderListener(this);
			VolleyRequest.getInstance(context).requestGet(new DinggouguanxiRequest(orderListener, null));
		}
	}
	
	@Override
	public void registerBusiness() {
		// Each business gets this activity as both its data listener and its event listener, which
		// is how the callbacks below arrive.
		mRecentlyReadBusiness = (RecentlyReadBusiness) getBusinessManager().registerBusiness(
				ExBusinessManager.ExType.RECENTLY_READE, new BusinessListeners(this, this));
		mBookInfoBusiness = (BookInfoBusiness) getBusinessManager().registerBusiness(ExBusinessManager.ExType.BOOK_INFO,
				new BusinessListeners(this, this));
		mLastReadBusiness = (LastReadBusiness) getBusinessManager().registerBusiness(ExBusinessManager.ExType.LASTREAD,
				new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.RECENTLY_READE,
				new BusinessListeners(this, this));
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.BOOK_INFO,
				new BusinessListeners(this, this));
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.LASTREAD,
				new BusinessListeners(this, this));

	}

	/**
	 * 获取书籍信息
	 * 
	 */
	private void getRecentlyReadInfo() {
		// Clearing first means repeated calls rebuild both lists instead of appending duplicates.
		mReadeInfos.clear();
		mAdapterInfos.clear();
		mReadeInfos.addAll(mRecentlyReadBusiness.getAllReaderInfo());
		// 空页面显示
		showEmptyPage();
		// 遍历mReadeInfos
		for (RecentlyReadeInfo readerinfo : mReadeInfos) {
			RecentlyReadAdapterInfo adpterInfo = new RecentlyReadAdapterInfo();
			adpterInfo.setBookid(readerinfo.getBookid());
			adpterInfo.setContentId(readerinfo.getContentId());
			adpterInfo.setIndex(readerinfo.getIndex());
			adpterInfo.setPage(readerinfo.getPage());
			adpterInfo.setTimestamp(readerinfo.getTimestamp());
			// A cached book gets its cover and name at once; an uncached one keeps them empty
			// until onGetBookInfoOk fills them in.
			if (mBookInfoCacheMap.containsKey(readerinfo.getBookid())) {
				BookInfoBean bean = mBookInfoCacheMap.get(readerinfo.getBookid());
				adpterInfo.setConverpath(bean.getCoverPath());
				adpterInfo.setBookName(bean.getBookName());
			}
			mAdapterInfos.add(adpterInfo);
		}
		// 遍历获取书籍信息
		for (RecentlyReadeInfo recentlyReadeInfo : mReadeInfos) {
			GetBookInfoPacket packet = new GetBookInfoPacket();
			packet.setTag(getEventTag());
			packet.bookId = recentlyReadeInfo.getBookid();
			packet.userId = I().getLeUid();
			if (!mBookInfoCacheMap.containsKey(recentlyReadeInfo.getBookid())) {
				mBookInfoBusiness.getBookInfo(packet);
			}
		}
	}

	private void showEmptyPage() {
		// Zero records shows the empty-page text and hides the grid; one or more does the reverse.
		if (mReadeInfos != null) {
			if (mReadeInfos.size() == 0) {
				mRecentlyEmpyPageTv.setVisibility(View.VISIBLE);
				rv_read.setVisibility(View.GONE);
			} else {
				mRecentlyEmpyPageTv.setVisibility(View.GONE);
				rv_read.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:// 返回
			finish();
			break;
		case R.id.iv_mine_set:// 设置
			UserSetActivity.enterUserSetActivity(this);
			break;
		case R.id.tv_myshoucang:
			startActivity(new Intent(this, GetCollectionListActivity.class));
			break;
		case R.id.tv_mybaoyue:
			startActivity(new Intent(this, ReservationsActivity.class));
			break;
		case R.id.tv_mydown:
			startActivity(new Intent(this, DownloadManageActivity.class));
			break;
		case R.id.tv_open_vip:
			String phone = CommonUtil.getUserPhone();
			// A duration of 0 is Toast.LENGTH_SHORT. Without a phone number, no VIP dialog is
			// shown.
			if(TextUtils.isEmpty(phone)){
				Toast.makeText(context, "非电信用户无法开通VIP", 0).show();
				return;
			}
			// Both dialogs are created once and then reused. OpenVipListener keeps the phone
			// number it was given when the dialog was first built.
			if(dialog==null){
				dialog = new OpenVIPDialog(this);
				dialog.setDialogConfirmClickListener(new OpenVipListener(this, phone));
			}
			dialog.show();
			break;
		case R.id.tv_cancel_vip:
			if(cancelDialog==null){
				cancelDialog = new CancelVIPDialog(this);
				cancelDialog.setDialogConfirmClickListener(new CancelVipListener(this));
			}
			cancelDialog.show();
			break;
		}
	}

	/**
	 * Builds "phone_num=" plus the URL-decoded number, appends two constant strings and returns
	 * the MD5 of the result. For "123", the text hashed is "phone_num=123" followed by the two
	 * constants.
	 */
	final String getSig(String phone_num) {
		StringBuilder sb = new StringBuilder();
		sb.append("phone_num=").append((URLDecoder.decode(phone_num)));
		String token = Md5Util.md5(sb.append("YOUR_APP_KEY").append("YOUR_SIGN_SECRET").toString().getBytes());
		return token;
	}

	/**
	 * True only when order_status equals 0. Unparsable text or a missing key throws, which is
	 * caught, so the result is false.
	 */
	private boolean isOpenVip(String respone) {
		boolean isOpen = false;
		try {
			if (new JSONObject(respone).getInt("order_status") == 0) {
				isOpen = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return isOpen;
	}

	/**
	 * On resultcode 0 it copies trade_no into the packet and returns true. Any other code, or any
	 * exception (including a missing trade_no), gives false.
	 */
	final boolean resolveJSON(String respone, final ProductsOrderPacket pop) {
		try {
			JSONObject obj = new JSONObject(respone);
			int resultCode = obj.getInt("resultcode");
			if (resultCode == 0) {
				pop.trade_no = obj.getString("trade_no");
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns null if the text is not valid JSON. If a later key is missing, it returns the partly
	 * filled result. info is set only when orderdata is present and not empty, and only the first
	 * element's isorder is read.
	 */
	final OrderDataResult resolveOrder(final String respone) {
		OrderDataResult dataResult = null;
		try {
			JSONObject obj = new JSONObject(respone);
			dataResult = new OrderDataResult();
			dataResult.resultcode = obj.getInt("resultcode");
			dataResult.recordcount = obj.getInt("recordcount");
			if (obj.has("orderdata")) {
				JSONArray array = obj.getJSONArray("orderdata");
				if (array.length() > 0) {
					JSONObject data = array.getJSONObject(0);
					OrderDataResult.OrderDataInfo orderDataInfo = new OrderDataResult.OrderDataInfo();
					orderDataInfo.isorder = data.getInt("isorder");
					dataResult.info = orderDataInfo;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataResult;
	}

	@Override
	public void onGetBookInfoOk(GetBookInfoReplyOkPacket packet) {
		// The new bean is replaced at once by the packet's bean.
		BookInfoBean bookInfo = new BookInfoBean();
		bookInfo = packet.mBookInfoBean;
		// Keeps the first reply for each book id; later replies still update the adapter entries
		// below.
		if (!mBookInfoCacheMap.containsKey(bookInfo.getBookId())) {
			mBookInfoCacheMap.put(bookInfo.getBookId(), bookInfo);
		}
		// Every entry with that book id is updated, so duplicate records all get the cover, then
		// the whole grid is redrawn.
		for (RecentlyReadAdapterInfo adpterInfo : mAdapterInfos) {
			if (bookInfo.getBookId().equals(adpterInfo.getBookid())) {
				adpterInfo.setConverpath(bookInfo.getCoverPath());
				adpterInfo.setBookName(bookInfo.getBookName());
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onGetBookInfoFail(GetBookInfoReplyFailPacket packet) {
	}

	/**
	 * Does nothing when no dialog exists or it is already hidden.
	 */
	protected final void dismissProgressDialog() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	@Override
	public void onUpdateLastRead(UpdateLastRead updateLastRead) {
		// Skipped while adapter is null, that is, before initView has run.
		if (null != adapter) {
			getRecentlyReadInfo();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void insertRecentlyReadSuccess() {
		// Rebuilds both lists from the business, then redraws the grid; the next two callbacks do
		// the same.
		getRecentlyReadInfo();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void updateRecentlyReadSuccess() {
		getRecentlyReadInfo();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void deleteRecentlyReadSuccess() {
	}

	@Override
	public void deleteALLRecentlyReadSuccess() {
		getRecentlyReadInfo();
		adapter.notifyDataSetChanged();
	}

	/**
	 * Creates the dialog lazily and reuses it, and does not show it again if it is already
	 * showing.
	 */
	protected final void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressbarDialog(this);
		}
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	@Override
	public String getEventTag() {
		// "MineActivity", attached to every book-info request packet.
		return MineActivity.class.getSimpleName();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the phone label and order state are refreshed after returning
		// from other screens.
		initData();
		MobclickAgent.onPageStart(getResources().getString(R.string.cloud_book_page));// 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Closes the page started in onResume, using the same string resource, so the analytics
		// start and end calls pair up.
		MobclickAgent.onPageEnd(getResources().getString(R.string.cloud_book_page));

		MobclickAgent.onPause(this);

	}

}
