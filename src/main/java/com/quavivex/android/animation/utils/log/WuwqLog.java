/*
 * Static logging helpers bound to tag dev3. Under DEBUG, e(Exception) logs to android Log and to
 * LogWriter if one exists, and s adds plus-sign fences. The string d, e and v delegate to BaseLog.
 */
package com.quavivex.android.animation.utils.log;

import android.util.Log;

import com.quavivex.android.common.log.BaseLog;
import com.quavivex.android.common.log.LogWriter;

public class WuwqLog extends BaseLog {
	public static void e(Exception e){
		if(DEBUG){
			Log.e("dev3", "", e);
			if(LogWriter.getInstance()!=null){
				LogWriter.getInstance().write("dev3", "", e);
			}
		}
	}
	
	public static void s(String msg){
		if(DEBUG){
			d("++++++"+msg+"++++++");
		}
	}
	
	public static void d(String msg){
		d("dev3", msg);
	}
	
	public static void e(String msg){
		e("dev3", msg);
	}
	
	public static void v(String msg){
		obvious("dev3", msg);
	}

}
