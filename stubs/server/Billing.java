// Stand-in for billing (api.animation.example, api.shop.example, api.service.example): lists the
// monthly packages data.json sells, answers unpaid and lets no order through. Only a test's call
// (StubServer.markPaid) makes a product paid for a user. Requests carry no user, so billing
// answers for the uid/userid parameter when given, else for the user who logged in last.
// An SMS order for a phone (sms_capt_order, and the VIP order v4/products/order.json) gets a
// trade_no and "sends" a code, which the server keeps; its confirmation still ends unpaid.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import server.Catalog.Book;
import server.Catalog.Subject;
import server.StubServer.Request;
import server.StubServer.Response;

final class Billing {

	private final Catalog catalog;
	private final Store store;
	/** The SMS codes sent, by trade_no, and the last one sent to each phone. */
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, String> lastCode = new HashMap<String, String>();
	private final Random random = new Random();
	private int nextTrade = 1;

	Billing(Catalog catalog, Store store) {
		this.catalog = catalog;
		this.store = store;
	}

	private String user(Request r) {
		for (String k : new String[] { "uid", "userid", "userId" }) {
			if (store.hasUid(r.param(k))) {
				return r.param(k);
			}
		}
		return store.lastLoginUid();
	}

	private boolean paid(String uid, String productId) {
		return uid != null && store.paidOrder(uid, productId) != null;
	}

	Response handle(Request r) {
		String path = r.path;
		String uid = user(r);
		if (path.equals("/v1/products.json")) {
			String only = r.param("product_id");
			List<Object> products = new ArrayList<Object>();
			for (Subject s : catalog.subjects) {
				if (s.isPackage() && (only == null || only.isEmpty() || only.equals(s.memo))) {
					products.add(StubServer.obj("productid", s.memo, "productname", s.subjectName,
							"productdesc", s.subjectIntro, "canceldesc", "Cancel any time.", "picurl", s.picUrl(),
							"producttype", "1", "billtype", "1", "remark", "", "isorder", paid(uid, s.memo) ? "0" : "1",
							"productprice", s.price, "npid", s.memo, "rate", "1", "extension", "", "paytype", "1",
							"subJectId", s.subjectId));
				}
			}
			return Response.json(StubServer.obj("resultCode", "0", "errorDescription", "", "products", products,
					"extension", "", "trackid", "", "bind_mobile", 0));
		}
		if (path.equals("/v1/products/auth.json")) {
			// content_id: a chapter id, or a book's outBookId or bookId
			String id = r.param("content_id");
			Catalog.Chapter ch = catalog.chapter(id);
			Book b = ch != null ? ch.book : catalog.bookByContentId(id);
			if (b == null) {
				return Response.json(StubServer.obj("res_code", "9020404", "res_message", "unknown content: " + id));
			}
			List<Object> products = new ArrayList<Object>();
			boolean owned = false;
			for (Subject s : catalog.packagesOf(b)) {
				owned |= paid(uid, s.memo);
				products.add(StubServer.obj("billtype", "1", "is_autoorder", "1", "is_checkorder", "0",
						"product_description", s.subjectIntro, "product_id", s.memo, "product_name", s.subjectName,
						"paytype", "1", "product_no", s.memo, "product_price", s.price, "product_type", "1"));
			}
			if (owned) {
				products.clear();
			}
			return Response.json(StubServer.obj("res_code", "0", "res_message", "", "resultCode", "0",
					"errordescription", "", "status", products.isEmpty() ? "0" : "1", "extension", "",
					"trackid", "", "products", products));
		}
		if (path.endsWith("/products/sms_capt_order.json") || path.equals("/v4/products/order.json")) {
			return smsOrder(r.param("phoneno"));
		}
		if (path.equals("/v1/products/sms_order_confirm.json")) {
			String code = code(r.param("trade_no"));
			boolean right = code != null && code.equals(r.param("verify_code"));
			return Response.json(StubServer.obj("resultcode", 1,
					"errordescription", right ? "SMS payment is not available here" : "wrong verification code"));
		}
		if (path.equals("/v1/products/order.json")) {
			String product = r.param("product_id");
			Subject s = catalog.packageByProduct(product);
			return Response.json(StubServer.obj("resultcode", "1", "status", "1", "ProductId", product,
					"errordescription", s == null ? "unknown product" : "payment is not available here"));
		}
		if (path.equals("/v1/products/order_relation.json")) {
			String only = r.param("product_id");
			List<Object> data = new ArrayList<Object>();
			if (uid != null) {
				for (Store.Order o : store.orders(uid)) {
					Subject s = catalog.packageByProduct(o.productId);
					if (only != null && !only.isEmpty() && !only.equals(o.productId)) {
						continue;
					}
					Map<String, Object> m = StubServer.obj("orderformid", o.tradeNo, "userid", uid,
							"ordertime", o.orderTime, "productid", o.productId,
							"productname", s == null ? o.productId : s.subjectName, "producttype", "1", "billtype", "1",
							"isorder", "0", "price", s == null ? "0" : s.price, "ordertype", "1", "outtradeno", o.tradeNo,
							"canceldate", "", "productno", o.productId, "contentcode", "", "nmscname", "",
							"channelpid", "", "ordersource", "1", "cancelcaller", "", "extension", "", "channeltype", "0");
					data.add(m);
				}
			}
			return Response.json(StubServer.obj("resultcode", "0", "errordescription", "", "extension", "",
					"recordcount", String.valueOf(data.size()), "pagecount", data.isEmpty() ? "0" : "1", "orderdata", data));
		}
		if (path.equals("/v1/products/unsubscribe.json")) {
			boolean done = uid != null && store.unsubscribe(uid, r.param("param_id"));
			return Response.json(StubServer.obj("resultcode", done ? "0" : "1",
					"errordescription", done ? "" : "No subscription", "extension", ""));
		}
		return Response.error(404, "not found: " + path);
	}

	/** A trade_no for the phone's order, and a code "sent" to the phone; none without a phone. */
	private synchronized Response smsOrder(String phone) {
		if (phone == null || phone.isEmpty()) {
			return Response.json(StubServer.obj("resultcode", 1, "errordescription", "a phone number is required"));
		}
		String tradeNo = "S" + (200000 + nextTrade++);
		String code = String.format("%04d", random.nextInt(10000));
		codes.put(tradeNo, code);
		lastCode.put(phone, code);
		return Response.json(StubServer.obj("resultcode", 0, "trade_no", tradeNo, "errordescription", ""));
	}

	private synchronized String code(String tradeNo) {
		return codes.get(tradeNo);
	}

	/** The last SMS code sent to the phone, or null. */
	synchronized String lastCode(String phone) {
		return lastCode.get(phone);
	}
}
