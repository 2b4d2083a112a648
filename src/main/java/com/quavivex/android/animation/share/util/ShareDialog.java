/*
 * Shows a bottom popup with WeChat share targets and sends the stored content to the chosen one. A
 * setter stores the content, image path, link and title first, then showShareDialog inflates the
 * popup and attaches one shared click listener. shareToWeixin, shareToWeiXinCircle and
 * dismissPopwindow are package-private and read those stored fields. Each share checks that WeChat
 * is installed and supported; if not, it shows a toast and sends nothing.
 */
package com.quavivex.android.animation.share.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.share.ShareWeiXin;
import com.quavivex.android.animation.share.entity.MutilMediaInfo;

/**
 * 分享显示popwindow窗口
 */
public class ShareDialog {
	
	private PopupWindow mSharePopWindow;
	private ExBaseActivity mContext;
	private String mContentStr;
	private String mTitleStr;
	private String mImgUrl;
	private String mLinkUrl;
	
	public static final String OFFICE_URL = "http://www.animation.example";
	
	public ShareDialog(ExBaseActivity mContext){
		this.mContext = mContext;
	}
	
	/**
	 * Stores the content and image path, uses the default link, and takes the app name as the
	 * title.
	 */
	public void setTextAndImgShareValue(String content, String imgFilePath) {
		mContentStr = content;
		mImgUrl = imgFilePath;
		mLinkUrl = OFFICE_URL;
		mTitleStr = mContext.getResources().getString(R.string.app_name);
	}
	
	public void setTextAndImgShareValue(String content, String imgFilePath, String linkUrl){
		mContentStr = content;
		mImgUrl = imgFilePath;
		// A null or empty linkUrl falls back to OFFICE_URL, so the shared link is never blank.
		if(TextUtils.isEmpty(linkUrl)){
			mLinkUrl = OFFICE_URL;
		}else{
			mLinkUrl = linkUrl;
		}
		mTitleStr = mContext.getResources().getString(R.string.app_name);
	}
	
	/**
	 * 只设置文本分享内容
	 * @param content
	 */
	public void setTextShareValue(String content) {
		// Only the content changes here; the title, image and link keep their earlier values, or
		// stay null if they were never set.
		mContentStr = content;
	}
	
	/**
	 * 显示分享界面
	 */
	public void showShareDialog(View target){
		View commentsLayout = LinearLayout.inflate(mContext, R.layout.layout_share_ui, null);
		// The last argument makes the popup focusable; it spans the full width, and its height
		// wraps the content.
		mSharePopWindow = new PopupWindow(commentsLayout, LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, true);
		
		RelativeLayout sharePengyouquan = (RelativeLayout) commentsLayout.findViewById(R.id.share_pengyouquan);
		TextView tvSharePengyouquan = (TextView) commentsLayout.findViewById(R.id.tv_share_pengyouquan);
		TextView tvWeixinFriend = (TextView) commentsLayout.findViewById(R.id.tv_weixin_friend);
		
		tvSharePengyouquan.setOnClickListener(mOnClickListener);
		sharePengyouquan.setOnClickListener(mOnClickListener);
		tvWeixinFriend.setOnClickListener(mOnClickListener);
		
		mSharePopWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.pic_share_bottom));
		mSharePopWindow.setAnimationStyle(R.style.share_anim_style);
		mSharePopWindow.setTouchable(true);
		// With a background drawable set, outside touches let a tap outside the popup close it.
		mSharePopWindow.setOutsideTouchable(true);
		mSharePopWindow.showAtLocation(target, Gravity.BOTTOM, 0, 0);
		mSharePopWindow.update();
	}
	
	
	/**
	 * The listener is created during construction and receives this dialog, so every
	 * showShareDialog reuses the same listener.
	 */
	private View.OnClickListener mOnClickListener = new ShareDialogClickListener(this);
	
	final void shareToWeixin() {
		ShareWeiXin mSendWeixinFriend = new ShareWeiXin(mContext);
		// Installation is checked before version; either failure only shows a toast.
		if(mSendWeixinFriend.isWxInstall()){
			if(mSendWeixinFriend.isSupportVersion()){
				MutilMediaInfo mutilMedia = new MutilMediaInfo();
				mutilMedia.setTitle(mTitleStr);
				mutilMedia.setText(mContentStr);
				// Unlike the circle share, this sends the app-name title plus the content as text,
				// with type 0.
				mutilMedia.setType(0);
				mutilMedia.setFilePath(mImgUrl);
				mutilMedia.setLinkUrl(mLinkUrl);
				mSendWeixinFriend.sendTextWithPic(mutilMedia);
			}else{
				mContext.showToast("请更新微信到最新版本！");
			}
		}else{
			mContext.showToast("你还没有安装微信！");
		}
	}
	
	final void shareToWeiXinCircle() {
		ShareWeiXin mSendWeixinCircle = new ShareWeiXin(mContext);
		if(mSendWeixinCircle.isWxInstall()){
			if(mSendWeixinCircle.isSupportVersion()){
				MutilMediaInfo mutilMedia = new MutilMediaInfo();
				// Here the content becomes the title and no text is set, with type 1.
				mutilMedia.setTitle(mContentStr);
				mutilMedia.setType(1);
				mutilMedia.setFilePath(mImgUrl);
				mutilMedia.setLinkUrl(mLinkUrl);
				mSendWeixinCircle.sendTextWithPic(mutilMedia);
			}else{
				mContext.showToast("请更新微信到最新版本！");
			}
		}else{
			mContext.showToast("你还没有安装微信！");
		}
	}
	
	final void dismissPopwindow(){
		// mSharePopWindow stays null until the first showShareDialog, so dismissing earlier does
		// nothing.
		if(mSharePopWindow!=null){
			mSharePopWindow.dismiss();
		}
	}
}
