package com.quavivex.android.animation;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import server.StubServer;

/** Shared by the tests: the stand-in server as the app's proxy, and waiting on the pool and the main looper. */
public final class TestSupport {
	private static StubServer server;

	private TestSupport() {
	}

	/** Starts the stand-in server once per JVM and points the app's connections at it. */
	public static synchronized StubServer server() {
		if (server == null) {
			server = StubServer.start();
		}
		server.installAsProxy();
		return server;
	}

	/** Points the app's connections at a closed loopback port again, as if the server were down. */
	public static void serverDown() {
		for (String scheme : new String[] { "http", "https" }) {
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", "1");
		}
	}

	/** Ends the user's order of the product at the stand-in server, as the app's unsubscribe request does. */
	public static void unsubscribe(String uid, String productId) throws Exception {
		try (InputStream in = new URL("http://api.animation.example/v1/products/unsubscribe.json?uid=" + uid
				+ "&param_id=" + productId).openStream()) {
			in.read();
		}
	}

	/** Runs the main looper while the pool works, until the condition holds (30 s at most). */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Surefire's listener: after each test, waits (10 s at most) until no job runs on the app's pools. A reply that
	 * a job posts to the main looper later would run in the next test's setup, before its application exists.
	 */
	public static class PoolsSettle extends RunListener {
		@Override
		public void testFinished(Description description) throws InterruptedException {
			awaitPools();
		}

		/** Waits (10 s at most) until no job runs on the app's pools. */
		public static void awaitPools() throws InterruptedException {
			long end = System.currentTimeMillis() + 10000;
			while (busy() && System.currentTimeMillis() < end) {
				Thread.sleep(10);
			}
		}

		private static boolean busy() {
			for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
				String name = thread.getKey().getName();
				if ((name.startsWith("ThreadPool-") || name.startsWith("TaskExecutor-") || name.equals("TaskPool"))
						&& !Arrays.toString(thread.getValue()).contains("ThreadPoolExecutor.getTask")) {
					return true;
				}
			}
			return false;
		}
	}
}
