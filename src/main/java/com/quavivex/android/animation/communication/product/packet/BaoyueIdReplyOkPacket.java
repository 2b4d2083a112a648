package com.quavivex.android.animation.communication.product.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

import java.util.HashMap;
import java.util.Map;

/** Monthly-package ids of a book: subjectId to memo (product id). */
public class BaoyueIdReplyOkPacket extends ReplyPacket {
	private static final long serialVersionUID = 1L;

	public Map<String, String> baoyueMap = new HashMap<String, String>();
}
