package com.quavivex.clientframe.update;

/** One pending notification: the update and whether it came back from the other side (updateSelf). */
final class UpdateTask {
	final UpdateParam param;
	final boolean isUpdateSelf;

	UpdateTask(UpdateParam param, boolean isUpdateSelf) {
		this.param = param;
		this.isUpdateSelf = isUpdateSelf;
	}
}
