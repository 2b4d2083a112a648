/*
 * Passes a failed collection-list reply to onGetCollectionListFail when the business's isNotify
 * accepts the packet and listener.
 */
package com.quavivex.android.animation.ui.collection;

import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyFailPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

final class GetCollectionListFailEventHandle implements EventHandle {
	/**
	 * The business whose isNotify gates delivery.
	 */
	final CollectionBusiness business;

	GetCollectionListFailEventHandle(CollectionBusiness business) {
		this.business = business;
	}

	@Override
	public final void handle(Packet packet, EventListener listener) {
		// Both casts are unchecked; a packet that is not a GetCollectionReplyFailPacket throws
		// ClassCastException.
		if (business.isNotify(packet, listener)) {
			((CollectionBusiness.CollectionBusinessEventListener) listener).onGetCollectionListFail((GetCollectionReplyFailPacket) packet);
		}
	}
}
