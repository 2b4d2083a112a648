/*
 * Checks that resuming a download continues from the bytes already in the partial file. The server
 * records the Range header, parses its start offset, and sends only the rest of the body with a
 * 206 answer. Progress messages come to a main-looper handler, and the scheduler runs jobs on the
 * calling thread through a direct executor. Afterwards the whole body must be at the final path.
 */
package com.quavivex.android.basemodule.service.download.scheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.data.download.DownloadTaskStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** A paused download continues from the bytes on disk: the request carries Range: bytes=<length>-. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadSchedulerTest {

	@Test
	public void resumeAsksForTheRestAfterTheBytesOnDisk() throws Exception {
		final byte[] body = new byte[3000];
		for (int i = 0; i < body.length; i++) {
			// Each byte holds its index modulo 256, so data written at the wrong offset changes
			// the file and fails the final comparison.
			body[i] = (byte) i;
		}
		final AtomicReference<String> range = new AtomicReference<String>();
		final ServerSocket server = new ServerSocket(0);
		Thread serving = new Thread(new Runnable() {
			@Override
			public void run() {
				try (Socket s = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
					for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
						if (line.toLowerCase().startsWith("range:")) {
							// substring(6) drops "range:", which keeps the value, for example
							// "bytes=1200-".
							range.set(line.substring(6).trim());
						}
					}
					// Removing every non-digit leaves the start offset: "bytes=1200-" becomes
					// 1200. A request with no Range header makes range.get() null, and the server
					// thread throws.
					int from = Integer.parseInt(range.get().replaceAll("\\D", ""));
					OutputStream out = s.getOutputStream();
					// With a start of 1200, Content-Length is 3000 - 1200 = 1800.
					out.write(("HTTP/1.1 206 Partial Content\r\nContent-Length: " + (body.length - from)
							+ "\r\nConnection: close\r\n\r\n").getBytes("ISO-8859-1"));
					out.write(body, from, body.length - from);
					out.flush();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		serving.start();

		File dir = RuntimeEnvironment.getApplication().getCacheDir();
		File file = new File(dir, "chapter.bin");
		// The first 1200 bytes go into the .tmp file next to the target, as a paused download
		// would have left them.
		try (FileOutputStream partial = new FileOutputStream(file.getPath() + ".tmp")) {
			partial.write(body, 0, 1200);
		}
		DownloadTaskInfo info = new DownloadTaskInfo();
		info.tag = DownloadTaskInfo.buildTag("b1", "c1");
		info.url = "http://127.0.0.1:" + server.getLocalPort() + "/chapter.bin";
		info.filePath = file.getPath();
		info.state = 2;

		final AtomicReference<Integer> result = new AtomicReference<Integer>();
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Only messages with what == 4 are recorded, and each one keeps the state that its
				// task had when handled.
				if (msg.what == 4) {
					result.set(((DownloadTaskInfo) msg.obj).state);
				}
			}
		};
		// Jobs run on the thread that hands them over, so no scheduler work is left on another
		// thread when resume returns.
		Executor direct = new Executor() {
			@Override
			public void execute(Runnable job) {
				job.run();
			}
		};
		DownloadScheduler scheduler = new DownloadScheduler(RuntimeEnvironment.getApplication(),
				new DownloadTaskStore(null, RuntimeEnvironment.getApplication(), null), handler, direct);
		scheduler.schedule(info);
		scheduler.resume(info.url);
		serving.join(5000);
		server.close();
		shadowOf(Looper.getMainLooper()).idle();

		// The header asks for everything after the 1200 bytes already on disk.
		assertEquals("bytes=1200-", range.get());
		assertEquals(Integer.valueOf(3), result.get());
		// The target file must hold all 3000 bytes in order: the 1200 from the partial file and
		// the 1800 fetched.
		assertArrayEquals(body, Files.readAllBytes(file.toPath()));
		assertEquals(3000, info.downloadedSize);
	}
}
