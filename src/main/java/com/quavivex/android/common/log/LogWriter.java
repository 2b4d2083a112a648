package com.quavivex.android.common.log;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to a daily file in digua/log on external storage. File logging is on
 * only while that directory exists; otherwise getInstance() returns null.
 */
public final class LogWriter {
	private static LogWriter sInstance;

	private final File mDir;

	private LogWriter(File dir) {
		mDir = dir;
	}

	public static synchronized LogWriter getInstance() {
		File dir = new File(Environment.getExternalStorageDirectory(), "digua/log");
		if (!dir.isDirectory()) {
			sInstance = null;
		} else if (sInstance == null) {
			sInstance = new LogWriter(dir);
		}
		return sInstance;
	}

	public synchronized void write(String tag, String msg, Exception e) {
		Date now = new Date();
		File file = new File(mDir, new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".log");
		PrintWriter out = null;
		try {
			out = new PrintWriter(new FileWriter(file, true));
			out.println(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + ": " + msg);
			if (e != null) {
				e.printStackTrace(out);
			}
		} catch (IOException ioe) {
			// file logging is best effort
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}
}
