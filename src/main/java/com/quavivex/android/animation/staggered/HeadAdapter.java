/*
 * RecyclerView adapter base that lays out an optional header row, the subclass's body rows and an
 * optional footer row, in that order. Item count, view type and binding all split positions by the
 * header and body counts. Subclasses therefore supply only the body count, body types and body
 * binding, and they work in body-relative positions.
 */
package com.quavivex.android.animation.staggered;

import android.support.v7.widget.RecyclerView;

public abstract class HeadAdapter<VH extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<VH> {

	public static final int NO_COUNT = 0;
	public static final int HAS_COUNT = NO_COUNT + 1;

	/**
	 * Body types from getItemType must avoid these two values, 32767 and 65534, or body rows would
	 * share a view type with the header or footer.
	 */
	public static final int HEADER_TYPE = Short.MAX_VALUE;
	public static final int FOOTER_TYPE = Short.MAX_VALUE * 2;

	private boolean mShowHeader;

	private boolean mShowFooter;

	public int getBodyPosition(int position) {
		return (mShowHeader ? position - 1 : position);
	}

	public abstract int getCount();

	public int getFooterCount() {
		return (mShowFooter ? HAS_COUNT:NO_COUNT);
	}

	public int getHeaderCount() {
		return (mShowHeader ? HAS_COUNT:NO_COUNT);
	}

	@Override
	public final int getItemCount() {

		return (getCount() + getHeaderCount() + getFooterCount());
	}

	public int getItemType(int position) {
		return 0;
	}

	@Override
	public final int getItemViewType(int position) {

		// With the header and footer shown and 3 body rows, position 0 is the header, positions 1
		// to 3 are body rows 0 to 2, and position 4 is the footer.
		if (position < getHeaderCount()) {
			return HEADER_TYPE;
		} else if (position < (getCount() + getHeaderCount())) {
			return getItemType(position - getHeaderCount());
		}
		return FOOTER_TYPE;
	}

	public int getPosition(int bodyPosition) {

		return (mShowHeader ? bodyPosition + 1 : bodyPosition);
	}

	public abstract void onBindBodyHolder(VH vH, int position);

	public void onBindFootHoder(VH vH, int position) {

	}

	public void onBindHeadHoder(VH vH, int position) {

	}

	@Override
	public final void onBindViewHolder(VH vH, int position) {

		if (position < getHeaderCount()) {

			onBindHeadHoder(vH, position);
		} else if (position < (getCount() + getHeaderCount())) {
			onBindBodyHolder(vH, (position - getHeaderCount()));
		} else {
			// The footer index is always 0 here, since only one footer row can exist.
			onBindFootHoder(vH, (position - (getHeaderCount() + getCount())));
		}
	}
	
	public void setFooterViewShow(boolean showFooter) {
		// Changes the flag without notifying the RecyclerView, so the caller must refresh the list
		// itself.
		if (mShowFooter != showFooter) {
			mShowFooter = showFooter;
		}
	}

	public void setFooterViewShowRefresh(boolean showFooter, int position) {

		// The caller passes the footer's adapter position, which is getCount() + getHeaderCount().
		if (mShowFooter != showFooter) {
			mShowFooter = showFooter;
			// The footer row comes in or goes out at position.
			if (showFooter) {
				notifyItemInserted(position);
			} else {
				notifyItemRemoved(position);
			}
		}
	}

	public void setHeadViewShowRefresh(boolean showHeader) {

		if (mShowHeader != showHeader) {

			mShowHeader = showHeader;
			// The header row comes in or goes out at position 0.
			if (showHeader) {
				notifyItemInserted(0);
			} else {
				notifyItemRemoved(0);
			}
		}
	}

	public void setHeaderViewShow(boolean showHeader) {

		// Like setFooterViewShow, this changes the flag without notifying, so the body rows shift
		// by one without any change event.
		if (mShowHeader != showHeader) {
			mShowHeader = showHeader;
		}
	}
}
