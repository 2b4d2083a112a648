package com.quavivex.android.basemodule.http;

/**
 * One request parameter.
 */
public class NameValuePair {
	public String name;
	public String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
