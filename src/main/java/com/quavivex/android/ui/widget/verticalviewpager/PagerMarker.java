package com.quavivex.android.ui.widget.verticalviewpager;

/**
 * 标记接口.
 */
interface PagerMarker {
}
