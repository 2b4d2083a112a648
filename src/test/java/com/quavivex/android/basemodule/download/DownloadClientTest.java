/*
 * Starts a real download against a local socket server, deletes it while bytes are still coming
 * in, and checks the outcome. The server announces a longer body than it sends and holds the
 * connection open. Two latches order the steps: the first signals that bytes went out, and the
 * second releases the server after the delete. Only the second callback passed to setCallbacks
 * records replies, and the test expects exactly one delete reply from it.
 */
package com.quavivex.android.basemodule.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.quavivex.android.animation.TestSupport;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeletePacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadRequest;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.core.ClientFrame;
import com.quavivex.clientframe.data.DataManager;
import com.quavivex.clientframe.packet.ReplyPacket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Deleting a task while it downloads: the delete is reported, the task is marked deleted and no file is left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadClientTest {

	@Test
	public void deleteOfARunningTask() throws Exception {
		// External storage is reported as mounted before the client is used.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final Context context = RuntimeEnvironment.getApplication();
		final AppDataManager data = new AppDataManager(context, false);
		new ClientFrame() {
			@Override
			public Context getContext() {
				return context;
			}

			@Override
			public DataManager getDataManager() {
				return data;
			}
		};
		final CountDownLatch firstBytes = new CountDownLatch(1);
		final CountDownLatch release = new CountDownLatch(1);
		// Port 0 lets the system pick a free port, which the task URL reads back.
		final ServerSocket server = new ServerSocket(0);
		Thread serving = new Thread(new Runnable() {
			@Override
			public void run() {
				try (Socket s = server.accept()) {
					BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
					// The lines are read and dropped until the blank line that ends the headers.
					for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
						// request line and headers up to the blank line
					}
					OutputStream out = s.getOutputStream();
					// Content-Length says 100000 while only 10000 bytes follow. The transfer
					// cannot complete, so the task is still running when it is deleted.
					out.write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\nConnection: close\r\n\r\n".getBytes("ISO-8859-1"));
					out.write(new byte[10000]);
					out.flush();
					firstBytes.countDown();
					// The connection is held open until the test releases it, or for 5 seconds at
					// most.
					release.await(5, TimeUnit.SECONDS);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		serving.start();

		final List<ReplyPacket> deleted = new ArrayList<ReplyPacket>();
		DownloadCallback none = new DownloadCallback() {
			@Override
			public void onSuccess(ReplyPacket reply) {
			}

			@Override
			public void onFail(ReplyPacket reply) {
			}
		};
		DownloadClient client = DownloadClient.getInstance();
		// The second callback records every success reply it gets; the first, third and fourth
		// ignore theirs.
		client.setCallbacks(none, new DownloadCallback() {
			@Override
			public void onSuccess(ReplyPacket reply) {
				deleted.add(reply);
			}

			@Override
			public void onFail(ReplyPacket reply) {
			}
		}, none, none);

		File file = new File(context.getCacheDir(), "running.bin");
		DownloadTaskInfo info = new DownloadTaskInfo();
		info.taskId = DownloadTaskInfo.newTaskId();
		info.tag = DownloadTaskInfo.buildTag("b2", "c2");
		info.url = "http://127.0.0.1:" + server.getLocalPort() + "/running.bin";
		info.filePath = file.getPath();
		DownloadRequest request = new DownloadRequest();
		request.items.add(info);
		client.addTasks(request);
		// Waiting for the first bytes puts the delete in the middle of a running download.
		assertTrue(firstBytes.await(5, TimeUnit.SECONDS));

		DownloadDeletePacket delete = new DownloadDeletePacket();
		delete.tag = info.tag;
		client.deleteTasks(delete);
		// The release comes after deleteTasks, so the delete meets an open connection. The server
		// thread can then end before the join.
		release.countDown();
		serving.join(5000);
		server.close();
		TestSupport.PoolsSettle.awaitPools();
		// Idling the main looper runs callbacks that were posted there before the results are
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, deleted.size());
		assertTrue(deleted.get(0) instanceof DownloadDeleteOkPacket);
		assertEquals(info.url, ((DownloadDeleteOkPacket) deleted.get(0)).url);
		assertEquals(5, info.state);
		assertFalse(file.exists());
		// Besides the target file, the partial file (the path plus .tmp) must be gone too.
		assertFalse(new File(file.getPath() + ".tmp").exists());
	}
}
