/*
 * Success reply for a product list request, with the whole list held in one ProductsSynchroBean
 * field.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.android.animation.bean.ProductsSynchroBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/** Product list. */
public class ProductsSynchroReplyOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	public ProductsSynchroBean productsSynchroBean;
}
