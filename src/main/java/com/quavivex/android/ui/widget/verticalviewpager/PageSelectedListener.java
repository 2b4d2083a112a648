package com.quavivex.android.ui.widget.verticalviewpager;

/**
 * 页面被选择监听器
 */
public interface PageSelectedListener {

	/**
	 * 页面被选择时触发。
	 * @param position
	 *            被选择的页面位置。
	 */
	void onPageSelected(int position);

}
