/*
 * Holds the process-wide state that the rest of the app reads: the context, process name, data
 * manager, a thread pool, the business manager, an image cache, app info and the list of open
 * activities. _init must run first, because the getters only hand back what it stored and
 * getAppInfo builds on the stored context. BaseG itself never assigns businessManager, so it stays
 * null here until a subclass sets it. The image cache and app info are made on first request under
 * the object's lock. Activities join through addActivity and removeActivity, and closeAllActivity
 * empties the list in one step.
 */
package com.quavivex.android.basemodule.appframe;

import android.app.Activity;
import android.content.Context;

import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.cache.BitmapCache;
import com.quavivex.android.common.thread.ThreadPool;
import com.quavivex.clientframe.core.ClientFrame;

import java.util.ArrayList;
import java.util.List;

/** The per-process global object (what CommonUtil.G() returns). */
public abstract class BaseG extends ClientFrame {
	/** Bitmaps kept by the image cache. */
	private static final int IMAGE_CACHE_SIZE = 32;

	protected Context mContext;
	protected String mProcessName;
	protected AppDataManager dataManager;
	protected ThreadPool mThreadPool;
	protected BaseBusinessManager businessManager;
	private BitmapCache mImageUtil;
	private AppInfo mAppInfo;
	private final List<Activity> mActivityList = new ArrayList<Activity>();

	/** Stores the context and data manager and creates the thread pool. */
	protected void _init(Context context, String processName, AppDataManager dataManager) {
		// The application-wide context is kept, not the one passed in, which may be an activity;
		// the passed context is used only when getApplicationContext returns null.
		mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		mProcessName = processName;
		this.dataManager = dataManager;
		// A repeated _init keeps the pool it already has instead of making a second one.
		if (mThreadPool == null) {
			mThreadPool = new ThreadPool();
		}
	}

	@Override
	public Context getContext() {
		return mContext;
	}

	@Override
	public AppDataManager getDataManager() {
		return dataManager;
	}

	public ThreadPool getThreadPool() {
		return mThreadPool;
	}

	public BusinessManager getBusinessManager() {
		return businessManager;
	}

	/**
	 * Synchronized so that two threads asking at once for the first time still share one cache of
	 * 32 entries.
	 */
	public synchronized BitmapCache getImageUtil() {
		if (mImageUtil == null) {
			mImageUtil = new BitmapCache(IMAGE_CACHE_SIZE);
		}
		return mImageUtil;
	}

	/**
	 * Needs _init to have run, or the AppInfo is built with a null context and keeps it.
	 */
	public synchronized AppInfo getAppInfo() {
		if (mAppInfo == null) {
			mAppInfo = new AppInfo(mContext);
		}
		return mAppInfo;
	}

	/** Build label; the version name unless a subclass knows better. */
	public String getSvnVersion() {
		return getAppInfo().getVersionName();
	}

	/** The open activities, oldest first. */
	public List<Activity> getActivityList() {
		return mActivityList;
	}

	public void addActivity(Activity activity) {
		// Null and repeated activities are ignored, so each activity appears once, in the order it
		// was first added.
		if (activity != null && !mActivityList.contains(activity)) {
			mActivityList.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		mActivityList.remove(activity);
	}

	/** Finishes every open activity, unless a BaseActivity handles the force-close itself. */
	public void closeAllActivity() {
		// Iterating a copy lets the loop finish even if the list changes during finish calls;
		// clearing first drops every entry, including activities whose eventForceClose returned
		// true and were not finished here.
		List<Activity> activities = new ArrayList<Activity>(mActivityList);
		mActivityList.clear();
		for (Activity activity : activities) {
			if (activity instanceof BaseActivity && ((BaseActivity) activity).eventForceClose()) {
				continue;
			}
			activity.finish();
		}
	}
}
