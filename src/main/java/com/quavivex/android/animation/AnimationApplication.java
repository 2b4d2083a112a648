/*
 * Sets up the application's processes: it declares a second process named after the main process
 * plus ":telcom_mc" and registers ExTelcommcService as its remote service. When the base class
 * reports a process ready through prepareComplete, that process initializes shared preferences and
 * the image loader, and only the telcom_mc process also runs ExTelcommcG.init.
 */
package com.quavivex.android.animation;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.quavivex.android.animation.appframe.ExBaseApplication;
import com.quavivex.android.animation.appframe.ExTelcommcG;
import com.quavivex.android.animation.appframe.ExTelcommcService;
import com.quavivex.clientframe.module.AbsRemoteService;

import java.util.ArrayList;
import java.util.List;

public class AnimationApplication extends ExBaseApplication{

	/**
	 * Configures the ImageLoader singleton to keep one cached size per image in memory, to name
	 * disk cache files by the MD5 of the URI, and to serve the most recently queued task first
	 * (LIFO).
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.denyCacheImageMultipleSizesInMemory()
		        .diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}
	
	@Override
	protected String[] getOtherProcessesName() {
		// This suffix must match the string compared in prepareComplete, or ExTelcommcG.init is
		// never reached.
		return new String[]{getMainProcessName()+":telcom_mc"};
	}
	
	@Override
	protected List<Class<? extends AbsRemoteService>> getOtherServiceClassList() {
		List<Class<? extends AbsRemoteService>> infoList = new ArrayList<Class<? extends AbsRemoteService>>();
		infoList.add(ExTelcommcService.class);
		return infoList;
	}
	
	@Override
	protected void prepareComplete(String processName) {
		super.prepareComplete(processName);
		SharedPreferencesManager.init(this);
		// Only the telcom_mc process gets ExTelcommcG; the main process skips straight to image
		// loader setup.
		if(processName.equals(getMainProcessName()+":telcom_mc")){
			ExTelcommcG.init(getApplicationContext(), processName, getClientDataManager());
			
		}
		initImageLoader(getApplicationContext());
	}
}
