/*
 * Download screen for cartoon content that plugs a ContentDownloadBusiness into
 * DownloadBaseActivity, acting as both its data and event listener. getDownloadTaskUrl remembers
 * the item and asks mDownBuyControl for its download URLs, and buyOK repeats that request for the
 * remembered item. Each successful reply records the item's URLs and file size once per id,
 * refreshes the chapter list and adds the size to the shown total; failure and cancel callbacks do
 * nothing.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentDownloadReplyOkPacket;
import com.quavivex.android.animation.ui.content.ContentDownloadBusiness;
import com.quavivex.android.animation.ui.content.ContentDownloadBusiness.ContentDownloadBusinessDataListener;
import com.quavivex.android.animation.ui.content.ContentDownloadBusiness.ContentDownloadBusinessEventListener;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.clientframe.business.BusinessListeners;

public class DownloadCartoonActivity extends DownloadBaseActivity implements ContentDownloadBusiness.ContentDownloadBusinessDataListener,ContentDownloadBusiness.ContentDownloadBusinessEventListener{
	private ContentsSerialsItemBean mItemBean;
	private ContentDownloadBusiness mContentDownloadBusiness;
	
	@Override
	public String getEventTag(){
		return DownloadCartoonActivity.class.getSimpleName();		
	}
	
	@Override
	protected View getCustomScrollView() {
		return null;
	}

	@Override
	protected boolean pullEnabled() {
		return false;
	}

	@Override
	public void reLoad() {

	}

	@Override
	protected void onClickRight2() {

	}
	
	@Override
	public void registerBusiness() {
		super.registerBusiness();
		mContentDownloadBusiness = (ContentDownloadBusiness) CommonUtil.G().getBusinessManager()
				.registerBusiness(ExBusinessManager.ExType.CONTENTDOWNLOAD,
						new BusinessListeners(this, this));
	}
    
    @Override
    public void unregisterBusiness() {
    	super.unregisterBusiness();
	    // Passes a new BusinessListeners wrapping the same two listeners rather than the instance
	    // built at registration.
	    getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.CONTENTDOWNLOAD, new BusinessListeners(this, this));
    }

	@Override
	public void onContentDownloadOk(ContentDownloadReplyOkPacket dataPacket) {
		String id = dataPacket.id;
		// An id already in mUrlIsDownload counts as seen, so a repeated reply leaves selection,
		// URLs and size untouched but still refreshes the adapter.
		boolean isNew = !mDownBuyControl.mUrlIsDownload.containsKey(id);
		if(isNew){
			mDownloadChapterView.mIsSelectedMap.put(id, false);
			mDownBuyControl.mUrlIsDownload.put(id, dataPacket.contentDownloadBean.getItems());
			mDownBuyControl.mFileSizeMap.put(id, dataPacket.contentDownloadBean.getFilesize());
		}
		mDownloadChapterView.mBookChapterAdapter.notifyDataSetChanged();
		// get(id) below depends on id having been stored here; its size is counted only once.
		if (isNew && mDownBuyControl.mFileSizeMap != null && mDownBuyControl.mFileSizeMap.size() > 0) {
			// 字节转换为MB
			downloadFileSize += mDownBuyControl.mFileSizeMap.get(id).longValue()/1048576f;	
			// downloadFileSize grows in MB: a 5242880-byte file adds 5242880 / 1048576 = 5.0
			// before the new total is shown.
			showFileSize(downloadFileSize);
		}
	}

	@Override
	public void onContentDownloadFail(ContentDownloadReplyFailPacket dataPacket) {
		
	}
	
    @Override
    public void cancelOrder() {
    	
    }

	@Override
	public void buyCancel() {
		
	}

	@Override
	public void buyFail() {
		
	}

	@Override
	public void buyOK() {
		// Uses mItemBean, so getDownloadTaskUrl must have run first; otherwise null is passed on.
		getDownloadTaskUrl(mItemBean);
	}

	@Override
	protected void getDownloadTaskUrl(ContentsSerialsItemBean itemBean) {
		// Remembered so buyOK can repeat the request for the same item.
		mItemBean = itemBean;
		mDownBuyControl.getCartoonDownloadUrl(itemBean);	
	}
}
