/*
 * Callbacks a share operation reports through: start, success, error and progress dismissal.
 */
package com.quavivex.android.animation.share;

import com.quavivex.android.animation.share.entity.ShareResponseErr;

public interface ShareListener{
	void start();
	void sucess(Object obj);
	void error(ShareResponseErr err);
	void dissmissProgress();
}
