/*
 * Static logging helpers bound to tag dev4, mirroring the exception, fenced, debug, error and
 * obvious helpers. They add a varargs d that joins a place name and values into one debug line,
 * only while DEBUG is set.
 */
package com.quavivex.android.animation.utils.log;

import android.util.Log;

import com.quavivex.android.common.log.BaseLog;
import com.quavivex.android.common.log.LogWriter;

public class YangwqLog extends BaseLog{
	public static void e(Exception e){
		if(DEBUG){
			Log.e("dev4", "", e);
			if(LogWriter.getInstance()!=null){
				LogWriter.getInstance().write("dev4", "", e);
			}
		}
	}
	
	public static void s(String msg){
		if(DEBUG){
			d("++++++"+msg+"++++++");
		}
	}
	public static void d(String msg){
		d("dev4", msg);
	}
	
	/** Logs a place and its values: d("Where", tag, "name", value). */
	public static void d(String where, Object... values){
		if(DEBUG){
			StringBuilder sb = new StringBuilder(where);
			for (Object value : values) {
				// Each value is appended after a space using String.valueOf semantics, so
				// d("load", 3, null) logs "load 3 null".
				sb.append(' ').append(value);
			}
			// This call resolves to the inherited two-string d and not back to the varargs
			// overload, because Java prefers a fixed-arity match.
			d("dev4", sb.toString());
		}
	}
	
	public static void e(String msg){
		e("dev4", msg);
	}
	
	public static void v(String msg){
		obvious("dev4", msg);
	}
}
