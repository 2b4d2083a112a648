/*
 * Builds WeChat messages from a MutilMediaInfo and sends them through the WeChat open SDK. The
 * constructor creates and registers the API object. Plain text goes out as a text object, and text
 * with a picture goes out as a webpage link with an optional thumbnail. Both paths end in send,
 * which picks the scene from the info's type.
 */
package com.quavivex.android.animation.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quavivex.android.animation.share.entity.MutilMediaInfo;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Shares to WeChat (a friend or, for type 1, the friends circle); WeChat answers WXEntryActivity. */
public class ShareWeiXin extends BaseShare {
	/** The same id as WXEntryActivity's. */
	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	private static final int THUMB_SIZE = 150;

	private final IWXAPI mApi;

	public ShareWeiXin(Context context) {
		// The third argument turns on the SDK's app signature check.
		mApi = WXAPIFactory.createWXAPI(context, APP_ID, true);
		mApi.registerApp(APP_ID);
	}

	public boolean isWxInstall() {
		return mApi.isWXAppInstalled();
	}

	public boolean isSupportVersion() {
		// True when the installed WeChat's API level reaches the one the SDK names for posting to
		// the friends circle.
		return mApi.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT;
	}

	@Override
	public void sendText(MutilMediaInfo mutilMedia) {
		WXTextObject textObject = new WXTextObject();
		textObject.text = mutilMedia.getText();
		WXMediaMessage msg = new WXMediaMessage(textObject);
		msg.description = mutilMedia.getText();
		send(msg, mutilMedia.getType(), "text");
	}

	@Override
	public void sendTextWithPic(MutilMediaInfo mutilMedia) {
		// A null path, or a file BitmapFactory cannot decode, yields null and so a message without
		// thumbnail.
		Bitmap bitmap = mutilMedia.getFilePath() == null ? null : BitmapFactory.decodeFile(mutilMedia.getFilePath());
		sendTextWithBtimap(mutilMedia, bitmap);
	}

	@Override
	public void sendTextWithBtimap(MutilMediaInfo mutilMedia, Bitmap thumbBitmap) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = mutilMedia.getLinkUrl();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = mutilMedia.getTitle();
		msg.description = mutilMedia.getText();
		if (thumbBitmap != null) {
			// Scaled with filtering to a fixed 150 by 150 square, whatever the source's aspect
			// ratio.
			msg.setThumbImage(Bitmap.createScaledBitmap(thumbBitmap, THUMB_SIZE, THUMB_SIZE, true));
		}
		send(msg, mutilMedia.getType(), "webpage");
	}

	private void send(WXMediaMessage msg, int type, String kind) {
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The kind followed by the current time in milliseconds, so requests sent in different
		// milliseconds get different ids.
		req.transaction = kind + System.currentTimeMillis();
		req.message = msg;
		// Only type 1 posts to the friends circle; any other value goes to a single chat.
		req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		mApi.sendReq(req);
	}
}
