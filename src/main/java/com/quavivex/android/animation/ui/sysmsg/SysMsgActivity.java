/*
 * Lists stored system messages and lets the user delete one or all of them through a confirm
 * dialog. registerBusiness obtains the SysMsgBusiness that Complete then reads, so that field must
 * be set before Complete runs. Complete fills mSysMsgs, hands that list to SysMsgAdapter, marks
 * every message's unread count and clears the system-message notification. Later business
 * callbacks redraw from mSysMsgs and switch between the list and the empty-page text.
 */
package com.quavivex.android.animation.ui.sysmsg;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.SysMsg;
import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.clientframe.business.BusinessListeners;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SysMsgActivity extends BaseTitileActivity implements SysMsgBusiness.SysMsgBusinessDataListener,SysMsgBusiness.SysMsgBusinessEventListener {
    /**
     * Given to the adapter in Complete; onAddSysMsg and onUpdateSysMsg refill it in place rather
     * than assigning a new list, so the object handed to the adapter stays the one being changed.
     */
    List<SysMsg> mSysMsgs;
    SysMsgAdapter mSysMsgAdapter;
    DownloadDialog mSysMsgDialog;
    SysMsgBusiness mSysMsgBusiness;
    private ListView mSysMsgsLv;
    private TextView mEmptyPageTv;
    private SysMsgAdapter.SysMsgOnclickListener onclickListener=new SysMsgItemClickListener(this);
    private SysMsgAdapter.SysMsgOnLongClickListener onLongClickListener=new SysMsgItemLongClickListener(this);
    private View mContentView;
	  public static void enterSysMsgActivity(Context mContext){
		 mContext.startActivity(new Intent(mContext,SysMsgActivity.class));
	 }
	    /**
	     * position is -1 when isDeleteAll is true, as from onClickRight. The guard builds a new
	     * dialog only when none was made yet or the last one is closed, so repeated taps while it
	     * is open do not stack dialogs.
	     */
	    final void showSysMsgDialog(final int position, final boolean isDeleteAll){
	    	if(mSysMsgDialog==null || !mSysMsgDialog.isShowing()){
					mSysMsgDialog = new DownloadDialog(SysMsgActivity.this, 2131427328);
					mSysMsgDialog.setInitValue(getResources().getString(2131099920),
							getResources().getString(2131099838),
							getResources().getString(2131099840));
					if (isDeleteAll) {
						mSysMsgDialog.setTitleValue(getResources().getString(2131099922));
						mSysMsgDialog.setContentTopValue(getResources().getString(2131099921));
					} else {
						mSysMsgDialog.setTitleValue(getResources().getString(2131099920));
						mSysMsgDialog.setContentTopValue(getResources().getString(2131099838));
					}
					mSysMsgDialog.setViewType(9);
					mSysMsgDialog.setDownloadListener(new SysMsgDialogListener(this, isDeleteAll, position));
					mSysMsgDialog.show();

		   
		   }
	   
	   }

	@Override
	protected void Complete() {
		this.setText("", getResources().getString(2131099710), "");
		mEmptyPageTv=(TextView) findViewById(R.id.empty_tip);
		mSysMsgsLv=(ListView) findViewById(R.id.sysMsgList);
		mSysMsgs = mSysMsgBusiness.getList();
		mSysMsgAdapter = new SysMsgAdapter(SysMsgActivity.this, mSysMsgs);
		mSysMsgsLv.setAdapter(mSysMsgAdapter);
		// With no messages, the right title button is disabled and the empty tip replaces the
		// list; with one or more messages, the opposite.
		if(mSysMsgs.size()>0){
			setRightBtnBg(true, 2130837558);
			mSysMsgsLv.setVisibility(View.VISIBLE);
			mEmptyPageTv.setVisibility(View.GONE);
		}else{
			setRightBtnBg(false, 2130837558);
			mSysMsgsLv.setVisibility(View.GONE);
			mEmptyPageTv.setVisibility(View.VISIBLE);
		}
		// Sets moreContentMap to false for each index from 0 to size-1 before the redraw below;
		// with three messages, keys 0, 1 and 2 are set.
		for (int i = 0; i < mSysMsgs.size(); i++) {
			mSysMsgAdapter.moreContentMap.put(i, false);
		}
		mSysMsgAdapter.notifyDataSetChanged();
		mSysMsgAdapter.setSysMsgOnclickListener(onclickListener);
		mSysMsgAdapter.setSysMsgOnLongClickListener(onLongClickListener);
		// Stores unread_num = 1 for every message now shown, one database update per row, and
		// SysMsgData.updateUnread publishes no update event for it.
		for (SysMsg sysMsg : mSysMsgs) {
			mSysMsgBusiness.updateUnread(sysMsg.getId(), 1);
		}
		I().getNotification().removeSysMsg();
		// Turns off Umeng's automatic activity tracking, so the onPageStart/onPageEnd pair in
		// onResume and onPause measures this page.
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.onEvent(this, "sysMsg");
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
		return null;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}
	  @Override
    protected View getLayoutView() {
    	 mContentView = LayoutInflater.from(this).inflate(2130903128,null);
		 return mContentView;
    }

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	public void onAddSysMsg(SysMsg sysMsg) {
		// Reloads the whole list from the business rather than inserting the given sysMsg, so the
		// parameter only acts as a trigger.
		mSysMsgs.clear();
		mSysMsgs.addAll(mSysMsgBusiness.getList());
		mSysMsgAdapter.notifyDataSetChanged();
		// Only the switch to the non-empty state is made here, the direction an addition can move
		// the screen.
		if(mSysMsgs.size()>0){
			setRightBtnBg(true, 2130837558);
			mSysMsgsLv.setVisibility(View.VISIBLE);
			mEmptyPageTv.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onClickLeft() {
		onBackPressed();
	}

	@Override
	protected void onClickRight() {
		showSysMsgDialog(-1, true);
	}

	@Override
	protected void onClickRight2() {

	}

	@Override
	public void onDeleteAllSysMsg() {
		DhzLog.d("onDeleteAllSysMsg");
		// The delete callbacks do not reload; they redraw mSysMsgs as it stands and show the empty
		// page only if it is already empty.
		mSysMsgAdapter.notifyDataSetChanged();
		if (mSysMsgs.size() == 0) {
			setRightBtnBg(false, 2130837558);
			mSysMsgsLv.setVisibility(View.GONE);
			mEmptyPageTv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDeleteSysMsg() {
		DhzLog.d("onDeleteSysMsg");
		mSysMsgAdapter.notifyDataSetChanged();
		if (mSysMsgs.size() == 0) {
			setRightBtnBg(false, 2130837558);
			mSysMsgsLv.setVisibility(View.GONE);
			mEmptyPageTv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Uses the same page name as onPageStart in onResume, so the two calls pair up.
		MobclickAgent.onPageEnd(getResources().getString(2131099935));
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getResources().getString(2131099935));
		MobclickAgent.onResume(this);
	}

	@Override
	public void onUpdateSysMsg() {
		DhzLog.d("onUpdateSysMsg");
		// clear followed by addAll keeps the list object the adapter was built with; the
		// empty-page visibility is not rechecked here.
		mSysMsgs.clear();
		mSysMsgs.addAll(mSysMsgBusiness.getList());
		mSysMsgAdapter.notifyDataSetChanged();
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
		mSysMsgBusiness = (SysMsgBusiness) getBusinessManager().registerBusiness(ExBusinessManager.ExType.SYSMSG,
					new BusinessListeners(this, this));

	}

	@Override
	public void unregisterBusiness() {
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.SYSMSG,
				new BusinessListeners(this, this));

	}




}
