/*
 * Two callbacks with no arguments and no result, one for each visibility change of the pull view.
 */
package com.quavivex.android.ui.widget;

/**
 * 下拉刷新视图在显示或隐藏时执行回调接口
 */
public interface PullListener {

    public void onPullIn();

    void onPullOut();
}
