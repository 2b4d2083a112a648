package com.quavivex.android.ui.widget;

import android.view.View;

/**
 * 该接口允许你控制下拉刷新view在可见或隐藏时自定义的行为. 此方法返回非空的view将会使用自定义目标取代原来的滚动view
 */
public interface ScrollTargetCallback {

    /**
     * 返回自定义的scroll目标view
     * 
     * @return 自定义目标
     */
    View getCustomTargetView();

    /**
     * 指定是否允许拉动刷新
     * 
     * @return true 则允许拉动刷新
     */
    boolean isPullEnabled();

    /**
     * 在下拉刷新view显示时调用
     */
    void onShow();

    /**
     * 在下拉刷新view隐藏时调用
     */
    void onHide();

    void onSnapToTop();
}
