package com.quavivex.clientframe.business;

/** Common super-interface of data and event listeners; the tag names the requester. */
public interface BusinessListener {
	String getEventTag();
}
