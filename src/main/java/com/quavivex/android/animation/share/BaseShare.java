/*
 * Contract for a sharing channel, with three send forms: text alone, text with a picture, and text
 * with a supplied thumbnail bitmap.
 */
package com.quavivex.android.animation.share;

import android.graphics.Bitmap;

import com.quavivex.android.animation.share.entity.MutilMediaInfo;

/**
 * 分享Abstract
 */
public abstract class BaseShare {
	public abstract void sendText(MutilMediaInfo mutilMedia);
	public abstract void sendTextWithPic(MutilMediaInfo mutilMedia);
	public abstract void sendTextWithBtimap(MutilMediaInfo mutilMedia, Bitmap thumbBitmap);
}
