// Stand-in for the app's own back end (/lereader/**, /portal/**, /reader/** on 203.0.113.10:8082
// and 203.0.113.63:8082; /zzlereader/** on port 5224 is read as /lereader/**) and for the content
// provider api.media-content.example (/v1/contents/*). Every answer is computed from data.json
// (Catalog) and the writable Store; JSON keys are the app's bean field names.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.Catalog.Book;
import server.Catalog.Chapter;
import server.Catalog.Subject;
import server.StubServer.Request;
import server.StubServer.Response;

/**
 * Routes each request by its path: handle rewrites a /zzlereader/ prefix to /lereader/, splits the
 * path into segments and tests them in turn against the known routes, falling back to a 404
 * answer. handleContent serves the chapter list, play and download calls, and media serves the
 * files that Media builds for covers, pages, videos and packages. Book answers go through book(),
 * whose isOrder is true when the named user has a paid order, looked up by memo, for any subject
 * that packagesOf returns for the book. Chapter access in open() depends on the user who logged in
 * last in Store, not on the request. Lists are cut by StubServer.page using start with count or
 * limit.
 */
final class BackEnd {

	private final Catalog catalog;
	private final Store store;

	BackEnd(Catalog catalog, Store store) {
		this.catalog = catalog;
		this.store = store;
	}

	Response handle(Request r) {
		String path = r.path;
		if (path.startsWith("/zzlereader/")) {
			path = "/lereader/" + path.substring("/zzlereader/".length());
		}
		String[] p = path.substring(1).split("/");
		String head = p.length > 1 ? p[0] + "/" + p[1] : path;
		if (path.equals("/lereader/dmUser/register")) {
			return register(r);
		}
		if (path.equals("/lereader/login")) {
			return login(r);
		}
		if (head.equals("lereader/book") && p.length == 3) {
			Book b = catalog.book(p[2]);
			return b == null ? notFound(path) : Response.json(book(b, r.param("userid")));
		}
		if (head.equals("lereader/book") && p.length == 4 && p[3].equals("chapters")) {
			return ownChapters(r, catalog.book(p[2]));
		}
		if (head.equals("lereader/chapter") && p.length == 4 && p[3].equals("pages")) {
			return ownPages(r, catalog.chapter(p[2]));
		}
		if (head.equals("lereader/bookSubject")) {
			return subjects(r, p);
		}
		if (path.startsWith("/lereader/bookRecommend/dm/")) {
			return books(r, catalog.books(catalog.recommend));
		}
		if (path.equals("/lereader/dmBookList/getRankBookList")) {
			return books(r, catalog.books(catalog.rank));
		}
		if (path.equals("/lereader/dmBookList/getVipBookList")) {
			return books(r, catalog.books(catalog.newest));
		}
		if (path.equals("/lereader/dmBookList/animationBookList") || path.equals("/lereader/dmBookList/comicBookList")) {
			boolean animation = path.endsWith("animationBookList");
			String type = r.param("typeId");
			List<Book> list = new ArrayList<Book>();
			for (Book b : catalog.books(catalog.newest)) {
				if (b.isAnimation() == animation && (type == null || type.equals(b.typeId))) {
					list.add(b);
				}
			}
			return books(r, list);
		}
		if (path.equals("/lereader/bookType/typeimg")) {
			List<Object> out = new ArrayList<Object>();
			for (Catalog.Type t : catalog.types) {
				out.add(StubServer.obj("id", t.id, "name", t.name, "icon", Catalog.IMAGE_BASE + "type/" + t.id + ".png"));
			}
			return Response.json(out);
		}
		if (path.equals("/lereader/client/getVersion")) {
			return version(r);
		}
		if (path.equals("/lereader/client/getPlugin")) {
			return Response.json(StubServer.obj("url", Catalog.IMAGE_BASE + "app/plugin.apk", "memo", catalog.plugin.memo));
		}
		if (head.equals("lereader/order") && p.length == 4 && p[2].equals("time")) {
			return Response.json(StubServer.obj("lasttime", store.lastPayTime(p[3])));
		}
		if (path.equals("/lereader/order/addOrderDetail") || path.equals("/reader/order/addOrderDetail")) {
			return payRecord(r);
		}
		if (path.equals("/lereader/activity/score")) {
			String uid = r.param("userId");
			if (!store.hasUid(uid)) {
				return Response.error(400, "unknown user");
			}
			int total = store.addScore(uid);
			return Response.json(StubServer.obj("score", total, "increaseScore", 1));
		}
		if (path.equals("/lereader/activity/list")) {
			String type = r.param("sourceType");
			List<Object> out = new ArrayList<Object>();
			for (Catalog.Activity a : catalog.activities) {
				if (type == null || type.equals(a.sourceType)) {
					out.add(a);
				}
			}
			return Response.json(out);
		}
		if (path.equals("/portal/book/dmsearch")) {
			return search(r);
		}
		if (path.equals("/portal/dmCollect/dm/collect")) {
			return collect(r);
		}
		if (path.equals("/portal/dmCollect/dm/getcollectlist")) {
			return collectList(r);
		}
		return notFound(path);
	}

	/** api.media-content.example: chapter lists, video resources, comic pages. */
	Response handleContent(Request r) {
		String id = r.param("content_id");
		if (r.path.equals("/v1/contents/serials.json")) {
			Book b = catalog.bookByContentId(id);
			List<Chapter> chapters = b == null ? new ArrayList<Chapter>() : b.chapters;
			List<Chapter> part = StubServer.page(chapters, r, "start", "limit");
			List<Object> items = new ArrayList<Object>();
			for (Chapter ch : part) {
				items.add(StubServer.obj("content_id", ch.id, "title", ch.title, "is_free", open(ch) ? 1 : 0,
						"url", ch.mediaUrls().get(0), "lastupdate", seconds(b.updateTime), "position", ch.position));
			}
			return Response.json(StubServer.obj("record_count", items.size(), "items", items));
		}
		if (r.path.equals("/v1/contents/playresources.json") || r.path.equals("/v1/contents/download.json")) {
			Chapter ch = catalog.chapter(id);
			boolean play = r.path.endsWith("playresources.json");
			if (ch == null || (play && !ch.isVideo())) {
				return Response.json(StubServer.obj("res_code", 9020404, "res_message", "no such content: " + id));
			}
			if (!open(ch)) {
				return notPurchased(id);
			}
			List<String> items = ch.mediaUrls();
			long size = 0;
			for (String u : items) {
				size += media(u.substring(u.indexOf("/media/") + 7)).body.length;
			}
			List<Chapter> all = ch.book.chapters;
			int i = ch.position - 1;
			return Response.json(StubServer.obj("baseurl", "", "title", ch.book.bookName, "serial_title", ch.title,
					"last_chapter", i > 0 ? all.get(i - 1).id : "", "next_chapter", i + 1 < all.size() ? all.get(i + 1).id : "",
					"provision", r.param("provision") == null ? "" : r.param("provision"), "source", "api.media-content.example",
					"filesize", size, "items", items));
		}
		return notFound(r.path);
	}

	/** cover/{bookId}.png, subject/{id}.png, type/{id}.png, page/{chapterId}/{n}.png, video/{chapterId}.mp4, app/*.apk */
	Response media(String p) {
		String[] part = p.split("/");
		if (part.length == 2 && part[1].endsWith(".png")) {
			String id = part[1].substring(0, part[1].length() - 4);
			boolean exists = part[0].equals("cover") ? catalog.book(id) != null
					: part[0].equals("subject") ? catalog.subject(id) != null
					: part[0].equals("type") && catalog.type(id) != null;
			if (exists) {
				return Response.file("image/png", Media.png(p, 60, 80));
			}
		} else if (part.length == 3 && part[0].equals("page") && part[2].endsWith(".png")) {
			Catalog.Chapter ch = catalog.chapter(part[1]);
			int n = StubServer.parseInt(part[2].substring(0, part[2].length() - 4));
			if (ch != null && !ch.isVideo() && n >= 1 && n <= ch.pages) {
				return Response.file("image/png", Media.png(p, 90, 120));
			}
		} else if (part.length == 2 && part[0].equals("video") && part[1].endsWith(".mp4")) {
			Catalog.Chapter ch = catalog.chapter(part[1].substring(0, part[1].length() - 4));
			if (ch != null && ch.isVideo()) {
				return Response.file("video/mp4", Media.mp4(p, ch.seconds));
			}
		} else if (part.length == 2 && part[0].equals("app") && part[1].endsWith(".apk")) {
			return Response.file("application/vnd.android.package-archive", Media.apk(part[1]));
		}
		return Response.error(404, "no such file: /media/" + p);
	}

	/** The answer to a chapter the user may not have: content calls read res_code 9020401 as "buy it first". */
	private static Response notPurchased(String id) {
		return Response.json(StubServer.obj("res_code", 9020401, "res_message", "not purchased: " + id));
	}

	/**
	 * Whether the user who logged in last (requests for chapters name nobody) may have the chapter: a
	 * chapter of a book sold in monthly packages is open only when data.json marks it free or the user
	 * paid one of those packages.
	 */
	private boolean open(Chapter ch) {
		return ch.free || catalog.packagesOf(ch.book).isEmpty()
				|| book(ch.book, store.lastLoginUid()).get("isOrder").equals(true);
	}

	private static Response notFound(String path) {
		return Response.error(404, "not found: " + path);
	}

	// ---- users ----

	private Response register(Request r) {
		String account = r.param("account");
		String password = r.param("password");
		if (account == null || account.isEmpty() || password == null) {
			return Response.json(StubServer.obj("error_code", 10001, "error", "account and password are required"));
		}
		Store.User u = store.register(account, password);
		if (u == null) {
			return Response.json(StubServer.obj("error_code", 10002, "error", "account already registered"));
		}
		return Response.json(StubServer.obj("id", u.uid));
	}

	private Response login(Request r) {
		Store.User u = store.user(r.param("account"));
		if (u == null) {
			return Response.json(StubServer.obj("error_code", 10003, "error", "unknown account"));
		}
		if (!u.password.equals(r.param("password"))) {
			return Response.json(StubServer.obj("error_code", 10004, "error", "wrong password"));
		}
		store.loggedIn(u.uid);
		return Response.json(StubServer.obj("id", u.uid));
	}

	// ---- books ----

	/** BookInfoBean fields (+ id/content_id aliases); isOrder: the user paid a package holding it. */
	Map<String, Object> book(Book b, String uid) {
		boolean finished = b.updataStatus == 1;
		Catalog.Type t = catalog.type(b.typeId);
		boolean ordered = false;
		if (uid != null) {
			for (Subject s : catalog.packagesOf(b)) {
				ordered |= store.paidOrder(uid, s.memo) != null;
			}
		}
		return StubServer.obj("bookId", b.bookId, "id", b.bookId, "outBookId", b.outBookId, "content_id", b.outBookId,
				"bookName", b.bookName, "author", b.author, "bookType", t == null ? "" : t.name,
				"introduce", b.introduce, "coverPath", b.coverUrl(), "objectImage", b.coverUrl(),
				"starLevel", b.starLevel, "updataStatus", b.updataStatus, "isFee", b.isPackage() ? 1 : 0,
				"serialProp", finished ? "1" : "0", "isComplete", finished ? "1" : "0", "isPublish", "1",
				"auditStatus", "1", "deleteStatus", "0", "status", "1", "sourceType", b.isPackage() ? "5" : "4",
				"isOrder", ordered, "commentCount", b.commentCount, "updateTime", b.updateTime);
	}

	private Response books(Request r, List<Book> all) {
		List<Object> out = new ArrayList<Object>();
		for (Book b : StubServer.page(all, r, "start", "count")) {
			out.add(book(b, r.param("userid")));
		}
		return Response.json(out);
	}

	/** Own chapters (BaoyueChapterListBean): id, name, path (first page or the video), status 1 when open to the user, else 0. */
	private Response ownChapters(Request r, Book b) {
		if (b == null) {
			return notFound(r.path);
		}
		List<Object> out = new ArrayList<Object>();
		for (Chapter ch : StubServer.page(b.chapters, r, "start", "count")) {
			out.add(StubServer.obj("id", ch.id, "name", ch.title, "path", ch.mediaUrls().get(0), "status", open(ch) ? 1 : 0));
		}
		return Response.json(out);
	}

	/** The pages (or the video) of one chapter (BaoyueContentListBean): [{"path":...}], or not purchased. */
	private Response ownPages(Request r, Chapter ch) {
		if (ch == null) {
			return notFound(r.path);
		}
		if (!open(ch)) {
			return notPurchased(ch.id);
		}
		List<Object> out = new ArrayList<Object>();
		for (String u : StubServer.page(ch.mediaUrls(), r, "start", "count")) {
			out.add(StubServer.obj("path", u));
		}
		return Response.json(out);
	}

	// ---- subjects ----

	private Map<String, Object> subject(Subject s) {
		return StubServer.obj("subjectId", s.subjectId, "subjectName", s.subjectName, "subjectIntro", s.subjectIntro,
				"subjectPic", s.picUrl(), "type", s.type, "memo", s.memo, "bookNum", String.valueOf(s.bookIds.size()),
				"sequence", String.valueOf(catalog.subjects.indexOf(s) + 1), "status", "1",
				"createTime", s.createTime, "updateTime", s.createTime, "subjectList", "", "TBookSubject", "");
	}

	private Response subjects(Request r, String[] p) {
		// p = lereader, bookSubject, ...
		if (p.length >= 4 && p[2].equals("list") && p[3].equals("module")) {
			StringBuilder module = new StringBuilder();
			for (int i = 4; i < p.length; i++) {
				module.append(i > 4 ? "/" : "").append(p[i]);
			}
			List<Subject> in = new ArrayList<Subject>();
			for (Subject s : catalog.subjects) {
				if (s.modules.contains(module.toString())) {
					in.add(s);
				}
			}
			List<Object> out = new ArrayList<Object>();
			for (Subject s : StubServer.page(in, r, "start", "count")) {
				out.add(subject(s));
			}
			return Response.json(out);
		}
		if (p.length == 4 && p[2].equals("subjectMemoByBookId")) {
			Book b = catalog.book(p[3]);
			List<Object> out = new ArrayList<Object>();
			if (b != null) {
				for (Subject s : catalog.packagesOf(b)) {
					out.add(StubServer.obj("subjectId", s.subjectId, "memo", s.memo));
				}
			}
			return Response.json(out);
		}
		Subject s = p.length >= 3 ? catalog.subject(p[2]) : null;
		if (s == null && p.length >= 3) {
			// a package may be asked for by its billing product id (push messages carry that)
			s = catalog.packageByProduct(p[2]);
		}
		if (s == null) {
			return notFound(r.path);
		}
		if (p.length == 3) {
			return Response.json(subject(s));
		}
		if (p.length == 4 && p[3].equals("books")) {
			List<Object> list = new ArrayList<Object>();
			for (Book b : catalog.books(s.bookIds)) {
				list.add(book(b, r.param("userid")));
			}
			return Response.json(StubServer.obj("bookList", list));
		}
		if (p.length == 4 && p[3].equals("bookList")) {
			return books(r, catalog.books(s.bookIds));
		}
		if (p.length == 4 && p[3].equals("packageBooks")) {
			List<Object> list = new ArrayList<Object>();
			for (Book b : StubServer.page(catalog.books(s.bookIds), r, "start", "count")) {
				list.add(book(b, null));
			}
			return Response.json(StubServer.obj("resultCode", "0", "errorDescription", "", "bind_mobile", 0,
					"trackid", "", "extension", "", "products", list));
		}
		return notFound(r.path);
	}

	// ---- search ----

	/** ContentFilterBean items: word (substring, any case) in field (bookName or author), channelid = type id. */
	private Response search(Request r) {
		String word = r.param("word");
		String field = r.param("field");
		String channel = r.param("channelid");
		List<Book> hits = new ArrayList<Book>();
		if (word != null && !word.trim().isEmpty() && !word.equals("null")) {
			String w = word.trim().toLowerCase(Locale.ROOT);
			for (Book b : catalog.books) {
				String text = "author".equals(field) ? b.author : b.bookName;
				if (text.toLowerCase(Locale.ROOT).contains(w) && (channel == null || channel.equals(b.typeId))) {
					hits.add(b);
				}
			}
		}
		List<Object> out = new ArrayList<Object>();
		for (Book b : StubServer.page(hits, r, "start", "count")) {
			Map<String, Object> m = book(b, null);
			m.remove("id");
			m.remove("content_id");
			m.remove("objectImage");
			m.remove("starLevel");
			m.remove("updataStatus");
			m.remove("isOrder");
			m.remove("commentCount");
			m.put("isFee", String.valueOf(m.get("isFee")));
			m.put("feeType", b.isPackage() ? "1" : "0");
			m.put("promotionPrice", "0");
			m.put("price", 0.0);
			out.add(m);
		}
		return Response.json(out);
	}

	// ---- collections ----

	private Response collect(Request r) {
		String uid = r.param("uid");
		Book b = catalog.book(r.param("bookId"));
		if (!store.hasUid(uid) || b == null) {
			return Response.error(400, "unknown user or book");
		}
		if (r.intParam("markType", 0) == 99) {
			boolean removed = store.uncollect(uid, b.bookId);
			return Response.json(StubServer.obj("status", removed ? "0" : "1"));
		}
		store.collect(uid, b.bookId, r.intParam("chapter", 0), r.intParam("markNum", 0));
		return Response.json(StubServer.obj("status", "0"));
	}

	/** GetCollectionListBean: count and list of the user's collections joined with their books. */
	private Response collectList(Request r) {
		String uid = r.param("uid");
		List<Object> list = new ArrayList<Object>();
		for (Store.Collect c : StubServer.page(store.collections(uid), r, "start", "count")) {
			Book b = catalog.book(c.bookId);
			Catalog.Type t = catalog.type(b.typeId);
			list.add(StubServer.obj("tDmCollect", StubServer.obj("id", c.id, "sourceid", c.bookId, "uid", c.uid,
					"group_id", "", "time", c.time),
					"author", b.author, "chapter", c.chapter, "introduce", b.introduce, "sourcename", b.bookName,
					"marknum", c.markNum, "coverPath", b.coverUrl(), "bookType", t == null ? "" : t.name,
					"dmsourceid", b.outBookId));
		}
		return Response.json(StubServer.obj("count", list.size(), "list", list));
	}

	// ---- version, pay records ----

	/** null while the client's versionNum is at least the current one, else the current version. */
	private Response version(Request r) {
		Catalog.Version v = catalog.version;
		synchronized (catalog) {
			int client = r.intParam("versionNum", 0);
			if (client >= v.versionNum) {
				return Response.raw(200, "application/json; charset=UTF-8", "null");
			}
			return Response.json(StubServer.obj("clientName", v.clientName, "versionCode", v.versionCode,
					"versionNum", String.valueOf(v.versionNum),
					"versionUrl", Catalog.IMAGE_BASE + "app/digua_" + v.versionNum + ".apk",
					"versionIconUrl", Catalog.IMAGE_BASE + "type/1.png", "versionMemo", v.versionMemo,
					"deviceType", "android", "isForce", v.isForce));
		}
	}

	private Response payRecord(Request r) {
		String uid = r.param("userId");
		if (!store.hasUid(uid)) {
			return Response.json(StubServer.obj("status", "1", "message", "unknown user"));
		}
		Store.PayRecord p = new Store.PayRecord();
		p.uid = uid;
		p.payTradeNo = r.param("payTradeNo");
		p.orderTime = r.param("orderTime");
		p.charge = r.param("charge");
		p.calObjName = r.param("calObjName");
		store.addPayRecord(p);
		return Response.json(StubServer.obj("status", "0"));
	}

	private static long seconds(String time) {
		try {
			return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
		} catch (Exception e) {
			return 0;
		}
	}
}
