/*
 * On message 0, sends two requests for mStrSubjectId through the activity's BaoyueBusiness: the
 * subject detail, then a synchro request.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroPacket;

/** Message 0 (FLAG_GETDETAILPRODUCTSSYNCHRO) loads the subject's detail and its books. */
final class DetailHandler extends Handler {
	private final BaoyueDetailInfoActivity activity;

	DetailHandler(BaoyueDetailInfoActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		BaoyueBusiness business = activity.mBaoyueBusiness;
		// Both requests are skipped for any other message code, or when the business is null.
		if (msg.what != 0 || business == null) {
			return;
		}
		BaoyueSubjectDetailPacket detail = new BaoyueSubjectDetailPacket();
		detail.setTag(activity.getEventTag());
		// mStrSubjectId is read when the message is handled, so it must be set before message 0 is
		// sent.
		detail.productId = activity.mStrSubjectId;
		business.getBaoyueSubjectDetail(detail);

		// Sent right after the detail request, without waiting for its reply. The paging fields
		// are start "0" and count "30", and the type fields are fixed strings.
		BaoyueSynchroPacket books = new BaoyueSynchroPacket();
		books.setTag(activity.getEventTag());
		books.productId = activity.mStrSubjectId;
		books.trackType = "2";
		books.resType = "1";
		books.supportType = "1";
		books.start = "0";
		books.count = "30";
		business.getBaoyueSynchro(books);
	}
}
