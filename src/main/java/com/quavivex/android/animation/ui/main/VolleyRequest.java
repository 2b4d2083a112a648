package com.quavivex.android.animation.ui.main;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import java.lang.reflect.Type;
import java.util.List;

/** The app's one Volley queue, and the JSON list parsing of its replies. */
public final class VolleyRequest {
	private static VolleyRequest sInstance;
	private final RequestQueue mQueue;

	private VolleyRequest(Context context) {
		mQueue = Volley.newRequestQueue(context.getApplicationContext());
	}

	public static synchronized VolleyRequest getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new VolleyRequest(context);
		}
		return sInstance;
	}

	/** Queues the request and returns it, so that the caller can cancel it. */
	public Request<?> requestGet(Request<?> request) {
		return mQueue.add(request);
	}

	/** The JSON array as a list of the given type; null when the text is not such a list. */
	public static List getJson(String json, Type type) {
		try {
			return BeanJsonConverter.fromJson(json, type);
		} catch (RuntimeException e) {
			LogUtil.e(e);
			return null;
		}
	}
}
