package com.quavivex.clientframe.common.observer;

/** Receives data changes: the change code and its payload. */
public interface DataObserver {
	void onChanged(int type, Object data);
}
