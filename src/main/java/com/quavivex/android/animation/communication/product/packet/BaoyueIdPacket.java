/*
 * Request packet whose only own field is the book id; the serialVersionUID fixes its serialized
 * form.
 */
package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.RequestPacket;

/** Monthly-package ids of a book. */
public class BaoyueIdPacket extends RequestPacket {
	private static final long serialVersionUID = 1L;

	public String book_id;
}
