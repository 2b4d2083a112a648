package com.quavivex.android.animation.appframe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the "score gained" broadcast and asks the screen to show the activity dialog. */
public class ExActivityReceiver extends BroadcastReceiver {

	public interface IActivityDialogInterface {
		void showActivityDialog();
	}

	private IActivityDialogInterface mActivityDialogInterface;

	public void setmActivityDialogInterface(IActivityDialogInterface activityDialogInterface) {
		mActivityDialogInterface = activityDialogInterface;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (mActivityDialogInterface != null) {
			mActivityDialogInterface.showActivityDialog();
		}
	}
}
