// Stand-in for the Vitamio player library's set-up class (io.vov.vitamio.Vitamio).
// The real library unpacks native decoders on first use; this renderer has none, so
// "initialized" only means extractLibs has run once for this app (a marker file).
package io.vov.vitamio;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Vitamio {

	private static final String TAG = "Vitamio";

	private static final String MARKER = "vitamio.initialized";

	private Vitamio() {
	}

	public static boolean isInitialized(Context context) {
		return marker(context).isFile();
	}

	/**
	 * Called by reflection (VitamioInitTask). Records that the library set-up ran; the raw
	 * resource that would hold the decoders is not read.
	 */
	@SuppressWarnings("unused")
	private static boolean extractLibs(Context context, int rawId) {
		File file = marker(context);
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			out.write(String.valueOf(rawId).getBytes("UTF-8"));
			Log.i(TAG, "initialized (raw resource " + rawId + " not needed)");
			return true;
		} catch (IOException e) {
			Log.e(TAG, "cannot write " + file, e);
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
		}
	}

	private static File marker(Context context) {
		return new File(context.getDir("libs", Context.MODE_PRIVATE), MARKER);
	}
}
