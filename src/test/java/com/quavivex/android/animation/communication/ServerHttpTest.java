/*
 * Calls the app's own HTTP request classes directly against the StubServer and checks what they
 * hand an HttpListener. run builds a request around a Result listener, calls request() on the test
 * thread and returns whatever onSuccess received. An onFail call throws, so any failed request
 * fails the test at once. unreadableRepliesFail instead passes raw bytes to response(), with no
 * network, and records each outcome as a string.
 */
package com.quavivex.android.animation.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.bean.ContentFilterBean;
import com.quavivex.android.animation.bean.ContentsSerialsBean;
import com.quavivex.android.animation.bean.ProductsAuthBean;
import com.quavivex.android.animation.communication.bookinfo.GetBookInfo;
import com.quavivex.android.animation.communication.bookinfo.packet.GetBookInfoPacket;
import com.quavivex.android.animation.communication.content.ContentSerials;
import com.quavivex.android.animation.communication.content.GetContentFilter;
import com.quavivex.android.animation.communication.content.packet.ContentFilterPacket;
import com.quavivex.android.animation.communication.content.packet.ContentSerialsPacket;
import com.quavivex.android.animation.communication.paihang.PaiHangBookList;
import com.quavivex.android.animation.communication.paihang.packet.PaiHangBookListPacket;
import com.quavivex.android.animation.communication.product.ProductsAuth;
import com.quavivex.android.animation.communication.product.packet.ProductsAuthPacket;
import com.quavivex.android.basemodule.http.BaseHttp;
import com.quavivex.android.basemodule.net.callback.HttpListener;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/** The app's own HTTP classes against the stand-in server: what they hand their listener. */
@RunWith(RobolectricTestRunner.class)
public class ServerHttpTest {

	@BeforeClass
	public static void up() {
		TestSupport.server();
	}

	static class Result implements HttpListener {
		/**
		 * Last value passed to onSuccess; stays null if the request never succeeded.
		 */
		Object data;
		public void onSuccess(Object d) { data = d; }
		/**
		 * Throwing here makes a failed request fail the test inside request(), with the code and
		 * message in the error.
		 */
		public void onFail(int code, String msg) { throw new AssertionError(code + " " + msg); }
		public void onProgress(long current, long total) { }
		public boolean isCanceled() { return false; }
	}

	/** Runs the request as the client's pool does (synchronously) and returns what reached onSuccess. */
	@SuppressWarnings("unchecked")
	static <T> T run(Function<HttpListener, BaseHttp> make) {
		Result r = new Result();
		make.apply(r).request();
		// Unchecked cast to whatever the caller assigns; a wrong type would show up as a
		// ClassCastException at that assignment.
		return (T) r.data;
	}

	@Test
	public void rankingPageAndSearchGiveFilledBookBeans() {
		PaiHangBookListPacket rank = new PaiHangBookListPacket();
		// Start "1" with count "2" must return two books, the first being 1006.
		rank.start = "1";
		rank.count = "2";
		List<BookInfoBean> page = run(l -> new PaiHangBookList(rank, l));
		assertEquals(2, page.size());
		assertEquals("1006", page.get(0).getBookId());
		assertEquals("Lantern Fox", page.get(0).getBookName());
		assertTrue(page.get(0).getCoverPath().startsWith("http://"));

		ContentFilterPacket search = new ContentFilterPacket();
		search.word = "moon";
		search.field = "bookName";
		search.start = 0;
		search.count = 50;
		search.channelid = -1;
		// Only one catalogue entry matches "moon" in bookName.
		List<ContentFilterBean> hits = run(l -> new GetContentFilter(search, l));
		assertEquals(1, hits.size());
		assertEquals("Paper Moon Bakery", hits.get(0).getBookName());
		assertEquals("1S1002", hits.get(0).getOutBookId());
	}

	@Test
	public void bookDetailAndItsChapters() {
		GetBookInfoPacket detail = new GetBookInfoPacket();
		detail.bookId = "1001";
		BookInfoBean book = run(l -> new GetBookInfo(detail, l));
		assertEquals("Harbour Lights", book.getBookName());
		assertEquals("1C1001", book.getOutBookId());

		ContentSerialsPacket serials = new ContentSerialsPacket();
		// The detail's out-book id feeds the chapter request, so a wrong id from the first call
		// breaks the second.
		serials.content_id = book.getOutBookId();
		serials.sort = 1;
		ContentsSerialsBean chapters = run(l -> new ContentSerials(serials, l));
		// Both the reported record count and the item list length must be 3.
		assertEquals(3, chapters.getRecord_count());
		assertEquals(3, chapters.getItems().size());
		assertEquals("Fog Bank", chapters.getItems().get(1).getTitle());
		assertTrue(chapters.getItems().get(0).getUrl().startsWith("http://"));
	}

	/** A reply that can't be read (an error page, an error body) reaches the listener as a failure, not as data. */
	@Test
	public void unreadableRepliesFail() {
		final List<String> heard = new ArrayList<String>();
		// An anonymous Result that records both outcomes in order instead of throwing on failure.
		HttpListener l = new Result() {
			public void onSuccess(Object d) { heard.add("ok " + d); }
			public void onFail(int code, String msg) { heard.add("fail " + code); }
		};
		byte[] page = "<html>502 Bad Gateway</html>".getBytes();
		GetBookInfoPacket detail = new GetBookInfoPacket();
		detail.bookId = "1001";
		// response() is called without request(), so only parsing of the given bytes runs.
		new GetBookInfo(detail, l).response(page);
		ContentSerialsPacket serials = new ContentSerialsPacket();
		serials.content_id = "1C1001";
		new ContentSerials(serials, l).response(page);
		// A well-formed JSON error body: the expected "fail 9020404" shows its res_code passed on
		// as the failure code, while the unparseable pages give -1.
		new ContentSerials(serials, l).response("{\"res_code\":9020404,\"res_message\":\"no such content\"}".getBytes());
		// A packet with default fields is enough, since only the reply bytes are parsed.
		new GetContentFilter(new ContentFilterPacket(), l).response(page);
		assertEquals(Arrays.asList("fail -1", "fail -1", "fail 9020404", "fail -1"), heard);
	}

	@Test
	public void billingAuthOfAPackageBookSaysUnpaid() {
		ProductsAuthPacket auth = new ProductsAuthPacket();
		auth.content_id = "1L1005_01";
		auth.resource_type = 1;
		ProductsAuthBean answer = run(l -> new ProductsAuth(auth, l));
		// The expected auth result is res_code "0" with a non-empty product list whose first entry
		// is P1001.
		assertEquals("0", answer.getRes_code());
		assertFalse(answer.getProducts().isEmpty());
		assertEquals("P1001", answer.getProducts().get(0).getProduct_id());
	}
}
