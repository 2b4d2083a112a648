/*
 * Shows a pull-to-refresh category list filled by two chained requests made through
 * FenLeiBussiness. registerBusiness must run before prepareSubComplete, which uses
 * mFenLeiBussiness to send the type-list request, shows a progress spinner and binds listItems to
 * the adapter. When the type list arrives, each entry becomes a BookSubjectBean appended to
 * listItems, and only then is the subject list requested. Its reply appends more beans to the same
 * list. GoToSubjectInfo opens a web view page for a single subject.
 */
package com.quavivex.android.animation.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.BookSubjectBean;
import com.quavivex.android.animation.bean.FenLeiInfoBean;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListReplayFailPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListReplayOKPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListReplayFaillPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListReplayOKPacket;
import com.quavivex.android.animation.ui.main.FenLeiBussiness.FenLeiBussinessDataListener;
import com.quavivex.android.animation.ui.main.FenLeiBussiness.FenLeiBussinessEventListener;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.ui.webview.WebviewActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.clientframe.business.BusinessListeners;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类tab
 */
public class FenLeiActivity extends PullRefreshActivity implements FenLeiBussinessDataListener, FenLeiBussinessEventListener{

	private FenLeiBussiness mFenLeiBussiness;
	private ListView mFenLeiListView;
	private FenLeiAdapter adapter;
	private View mContentView;
	DisplayImageOptions options;
	/**
	 * Shared by the adapter and both reply callbacks: type entries are added first, then subjects.
	 * Nothing in this class clears it, so each reply appends to what is already shown.
	 */
	List<BookSubjectBean> listItems = new ArrayList<BookSubjectBean>();
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int netState) {
	}

	/**
	 * Set as the tag on both request packets built in this class.
	 */
	@Override
	public String getEventTag() {
		return FenLeiActivity.class.getSimpleName();
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	public void onFenLeiSubjectListFail(FenLeiSubjectListReplayFailPacket packet) {
		showCenterProgress(false);
	}

	@Override
	public void onFenLeiSubjectListOk(FenLeiSubjectListReplayOKPacket packet) {
		// A reply without a list adds nothing but still hides the spinner.
		if(packet != null&& packet.mFeiLeiSubjectListBean != null){
			LoadFenLeiData(packet.mFeiLeiSubjectListBean);
		}
		showCenterProgress(false);
	}

	@Override
	public void onFenLeiTypeListFail(FenLeiTypeListReplayFaillPacket packet) {
		showCenterProgress(false);
	}

	@Override
	public void onFenLeiTypeListOk(FenLeiTypeListReplayOKPacket packet) {
		// Each FenLeiInfoBean's id, name and icon become the subject id, name and picture of a new
		// bean. For example, a reply of two types adds two rows after any existing items.
		for(FenLeiInfoBean b :packet.mFeiLeiTypeListBean){
			BookSubjectBean bsb = new BookSubjectBean();
			bsb.setSubjectId(b.getId());
			bsb.setSubjectName(b.getName());
			bsb.setSubjectPic(b.getIcon());
			listItems.add(bsb);
		}
		adapter.notifyDataSetChanged();
		// The subject list is requested only after the types arrive, asking for count 50 from
		// start 0 with the cache allowed.
		FenLeiSubjectListPacket packet1 = new FenLeiSubjectListPacket();
		packet1.setTag(getEventTag());
		packet1.bUseCache = true;
		packet1.start = "0";
		packet1.count = "50";
		mFenLeiBussiness.getFenLeiSubjectList(packet1);
	}


	
	
	@Override
	protected View getSubContentView() {
		// Kept in mContentView so prepareSubComplete can look up the list view inside it.
		mContentView = View.inflate(this, R.layout.layout_fenlei, null);
		return mContentView;
	}

	
	@Override
	public void reLoad() {
		
	}

	
	/**
	 * Appends rather than replaces, so subjects follow the type entries. The null check skips the
	 * refresh if no adapter exists yet.
	 */
	private void LoadFenLeiData(List<BookSubjectBean> data){
		listItems.addAll(data);
		//增加图书专题小类
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Opens the web view for one subject. For a name X, the page is
	 * "animation/dmfx/book_list.html?url=dmBookList/animationBookList&title=" followed by X in
	 * URI-encoded form. Any exception is
	 * logged and no page opens.
	 */
	final void GoToSubjectInfo(BookSubjectBean subject) {
		try {
			String sParam = "?url=dmBookList/animationBookList" + "&title=" + Uri.encode(subject.getSubjectName());
			String dir = "animation/dmfx/book_list.html"+sParam;
			CommonUtil.splitKeyValue(sParam);
			GuoLog.e("TypeWebview--->param="+sParam);
			Intent intent = new Intent(this, WebviewActivity.class);
			// The web view title gets the raw name, while the page path carries the URI-encoded
			// one.
			intent.putExtra("title", subject.getSubjectName());
			intent.putExtra("local_html_tag", dir);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			GuoLog.e(e);
		}
	}
	
	
	@Override
	public void registerBusiness() {
		// Registers this activity as both data and event listener and keeps the returned business,
		// which every request in this class goes through.
		mFenLeiBussiness = (FenLeiBussiness)getBusinessManager().registerBusiness(ExBusinessManager.ExType.FENLEI_INFO, new BusinessListeners(this, this));
	}

	
	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.FENLEI_INFO, new BusinessListeners(this, this));
		// After this the field is null, so no request method may run until the next registration.
		mFenLeiBussiness = null;
	}

	@Override
	protected void prepareSubComplete() {
		mFenLeiListView = (ListView) mContentView.findViewById(R.id.list);
		// Sets a default drawable shown while loading, resets views before each load and caches
		// images in memory.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_default_mr_mr)
				.resetViewBeforeLoading(true).cacheInMemory().build();
		FenLeiTypeListPacket packet = new FenLeiTypeListPacket();
		packet.setTag(getEventTag());
		packet.bUseCache = true;
		// The spinner stays up across both requests: a type-list failure, or either subject-list
		// reply, hides it.
		mFenLeiBussiness.getFenLeiTypeList(packet);
		showCenterProgress(true);
		adapter = new FenLeiAdapter(this, listItems);
		mFenLeiListView.setAdapter(adapter);
		mFenLeiListView.setOnItemClickListener(new FenLeiItemClickListener(this));
	}

	@Override
	protected View getCustomScrollView() {
		// Returns the list view, which is null until prepareSubComplete has run.
		return mFenLeiListView;
	}

	@Override
	protected boolean pullEnabled() {
		return true;
	}
	
}
