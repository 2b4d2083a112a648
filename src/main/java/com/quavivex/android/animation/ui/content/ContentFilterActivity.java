/*
 * Runs a content filter and search screen. prepareSubComplete reads field, start, count, channelId
 * and searchContent from the launching Intent, written by enterActivity, then builds the views
 * before wiring their listeners. AsyncExecute packs those values and strKeyword into a
 * ContentFilterPacket for the ContentFilterBusiness set up in registerBusiness. The business
 * answers through onGetInfoOk or onGetInfoFail. filterBeanList is the same list object the
 * SearchListAdapter shows, so a reply refills it in place and notifies the adapter. InitUI must
 * run before InitLogic, because InitLogic uses the views it finds.
 */
package com.quavivex.android.animation.ui.content;

import android.app.Activity;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager.ExType;
import com.quavivex.android.animation.bean.ContentFilterBean;
import com.quavivex.android.animation.communication.content.packet.ContentFilterPacket;
import com.quavivex.android.animation.communication.content.packet.ContentFilterReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentFilterReplyOkPacket;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 内容过滤器
 */
public class ContentFilterActivity extends PullRefreshActivity implements
		ContentFilterBusiness.ContentFilterBusinessDataListener,
		ContentFilterBusiness.ContentFilterBusinessEventListener {

	/**
	 * Set to this in prepareSubComplete and null until then, so it must be assigned before
	 * InitLogic passes it to the adapter.
	 */
	Activity activity;

	private int strChannelId;

	private int strStart;

	private int strCount;

	private String strField;

	private String searchContent;

	String strKeyword = "";

	private View mContentView;

	ListView searchResultLV;

	ImageView searchBtn;

	AutoCompleteTextView searchAT;
	
	ImageView clearSearchBtn;

	TextView searchNodataTip;

	ContentFilterBusiness mContentFilterBusiness;

	private SearchListAdapter adapter;

	/**
	 * Shared by reference with the adapter, so it must be changed in place and never reassigned,
	 * or the list would stop reflecting the results.
	 */
	List<ContentFilterBean> filterBeanList = new ArrayList<ContentFilterBean>();
	
	boolean mIsNoSearchkey = false;
	

	private void InitUI() {
		searchResultLV = (ListView) findViewById(R.id.search_result_lv);
		searchBtn = (ImageView) findViewById(R.id.searchSearchBtn);
		searchAT = (AutoCompleteTextView) findViewById(R.id.autocompletetv);
		clearSearchBtn = (ImageView) findViewById(R.id.clearSearchBtn);
		// The clear button starts hidden, even when saved search text is echoed back below.
		clearSearchBtn.setVisibility(View.INVISIBLE);
		searchNodataTip = (TextView) findViewById(R.id.search_nodata_tip);
		MobclickAgent.openActivityDurationTrack(false);
	}

	private void InitLogic() {
		searchBtn.setOnClickListener(onClickListener);
		clearSearchBtn.setOnClickListener(onClickListener);
		searchAT.addTextChangedListener(watcher);
		adapter = new SearchListAdapter(activity, filterBeanList);
		searchResultLV.setAdapter(adapter);
		searchResultLV.setOnItemClickListener(new SearchItemClickListener(this));
		// searchContent is non-null only when the caller passed it. In that case the text is
		// echoed back and the filter runs at once, without waiting for a click.
		if(searchContent != null){
			searchAT.setText(searchContent);//回显搜索过的内容
			searchAT.setSelection(searchContent.length());//光标移至末端
			AsyncExecute();//执行过滤器
		}
	}

	/**
	 * Field initializers run during construction, so both listeners exist before
	 * prepareSubComplete calls InitLogic.
	 */
	private View.OnClickListener onClickListener = new ContentClickListener(this);
	
	private TextWatcher watcher = new SearchTextWatcher(this);

	final void AsyncExecute() {
		searchNodataTip.setVisibility(View.GONE);// 隐藏提示文字
		CommonUtil.hidePan(activity);
		// The progress indicator stays up until onGetInfoOk hides it.
		showCenterProgress(true);
		ContentFilterPacket packet = new ContentFilterPacket();
		// An empty keyword leaves packet.word unset instead of sending an empty string.
		if (!"".equals(strKeyword)) {
			packet.word = strKeyword;
		}
		packet.field = this.strField;
		packet.start = this.strStart;
		packet.count = this.strCount;
		packet.channelid = this.strChannelId;
		// Needs mContentFilterBusiness, which registerBusiness sets and unregisterBusiness clears
		// to null.
		mContentFilterBusiness.onGetContenFilter(packet);
		// The keyword is reported to analytics even when it is empty.
		CommonUtil.umengSingleMapValue(this, "Searchword", strKeyword, "search_keyword");// 搜索关键字
		MobclickAgent.onEvent(this, "search_btn");
	}

	@Override
	public void onGetInfoOk(ContentFilterReplyOkPacket packet) {
		showCenterProgress(false);
		// Clear followed by addAll keeps the list object the adapter holds. A reply with zero
		// beans empties the list and shows the no-data tip.
		filterBeanList.clear();
		filterBeanList.addAll(packet.contentFilterBeanList);
		adapter.notifyDataSetChanged();
		if (filterBeanList != null && filterBeanList.size() > 0) {
			searchNodataTip.setVisibility(View.GONE);
		} else {
			searchNodataTip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onGetInfoFail(ContentFilterReplyFailPacket packet) {
		showErrorDialog();
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int netState) {

	}

	@Override
	protected View getCustomScrollView() {
		return null;
	}

	@Override
	public String getEventTag() {
		return ContentFilterActivity.class.getSimpleName();
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected View getSubContentView() {
		// requestWindowFeature takes effect only before the window content is set, so it is called
		// here, before the view is inflated and returned.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContentView = View.inflate(this, 2130903118, null);
		// 进入该Activity 无需加载背景
		setContentBgIsNull(true);
		return mContentView;
	}

	@Override
	public void reLoad() {

	}

	@Override
	public void registerBusiness() {
		mContentFilterBusiness = (ContentFilterBusiness) this
				.getBusinessManager().registerBusiness(ExType.CONTENTFILTER,
						new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		// After this call the business field is null, so AsyncExecute must not run again until
		// registerBusiness has run.
		this.getBusinessManager().unregisterBusiness(ExType.CONTENTFILTER,
				new BusinessListeners(this, this));
		mContentFilterBusiness = null;
	}

	@Override
	protected boolean pullEnabled() {
		return false;
	}

	@Override
	protected void prepareSubComplete() {
		activity = this;
		strField = this.getIntent().getStringExtra("field");
		// A missing extra gives -1, and that value is sent as is in the packet's start, count or
		// channelid.
		strStart = this.getIntent().getIntExtra("start", -1);
		strCount = this.getIntent().getIntExtra("count", -1);
		strChannelId = this.getIntent().getIntExtra("channelId", -1);
		searchContent = this.getIntent().getStringExtra("searchContent");
		InitUI();
		InitLogic();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The same string resource names the page in onPause and onResume, so each page start is
		// paired with its page end.
		MobclickAgent.onPageEnd(this.getResources().getString(2131099932));
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getResources().getString(2131099932));
		MobclickAgent.onResume(this);
	}

	/**
	 * @param field
	 *            搜索条件
	 * @param searchContent
	 *            搜索的内容
	 */
	public static void enterActivity(Activity activity, String field, String searchContent, int start,
									 int count, int channelId) {
		// These extra keys must match the ones prepareSubComplete reads, or the screen gets null
		// and -1 values.
		Intent intent = new Intent(activity, ContentFilterActivity.class);
		intent.putExtra("field", field);
		intent.putExtra("start", start);
		intent.putExtra("count", count);
		intent.putExtra("channelId", channelId);
		intent.putExtra("searchContent", searchContent);
		activity.startActivity(intent);
	}

}
