package com.quavivex.android.common.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Converts beans to and from JSON with Gson.
 */
public final class BeanJsonConverter {
	private static final Gson GSON = new Gson();

	private BeanJsonConverter() {
	}

	public static <T> T fromJson(String json, Class<T> c) {
		return GSON.fromJson(json, c);
	}

	/** For generic types, e.g. a TypeToken's getType(). */
	public static <T> T fromJson(String json, Type t) {
		return GSON.fromJson(json, t);
	}

	public static String toJson(Object o) {
		return GSON.toJson(o);
	}
}
