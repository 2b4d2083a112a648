/*
 * Static logging helpers bound to tag dev2. e(Exception) sends the stack trace to android Log and
 * to any existing LogWriter, and s fences messages with plus signs, both only under DEBUG. d, e
 * and v pass to BaseLog.
 */
package com.quavivex.android.animation.utils.log;

import android.util.Log;

import com.quavivex.android.common.log.BaseLog;
import com.quavivex.android.common.log.LogWriter;

public class GuoLog extends BaseLog{
	public static void e(Exception e){
		if(DEBUG){
			Log.e("dev2", "", e);
			if(LogWriter.getInstance()!=null){
				LogWriter.getInstance().write("dev2", "", e);
			}
		}
	}
	
	public static void s(String msg){
		if(DEBUG){
			d("++++++"+msg+"++++++");
		}
	}
	
	public static void d(String msg){
		d("dev2", msg);
	}
	
	public static void e(String msg){
		e("dev2", msg);
	}
	
	public static void v(String msg){
		obvious("dev2", msg);
	}

}
