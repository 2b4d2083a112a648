/*
 * Declares the recently-read record operations, each reporting success as a boolean, plus a read
 * of every stored record.
 */
package com.quavivex.android.animation.ui.recentlyread;

import java.util.ArrayList;

/** Shared by RecentlyReadBusiness, RecentlyReadData and RecentlyReadDao. */
public interface RecentlyReadeDataIF {
	boolean insertRecentlyReaderInfo(RecentlyReadeInfo info);

	boolean deleteRecentlyReaderInfo(RecentlyReadeInfo info);

	boolean deleteAllRecentlyReaderInfo();

	boolean updateRecentlyReaderInfo(RecentlyReadeInfo info);

	ArrayList<RecentlyReadeInfo> getAllReaderInfo();
}
