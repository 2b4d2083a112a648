/*
 * Checks that a HeadAdapter over a three-item body reports each header or footer toggle to its
 * observers as a one-row insert or removal, and counts those rows in getItemCount.
 */
package com.quavivex.android.animation.staggered;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeadAdapterTest {

	/** Showing or hiding the header or footer adds or takes one row: the list hears an insert or a removal there. */
	@Test
	public void headerAndFooterRowsComeAndGo() {
		// The body has three items. Binding and view creation are empty because the test only
		// counts rows and observer events and never lays anything out.
		HeadAdapter<RecyclerView.ViewHolder> adapter = new HeadAdapter<RecyclerView.ViewHolder>() {
			public int getCount() { return 3; }
			public void onBindBodyHolder(RecyclerView.ViewHolder holder, int position) { }
			public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) { return null; }
		};
		// Each event is recorded as its sign plus its start position, so the final list pins both
		// the kind and the place of every notification. A stray onItemRangeChanged would add a ~
		// entry and fail the comparison.
		final List<String> heard = new ArrayList<String>();
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			public void onItemRangeInserted(int start, int count) { heard.add("+" + start); }
			public void onItemRangeRemoved(int start, int count) { heard.add("-" + start); }
			public void onItemRangeChanged(int start, int count) { heard.add("~" + start); }
		});
		adapter.setHeadViewShowRefresh(true);
		// The footer follows the header and three body rows, so its position is 1 + 3 = 4. That is
		// the index passed here and the start the insert reports.
		adapter.setFooterViewShowRefresh(true, 4);
		// Three body rows plus the header and the footer gives 5.
		assertEquals(5, adapter.getItemCount());
		adapter.setFooterViewShowRefresh(false, 4);
		adapter.setHeadViewShowRefresh(false);
		// Events arrive in call order: header in at 0, footer in at 4, footer out at 4, header out
		// at 0. Removing the footer first keeps its index 4 valid.
		assertEquals(Arrays.asList("+0", "+4", "-4", "-0"), heard);
	}
}
