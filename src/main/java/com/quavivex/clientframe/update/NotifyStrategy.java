package com.quavivex.clientframe.update;

/** Decides how and on which thread an UpdateSource's observers are told of an update. */
public interface NotifyStrategy {
	void onDataUpdate(UpdateParam param, boolean isUpdateSelf);
}
