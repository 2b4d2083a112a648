/*
 * Posts and cancels status-bar notifications for content download progress and completion, for the
 * app package download, and for system messages. Every notification kind has a string tag, and
 * getNotifyIndex maps each tag to a stable integer id. That id is used for notify, for cancel and
 * as the PendingIntent request code. Progress and finish tags for one content differ only in their
 * prefix, which lets onDownLoadFinish and removeBySubcontentID find and cancel the matching
 * progress entry. Every post goes through notify; removeNotification cancels everything and
 * restarts the ids at 0.
 */
package com.quavivex.android.animation.ui.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.ui.player.VideoPlayerActivity;
import com.quavivex.android.animation.ui.sysmsg.SysMsgActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.common.json.BeanJsonConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DownloadNotification {

	/**
	 * Tag-to-id map. A new tag gets the map's current size, so ids count up from 0 until the map
	 * is cleared.
	 */
	private Map<String, Integer> mNotifeMap = new HashMap<String, Integer>();
	/**
	 * Intent for the system-message screen, built once and reused by every sysMessageNotify call.
	 */
	private Intent mIntent = null;
	private Context mContext = null;
	/**
	 * Holds the most recently built custom layout; each post builds a new one and replaces it.
	 */
	private RemoteViews mRemoteView = null;

	public DownloadNotification() {
		mContext = CommonUtil.G().getContext();
	}

	/** Notification.setLatestEventInfo, which the SDK dropped in API 23. */
	private static void setLatestEventInfo(Notification n, Context context, CharSequence title, CharSequence text, PendingIntent intent) {
		// Writes the title and text as notification extras and sets the tap intent directly on the
		// object.
		n.extras.putCharSequence(Notification.EXTRA_TITLE, title);
		n.extras.putCharSequence(Notification.EXTRA_TEXT, text);
		n.contentIntent = intent;
	}

	/** Posts n; from API 26 on a notification shows only in a channel. */
	private void notify(int index, Notification n) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel is created on every post; creating it again with the same id does not
			// add a duplicate. recoverBuilder then rebuilds the notification so it carries that
			// channel id.
			getNotificationManager().createNotificationChannel(new NotificationChannel("download", mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
			n = Notification.Builder.recoverBuilder(mContext, n).setChannelId("download").build();
		}
		getNotificationManager().notify(index, n);
	}

	private String getApkTag() {
		return "Progress_Apk";
	}

	private String getFinishTag(String bookid, String subContentID) {
		// Callers pass the task tag as bookid. For tag T and sub-content 7 this gives
		// "Download_T&subcontentid=7", while getProcessTag gives "Progress_T&subcontentid=7".
		return "Download_" + bookid + "&subcontentid=" + subContentID;
	}

	private String getMessageTag() {
		return "Message";
	}

	private NotificationManager getNotificationManager() {
		return (NotificationManager) CommonUtil.G().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private int getNotifyIndex(String tag) {
		// Example: with two tags already stored, a new tag gets 2 and is saved, and a tag already
		// present returns its stored id.
		int index = mNotifeMap.size();
		if (mNotifeMap.containsKey(tag)) {
			index = mNotifeMap.get(tag);
		} else {
			mNotifeMap.put(tag, index);
		}
		return index;
	}

	private String getProcessTag(String bookid, String subContentID) {
		return "Progress_" + bookid + "&subcontentid=" + subContentID;
	}

	/**
	 * 当下载完成时候的notification
	 * 
	 * @param taskInfo
	 */
	public void onDownLoadFinish(DownloadTaskInfo taskInfo) {
		Notification notification = new Notification();
		// The book name and sub-content id both come from the JSON stored in taskInfo.extra.
		DownloadBookDescriptBean bookDes = BeanJsonConverter.fromJson(taskInfo.extra,
				DownloadBookDescriptBean.class);
		String title = mContext.getString(R.string.download_finish, bookDes.getBookName());
		notification.icon = R.drawable.logo_notification;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		mRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.down_notification_layout);
		mRemoteView.setImageViewResource(R.id.down_icon, R.drawable.logo_notification);
		mRemoteView.setTextViewText(R.id.down_content, title);
		notification.contentView = mRemoteView;
		// 继续下载启动相应阅读页面
		Map<String, String> splitKeyValue = CommonUtil.splitKeyValue(taskInfo.tag);
		Intent intetnContinueReadIntent = null;
		String outBookId = splitKeyValue.get("outBookId");
		// The first character of outBookId picks the screen: "1" opens the comic player and "2"
		// opens the video player. Any other value, or a missing one, leaves the notification with
		// no tap intent.
		if (outBookId != null && outBookId.startsWith("1")) {
			// 漫画
			intetnContinueReadIntent = new Intent(mContext, ComicPlayerActivity.class);
		} else if (outBookId != null && outBookId.startsWith("2")) {
			// 动画
			intetnContinueReadIntent = new Intent(mContext, VideoPlayerActivity.class);
		}
		int index = getNotifyIndex(getFinishTag(taskInfo.tag, bookDes.getSubContentID()));
		PendingIntent contentIntent = null;
		if (intetnContinueReadIntent != null) {
			intetnContinueReadIntent.putExtra("bookId", splitKeyValue.get("bookId"));
			intetnContinueReadIntent.putExtra("outbookId", outBookId);
			intetnContinueReadIntent.putExtra("subcontentId", bookDes.getSubContentID());
			// Using the notification id as request code keeps one PendingIntent per content.
			// FLAG_UPDATE_CURRENT replaces its extras on repeat, and recent Android versions
			// require a mutability flag.
			contentIntent = PendingIntent.getActivity(mContext, index, intetnContinueReadIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		}
		setLatestEventInfo(notification, mContext, mContext.getString(R.string.download_finish, bookDes.getBookName()),
				mContext.getString(R.string.success_to_file), contentIntent);
		notify(index, notification);
		// 通知完成消息之后，在进度条中删除该通知，以免误导显示。
		if (mNotifeMap.containsKey(getProcessTag(taskInfo.tag, bookDes.getSubContentID()))) {
			GuoLog.e("DownloadNotify--->onDownLoadFinish subContentId=" + bookDes.getSubContentID());
			getNotificationManager().cancel(mNotifeMap.get(getProcessTag(taskInfo.tag, bookDes.getSubContentID())));
		}
	}

	/**
	 * 展示下载更新包的notification
	 * 
	 * @param process
	 */
	public void progressApkNotification(int process) {
		// process is a percentage against a maximum of 100; for example, 37 draws the bar at 37
		// and shows "37%". The fixed tag means each call replaces the same notification.
		String title = mContext.getString(R.string.down_apk_title);
		Notification notification = new Notification();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.icon = R.drawable.logo_notification;
		mRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.down_notification_layout);
		mRemoteView.setImageViewResource(R.id.down_icon, R.drawable.logo_notification);
		mRemoteView.setTextViewText(R.id.down_content, title);
		// Shows the current time in the device's 12- or 24-hour format.
		mRemoteView.setTextViewText(R.id.down_time, DateFormat.getTimeFormat(mContext).format(new Date()));
		String sTep = process + "%";
		mRemoteView.setProgressBar(R.id.down_progress, 100, process, false); // 进度条
		mRemoteView.setTextViewText(R.id.down_progress_step, sTep); // 进度条内容
		notification.contentView = mRemoteView;
		notification.contentIntent = null;// 不作任何操作
		int index = getNotifyIndex(getApkTag());
		notify(index, notification);
	}

	/**
	 * 下载过程中，展示下载进度的notification
	 * 
	 * @param taskInfo
	 * @param process
	 */
	public void progressNotification(DownloadTaskInfo taskInfo, int process) {
		DownloadBookDescriptBean bookDes = BeanJsonConverter.fromJson(taskInfo.extra,
				DownloadBookDescriptBean.class);
		// If extra does not parse, the title falls back to taskInfo.name.
		String title = mContext.getString(R.string.str_cache_process, bookDes != null ? bookDes.getBookName() : taskInfo.name);
		Notification notification = new Notification();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.icon = R.drawable.logo_notification;
		mRemoteView = new RemoteViews(mContext.getPackageName(), R.layout.down_notification_layout);
		mRemoteView.setImageViewResource(R.id.down_icon, R.drawable.logo_notification);
		mRemoteView.setTextViewText(R.id.down_content, title);
		String sTep = process + "%";
		mRemoteView.setProgressBar(R.id.down_progress, 100, process, false); // 进度条
		mRemoteView.setTextViewText(R.id.down_progress_step, sTep); // 进度条内容
		notification.contentView = mRemoteView;
		// 点击状态栏的通知,跳转到下载详情页面
		Intent intentNotify = new Intent();
		intentNotify.setClass(mContext, DownloadDetailActivity.class);
		Bundle mBundle = new Bundle();
		// The tag is passed under DOWNLOAD_MANAGE_TAG so the detail screen knows which task was
		// tapped.
		mBundle.putString(DownloadManageActivity.DOWNLOAD_MANAGE_TAG,taskInfo.tag);
		intentNotify.putExtras(mBundle);
		// The same tag on every update gives the same id, so repeated calls update one
		// notification instead of stacking new ones.
		int index = getNotifyIndex(getProcessTag(taskInfo.tag, bookDes.getSubContentID()));
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, index, intentNotify, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notification.contentIntent = contentIntent;
		notify(index, notification);
	}

	/**
	 * 删除更新包的notification
	 */
	public void removeApk() {
		// If the apk tag was never used, this still gives it a new id, and the cancel then has
		// nothing to remove.
		int index = getNotifyIndex(getApkTag());
		getNotificationManager().cancel(index);
	}

	/**
	 * Cancels only tags already in the map and keeps their entries, so their ids stay reserved.
	 */
	public void removeBySubcontentID(String bookId, String subContentID) {
		GuoLog.e("DownloadNotify--->removeBySubcontentID subContentId=" + subContentID);
		String processTag = getProcessTag(bookId, subContentID);
		// 清除下载进度条通知
		if (mNotifeMap.containsKey(processTag)) {
			int index = mNotifeMap.get(processTag);
			getNotificationManager().cancel(index);
		}
		String finishTag = getFinishTag(bookId, subContentID);
		// 清除下载完成通知
		if (mNotifeMap.containsKey(finishTag)) {
			int index = mNotifeMap.get(finishTag);
			getNotificationManager().cancel(index);
		}
	}

	/**
	 * 清除通知
	 */
	public void removeNotification() {
		NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// cancelAll removes every notification this app has shown. Clearing the map afterwards
		// restarts the id numbering at 0.
		nm.cancelAll();
		mNotifeMap.clear();
	}

	/**
	 * 清除所有系统消息
	 */
	public void removeSysMsg() {
		int index = getNotifyIndex(getMessageTag());
		getNotificationManager().cancel(index);
	}

	/**
	 * 展示系统消息的notification
	 * 
	 * @param msgTitle
	 * @param msgContent
	 * @param unReadCount
	 */
	public void sysMessageNotify(String msgTitle, String msgContent, Integer unReadCount) {
		Notification notification = new Notification();
		notification.icon = R.drawable.logo_gray_notification;
		// With more than one unread message, the ticker and the text show only the count under a
		// general title. Otherwise the ticker adds msgTitle and the notification shows msgTitle
		// and msgContent.
		if (unReadCount > 1) {
			notification.tickerText = mContext.getResources().getString(R.string.new_msg_tip, unReadCount);
		} else {
			notification.tickerText = mContext.getResources().getString(R.string.new_msg_tip, unReadCount) + ":" + msgTitle;
		}
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		if (mIntent == null) {
			mIntent = new Intent(mContext, SysMsgActivity.class);
		}
		int index = getNotifyIndex(getMessageTag());
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, index, mIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		if (unReadCount > 1) {
			setLatestEventInfo(notification, mContext, mContext.getResources().getString(R.string.large_icon_sysmsg_title), mContext.getResources()
					.getString(R.string.new_msg_tip, unReadCount), contentIntent);
		} else {
			setLatestEventInfo(notification, mContext, msgTitle, msgContent, contentIntent);
		}
		notify(index, notification);
	}
}
