package com.quavivex.android.ui.widget.verticalviewpager;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * {@link VerticalViewPager.SavedState}的创建器.用于创建{@link VerticalViewPager.SavedState}的实例.
 */
final class SavedStateCreator implements ParcelableCompatCreatorCallbacks {
	
	/**
	 * 从{@code Parcel}提取{@code SavedState}.
	 * 
	 * @param parcel
	 *            包含数据的Parcel
	 * @param loader
	 *            class loader.
	 * @return {@code SavedState}
	 */
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        // The loader is handed to SavedState unchanged; this creator adds no state of its own.
        return new VerticalViewPager.SavedState(parcel, loader);
    }

    /**
     * 创建多个{@code SavedState}对象的数组.
     * 
     * @param size
     *            数组长度
     * @return {@code SavedState}对象的数组 
     */
    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array of nulls, sized as requested, for the caller to fill with
        // SavedState objects.
        return new VerticalViewPager.SavedState[size];
    }
}
