/*
 * Sends product requests to the service and routes the replies, by event code, to listeners
 * through one ProductsEventHandle per code. On the way, onEvent reads two success replies to
 * refresh local caches: the monthly-only order relation fills mOrdered, and the products synchro
 * fills mPrices, each replaced as a whole. isOrder, isUnsubscribe and getJingpinPrice answer from
 * those caches under the same lock as the writes. Each request is stored with storeOutMsg before
 * it is sent.
 */
package com.quavivex.android.animation.ui.products;

import com.quavivex.android.animation.appframe.ExBaseBusiness;
import com.quavivex.android.animation.bean.ProductsOrderRelationSubBean;
import com.quavivex.android.animation.bean.ProductsSynchroItemsProductBean;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdPacket;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.BaoyueIdReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeFailPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeOkPacket;
import com.quavivex.android.animation.communication.product.packet.PayLasttimePacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackFailPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackOkPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribePacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderUnsubscribeReplyOkPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyFailPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsSynchroReplyOkPacket;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.packet.Packet;

import java.util.HashMap;
import java.util.List;

/**
 * Products: authorisation, ordering, order relations, unsubscribing and pay records. It also keeps
 * what the server last reported: the monthly packages ordered (order relation, monthly only) and
 * the package prices (products synchro). Nothing is marked ordered locally.
 */
public class ProductsBusiness extends ExBaseBusiness {
	/** Shown when the price of a package is not known. */
	public static final String PRICE_UNKNOWN = "未知";

	/** Ordered monthly packages by product id, from the last monthly-only order relation reply. */
	private final HashMap<String, ProductsOrderRelationSubBean> mOrdered = new HashMap<String, ProductsOrderRelationSubBean>();
	/** Package prices by product id, from the last products synchro reply. */
	private final HashMap<String, String> mPrices = new HashMap<String, String>();

	public ProductsBusiness(AppDataManager dataManager, UiCallBack uiCallBack) {
		super(dataManager, uiCallBack);
	}

	@Override
	public void registerData() {
	}

	@Override
	public boolean filter(int what) {
		// Accepts exactly the codes getEventHandles maps: 2201 to 2210, 2223 and 2224, and 2233 to
		// 2236, sixteen in all.
		return (what >= 2201 && what <= 2210) || what == 2223 || what == 2224 || (what >= 2233 && what <= 2236);
	}

	@Override
	public boolean interest(int what) {
		return false;
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		// There are no data handles, so replies reach listeners only as events.
		return null;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		// Builds a fresh map on each call, with one handle per code; the handle's code decides
		// which listener method runs.
		HashMap<Integer, EventHandle> handles = new HashMap<Integer, EventHandle>();
		for (int code : new int[] { 2201, 2202, 2203, 2204, 2205, 2206, 2207, 2208, 2209, 2210, 2223, 2224, 2233, 2234, 2235, 2236 }) {
			handles.put(code, new ProductsEventHandle(this, code));
		}
		return handles;
	}

	@Override
	public void onEvent(int what, Packet packet) {
		// Only a monthly-only order relation replaces mOrdered; any other relation reply leaves
		// the cache as it was.
		if (what == 2207 && packet instanceof ProductsOrderRelationReplyOkPacket) {
			ProductsOrderRelationReplyOkPacket reply = (ProductsOrderRelationReplyOkPacket) packet;
			if (reply.bOnlyMonth && reply.mProductsOrderRelationBean != null) {
				setOrdered(reply.mProductsOrderRelationBean.getOrderdata());
			}
		} else if (what == 2205 && packet instanceof ProductsSynchroReplyOkPacket) {
			ProductsSynchroReplyOkPacket reply = (ProductsSynchroReplyOkPacket) packet;
			// A reply without its bean leaves the old prices in place.
			if (reply.productsSynchroBean != null) {
				setPrices(reply.productsSynchroBean.getProducts());
			}
		}
		// The caches are refreshed before the packet goes on to super.onEvent.
		super.onEvent(what, packet);
	}

	/**
	 * Replaces rather than merges, so packages missing from the newest reply stop counting as
	 * ordered. Entries without a product id are skipped, and for a repeated id the later entry
	 * wins.
	 */
	private synchronized void setOrdered(List<ProductsOrderRelationSubBean> list) {
		mOrdered.clear();
		for (ProductsOrderRelationSubBean item : list) {
			if (item.getProductid() != null) {
				mOrdered.put(item.getProductid(), item);
			}
		}
	}

	/**
	 * Same replacement; entries missing an id or a price are skipped, so those ids fall back to
	 * PRICE_UNKNOWN.
	 */
	private synchronized void setPrices(List<ProductsSynchroItemsProductBean> list) {
		mPrices.clear();
		for (ProductsSynchroItemsProductBean item : list) {
			if (item.getProductid() != null && item.getProductprice() != null) {
				mPrices.put(item.getProductid(), item.getProductprice());
			}
		}
	}

	/** Whether the server lists the monthly package as ordered (still in force, unsubscribed or not). */
	public synchronized boolean isOrder(String productId) {
		// Null ids, and packages absent from the last monthly-only reply, give false.
		return productId != null && mOrdered.containsKey(productId);
	}

	/** Whether the ordered monthly package has been unsubscribed (order state "2"). */
	public synchronized boolean isUnsubscribe(String productId) {
		ProductsOrderRelationSubBean item = productId == null ? null : mOrdered.get(productId);
		// An id not in the cache, or one whose state is anything other than the string 2, gives
		// false.
		return item != null && "2".equals(item.getIsorder());
	}

	/** Price of the package as the server gave it, or {@link #PRICE_UNKNOWN}. */
	public synchronized String getJingpinPrice(String productId) {
		String price = productId == null ? null : mPrices.get(productId);
		return price == null ? PRICE_UNKNOWN : price;
	}

	public void productsAuth(ProductsAuthPacket packet) {
		// Each request first stores the outgoing packet, then sends it under its own request code
		// with a null third argument.
		storeOutMsg(packet);
		sendToService(2201, packet, null);
	}

	public void productsOrder(ProductsOrderPacket packet) {
		storeOutMsg(packet);
		sendToService(2202, packet, null);
	}

	public void productsSynchro(ProductsSynchroPacket packet) {
		storeOutMsg(packet);
		sendToService(2203, packet, null);
	}

	public void productsOrderRelation(ProductsOrderRelationPacket packet) {
		storeOutMsg(packet);
		sendToService(2204, packet, null);
	}

	public void productsOrderUnsubscribe(ProductsOrderUnsubscribePacket packet) {
		storeOutMsg(packet);
		sendToService(2205, packet, null);
	}

	public void productsPayRecord(PaySuccessCallBackPacket packet) {
		storeOutMsg(packet);
		sendToService(2212, packet, null);
	}

	public void productsBaoyueId(BaoyueIdPacket packet) {
		storeOutMsg(packet);
		sendToService(2217, packet, null);
	}

	public void productsPayLasttime(PayLasttimePacket packet) {
		storeOutMsg(packet);
		sendToService(2218, packet, null);
	}

	/**
	 * Has no methods; the business has no data handles to call one.
	 */
	public interface ProductsBusinessDataListener extends DataListener {
	}

	/**
	 * One success method and one failure method per reply type; ProductsEventHandle chooses which
	 * to call by event code.
	 */
	public interface ProductsBusinessEventListener extends EventListener {
		void onProductsAuthOk(ProductsAuthReplyOkPacket packet);

		void onProductsAuthFail(ProductsAuthReplyFailPacket packet);

		void onProductsOrderOk(ProductsOrderReplyOkPacket packet);

		void onProductsOrderFail(ProductsOrderReplyFailPacket packet);

		void onProductsSynchroOk(ProductsSynchroReplyOkPacket packet);

		void onProductsSynchroFail(ProductsSynchroReplyFailPacket packet);

		void onProductsOrderRelationOk(ProductsOrderRelationReplyOkPacket packet);

		void onProductsOrderRelationFail(ProductsOrderRelationReplyFailPacket packet);

		void onProductsOrderUnsubscribeOk(ProductsOrderUnsubscribeReplyOkPacket packet);

		void onProductsOrderUnsubscribeFail(ProductsOrderUnsubscribeReplyFailPacket packet);

		void onProductsPayRecordOk(PaySuccessCallBackOkPacket packet);

		void onProductsPayRecordFail(PaySuccessCallBackFailPacket packet);

		void onProductsBaoyueIdOk(BaoyueIdReplyOkPacket packet);

		void onProductsBaoyueIdFail(BaoyueIdReplyFailPacket packet);

		void onProductsPayLasttimeOk(PayLasttimeOkPacket packet);

		void onProductsPayLasttimeFail(PayLasttimeFailPacket packet);
	}
}
