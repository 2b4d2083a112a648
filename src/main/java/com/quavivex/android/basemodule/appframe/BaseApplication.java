package com.quavivex.android.basemodule.appframe;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.clientframe.module.AbsRemoteService;

import java.util.ArrayList;
import java.util.List;

/**
 * Base application. onCreate works out the current process and calls prepareComplete(processName):
 * with the name of a listed other process there, else with the main process name. The app runs in
 * one process: the other processes' services are listed but not started from here.
 */
public abstract class BaseApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		String processName = getCurrentProcessName();
		if (isOtherProcess(processName)) {
			prepareComplete(processName);
		} else {
			// Any process that is not a listed other process runs as the main one.
			prepareComplete(getMainProcessName());
		}
	}

	public String getMainProcessName() {
		String name = getApplicationInfo().processName;
		return name != null ? name : getPackageName();
	}

	/** The process's data manager (one per process, created on first use). */
	public abstract AppDataManager getClientDataManager();

	protected String[] getOtherProcessesName() {
		return new String[0];
	}

	/** The services of the other processes (hosted there; not started by the main process). */
	protected List<Class<? extends AbsRemoteService>> getOtherServiceClassList() {
		return new ArrayList<Class<? extends AbsRemoteService>>();
	}

	/** Runs once in each prepared process. */
	protected void prepareComplete(String processName) {
	}

	private boolean isOtherProcess(String processName) {
		String[] names = getOtherProcessesName();
		if (names != null) {
			for (String name : names) {
				if (name != null && name.equals(processName)) {
					return true;
				}
			}
		}
		return false;
	}

	private String getCurrentProcessName() {
		String name = Application.getProcessName();
		if (name != null) {
			return name;
		}
		int pid = android.os.Process.myPid();
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				if (process.pid == pid) {
					return process.processName;
				}
			}
		}
		return getMainProcessName();
	}
}
