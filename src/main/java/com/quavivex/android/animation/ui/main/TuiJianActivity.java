/*
 * Shows the recommendation screen as a WaterFall layout. prepareComplete shows the progress view
 * and requests the subject list. On success, the WaterFall is given the business as its book
 * provider, builds its layout from the subjects, and receives the packet for a first request of 15
 * uncached books. Book replies are appended to the WaterFall and trigger cover loading. Both
 * failure callbacks only hide the progress view.
 */
package com.quavivex.android.animation.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBusinessManager.ExType;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayFailPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianBookListReplayOKPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListOKPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListPacket;
import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListReplayFailPacket;
import com.quavivex.android.ui.widget.WaterFall;
import com.quavivex.clientframe.business.BusinessListeners;

/**
 * 推荐
 */
public class TuiJianActivity extends ExBaseActivity implements TuijianBussiness.TuijianBussinessDataListener, TuijianBussiness.TuijianBussinessEventListener {
	private View mCenterProgress;
	private View mContentView;
	private TuijianBussiness mTuijianBussiness;
	WaterFall waterFall; 
	
	public boolean showCenterProgress(boolean show){
		if(mCenterProgress != null){
			mCenterProgress.setVisibility(show ? View.VISIBLE : View.GONE);
			return true;
		}
		return false;
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int newType) {
		
	}

	@Override
	protected View getContentView() {
		// Android accepts a window feature request only before the window's content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContentView = LayoutInflater.from(this).inflate(R.layout.activity_tuijian, null);
		return mContentView;
	}

	@Override
	public String getEventTag() {
		return TuiJianActivity.class.getSimpleName();
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	public void onTuijianBookListFail(TuijianBookListReplayFailPacket mPacket) {
		showCenterProgress(false);
	}

	@Override
	public void onTuijianBookListOk(TuijianBookListReplayOKPacket mPacket) {
		// waterFall is assigned only in the subject success callback, which is also where the book
		// request is sent. The progress view is hidden whether or not any books arrived.
		if(mPacket != null){
			if(mPacket.mTuijianBookListBean != null && mPacket.mTuijianBookListBean.size() > 0){
				waterFall.books.addAll(mPacket.mTuijianBookListBean);
				//加载图片
				if (waterFall.isFirstLoad()) {
					waterFall.loadCoverImages(true);
				} else {
					waterFall.loadCoverImages(false);
				}
			}
		}
		showCenterProgress(false);
	}

	@Override
	public void onTuijianSubjectListFail(TuijianSubjectListReplayFailPacket mPacket) {
		showCenterProgress(false);
	}

	@Override
	public void onTuijinaSubjectListOk(TuijianSubjectListOKPacket mPacket) {
		// The WaterFall is looked up here rather than in prepareComplete. setBookListProvider is
		// static, so it applies to the class rather than this one view. mPacket is dereferenced
		// without a null check.
		waterFall = (WaterFall) findViewById(R.id.waterFall);
		WaterFall.setBookListProvider(mTuijianBussiness);
		waterFall.setSubjects(mPacket.mTuijianSubjectListBean);
		waterFall.buildLayout();
		
		TuijianBookListPacket packet = new TuijianBookListPacket();
		packet.setTag(TuiJianActivity.this.getEventTag());
		// Bypasses the cache and asks for the first 15 books. The same packet object is then
		// handed to the WaterFall.
		packet.bUseCache = false;
		packet.start = "0";
		packet.count = "15";
		mTuijianBussiness.getTuijianBookList(packet);
		waterFall.setBookListPacket(packet);
	}

	@Override
	protected void prepareComplete() {
		// The progress view is found here, so showCenterProgress returns false if called before
		// this point.
		mCenterProgress = findViewById(R.id.center_progress);
		mCenterProgress.setOnClickListener(new TuijianProgressClickListener(TuiJianActivity.this));
		showCenterProgress(true);
		//专题
		TuijianSubjectListPacket mTuijianSubjectPacket =  new TuijianSubjectListPacket();
		mTuijianSubjectPacket.setTag(TuiJianActivity.this.getEventTag());
		mTuijianSubjectPacket.bUseCache = true;
		mTuijianSubjectPacket.start = "0";
		mTuijianSubjectPacket.count = "100";
		mTuijianBussiness.getTuijianSubjectList(mTuijianSubjectPacket);
	}

	@Override
	public void registerBusiness() {
		mTuijianBussiness = (TuijianBussiness) getBusinessManager().registerBusiness(ExType.TUIJIAN_INFO, new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(ExType.TUIJIAN_INFO, new BusinessListeners(TuiJianActivity.this, TuiJianActivity.this));
		// Any later call through mTuijianBussiness meets null.
		mTuijianBussiness = null;
	}
}
