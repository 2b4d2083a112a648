/*
 * Shows the detail page for a comic work and opens its reader. It follows the same flow as the
 * animation page: the book id comes from intent extras, and the book info reply sets mContentId
 * and the chapter view. A read click goes to getFromOutWebSite, then getDownloadUrl, which opens
 * free or downloaded chapters directly and sends other chapters to the download-buy control. Its
 * downloadUrlOk and buyOK callbacks end in readCartoon, which opens ComicPlayerActivity and resets
 * mClickItemIndex to -1 afterwards.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.content.Context;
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
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.umeng.analytics.MobclickAgent;

/**
 * 作品详情页面(漫画)
 */
public class BookInfoCartoonActivity extends BookInfoBaseActivity implements
		BookInfoBusiness.BookInfoBusinessDataListener, BookInfoBusiness.BookInfoBusinessEventListener, BuyListener,
		UrlIsDownloadListener {
	// 传入作品id的Intent参数键
	public static final String BOOKINFO_CARTOON_GET_BOOK_ID = "bookinfo_cartton_get_book_id";
	/**
	 * This field is assigned only in complete().
	 */
	Context mContext;
	// 默认阅读位置
	protected int mClickItemIndex = -1;
	// 多类点击 Listener
	private View.OnClickListener mClickListener = new CartoonInfoClickListener(this);

	@Override
	protected void complete() {
		mContext = BookInfoCartoonActivity.this;
		MobclickAgent.openActivityDurationTrack(false);
		// 设置阅读/下载按钮
		mReadBtn.setText(R.string.bookinfo_cartoon_read_btn_text);
		mReadBtn.setOnClickListener(mClickListener);
		mDownloadBtn.setOnClickListener(mClickListener);
		mDescripeLayout.setOnClickListener(mClickListener);
		mBookDescripeAllTv.setOnClickListener(mClickListener);
		// 设置Title
		setText("", getResources().getString(R.string.bookinfo_cartoon_title), "");
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// 漫画id
			mBookId = (String) bundle.get(BOOKINFO_CARTOON_GET_BOOK_ID);
		}

		if (!TextUtils.isEmpty(mBookId)) {
			GetBookInfoPacket mInfoPacket = new GetBookInfoPacket();
			// The request is tagged with this page's event tag, the simple class name returned by
			// getEventTag().
			mInfoPacket.setTag(getEventTag());
			mInfoPacket.bookId = mBookId;
			mInfoPacket.userId = CommonUtil.I().getLeUid();
			mBookInfoBusiness.getBookInfo(mInfoPacket);
			// The progress indicator is hidden only in downloadUrlOk; neither info callback hides
			// it.
			showCenterProgress(true);
		}
	}

	@Override
	public String getEventTag() {
		return BookInfoCartoonActivity.class.getSimpleName();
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
		// Both ids are needed to build the download tag used by the downloaded check below.
		if (TextUtils.isEmpty(mContentId) || TextUtils.isEmpty(mBookId)) {
			return;
		}

		mClickItemIndex = clickItemPos;
		// 默认阅读
		if (mClickItemIndex == -1) {
			// For example, getDownloadUrl(-1) with a last-read section of 5 opens
			// serialsItemBeans.get(5). Any index that is not -1 is used as given.
			mClickItemIndex = mLastReadBusiness.getLastSection(mBookId);
		}
		if (serialsItemBeans != null) {
			if (serialsItemBeans.size() > 0) {
				if (serialsItemBeans.get(mClickItemIndex).getIs_free() == 1) {// 免费
					readCartoon();
				} else if (Boolean.valueOf(DownloadBusinessUtil.isDownloaded(mDownloadBusiness,
						DownloadTaskInfo.buildTag(mBookId, this.mContentId), serialsItemBeans.get(mClickItemIndex).getContent_id()))) {
					readCartoon();
				} else {
					// The chapter is neither free nor downloaded. The control is set for
					// single-chapter reading outside the download page before the comic URL is
					// requested, and the outcome returns through downloadUrlOk or buyOK.
					downloadBuyControlInstance().setRead(true);
					downloadBuyControlInstance().setDownload(false);
					downloadBuyControlInstance().setIsDownloadPage(false);
					downloadBuyControlInstance().setSingleChapter(true);
					downloadBuyControlInstance().getCartoonDownloadUrl(serialsItemBeans.get(mClickItemIndex));
				}
			}
		}
	}

	/**
	 * 获取播放/下载权限
	 */
	final void getFromOutWebSite() {
		// Content ids that DmfxConst recognises go through a baoyue id request instead of opening
		// a chapter directly.
		if (DmfxConst.isQuavivexCartoon(mContentId) || DmfxConst.isQuavivexAnimation(mContentId)) {
			BaoyueIdPacket packet = new BaoyueIdPacket();
			packet.book_id = mBookId;
			mProductsBusiness.productsBaoyueId(packet);
		} else {
			getDownloadUrl(-1);
		}
	}

	/**
	 * 阅读漫画
	 */
	public void readCartoon() {
		// 释放相关资源
		mChapterView.stopBackgroundThread();
		// The background thread is stopped before this check, so it stops even when the ids are
		// missing.
		if (TextUtils.isEmpty(mContentId) || TextUtils.isEmpty(mBookId)) {
			return;
		}

		// This is reached when readCartoon is called without a chosen chapter, for example from
		// gotoRead after the index was reset.
		if (mClickItemIndex == -1) {
			mClickItemIndex = mLastReadBusiness.getLastSection(mBookId);
		}

		String subContentId = mChapterView.getSubContentId(mClickItemIndex);
		ComicPlayerActivity.enterActivity4Book(BookInfoCartoonActivity.this, mBookId, mContentId, subContentId);
		// The reset makes the next readCartoon that has no fresh selection open the last-read
		// section again, not the chapter just opened.
		mClickItemIndex = -1;
	}

	// ////回调监听 start

	@Override
	public void onGetBookInfoOk(GetBookInfoReplyOkPacket mOkPacket) {
		mBookInfoBean = mOkPacket.mBookInfoBean;
		// The outer book id becomes mContentId, which every read and download path checks.
		mContentId = mBookInfoBean.getOutBookId();
		// With no content id, only a toast appears and no chapter view or listeners are set up.
		// The book-type statistic below is sent either way.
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
		CommonUtil.umengSingleMapValue(this, "TypeName", mBookInfoBean.getBookType(), "CartoonBookType");
	}

	@Override
	public void onGetBookInfoFail(GetBookInfoReplyFailPacket mFailPacket) {
		showErrorDialog();
		DhzLog.e("BookInfoCartoonActivity-- getBookInfoFail ->" + mFailPacket.getMsg());
	}

	@Override
	public void downloadUrlOk() {
		showCenterProgress(false);
		DhzLog.d("readCartoon()");
		readCartoon();
	}

	@Override
	public void buyOK() {
		readCartoon();
	}

	/**
	 * Failure, cancel and order-cancel results leave the page unchanged.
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
		// For request code 1001, the control is asked to check the order; the result code and data
		// are ignored.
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
		mChapterView.setChapterOnItemClickLister(new BookInfoCartoonChapterListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getResources().getString(R.string.bookinfo_cartoon));
		// Besides manual page tracking, this page also reports session resume and pause to Umeng.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getResources().getString(R.string.bookinfo_cartoon));
		MobclickAgent.onPause(this);
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected void gotoRead() {
		readCartoon();
	}

}
