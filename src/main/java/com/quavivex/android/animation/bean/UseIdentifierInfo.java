/*
 * Holds token data as public fields with no accessors.
 */
package com.quavivex.android.animation.bean;

public class UseIdentifierInfo {
	/**
	 * Defaults to the four-letter text "null", not a null reference.
	 */
	public String access_token= "null";
    public int expires_in;
    public String uid;
    public int bind_mobile;
    public int timestamp;
}
