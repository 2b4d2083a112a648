package com.quavivex.android.animation.share.util;

/**
 * Hooks around a network load, where startPoint is the starting point. Each returns true when it
 * has handled the event itself, or false to let the default handling continue.
 */
public interface ILoadDataCallBack {
	/**
	 * 网络请求前调用此回调函数
	 * 
	 * @param startPoint
	 *            开始点
	 * @param obj
	 * @return true : 如果已经处理 ，false : 需要内部继续处理
	 */
	boolean onPreLoad(String startPoint, Object... obj);

	/**
	 * 网络请求后调用此回调函数
	 * 
	 * @param t
	 * @param startPoint
	 *            开始点
	 * @param bLoadFromServce
	 *            是否来自网络
	 * @param bHasError
	 *            是否出错
	 * @param obj
	 * @return true : 如果已经处理 ，false : 需要内部继续处理
	 */
	boolean onPostLoad(Object t, String startPoint, boolean bLoadFromServce, boolean bHasError, Object... obj);

	/**
	 * 网络请求前调用此回调函数
	 * 
	 * @param startPoint
	 * @param errorInfo
	 * @param obj
	 * @return true : 如果已经处理 ，false : 需要内部继续处理
	 */
	boolean onStartFail(String startPoint, String errorInfo, Object... obj);

	/**
	 * 网络请求错误时调用返回次方法，返回是否进行缺省提示
	 * 
	 * @param error
	 * @param startPoint
	 *            开始点
	 * @param obj
	 * @return true : 如果已经处理 ，false : 需要内部继续处理
	 */
	boolean onFail(Exception error, String startPoint, Object... obj);

}
