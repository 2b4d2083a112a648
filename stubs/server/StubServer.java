// Stand-in for every server the app talks to, run as the HTTP proxy the app is pointed at
// (http.proxyHost=127.0.0.1, http.proxyPort=port()). It answers by host and path and forwards
// nothing: the app's back end (203.0.113.10:8082, 203.0.113.63:8082) and the content provider
// (api.media-content.example) in BackEnd, sign-in (api.provider.example) in SignIn, billing
// (api.animation.example, api.shop.example, api.service.example) in Billing, and the media files
// (/media/** on any of those hosts) made by Media. CONNECT (https) is answered 200, then the
// server speaks TLS on that socket with the certificate in stubs/server/stubserver.p12 (dns
// api.shop.example; the test JVM trusts it through the pom) and serves the inner request alike.
package server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class StubServer {

	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
	/** The password of stubserver.p12 (its key pair and certificate; the pom's trust store is that file too). */
	private static final char[] KEY_STORE_PASSWORD = "stubserver".toCharArray();

	/** One parsed request; params hold the query and a form body, decoded leniently. */
	static final class Request {
		String method;
		String host;
		int port;
		String path;
		String query;
		final Map<String, String> headers = new LinkedHashMap<String, String>();
		final Map<String, String> params = new LinkedHashMap<String, String>();
		byte[] body = new byte[0];

		String param(String name) {
			return params.get(name);
		}

		/** The parameter as an int, or def when absent or not a number. */
		int intParam(String name, int def) {
			try {
				return Integer.parseInt(params.get(name).trim());
			} catch (Exception e) {
				return def;
			}
		}
	}

	static final class Response {
		int status = 200;
		String contentType;
		byte[] body;

		static Response json(Object value) {
			return raw(200, "application/json; charset=UTF-8", GSON.toJson(value));
		}

		static Response raw(int status, String contentType, String text) {
			Response r = new Response();
			r.status = status;
			r.contentType = contentType;
			try {
				r.body = text.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new IllegalStateException(e);
			}
			return r;
		}

		static Response error(int status, String message) {
			return raw(status, "text/plain; charset=UTF-8", message);
		}

		static Response file(String contentType, byte[] data) {
			Response r = new Response();
			r.contentType = contentType;
			r.body = data;
			return r;
		}
	}

	/** A JSON object from key, value pairs, keeping their order. */
	static Map<String, Object> obj(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/** start/count paging: start is a 0-based offset, a count of 0 or less (or none) means all. */
	static <T> List<T> page(List<T> all, Request r, String startKey, String countKey) {
		int start = Math.max(0, r.intParam(startKey, 0));
		int count = r.intParam(countKey, 0);
		if (start >= all.size()) {
			return new ArrayList<T>();
		}
		int end = count <= 0 ? all.size() : Math.min(all.size(), start + count);
		return new ArrayList<T>(all.subList(start, end));
	}

	private final Catalog catalog;
	private final Store store = new Store();
	private final BackEnd backEnd;
	private final SignIn signIn;
	private final Billing billing;
	private final KeyManager[] keys;
	private final ServerSocket socket;
	private final ExecutorService pool;
	private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
	private volatile boolean running = true;

	private StubServer(Catalog catalog) throws IOException {
		this.catalog = catalog;
		this.backEnd = new BackEnd(catalog, store);
		this.billing = new Billing(catalog, store);
		this.signIn = new SignIn(catalog.phone);
		try (InputStream in = new FileInputStream(file("stubserver.p12"))) {
			KeyStore store = KeyStore.getInstance("PKCS12");
			store.load(in, KEY_STORE_PASSWORD);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(store, KEY_STORE_PASSWORD);
			keys = kmf.getKeyManagers();
		} catch (GeneralSecurityException e) {
			throw new IOException("stubserver.p12: " + e, e);
		}
		socket = new ServerSocket();
		socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
		pool = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "stub-server");
				t.setDaemon(true);
				return t;
			}
		});
		pool.execute(new Runnable() {
			@Override
			public void run() {
				acceptLoop();
			}
		});
	}

	/** Starts on a free loopback port with the data file found by Catalog.loadDefault(). */
	public static StubServer start() {
		try {
			return new StubServer(Catalog.loadDefault());
		} catch (IOException e) {
			throw new IllegalStateException("stub server: " + e.getMessage(), e);
		}
	}

	/** stubs/server/name in the working directory or one above it. */
	static File file(String name) throws IOException {
		for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
			File f = new File(dir, "stubs/server/" + name);
			if (f.isFile()) {
				return f;
			}
		}
		throw new IOException("stubs/server/" + name + " not found");
	}

	public int port() {
		return socket.getLocalPort();
	}

	/** Points this JVM's HTTP and HTTPS proxy settings at the server (https through CONNECT). */
	public void installAsProxy() {
		String p = String.valueOf(port());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", p);
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", p);
	}

	public void stop() {
		running = false;
		try {
			socket.close();
		} catch (IOException ignored) {
		}
		pool.shutdownNow();
	}

	// ---- calls for tests ----

	/** Marks a billing product (a package's productid, e.g. "P1001") paid for the back-end user uid. */
	public void markPaid(String uid, String productId) {
		store.markPaid(uid, productId);
	}

	/** The last SMS code billing sent to the phone for an order (what the user reads on the phone), or null. */
	public String lastSmsCode(String phone) {
		return billing.lastCode(phone);
	}

	/** Sets the client version the server holds as current; older clients are offered it. */
	public void setCurrentVersion(int versionNum, String versionName) {
		synchronized (catalog) {
			catalog.version.versionNum = versionNum;
			catalog.version.versionCode = versionName;
		}
	}

	/** Lists an activity that is on (status "0") under /lereader/activity/list?sourceType=; removeActivity(id) drops it. */
	public void addActivity(String id, String sourceType, String content, String activityURL) {
		Catalog.Activity a = new Catalog.Activity();
		a.id = id;
		a.title = id;
		a.content = content;
		a.sourceType = sourceType;
		a.status = "0";
		a.activityURL = activityURL;
		List<Catalog.Activity> list = new ArrayList<Catalog.Activity>(catalog.activities);
		list.add(a);
		catalog.activities = list;
	}

	public void removeActivity(String id) {
		List<Catalog.Activity> list = new ArrayList<Catalog.Activity>(catalog.activities);
		list.removeIf(a -> id.equals(a.id));
		catalog.activities = list;
	}

	/** The uid the back end gave the account, or null when it is not registered. */
	public String uidOf(String account) {
		Store.User u = store.user(account);
		return u == null ? null : u.uid;
	}

	public List<String> accounts() {
		return store.accounts();
	}

	/** Stores a collection for the user, as the app's collect request does. */
	public void collect(String uid, String bookId) {
		if (catalog.book(bookId) == null) {
			throw new IllegalArgumentException("no such book in data.json: " + bookId);
		}
		store.collect(uid, bookId, 0, 0);
	}

	/** Removes the user's collection of the book, as the app's uncollect request does. */
	public void uncollect(String uid, String bookId) {
		store.uncollect(uid, bookId);
	}

	/** The book ids the user collected, newest first. */
	public List<String> collectedBookIds(String uid) {
		List<String> ids = new ArrayList<String>();
		for (Store.Collect c : store.collections(uid)) {
			ids.add(c.bookId);
		}
		return ids;
	}

	/** Every request so far, as "METHOD http://host:port/path?query" (https:// when it came through CONNECT). */
	public List<String> requests() {
		synchronized (log) {
			return new ArrayList<String>(log);
		}
	}

	/** Starts the server (optional argument: the data file) and prints its port. */
	public static void main(String[] args) throws Exception {
		if (args.length > 0) {
			System.setProperty("stubserver.data", args[0]);
		}
		StubServer server = start();
		System.out.println(server.port());
		System.out.flush();
		Thread.currentThread().join();
	}

	// ---- HTTP ----

	private void acceptLoop() {
		while (running) {
			try {
				final Socket s = socket.accept();
				pool.execute(new Runnable() {
					@Override
					public void run() {
						serve(s);
					}
				});
			} catch (SocketException e) {
				return;
			} catch (Exception e) {
				if (!running) {
					return;
				}
			}
		}
	}

	private void serve(Socket s) {
		try {
			s.setSoTimeout(10000);
			InputStream in = new BufferedInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			Request req = read(in);
			String scheme = "http";
			if (req != null && "CONNECT".equals(req.method)) {
				out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes("ISO-8859-1"));
				out.flush();
				// a context per connection, from the providers then in force (under Robolectric, Conscrypt first)
				SSLContext tls = SSLContext.getInstance("TLS");
				tls.init(keys, null, null);
				s = tls.getSocketFactory().createSocket(s, req.host, s.getPort(), true);
				((SSLSocket) s).setUseClientMode(false);
				in = new BufferedInputStream(s.getInputStream());
				out = s.getOutputStream();
				req = read(in);
				scheme = "https";
			}
			if (req == null) {
				return;
			}
			Response resp;
			log.add(req.method + " " + scheme + "://" + req.host + (req.port > 0 ? ":" + req.port : "") + req.path
					+ (req.query != null ? "?" + req.query : ""));
			try {
				resp = route(req);
			} catch (Exception e) {
				resp = Response.error(500, String.valueOf(e));
			}
			write(out, req, resp, req.headers.get("range"));
		} catch (IOException | GeneralSecurityException ignored) {
		} finally {
			try {
				s.close();
			} catch (IOException ignored) {
			}
		}
	}

	private Response route(Request r) {
		String host = r.host == null ? "" : r.host.toLowerCase(Locale.ROOT);
		boolean known = host.equals("203.0.113.10") || host.equals("203.0.113.63")
				|| host.equals("api.media-content.example") || host.equals("api.provider.example")
				|| host.equals("api.animation.example") || host.equals("api.shop.example")
				|| host.equals("api.service.example");
		if (!known) {
			return Response.error(404, "no such host here: " + host);
		}
		if (r.path.startsWith("/media/")) {
			return backEnd.media(r.path.substring("/media/".length()));
		}
		if (host.startsWith("203.0.113.")) {
			return backEnd.handle(r);
		}
		if (host.equals("api.media-content.example")) {
			return backEnd.handleContent(r);
		}
		if (host.equals("api.provider.example")) {
			return signIn.handle(r);
		}
		return billing.handle(r);
	}

	static int parseInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1 && c != '\n') {
			if (c != '\r') {
				b.write(c);
			}
		}
		if (c == -1 && b.size() == 0) {
			return null;
		}
		return b.toString("ISO-8859-1");
	}

	private static Request read(InputStream in) throws IOException {
		String line = readLine(in);
		if (line == null || line.isEmpty()) {
			return null;
		}
		String[] first = line.split(" ");
		if (first.length < 2) {
			return null;
		}
		Request r = new Request();
		r.method = first[0].toUpperCase(Locale.ROOT);
		String target = first[1];
		String h;
		while ((h = readLine(in)) != null && !h.isEmpty()) {
			int colon = h.indexOf(':');
			if (colon > 0) {
				r.headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
			}
		}
		if (r.method.equals("CONNECT")) {
			r.host = target;
			return r;
		}
		String hostPort = r.headers.get("host");
		if (target.regionMatches(true, 0, "http://", 0, 7)) {
			int slash = target.indexOf('/', 7);
			hostPort = slash < 0 ? target.substring(7) : target.substring(7, slash);
			target = slash < 0 ? "/" : target.substring(slash);
		}
		if (hostPort != null) {
			int colon = hostPort.lastIndexOf(':');
			if (colon > 0) {
				r.host = hostPort.substring(0, colon);
				r.port = parseInt(hostPort.substring(colon + 1));
			} else {
				r.host = hostPort;
			}
		}
		int q = target.indexOf('?');
		r.path = q < 0 ? target : target.substring(0, q);
		r.query = q < 0 ? null : target.substring(q + 1);
		parseParams(r.query, r.params);
		String length = r.headers.get("content-length");
		if ("chunked".equalsIgnoreCase(r.headers.get("transfer-encoding"))) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			String size;
			while ((size = readLine(in)) != null) {
				int n = Integer.parseInt(size.split(";")[0].trim(), 16);
				if (n == 0) {
					while ((size = readLine(in)) != null && !size.isEmpty()) {
					}
					break;
				}
				b.write(readFully(in, n));
				readLine(in);
			}
			r.body = b.toByteArray();
		} else if (length != null) {
			r.body = readFully(in, Integer.parseInt(length.trim()));
		}
		if (r.body.length > 0) {
			parseParams(new String(r.body, "UTF-8"), r.params);
		}
		return r;
	}

	private static byte[] readFully(InputStream in, int n) throws IOException {
		byte[] b = new byte[n];
		int off = 0;
		while (off < n) {
			int k = in.read(b, off, n - off);
			if (k < 0) {
				throw new IOException("body cut short");
			}
			off += k;
		}
		return b;
	}

	/** k=v&k=v; each part is URL-decoded when it decodes, else taken as sent (the app does not always encode). */
	private static void parseParams(String s, Map<String, String> into) {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(decode(k), decode(v));
		}
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	private static void write(OutputStream out, Request req, Response resp, String range) throws IOException {
		byte[] body = resp.body == null ? new byte[0] : resp.body;
		int status = resp.status;
		StringBuilder head = new StringBuilder();
		int from = 0;
		int to = body.length - 1;
		String contentRange = null;
		if (range != null && status == 200 && range.startsWith("bytes=") && !range.contains(",")) {
			String spec = range.substring(6).trim();
			int dash = spec.indexOf('-');
			String as = dash < 0 ? "x" : spec.substring(0, dash).trim();
			String bs = dash < 0 ? "x" : spec.substring(dash + 1).trim();
			int a;
			int b;
			if (as.isEmpty()) {
				// bytes=-N: the last N bytes
				int n = parseInt(bs);
				a = n > 0 ? Math.max(0, body.length - n) : -1;
				b = body.length - 1;
			} else {
				a = parseInt(as);
				b = bs.isEmpty() ? body.length - 1 : parseInt(bs);
			}
			if (a >= 0 && a < body.length && b >= a) {
				from = a;
				to = Math.min(b, body.length - 1);
				status = 206;
				contentRange = "bytes " + from + "-" + to + "/" + body.length;
			} else {
				status = 416;
				contentRange = "bytes */" + body.length;
				from = 0;
				to = -1;
			}
		}
		int length = to - from + 1;
		head.append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
		if (resp.contentType != null) {
			head.append("Content-Type: ").append(resp.contentType).append("\r\n");
		}
		head.append("Content-Length: ").append(length).append("\r\n");
		head.append("Accept-Ranges: bytes\r\n");
		if (contentRange != null) {
			head.append("Content-Range: ").append(contentRange).append("\r\n");
		}
		head.append("Connection: close\r\n\r\n");
		out.write(head.toString().getBytes("ISO-8859-1"));
		if (!"HEAD".equals(req.method) && length > 0) {
			out.write(body, from, length);
		}
		out.flush();
	}

	private static String reason(int status) {
		switch (status) {
		case 200: return "OK";
		case 206: return "Partial Content";
		case 400: return "Bad Request";
		case 401: return "Unauthorized";
		case 404: return "Not Found";
		case 405: return "Method Not Allowed";
		case 416: return "Range Not Satisfiable";
		default: return "Error";
		}
	}
}
