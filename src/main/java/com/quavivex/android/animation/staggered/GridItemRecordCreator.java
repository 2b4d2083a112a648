/*
 * Parcelable creator for StaggeredGridView.GridItemRecord: createFromParcel rebuilds one record
 * from a Parcel, and newArray allocates a typed array of the given size.
 */
package com.quavivex.android.animation.staggered;

import android.os.Parcel;
import android.os.Parcelable;

final class GridItemRecordCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel in) {
		return new StaggeredGridView.GridItemRecord(in, (byte) 0);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new StaggeredGridView.GridItemRecord[size];
	}
}
