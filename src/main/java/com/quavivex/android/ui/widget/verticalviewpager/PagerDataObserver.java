package com.quavivex.android.ui.widget.verticalviewpager;

import android.database.DataSetObserver;

/**
 * 适配器中数据改变时，通知{@link VerticalViewPager}。
 */
final class PagerDataObserver extends DataSetObserver {
	/**
	 * The pager is fixed at construction, and this observer refreshes only that pager.
	 */
	final VerticalViewPager pager;

    PagerDataObserver(VerticalViewPager pager) {
        super();

        this.pager = pager;
    }

    @Override
    public final void onChanged() {
        // The associated adapter has been changed, refresh the pager.
    	pager.dataSetChanged();
    }

    /**
     * Invalidation is handled the same as a change: the pager rereads its adapter either way.
     */
    @Override
    public final void onInvalidated() {
        // The associated adapter has been invalidated, refresh the pager.
    	pager.dataSetChanged();
    }
}
