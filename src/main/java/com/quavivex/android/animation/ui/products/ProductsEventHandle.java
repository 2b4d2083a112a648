/*
 * One instance is built for each event code by ProductsBusiness.getEventHandles. handle checks
 * isNotify, then calls the single listener method for that code with the packet cast to its reply
 * type. Within each pair, the odd code is the success reply and the next even code is its failure:
 * 2201 is auth ok, 2202 is auth fail, and so on up to 2235 and 2236.
 */
package com.quavivex.android.animation.ui.products;

import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeFailPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeOkPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackFailPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyOkPacket;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.packet.Packet;

/** Delivers one products event code to the listener that asked for it. */
final class ProductsEventHandle implements EventHandle {
	private final ProductsBusiness business;
	/**
	 * Fixed at construction; it selects the switch case on every call.
	 */
	private final int code;

	ProductsEventHandle(ProductsBusiness business, int code) {
		this.business = business;
		this.code = code;
	}

	@Override
	public final void handle(Packet p, EventListener listener) {
		// A listener that isNotify rejects for this packet gets no call.
		if (!business.isNotify(p, listener)) {
			return;
		}
		// The listener has to implement ProductsBusinessEventListener, or this cast throws.
		ProductsBusiness.ProductsBusinessEventListener l = (ProductsBusiness.ProductsBusinessEventListener) listener;
		switch (code) {
		// The packet's class has to match the reply type for this code, or the cast throws
		// ClassCastException.
		case 2201:
			l.onProductsAuthOk((ProductsAuthReplyOkPacket) p);
			break;
		case 2202:
			l.onProductsAuthFail((ProductsAuthReplyFailPacket) p);
			break;
		case 2203:
			l.onProductsOrderOk((ProductsOrderReplyOkPacket) p);
			break;
		case 2204:
			l.onProductsOrderFail((ProductsOrderReplyFailPacket) p);
			break;
		case 2205:
			l.onProductsSynchroOk((ProductsSynchroReplyOkPacket) p);
			break;
		case 2206:
			l.onProductsSynchroFail((ProductsSynchroReplyFailPacket) p);
			break;
		case 2207:
			l.onProductsOrderRelationOk((ProductsOrderRelationReplyOkPacket) p);
			break;
		case 2208:
			l.onProductsOrderRelationFail((ProductsOrderRelationReplyFailPacket) p);
			break;
		case 2209:
			l.onProductsOrderUnsubscribeOk((ProductsOrderUnsubscribeReplyOkPacket) p);
			break;
		case 2210:
			l.onProductsOrderUnsubscribeFail((ProductsOrderUnsubscribeReplyFailPacket) p);
			break;
		case 2223:
			l.onProductsPayRecordOk((PaySuccessCallBackOkPacket) p);
			break;
		case 2224:
			l.onProductsPayRecordFail((PaySuccessCallBackFailPacket) p);
			break;
		case 2233:
			l.onProductsBaoyueIdOk((BaoyueIdReplyOkPacket) p);
			break;
		case 2234:
			l.onProductsBaoyueIdFail((BaoyueIdReplyFailPacket) p);
			break;
		case 2235:
			l.onProductsPayLasttimeOk((PayLasttimeOkPacket) p);
			break;
		case 2236:
			l.onProductsPayLasttimeFail((PayLasttimeFailPacket) p);
			break;
		// No registered code reaches this branch; any other code does nothing.
		default:
			break;
		}
	}
}
