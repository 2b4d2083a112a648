/*
 * Reacts to a tap on a system message. The message is marked in the business store, its JSON body
 * is parsed, and the first non-empty target wins: web page, image set, video, recommended book or
 * package, or else the expand toggle for long text. The system-message notification is cleared on
 * every tap.
 */
package com.quavivex.android.animation.ui.sysmsg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.animation.bean.SysMsgBean;
import com.quavivex.android.animation.ui.baoyue.BaoyueDetailInfoActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.ui.player.VideoPlayerActivity;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.ui.webview.WebviewActivity;
import com.quavivex.android.animation.utils.CommonUtil;

import java.util.Map;

/**
 * 消息单机监听器
 * 
 */
final class SysMsgItemClickListener implements SysMsgAdapter.SysMsgOnclickListener {

	final SysMsgActivity activity;

	SysMsgItemClickListener(SysMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void sysMsgOnClick(int position, View v) {
		// Marks the tapped message with status 1 in the store before any navigation happens.
		activity.mSysMsgBusiness.update(activity.mSysMsgs.get(position).getId(), 1);
		SysMsgBean sysMsgBean = BeanJsonConverter.fromJson(activity.mSysMsgs.get(position).getMsg(), SysMsgBean.class);
		// The branch order sets the priority: a message carrying both a web link and an image
		// opens only the web page.
		if (!TextUtils.isEmpty(sysMsgBean.getWeb())) {
			Intent webIntent = new Intent(activity, WebviewActivity.class);
			webIntent.putExtra("ad", sysMsgBean.getWeb());
			webIntent.putExtra("title", sysMsgBean.getTitle());
			activity.startActivity(webIntent);
		} else if (!TextUtils.isEmpty(sysMsgBean.getImage())) {
			String imgUrl = sysMsgBean.getImage();
			// The image field may hold several addresses split by semicolons. For example,
			// "a.jpg;b.jpg" opens the player with two pages.
			ComicPlayerActivity.enterActivity4Path(activity, sysMsgBean.getTitle(), imgUrl.split(";"));
		} else if (!TextUtils.isEmpty(sysMsgBean.getVideo())) {
			VideoPlayerActivity.enterActivity4Path(activity, sysMsgBean.getVideo());
		} else if (!TextUtils.isEmpty(sysMsgBean.getRecommend())) {
			// The recommend field is a key=value string. Only bookId, outBookId and productId are
			// read from it.
			Map<String, String> map = CommonUtil.splitKeyValue(sysMsgBean.getRecommend());
			String bookId = map.get("bookId");
			String outBookId = map.get("outBookId");
			String productId = map.get("productId");
			// With no productId, the outBookId decides between the animation and cartoon detail
			// screens. An outBookId matching neither opens nothing.
			if(TextUtils.isEmpty(productId)){
				if(DmfxConst.isQuavivexAnimation(outBookId) || DmfxConst.isFufuAnimation(outBookId)){
					Intent intent = new Intent(activity, BookInfoAnimationActivity.class);
					intent.putExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID, bookId);
					activity.startActivity(intent);
				}else if(DmfxConst.isQuavivexCartoon(outBookId) || DmfxConst.isFufuCartoon(outBookId)){
					Intent intent = new Intent(activity, BookInfoCartoonActivity.class);
					intent.putExtra("bookinfo_cartton_get_book_id", bookId);
					activity.startActivity(intent);
				}
			} else {
				BaoyueDetailInfoActivity.enterActivity(activity, productId);
			}
		} else if (activity.mSysMsgAdapter.moreContentMap != null && activity.mSysMsgAdapter.moreContentMap.get(position)) {
			// Only one row can be expanded at a time. Tapping any flagged row while one is shown
			// collapses it and resets the shown index to -1, rather than switching to the tapped
			// row.
			if (activity.mSysMsgAdapter.mIsShow) {
				activity.mSysMsgAdapter.mShowMoreContent = -1;
				activity.mSysMsgAdapter.mIsShow = false;
			} else {
				activity.mSysMsgAdapter.mShowMoreContent = position;
				activity.mSysMsgAdapter.mIsShow = true;
			}
			activity.mSysMsgAdapter.notifyDataSetChanged();
		}
		activity.I().getNotification().removeSysMsg();
	}
}
