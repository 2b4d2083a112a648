/*
 * Shows the detail page for an animation work and starts playback. complete() reads the book id
 * from the intent extras and requests the book info. onGetBookInfoOk stores the content id,
 * attaches the chapter view and registers this activity as the buy and download-URL listener. A
 * play click reaches getFromOutWebSite, which either sends a baoyue id request or calls
 * getDownloadUrl(-1). Free or already downloaded chapters play at once; other chapters go through
 * the download-buy control, whose downloadUrlOk or buyOK callbacks end in playVidio.
 * mClickItemIndex carries the chosen chapter from getDownloadUrl to playVidio.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyFailPacket;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdPacket;
import com.quavivex.android.animation.ui.download.DownloadBusinessUtil;
import com.quavivex.android.animation.ui.download.DownloadBuyControl.BuyListener;
import com.quavivex.android.animation.ui.download.DownloadBuyControl.UrlIsDownloadListener;
import com.quavivex.android.animation.ui.player.VideoPlayerActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.umeng.analytics.MobclickAgent;

/**
 * 作品详情页面(动画)
 */
public class BookInfoAnimationActivity extends BookInfoBaseActivity implements
		BookInfoBusiness.BookInfoBusinessDataListener, BookInfoBusiness.BookInfoBusinessEventListener, BuyListener,
		UrlIsDownloadListener {
	// 传入作品id的Intent参数键
	public static String BOOKINFO_ANIMATION_GET_BOOK_ID = "bookinfo_animation_get_book_id";
	// 默认阅读位置
	private int mClickItemIndex = -1;
	// 多类点击 Listener
	private View.OnClickListener mClickListener = new BookInfoAnimationClickListener(this);

	/**
	 * Runs as the page's setup step: it wires the four clickable views to one shared listener,
	 * sets the button and title text, then sends the info request.
	 */
	@Override
	protected void complete() {
		// Turns off Umeng's automatic per-activity duration tracking, so this page is counted only
		// by the onPageStart and onPageEnd calls in onResume and onPause.
		MobclickAgent.openActivityDurationTrack(false);
		mDescripeLayout.setOnClickListener(mClickListener);
		mDownloadBtn.setOnClickListener(mClickListener);
		mReadBtn.setOnClickListener(mClickListener);
		mBookDescripeAllTv.setOnClickListener(mClickListener);

		// 设置动画的播放/下载按钮
		mReadBtn.setText(R.string.bookinfo_animation_btn_text);
		// 设置Title
		setText("", getResources().getString(R.string.bookinfo_animation_title), "");
		// With no extras, mBookId keeps whatever value it already had.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// 动画id
			mBookId = (String) bundle.get(BOOKINFO_ANIMATION_GET_BOOK_ID);
		}

		// An empty id sends no request and shows no progress, so the page never gets book data and
		// the play paths, which need mBookId, stay inert.
		if (!TextUtils.isEmpty(mBookId)) {
			GetBookInfoPacket mInfoPacket = new GetBookInfoPacket();
			mInfoPacket.bookId = mBookId;
			mInfoPacket.userId = CommonUtil.I().getLeUid();
			mBookInfoBusiness.getBookInfo(mInfoPacket);
			// The progress stays up until downloadUrlOk hides it; neither info callback here hides
			// it.
			showCenterProgress(true);
		}
	}

	@Override
	public String getEventTag() {
		return BookInfoAnimationActivity.class.getSimpleName();
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int netType) {
	}

	/**
	 * 获取下载地址
	 * 
	 * @param clickItemPos
	 *            点击项位置
	 */
	final void getDownloadUrl(int clickItemPos) {

		// Both ids are required, because the download tag for the downloaded check is built from
		// mBookId and mContentId.
		if (TextUtils.isEmpty(mContentId) || TextUtils.isEmpty(mBookId)) {
			return;
		}
		mClickItemIndex = clickItemPos;
		// 默认阅读
		if (mClickItemIndex == -1) {
			// An index of -1 means default reading. For example, getDownloadUrl(-1) with a
			// last-read section of 3 selects serialsItemBeans.get(3).
			mClickItemIndex = mLastReadBusiness.getLastSection(mBookId);
		}
		if ((serialsItemBeans != null)) {
			if (serialsItemBeans.size() > 0) {
				if (serialsItemBeans.get(mClickItemIndex).getIs_free() == 1) {// 免费
					playVidio();
				} else if (Boolean.valueOf(DownloadBusinessUtil.isDownloaded(mDownloadBusiness,
						DownloadTaskInfo.buildTag(mBookId, this.mContentId), serialsItemBeans.get(mClickItemIndex).getContent_id()))) {
					playVidio();
				} else if (serialsItemBeans.get(mClickItemIndex).getIs_free() == 1) {// 免费
					playVidio();
				} else {
					// The chapter is neither free nor downloaded. The control is set for
					// single-chapter reading outside the download page, and these settings must
					// come before getAnimeDownloadUrl. The result returns through downloadUrlOk or
					// buyOK.
					downloadBuyControlInstance().setRead(true);
					downloadBuyControlInstance().setDownload(false);
					downloadBuyControlInstance().setIsDownloadPage(false);
					downloadBuyControlInstance().setSingleChapter(true);
					downloadBuyControlInstance().getAnimeDownloadUrl(serialsItemBeans.get(mClickItemIndex));
				}
			}
		}
	}

	/**
	 * 获取播放/下载权限
	 */
	final void getFromOutWebSite() {
		// Content ids that DmfxConst recognises go through a baoyue id request to the products
		// business instead of straight to getDownloadUrl.
		if (DmfxConst.isQuavivexCartoon(mContentId) || DmfxConst.isQuavivexAnimation(mContentId)) {
			BaoyueIdPacket packet = new BaoyueIdPacket();
			packet.book_id = mBookId;
			mProductsBusiness.productsBaoyueId(packet);
		} else {
			getDownloadUrl(-1);
		}
	}

	/**
	 * 播放动画
	 */
	public void playVidio() {
		// 释放相关资源
		mChapterView.stopBackgroundThread();
		// The chapter view's background thread is stopped even when the ids are missing and the
		// method returns early.
		if (TextUtils.isEmpty(mContentId) || TextUtils.isEmpty(mBookId)) {
			return;
		}
		// mClickItemIndex is not reset after playing, so gotoRead replays the last chosen chapter;
		// only -1 falls back to the last-read section.
		if (mClickItemIndex == -1) {
			mClickItemIndex = mLastReadBusiness.getLastSection(mBookId);
		}
		String subContentId = mChapterView.getSubContentId(mClickItemIndex);
		VideoPlayerActivity.enterActivity4Book(this, mBookId, mContentId, subContentId);
	}

	// 回调监听 start
	@Override
	public void onGetBookInfoOk(GetBookInfoReplyOkPacket mOkPacket) {
		mBookInfoBean = mOkPacket.mBookInfoBean;
		// The outer book id becomes mContentId, which gates every later play and download path.
		mContentId = mBookInfoBean.getOutBookId();
		// With no content id, only a toast is shown: the chapter view is not added and no
		// listeners are registered. The Umeng book-type statistic below is still sent in both
		// cases.
		if (!TextUtils.isEmpty(mContentId)) {
			showView();
			mChapterView.setContentId(mContentId, mBookId);
			mBookChapterLayout.addView(mChapterView.getView());
			downloadBuyControlInstance().setUrlIsDownloadListener(this);
			downloadBuyControlInstance().setBuyListener(this);
			onItemClickListener();
		} else {
			showLongToast(R.string.bookinfo_have_not_download_url);
		}
		// umeng统计
		CommonUtil.umengSingleMapValue(this, "TypeName", mBookInfoBean.getBookType(), "AnimaBookType");
	}

	@Override
	public void onGetBookInfoFail(GetBookInfoReplyFailPacket mFailPacket) {
		showErrorDialog();
		DhzLog.e("bookinfoAnimation-->getBookInfo fail ->" + mFailPacket.getMsg());
	}

	@Override
	public void downloadUrlOk() {
		DhzLog.d("playVidio()");
		// This is the only place on this page that hides the progress indicator shown in
		// complete().
		showCenterProgress(false);
		playVidio();
	}

	@Override
	public void buyOK() {
		playVidio();
	}

	/**
	 * Failure, cancel and order-cancel callbacks do nothing, so the page simply stays as it was.
	 */
	@Override
	public void buyFail() {
	}

	@Override
	public void buyCancel() {
	}

	@Override
	public void cancelOrder() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// For request code 1001, the control is asked to check the order via the
		// mDownloadBuyControl field; resultCode and data are not read.
		case 1001:
			// 返回刷新
			mDownloadBuyControl.selectOrderIsSuccess();
			break;

		default:
			break;
		}
	}

	// 回调监听 end
	@Override
	protected void onClickRight2() {
		shareWeixin();
	}
	
	private void onItemClickListener() {
		// Chapter item clicks are handled by BookInfoAnimationChapterListener, which receives this
		// activity.
		mChapterView.setChapterOnItemClickLister(new BookInfoAnimationChapterListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This call is paired with onPageEnd in onPause under the same string, which manual page
		// tracking needs because automatic tracking was turned off in complete().
		MobclickAgent.onPageStart(getResources().getString(R.string.bookinfo_animation));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getResources().getString(R.string.bookinfo_animation));
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected void gotoRead() {
		playVidio();
	}

}
