/*
 * Fetches each chosen animation chapter's play resources and adds its files and size to the shared
 * download state. getDownloadTaskUrl remembers the item and asks the buy control for its download
 * URL; buyOK repeats that request for the remembered item. The play-resource reply is recorded
 * once per chapter id in mDownBuyControl's maps and in the selection map, and the displayed total
 * grows by the chapter's size. The play-resources business is registered with this activity as
 * both its data and its event listener.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.bean.ContentsSerialsItemBean;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyFailPacket;
import com.quavivex.android.animation.communication.content.packet.ContentPlayResourcesReplyOkPacket;
import com.quavivex.android.animation.ui.content.ContentPlayResourcesBusiness;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.clientframe.business.BusinessListeners;

/** The animation download page: like DownloadCartoonActivity, with each chapter's files from its play resources. */
public class DownloadAnimeActivity extends DownloadBaseActivity implements
		ContentPlayResourcesBusiness.ContentPlayResourcesBusinessDataListener,
		ContentPlayResourcesBusiness.ContentPlayResourcesBusinessEventListener {
	/**
	 * The last item passed to getDownloadTaskUrl, kept so that buyOK can request it again after a
	 * purchase.
	 */
	private ContentsSerialsItemBean mItemBean;

	@Override
	public String getEventTag() {
		return DownloadAnimeActivity.class.getSimpleName();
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
		CommonUtil.G().getBusinessManager().registerBusiness(ExBusinessManager.ExType.CONTENTPLAYRESOURCES,
				new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		super.unregisterBusiness();
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.CONTENTPLAYRESOURCES,
				new BusinessListeners(this, this));
	}

	@Override
	public void onGetPlayResourceOk(ContentPlayResourcesReplyOkPacket packet) {
		String id = packet.id;
		// A chapter already in mUrlIsDownload is skipped, so a repeated reply does not add its
		// size twice; the list is refreshed either way.
		if (!mDownBuyControl.mUrlIsDownload.containsKey(id)) {
			// A newly recorded chapter starts out unselected.
			mDownloadChapterView.mIsSelectedMap.put(id, false);
			mDownBuyControl.mUrlIsDownload.put(id, packet.contentResourcesBean.getItems());
			mDownBuyControl.mFileSizeMap.put(id, packet.contentResourcesBean.getFilesize());
			// The size is divided by 1048576 (2^20), so a filesize of 3145728 adds 3.0 to the
			// running total.
			downloadFileSize += mDownBuyControl.mFileSizeMap.get(id).longValue() / 1048576f;
			showFileSize(downloadFileSize);
		}
		mDownloadChapterView.mBookChapterAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGetPlayResourceFail(ContentPlayResourcesReplyFailPacket packet) {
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
		getDownloadTaskUrl(mItemBean);
	}

	@Override
	protected void getDownloadTaskUrl(ContentsSerialsItemBean itemBean) {
		mItemBean = itemBean;
		mDownBuyControl.getAnimeDownloadUrl(itemBean);
	}
}
