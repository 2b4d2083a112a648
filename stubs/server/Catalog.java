// The content of the stand-in back end and content provider, read from data.json: books with
// their chapters (comic pages or one video each), categories ("types"), subjects and the modules
// they show in, the recommend/rank/newest orders, the current client version, the plugin and the phone
// bound to the devices that sign in.
// Chapter ids are outBookId + "_" + two-digit position; media URLs point back at the stand-in hosts.
package server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

final class Catalog {

	/** Covers, subject and type pictures, APKs: served under the back end's address. */
	static final String IMAGE_BASE = "http://203.0.113.63:8082/media/";
	/** Comic pages and videos: served under the content provider's address. */
	static final String CONTENT_BASE = "http://api.media-content.example/media/";

	static final class Version {
		String clientName;
		String versionCode;
		int versionNum;
		String versionMemo;
		boolean isForce;
	}

	static final class Plugin {
		String memo;
	}

	static final class Type {
		String id;
		String name;
	}

	static final class Chapter {
		String title;
		int pages;
		int seconds;
		/** Open to every user although its book is sold in a monthly package. */
		boolean free;
		/** Filled after loading. */
		transient String id;
		transient Book book;
		transient int position;

		boolean isVideo() {
			return seconds > 0;
		}

		List<String> mediaUrls() {
			List<String> urls = new ArrayList<String>();
			if (isVideo()) {
				urls.add(CONTENT_BASE + "video/" + id + ".mp4");
			} else {
				for (int i = 1; i <= pages; i++) {
					urls.add(CONTENT_BASE + "page/" + id + "/" + i + ".png");
				}
			}
			return urls;
		}
	}

	static final class Book {
		String bookId;
		String outBookId;
		String bookName;
		String author;
		String typeId;
		String introduce;
		float starLevel;
		int updataStatus;
		int commentCount;
		String updateTime;
		List<Chapter> chapters = new ArrayList<Chapter>();

		boolean isAnimation() {
			return outBookId.startsWith("2");
		}

		/** Own monthly-package content ("1L", "2L"). */
		boolean isPackage() {
			return outBookId.length() > 1 && outBookId.charAt(1) == 'L';
		}

		String coverUrl() {
			return IMAGE_BASE + "cover/" + bookId + ".png";
		}
	}

	static final class Subject {
		String subjectId;
		String subjectName;
		String subjectIntro;
		String type;
		List<String> modules = new ArrayList<String>();
		List<String> bookIds = new ArrayList<String>();
		String memo;
		String price;
		String createTime;

		String picUrl() {
			return IMAGE_BASE + "subject/" + subjectId + ".png";
		}

		boolean isPackage() {
			return "4".equals(type);
		}
	}

	static final class Activity {
		String id;
		String title;
		String content;
		String sourceType;
		String status;
		String activityURL;
		String startTime;
		String endTime;
	}

	Version version;
	Plugin plugin;
	List<Type> types = new ArrayList<Type>();
	List<Book> books = new ArrayList<Book>();
	List<Subject> subjects = new ArrayList<Subject>();
	List<String> recommend = new ArrayList<String>();
	List<String> rank = new ArrayList<String>();
	List<String> newest = new ArrayList<String>();
	List<Activity> activities = new ArrayList<Activity>();
	/** The phone number bound to the devices that sign in, or null. */
	String phone;

	private transient Map<String, Book> byId;
	private transient Map<String, Chapter> chapterById;

	static Catalog load(InputStream in) throws IOException {
		Reader reader = new InputStreamReader(in, "UTF-8");
		try {
			Catalog c = new Gson().fromJson(reader, Catalog.class);
			c.index();
			return c;
		} finally {
			reader.close();
		}
	}

	/** data.json: -Dstubserver.data, else beside this class on the class path, else stubs/server/ above the working directory. */
	static Catalog loadDefault() throws IOException {
		String prop = System.getProperty("stubserver.data");
		if (prop != null) {
			return load(new FileInputStream(prop));
		}
		InputStream in = Catalog.class.getResourceAsStream("data.json");
		if (in != null) {
			return load(in);
		}
		return load(new FileInputStream(StubServer.file("data.json")));
	}

	private void index() {
		byId = new LinkedHashMap<String, Book>();
		chapterById = new LinkedHashMap<String, Chapter>();
		for (Book b : books) {
			byId.put(b.bookId, b);
			for (int i = 0; i < b.chapters.size(); i++) {
				Chapter ch = b.chapters.get(i);
				ch.book = b;
				ch.position = i + 1;
				ch.id = b.outBookId + "_" + (i < 9 ? "0" : "") + (i + 1);
				chapterById.put(ch.id, ch);
			}
		}
	}

	Book book(String bookId) {
		return bookId == null ? null : byId.get(bookId);
	}

	/** A book by its content id (outBookId) or its own id. */
	Book bookByContentId(String id) {
		if (id == null) {
			return null;
		}
		for (Book b : books) {
			if (id.equals(b.outBookId)) {
				return b;
			}
		}
		return byId.get(id);
	}

	Chapter chapter(String id) {
		return id == null ? null : chapterById.get(id);
	}

	Subject subject(String id) {
		for (Subject s : subjects) {
			if (s.subjectId.equals(id)) {
				return s;
			}
		}
		return null;
	}

	Type type(String id) {
		for (Type t : types) {
			if (t.id.equals(id)) {
				return t;
			}
		}
		return null;
	}

	List<Book> books(List<String> ids) {
		List<Book> out = new ArrayList<Book>();
		for (String id : ids) {
			Book b = byId.get(id);
			if (b != null) {
				out.add(b);
			}
		}
		return out;
	}

	/** The monthly packages (type-4 subjects) that hold the book. */
	List<Subject> packagesOf(Book book) {
		List<Subject> out = new ArrayList<Subject>();
		for (Subject s : subjects) {
			if (s.isPackage() && s.bookIds.contains(book.bookId)) {
				out.add(s);
			}
		}
		return out;
	}

	/** The package sold as the given billing product id (a type-4 subject's memo). */
	Subject packageByProduct(String productId) {
		for (Subject s : subjects) {
			if (s.isPackage() && productId != null && productId.equals(s.memo)) {
				return s;
			}
		}
		return null;
	}
}
