/*
 * Parcelable creator for StaggeredGridView.GridListSavedState: createFromParcel rebuilds the state
 * from a Parcel, and newArray allocates a typed array of the given size.
 */
package com.quavivex.android.animation.staggered;

import android.os.Parcel;
import android.os.Parcelable;

final class GridListSavedStateCreator implements Parcelable.Creator {
	
	@Override
	public final Object createFromParcel(Parcel in) {
		return new StaggeredGridView.GridListSavedState(in);
	}
	
	@Override
	public final Object[] newArray(int size) {
		return new StaggeredGridView.GridListSavedState[size];
	}
}
