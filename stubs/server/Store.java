// The writable store of the stand-in servers, kept in memory for the server's life: back-end users
// (account, password, uid), each user's collections, the pay records the app posts, activity
// scores, and the billing products a test marked paid for a user.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

	static final class User {
		String uid;
		String account;
		String password;
		String created;
	}

	static final class Collect {
		int id;
		String uid;
		String bookId;
		int chapter;
		int markNum;
		String time;
	}

	static final class PayRecord {
		String uid;
		String payTradeNo;
		String orderTime;
		String charge;
		String calObjName;
	}

	static final class Order {
		String uid;
		String productId;
		String orderTime;
		String tradeNo;
	}

	private final Map<String, User> usersByAccount = new LinkedHashMap<String, User>();
	private final Map<String, Map<String, Collect>> collections = new LinkedHashMap<String, Map<String, Collect>>();
	private final List<PayRecord> payRecords = new ArrayList<PayRecord>();
	private final List<Order> orders = new ArrayList<Order>();
	private final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
	private int nextUid = 100001;
	private int nextCollectId = 1;
	private int nextOrder = 1;
	private String lastLoginUid;

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	/** A new user, or null when the account is already known. */
	synchronized User register(String account, String password) {
		if (usersByAccount.containsKey(account)) {
			return null;
		}
		User u = new User();
		u.uid = String.valueOf(nextUid++);
		u.account = account;
		u.password = password;
		u.created = now();
		usersByAccount.put(account, u);
		return u;
	}

	synchronized User user(String account) {
		return usersByAccount.get(account);
	}

	synchronized boolean hasUid(String uid) {
		for (User u : usersByAccount.values()) {
			if (u.uid.equals(uid)) {
				return true;
			}
		}
		return false;
	}

	synchronized List<String> accounts() {
		return new ArrayList<String>(usersByAccount.keySet());
	}

	synchronized void loggedIn(String uid) {
		lastLoginUid = uid;
	}

	/** The user who logged in last: the one billing answers for when a request names nobody. */
	synchronized String lastLoginUid() {
		return lastLoginUid;
	}

	synchronized void collect(String uid, String bookId, int chapter, int markNum) {
		Map<String, Collect> mine = collections.get(uid);
		if (mine == null) {
			mine = new LinkedHashMap<String, Collect>();
			collections.put(uid, mine);
		}
		Collect c = mine.get(bookId);
		if (c == null) {
			c = new Collect();
			c.id = nextCollectId++;
			c.uid = uid;
			c.bookId = bookId;
			mine.put(bookId, c);
		}
		c.chapter = chapter;
		c.markNum = markNum;
		c.time = now();
	}

	synchronized boolean uncollect(String uid, String bookId) {
		Map<String, Collect> mine = collections.get(uid);
		return mine != null && mine.remove(bookId) != null;
	}

	/** The user's collections, newest first. */
	synchronized List<Collect> collections(String uid) {
		List<Collect> out = new ArrayList<Collect>();
		Map<String, Collect> mine = collections.get(uid);
		if (mine != null) {
			out.addAll(mine.values());
		}
		java.util.Collections.reverse(out);
		return out;
	}

	synchronized void addPayRecord(PayRecord r) {
		payRecords.add(r);
	}

	/** The latest order time among the user's pay records, or null. */
	synchronized String lastPayTime(String uid) {
		String last = null;
		for (PayRecord r : payRecords) {
			if (r.uid.equals(uid) && r.orderTime != null && (last == null || r.orderTime.compareTo(last) > 0)) {
				last = r.orderTime;
			}
		}
		return last;
	}

	synchronized List<PayRecord> payRecords(String uid) {
		List<PayRecord> out = new ArrayList<PayRecord>();
		for (PayRecord r : payRecords) {
			if (r.uid.equals(uid)) {
				out.add(r);
			}
		}
		return out;
	}

	synchronized void markPaid(String uid, String productId) {
		if (paidOrder(uid, productId) != null) {
			return;
		}
		Order o = new Order();
		o.uid = uid;
		o.productId = productId;
		o.orderTime = now();
		o.tradeNo = "T" + (100000 + nextOrder++);
		orders.add(o);
	}

	synchronized Order paidOrder(String uid, String productId) {
		for (Order o : orders) {
			if (o.uid.equals(uid) && o.productId.equals(productId)) {
				return o;
			}
		}
		return null;
	}

	synchronized List<Order> orders(String uid) {
		List<Order> out = new ArrayList<Order>();
		for (Order o : orders) {
			if (o.uid.equals(uid)) {
				out.add(o);
			}
		}
		return out;
	}

	synchronized boolean unsubscribe(String uid, String productId) {
		return orders.remove(paidOrder(uid, productId));
	}

	/** Adds one point to the user's score; answers the new total. */
	synchronized int addScore(String uid) {
		Integer s = scores.get(uid);
		int total = (s == null ? 0 : s) + 1;
		scores.put(uid, total);
		return total;
	}
}
