/*
 * Passes a successful book-info reply to a listener. When BookInfoBusiness.isNotify approves the
 * packet and listener, the listener is cast to BookInfoBusinessEventListener and receives
 * onGetBookInfoOk with the packet cast to GetBookInfoReplyOkPacket.
 */
package com.quavivex.android.animation.ui.bookinfo;

import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoReplyOkPacket;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.packet.Packet;

final class BookInfoOkListener implements EventHandle {
    final BookInfoBusiness business;

    BookInfoOkListener(BookInfoBusiness bookInfoBusiness) {
        business = bookInfoBusiness;
    }

    @Override
    public final void handle(Packet packet, EventListener eventListener) {
        // Pairs that isNotify rejects get no callback.
        if (business.isNotify(packet, eventListener)) {
            BookInfoBusiness.BookInfoBusinessEventListener listener = (BookInfoBusiness.BookInfoBusinessEventListener) eventListener;
            listener.onGetBookInfoOk((GetBookInfoReplyOkPacket) packet);
        }
    }

}
