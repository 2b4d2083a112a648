/*
 * Drives downloads through their screens: choosing chapters or an episode on a download page, the
 * DownloadBusiness tasks that creates, the manage screen and its row dialog, and the detail list
 * and reader opened from finished files. Every test runs with external storage reported as
 * mounted, and the StubServer is started before the class and stopped after it. Tests that need
 * failures either stop the server or route traffic through HoldingProxy, which cuts chosen
 * responses short until released. Each such test restarts the server in finally so the tests after
 * it can reach it.
 */
package com.quavivex.android.animation.ui.download;

import static com.quavivex.android.animation.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.appframe.data.ExClientDataManager;
import com.quavivex.android.animation.ui.main.WodeActivity;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.animation.TestSupport;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.List;

/** The download jobs through their screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {
	/**
	 * The task tag for book 1001's content 1C1001. Progress and task lists are looked up by this
	 * tag.
	 */
	static final String TAG = DownloadTaskInfo.buildTag("1001", "1C1001");

	@BeforeClass
	public static void server() {
		TestSupport.server();
	}

	@AfterClass
	public static void down() {
		TestSupport.serverDown();
	}

	@Before
	public void mounted() {
		// Runs before each test, so download pages and tasks find external storage reported as
		// present.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Looked up on every call rather than cached. The restart test relies on this after calling
	 * ExMainG.init again.
	 */
	static DownloadBusiness business() {
		return (DownloadBusiness) ((BaseBusinessManager) ExMainG.instance().getBusinessManager()).getBusiness(BusinessType.DOWNLOAD_TASK);
	}

	/** Opens the comic's download page as its detail does, picks the first two chapters and presses download. */
	static void chooseTwoChaptersAndDownload() {
		// Sets the same two extras the detail sets when it opens this page.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadCartoonActivity.class);
		intent.putExtra(DownloadBaseActivity.DOWNLOAD_BOOK_ID_TAG, "1001");
		intent.putExtra(DownloadBaseActivity.DOWNLOAD_CONTETNT_ID_TAG, "1C1001");
		DownloadCartoonActivity page = Robolectric.buildActivity(DownloadCartoonActivity.class, intent).setup().get();
		GridView grid = (GridView) page.findViewById(R.id.chapter_view_grid_view);
		// The grid holds three chapters once the chapter list arrives.
		await(() -> grid.getAdapter().getCount() == 3);
		for (int i = 0; i < 2; i++) {
			// Each click gets a freshly built item view for its position, not null, for cells 0
			// and 1.
			grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
		}
		// Download is pressed only after both chosen chapters have their sizes in mFileSizeMap.
		await(() -> page.mDownBuyControl.mFileSizeMap.size() == 2);
		page.findViewById(R.id.download_anime_download_btn).performClick();
		// Pressing download finishes the page, which leaves the tasks running in DownloadBusiness.
		assertTrue(page.isFinishing());
	}

	@Test
	public void twoChosenChaptersDownloadTheirPagesWithProgress() {
		chooseTwoChaptersAndDownload();
		DownloadManageActivity manage = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
		ListView rows = (ListView) manage.findViewById(R.id.download_manage_lv);
		await(() -> business().getProgress(TAG) == 100);
		// The manage screen has one row for the whole book, not one per chapter or page.
		assertEquals(1, rows.getAdapter().getCount());
		// the grid lists the chapters newest first: chapters 3 and 2, 3 pages each
		assertEquals(6, business().getTaskInfos(TAG).size());
		for (DownloadTaskInfo info : business().getTaskInfos(TAG)) {
			// Each file lies under the download directory, and its length on disk equals the
			// task's total, so no page was cut short.
			assertTrue(info.filePath.startsWith(CommonUtil.getDownLoadFileDir()));
			assertTrue(info.totalSize > 0 && new File(info.filePath).length() == info.totalSize);
		}
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// the finish notification follows the last progress on the main looper
		await(() -> shadowOf(nm).getAllNotifications().stream().anyMatch(n -> {
			// Notifications without a content intent are skipped. The one sought opens the reader
			// on book 1001, uses the download channel and has a custom content view.
			Intent open = n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
			return open != null && ComicPlayerActivity.class.getName().equals(open.getComponent().getClassName())
					&& "1001".equals(open.getStringExtra("bookId")) && "download".equals(n.getChannelId()) && n.contentView != null;
		}));
	}

	/** Book 1003's episode download page with its first episode chosen and the episode's size arrived. */
	static DownloadAnimeActivity chooseFirstEpisode() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadAnimeActivity.class);
		intent.putExtra(DownloadBaseActivity.DOWNLOAD_BOOK_ID_TAG, "1003");
		intent.putExtra(DownloadBaseActivity.DOWNLOAD_CONTETNT_ID_TAG, "2C1003");
		DownloadAnimeActivity page = Robolectric.buildActivity(DownloadAnimeActivity.class, intent).setup().get();
		GridView grid = (GridView) page.findViewById(R.id.chapter_view_grid_view);
		// The episode grid holds three entries once loaded.
		await(() -> grid.getAdapter().getCount() == 3);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		// The test waits until the chosen episode's size has arrived, because the button text and
		// the download depend on it.
		await(() -> page.mDownBuyControl.mFileSizeMap.size() == 1);
		return page;
	}

	@Test
	public void animeDownloadPageDownloadsTheChosenEpisode() {
		DownloadAnimeActivity page = chooseFirstEpisode();
		TextView button = (TextView) page.findViewById(R.id.download_anime_download_btn);
		// the size the server gave for the episode, in MB
		assertEquals(page.getString(R.string.download_anime_btn, page.mDownBuyControl.getDecimalFormat(
				page.mDownBuyControl.mFileSizeMap.values().iterator().next() / 1048576f)), button.getText().toString());
		button.performClick();
		String tag = DownloadTaskInfo.buildTag("1003", "2C1003");
		await(() -> business().getProgress(tag) == 100);
		List<DownloadTaskInfo> tasks = business().getTaskInfos(tag);
		assertEquals(1, tasks.size());
		// The single task's URL is the episode's video file, ending in _03 although position 0 was
		// chosen.
		assertTrue(tasks.get(0).url.endsWith("/media/video/2C1003_03.mp4"));
		assertEquals(new File(tasks.get(0).filePath).length(), tasks.get(0).totalSize);
	}

	@Test
	public void episodeWhoseDownloadFailedBeforeItsSizeCameCanBeChosenAgain() {
		DownloadAnimeActivity page = chooseFirstEpisode();
		String tag = DownloadTaskInfo.buildTag("1003", "2C1003");
		// The server is stopped after the size arrived but before the click, so the task cannot
		// connect.
		TestSupport.serverDown();
		try {
			page.findViewById(R.id.download_anime_download_btn).performClick();
			// no connection: the task stops before the server gave its size
			await(() -> business().getTaskInfos(tag).size() == 1 && business().getTaskInfos(tag).get(0).state == 2);
		} finally {
			// Restarts the server even on failure, so the next chooseFirstEpisode and later tests
			// reach it.
			TestSupport.server();
		}
		// choosing it again reads the stored size instead of dividing by the task's unknown one
		chooseFirstEpisode();
	}

	/** The manage screen's one row, bound once the book's info has arrived; its action button opens the row's dialog. */
	static DownloadDialog openRowDialog(DownloadManageActivity manage) {
		ListView rows = (ListView) manage.findViewById(R.id.download_manage_lv);
		// The row's action button is pressed only after its book info is bound.
		await(() -> ((DownloadManageAdaperInfo) rows.getAdapter().getItem(0)).getBookInfoBean() != null);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.download_action_id).performClick();
		// The latest dialog is taken as the row's dialog. The cast fails if another dialog was
		// shown last.
		return (DownloadDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void stoppedDownloadResumesFromTheBytesOnDisk() throws Exception {
		// The proxy forwards to the server's port and holds page responses. Its constructor points
		// http.proxyPort at its own socket.
		HoldingProxy proxy = new HoldingProxy(TestSupport.server().port(), "/media/page/");
		try {
			chooseTwoChaptersAndDownload();
			// Waits until three page responses have been cut short and are blocked in the proxy.
			await(() -> proxy.held.get() == 3);
			// while the pages come in: the progress notification, opening the book's chapters
			NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
			// While pages are still coming in, the notification opens the download detail for this
			// tag, not the reader.
			Intent shown = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
			assertEquals(DownloadDetailActivity.class.getName(), shown.getComponent().getClassName());
			assertEquals(TAG, shown.getStringExtra(DownloadManageActivity.DOWNLOAD_MANAGE_TAG));
			DownloadManageActivity manage = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
			DownloadDialog dialog = openRowDialog(manage);
			ListView rows = (ListView) manage.findViewById(R.id.download_manage_lv);
			// The row built at this point reads as downloading.
			assertEquals(manage.getString(R.string.download_status_downloading),
					((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.download_status)).getText());
			// The dialog's centre entry stops the task, and the test waits for negative progress.
			dialog.findViewById(R.id.half_text_center_layout).performClick();
			await(() -> business().getProgress(TAG) < 0);
			// Releasing after the stop lets the blocked relays send the rest of their old replies.
			// Later requests pass whole because the latch count is then 0.
			proxy.release.countDown();
			// The dialog's top entry resumes the task.
			openRowDialog(manage).findViewById(R.id.half_text_top_layout).performClick();
			await(() -> business().getProgress(TAG) == 100);
			// the three pages cut off by the stop were asked for from the bytes they had
			assertEquals(3, proxy.ranges.size());
			for (String range : proxy.ranges) {
				// Each Range value is open-ended and starts at a non-zero offset, such as
				// bytes=100- after the 100 body bytes the proxy let through. The resume asked only
				// for the missing bytes.
				assertTrue(range, range.matches("bytes=[1-9][0-9]*-"));
			}
			for (DownloadTaskInfo info : business().getTaskInfos(TAG)) {
				// Every file's length matches its total, so the resumed bytes were appended rather
				// than written over the start.
				assertEquals(info.totalSize, new File(info.filePath).length());
			}
		} finally {
			proxy.socket.close();
			TestSupport.server();
		}
	}

	@Test
	public void deletingABookRemovesItsFilesAndRow() {
		chooseTwoChaptersAndDownload();
		await(() -> business().getProgress(TAG) == 100);
		DownloadManageActivity manage = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
		List<DownloadTaskInfo> tasks = business().getTaskInfos(TAG);
		DownloadDialog dialog = openRowDialog(manage);
		// The bottom entry asks to delete, and the confirm button carries it out.
		dialog.findViewById(R.id.half_text_bottom_layout).performClick();
		dialog.findViewById(R.id.half_text_confirm_btn).performClick();
		ListView rows = (ListView) manage.findViewById(R.id.download_manage_lv);
		// The manage list empties once the book is deleted.
		await(() -> rows.getAdapter().getCount() == 0);
		for (DownloadTaskInfo info : tasks) {
			assertFalse(new File(info.filePath).exists());
		}
		// The business keeps no tasks for the tag after the delete.
		assertTrue(business().getTaskInfos(TAG).isEmpty());
	}

	@Test
	public void finishedChapterOpensInTheReaderFromItsFilesWithTheServerDown() {
		chooseTwoChaptersAndDownload();
		await(() -> business().getProgress(TAG) == 100);
		DownloadManageActivity manage = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
		ListView rows = (ListView) manage.findViewById(R.id.download_manage_lv);
		await(() -> ((DownloadManageAdaperInfo) rows.getAdapter().getItem(0)).getBookInfoBean() != null);
		// Clicking the row body opens the download detail. The server is stopped before that
		// detail is built, so it and the reader must work from local files.
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.download_manage_item_layout_id).performClick();
		Intent toDetail = shadowOf(manage).getNextStartedActivity();
		TestSupport.serverDown();
		try {
			DownloadDetailActivity detail = Robolectric.buildActivity(DownloadDetailActivity.class, toDetail).setup().get();
			ListView chapters = (ListView) detail.findViewById(R.id.download_list);
			// one row per chapter, not per page
			assertEquals(2, chapters.getAdapter().getCount());
			chapters.getAdapter().getView(0, null, chapters).findViewById(R.id.download_ll).performClick();
			Intent toReader = shadowOf(detail).getNextStartedActivity();
			assertEquals(ComicPlayerActivity.class.getName(), toReader.getComponent().getClassName());
			// The reader receives the chapter's three page paths as a string array, each a
			// non-empty file under the download directory.
			String[] pages = toReader.getStringArrayExtra("path");
			assertEquals(3, pages.length);
			for (String page : pages) {
				assertTrue(page, page.startsWith(CommonUtil.getDownLoadFileDir()) && new File(page).length() > 0);
			}
			// The reader built from that intent, with the server down, does not finish itself.
			assertFalse(Robolectric.buildActivity(ComicPlayerActivity.class, toReader).setup().get().isFinishing());
		} finally {
			TestSupport.server();
		}
	}

	@Test
	public void afterARestartTheManageScreenAndWodeShowTheSameTasks() throws Exception {
		// chapter 3's pages come in whole; chapter 2's are cut off when the app restarts
		HoldingProxy proxy = new HoldingProxy(TestSupport.server().port(), "1C1001_02/");
		try {
			chooseTwoChaptersAndDownload();
			// Waits until chapter 2's three pages are held mid-transfer.
			await(() -> proxy.held.get() == 3);
			List<String> before = new java.util.ArrayList<String>();
			// For each task this records the id, marked " done" unless it belongs to chapter 2.
			// That is the outcome the restart should preserve.
			for (DownloadTaskInfo info : business().getTaskInfos(TAG)) {
				before.add(info.taskId + (info.url.contains("1C1001_02/") ? "" : " done"));
			}
			Context app = RuntimeEnvironment.getApplication();
			// Re-running ExMainG.init rebuilds the app frame, as a restart would. Task states are
			// then read back through business().
			ExMainG.init(app, app.getPackageName(), new ExClientDataManager(app, false));
			List<String> after = new java.util.ArrayList<String>();
			for (DownloadTaskInfo info : business().getTaskInfos(TAG)) {
				// A task in state 3 gets " done", state 2 gets nothing, and any other state gets "
				// ?". The lists match only if finished tasks reload as 3 and cut-off ones as 2.
				after.add(info.taskId + (info.state == 3 ? " done" : info.state == 2 ? "" : " ?"));
			}
			assertEquals(before, after);
			DownloadManageActivity manage = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
			assertEquals(1, ((ListView) manage.findViewById(R.id.download_manage_lv)).getAdapter().getCount());
			// After the restart the tag's progress is negative, as for the stopped task in the
			// resume test.
			assertTrue(business().getProgress(TAG) < 0);
			WodeActivity wode = Robolectric.buildActivity(WodeActivity.class).setup().get();
			// The count on the Wode screen shows the one book that has downloads.
			assertEquals("1", ((TextView) wode.findViewById(R.id.main_wode_count_msg)).getText().toString());
		} finally {
			// Opens the latch so any blocked relay threads can finish before the socket closes.
			proxy.release.countDown();
			proxy.socket.close();
			TestSupport.server();
		}
	}

	/** A proxy before the stand-in server that hands out the first 100 bytes of each file whose request names hold, then the rest when released. */
	static final class HoldingProxy {
		/**
		 * Bound to an ephemeral port on the loopback address, with a backlog of 50.
		 */
		final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		/**
		 * A one-shot gate. While its count is 1, matching responses are cut and held. countDown
		 * lets held responses finish and later ones pass whole.
		 */
		final CountDownLatch release = new CountDownLatch(1);
		/**
		 * Counts the responses cut short so far. Tests wait on it to know transfers are mid-way.
		 */
		final AtomicInteger held = new AtomicInteger();
		/**
		 * The Range value of every request the proxy relayed, lowercased. The list is concurrent
		 * because each connection runs on its own thread.
		 */
		final List<String> ranges = new CopyOnWriteArrayList<String>();

		/**
		 * The substring of the request head that marks a response to hold.
		 */
		final String hold;

		/**
		 * Points http.proxyPort at this socket and starts a daemon thread that accepts
		 * connections, relaying each on its own thread to port target. Closing socket makes accept
		 * throw, which ends the loop.
		 */
		HoldingProxy(int target, String hold) throws IOException {
			this.hold = hold;
			System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
			Thread accept = new Thread(() -> {
				try {
					while (true) {
						Socket s = socket.accept();
						new Thread(() -> relay(s, target)).start();
					}
				} catch (IOException closed) {
				}
			});
			accept.setDaemon(true);
			accept.start();
		}

		/**
		 * Reads the request head up to the blank line, notes Range and Content-Length, and
		 * forwards the head and body to the server. It then reads the whole reply until the server
		 * closes and writes it back, either whole or cut. The cut is the index of the header end
		 * plus 4 for the blank line plus 100 body bytes. For example, with \r\n\r\n at index 196
		 * the cut is 300.
		 */
		void relay(Socket client, int target) {
			try (Socket c = client; Socket up = new Socket(InetAddress.getLoopbackAddress(), target)) {
				InputStream in = c.getInputStream();
				StringBuilder head = new StringBuilder();
				while (!head.toString().endsWith("\r\n\r\n")) {
					// Each byte becomes one char, matching the ISO-8859-1 encoding used to send
					// the head on unchanged.
					head.append((char) in.read());
				}
				int length = 0;
				for (String line : head.toString().split("\r\n")) {
					String l = line.toLowerCase();
					if (l.startsWith("range:")) {
						ranges.add(l.substring(6).trim());
					} else if (l.startsWith("content-length:")) {
						// Content-Length sets how many body bytes are copied to the server after
						// the head.
						length = Integer.parseInt(l.substring(15).trim());
					}
				}
				OutputStream toServer = up.getOutputStream();
				toServer.write(head.toString().getBytes("ISO-8859-1"));
				for (int i = 0; i < length; i++) {
					toServer.write(in.read());
				}
				toServer.flush();
				ByteArrayOutputStream reply = new ByteArrayOutputStream();
				InputStream fromServer = up.getInputStream();
				// Reads until end of stream, so the whole reply is buffered before anything goes
				// back to the client.
				for (int b = fromServer.read(); b >= 0; b = fromServer.read()) {
					reply.write(b);
				}
				byte[] bytes = reply.toByteArray();
				int cut = bytes.length;
				// The hold applies only while the latch is closed and the head contains the hold
				// string after its first character.
				if (head.indexOf(hold) > 0 && release.getCount() > 0) {
					cut = new String(bytes, "ISO-8859-1").indexOf("\r\n\r\n") + 4 + 100;
				}
				OutputStream out = c.getOutputStream();
				out.write(bytes, 0, cut);
				out.flush();
				if (cut < bytes.length) {
					held.incrementAndGet();
					// Waits up to 15 seconds for release, then sends the remainder. If the client
					// has already closed, the write throws and the catch below ends this relay.
					release.await(15, TimeUnit.SECONDS);
					out.write(bytes, cut, bytes.length - cut);
				}
			} catch (Exception ignored) {
			}
		}
	}
}
