/*
 * Staggered grid built on ExtendableListView. layoutItems places each adapter view in a column
 * kept per position in mRecords, so items keep their columns across relayouts. Records are cleared
 * when the adapter changes, rebuilt for columns lost after a rotation, and saved with the scroll
 * offset in the instance state.
 */
package com.quavivex.android.animation.staggered;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * Staggered grid: each item goes to the column it was first given (the shortest one at that time),
 * 2 columns in portrait, 4 in landscape, with 13dp gaps; headers and footers span the width.
 */
public class StaggeredGridView extends ExtendableListView {
	private final int mItemMargin;
	private SparseArray<GridItemRecord> mRecords = new SparseArray<GridItemRecord>();

	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Rounded to the nearest pixel; at density 1.5 this is 19.5 + 0.5, giving 20.
		mItemMargin = (int) (13 * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public int getColumnCount() {
		return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 2;
	}

	public int getColumnWidth() {
		int columns = getColumnCount();
		// Margins sit outside and between columns. Example: width 720, no padding, margin 26 and 2
		// columns give (720 - 78) / 2 = 321.
		return (getWidth() - getPaddingLeft() - getPaddingRight() - mItemMargin * (columns + 1)) / columns;
	}

	@Override
	protected int layoutItems(int first, int count, int top, int width) {
		int columns = getColumnCount();
		int columnWidth = getColumnWidth();
		int[] bottoms = new int[columns];
		for (int c = 0; c < columns; c++) {
			bottoms[c] = top;
		}
		for (int i = 0; i < count; i++) {
			GridItemRecord record = mRecords.get(i);
			// A stored column beyond the current count, as after turning from 4 columns to 2, is
			// replaced by the shortest column at this point.
			if (record == null || record.column >= columns) {
				record = new GridItemRecord();
				record.column = shortest(bottoms);
				mRecords.put(i, record);
			}
			int c = record.column;
			// In the example above, column 1 starts at 26 + (321 + 26) = 373.
			int left = getPaddingLeft() + mItemMargin + c * (columnWidth + mItemMargin);
			// Each item sits one margin below its column's bottom, and that column's bottom
			// becomes the item's bottom.
			bottoms[c] = layoutChild(getChildAt(first + i), left, bottoms[c] + mItemMargin, columnWidth);
		}
		int bottom = top;
		for (int b : bottoms) {
			bottom = Math.max(bottom, b);
		}
		// The tallest column gives the bottom, plus one closing margin when there is any item.
		return count > 0 ? bottom + mItemMargin : bottom;
	}

	private static int shortest(int[] bottoms) {
		int best = 0;
		for (int c = 1; c < bottoms.length; c++) {
			// Strict less-than, so ties go to the leftmost column.
			if (bottoms[c] < bottoms[best]) {
				best = c;
			}
		}
		return best;
	}

	@Override
	public void setAdapter(android.widget.ListAdapter adapter) {
		// Cleared first so the new adapter's items get fresh columns.
		mRecords.clear();
		super.setAdapter(adapter);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		GridListSavedState state = new GridListSavedState(super.onSaveInstanceState());
		state.scrollOffset = mScrollOffset;
		state.records = mRecords;
		return state;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof GridListSavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		GridListSavedState ss = (GridListSavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Applied at the next layout, which clamps it to the content height.
		mScrollOffset = ss.scrollOffset;
		if (ss.records != null) {
			mRecords = ss.records;
		}
		requestLayout();
	}

	/** The column an item was placed in. */
	static class GridItemRecord implements Parcelable {
		public static final Parcelable.Creator CREATOR = new GridItemRecordCreator();
		int column;

		GridItemRecord() {
		}

		GridItemRecord(Parcel in, byte unused) {
			column = in.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			out.writeInt(column);
		}
	}

	/** Scroll offset and column records of the grid. */
	static class GridListSavedState extends View.BaseSavedState {
		public static final Parcelable.Creator CREATOR = new GridListSavedStateCreator();
		int scrollOffset;
		SparseArray<GridItemRecord> records;

		GridListSavedState(Parcelable superState) {
			super(superState);
		}

		@SuppressWarnings("unchecked")
		GridListSavedState(Parcel in) {
			super(in);
			scrollOffset = in.readInt();
			// Read in the order writeToParcel writes: super state, offset, records.
			records = (SparseArray<GridItemRecord>) (SparseArray<?>) in.readSparseArray(GridItemRecord.class.getClassLoader());
		}

		@Override
		@SuppressWarnings("unchecked")
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(scrollOffset);
			out.writeSparseArray((SparseArray<Object>) (SparseArray<?>) records);
		}
	}
}
