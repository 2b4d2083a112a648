/*
 * Prepares the decoder libraries off the UI thread for InitActivity. onPreExecute shows a
 * non-cancellable progress dialog stored in activity.mPD. doInBackground, only when Vitamio
 * reports it is not initialised, calls Vitamio's non-public extractLibs through reflection with
 * the R.raw.vinit resource. It then sends empty message 0 to uiHandler. When Vitamio is already
 * initialised, no message is sent.
 */
package com.quavivex.android.animation.ui.player;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.quavivex.android.animation.R;

import io.vov.vitamio.Vitamio;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class VitamioInitTask extends AsyncTask<Object, Object, Object> {
	final InitActivity activity;

	VitamioInitTask(InitActivity initActivity) {
		activity = initActivity;
	}

	protected Object doInBackground(Object... params) {
        if (!Vitamio.isInitialized(activity.getApplicationContext())) {
            try {
            	// 通过反射调用Vitamio的extractLibs解压库文件
            	Class cl = Class.forName("io.vov.vitamio.Vitamio");
            	Method m = cl.getDeclaredMethod("extractLibs", Context.class,int.class);
            	m.setAccessible(true);
            	// extractLibs is invoked with the class as its receiver.
            	m.invoke(cl,activity.getApplicationContext(), R.raw.vinit);
            } catch (NoSuchMethodException e) {
            	e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
            // Sent even when extraction failed, because every reflection exception is caught and
            // only printed.
            activity.uiHandler.sendEmptyMessage(0);
        }
        return null;
    }

    protected void onPreExecute() {
        activity.mPD = new ProgressDialog(activity);
        activity.mPD.setCancelable(false);
        activity.mPD.setMessage(activity.getText(R.string.initializing));
        activity.mPD.show();
    }
}
