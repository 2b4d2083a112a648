/*
 * Tests how ExMainG turns orders into pay records for the back end. The first test marks an order
 * paid at the StubServer and counts addOrderDetail requests before and after getPayLasttime. The
 * second calls ExMainG's reply callbacks directly with built packets and reads the record packet
 * the client last holds under key 2212.
 */
package com.quavivex.android.animation.appframe;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;

import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.bean.ProductsOrderRelationBean;
import com.quavivex.android.animation.bean.ProductsOrderRelationSubBean;
import com.quavivex.android.animation.communication.product.packet.PayLasttimeOkPacket;
import com.quavivex.android.animation.communication.product.packet.PaySuccessCallBackPacket;
import com.quavivex.android.animation.communication.product.packet.ProductsOrderRelationReplyOkPacket;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.clientframe.core.ClientManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** Pay records: ExMainG reports orders newer than the last pay time to the back end. */
@RunWith(RobolectricTestRunner.class)
public class PayRecordTest {
	static StubServer server;

	@BeforeClass
	public static void up() {
		server = TestSupport.server();
	}

	static String uid() {
		// The uid comes from the start's login, so every test first waits until the app holds a
		// non-empty one.
		await(() -> CommonUtil.I().getLeUid() != null && !CommonUtil.I().getLeUid().isEmpty());
		return CommonUtil.I().getLeUid();
	}

	static PaySuccessCallBackPacket lastRecord() {
		// The client keeps the latest packet under this key, so this reads the record from the
		// last call even when its send failed.
		return (PaySuccessCallBackPacket) ClientManager.getInstance().getClient().getOutPacket("2212").packet;
	}

	static long records() {
		// Counts every addOrderDetail request the server has logged so far; the test compares the
		// count before and after the call.
		return server.requests().stream().filter(r -> r.contains("/order/addOrderDetail")).count();
	}

	@Test
	public void paidOrderReachesTheBackEnd() throws Exception {
		String uid = uid();
		server.markPaid(uid, "P1001");
		try {
			long before = records();
			ExMainG.instance().getPayLasttime(true);
			await(() -> records() > before);
			PaySuccessCallBackPacket p = lastRecord();
			assertEquals("Comics monthly", p.calObjName);
			assertEquals("5", p.charge);
			assertEquals(uid, p.userId);
		} finally {
			// Unsubscribing in finally keeps the paid order from reaching other tests.
			TestSupport.unsubscribe(uid, "P1001");
		}
	}

	@Test
	public void billTypeAndOrderTypeMapToTheRecordsTypes() {
		uid();
		// With the proxy on a closed port nothing reaches the server, but each built record can
		// still be read through lastRecord.
		TestSupport.serverDown();
		try {
			// billtype, ordertype -> calType, purchasetype
			String[][] cases = { { "1", "1", "4", "5" }, { "2", "2", "3", "2" }, { "3", "3", "1", "10" }, { "9", "1", "3", "5" } };
			ExMainG g = ExMainG.instance();
			// Example: billtype "9" with ordertype "1" expects calType "3" and purchasetype "5",
			// the same calType as billtype "2" and the same purchasetype as ordertype "1".
			for (String[] c : cases) {
				PayLasttimeOkPacket last = new PayLasttimeOkPacket();
				last.lasttime = "2014-05-01 00:00:00";
				// Each case sets the last pay time first, with an order time after it, so the
				// order counts as newer and yields a record.
				g.onProductsPayLasttimeOk(last);
				ProductsOrderRelationSubBean item = new ProductsOrderRelationSubBean();
				item.setBilltype(c[0]);
				item.setOrdertype(c[1]);
				item.setOrdertime("2014-05-02 00:00:00");
				item.setPrice("10");
				item.setOuttradeno("T9");
				ProductsOrderRelationReplyOkPacket reply = new ProductsOrderRelationReplyOkPacket();
				reply.mProductsOrderRelationBean = new ProductsOrderRelationBean();
				reply.mProductsOrderRelationBean.getOrderdata().add(item);
				g.onProductsOrderRelationOk(reply);
				PaySuccessCallBackPacket p = lastRecord();
				assertEquals(c[2], p.calType);
				assertEquals(c[3], p.purchasetype);
				assertEquals("10", p.charge);
				assertEquals("T9", p.payTradeNo);
			}
		} finally {
			// Installs the server as proxy again for the tests that run after this one.
			TestSupport.server();
		}
	}
}
