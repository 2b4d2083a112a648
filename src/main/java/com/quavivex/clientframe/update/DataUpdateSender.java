package com.quavivex.clientframe.update;

/** Receives local updates to mirror them elsewhere (unused in one process). */
public interface DataUpdateSender {
	void sendUpdate(UpdateParam param);
}
