/*
 * Success reply for a payment record request, with the whole answer held in one
 * PaySuccessCallBackBean field.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.android.animation.bean.PaySuccessCallBackBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/** Payment record stored. */
public class PaySuccessCallBackOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	public PaySuccessCallBackBean paySuccessbean;
}
