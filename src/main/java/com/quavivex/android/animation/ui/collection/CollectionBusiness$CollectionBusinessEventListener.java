package com.quavivex.android.animation.ui.collection;

import com.quavivex.android.animation.communication.collection.packet.CollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.CollectionReplyOkPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyFailPacket;
import com.quavivex.android.animation.communication.collection.packet.GetCollectionReplyOk;
import com.quavivex.clientframe.handler.EventListener;

/**
 * Callbacks for server replies to collection and list requests, plus notices after local insert,
 * update or delete.
 */
public interface CollectionBusiness$CollectionBusinessEventListener extends EventListener {
		public void onCollectionOk(CollectionReplyOkPacket collectionReplyOkPacket);
		public void onCollectionFail(CollectionReplyFailPacket collectionReplyFailPacket);
		public void onGetCollectionListOk(GetCollectionReplyOk getCollectionReplyOk);
		public void onGetCollectionListFail(GetCollectionReplyFailPacket getCollectionReplyFailPacket);
		
		/**
		 * These take no arguments, so a listener must re-read the store to see what changed.
		 */
		public void onInsertCollectionSuccess();
		public void onUpdateCollectionSuccess();
		public void onDeleteCollectionSuccess();
	}
