package com.quavivex.clientframe.business;

/** Delivers one data-update code to one data listener; {@code data} is the update's payload. */
public interface DataHandle {
	void handle(Object data, DataListener listener);
}
