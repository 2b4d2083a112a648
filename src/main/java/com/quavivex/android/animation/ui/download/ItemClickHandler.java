/*
 * Turns a tap on a finished row into a player launch. The row's task gives the chapter bean from
 * extra and the book ids from tag. DownloadBusinessUtil then collects the chapter's local files,
 * and the prefix of outBookId chooses the player.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;

import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.animation.bean.PlayerBean;
import com.quavivex.android.animation.ui.player.ComicPlayerActivity;
import com.quavivex.android.animation.ui.player.VideoPlayerActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.common.json.BeanJsonConverter;

import java.util.Map;

/** Opens a finished chapter from its files: comics ("1..." ids) in the reader, animation ("2...") in the player. */
final class ItemClickHandler implements DownloadDetailAdapter.DownloadDetailOnItemClickListener {
	private final DownloadDetailActivity activity;

	ItemClickHandler(DownloadDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClickListener(View v, int position) {
		DownloadTaskInfo info = activity.mDownloadTaskInfos.get(position);
		DownloadBookDescriptBean bean = BeanJsonConverter.fromJson(info.extra, DownloadBookDescriptBean.class);
		// tag holds key-value pairs, and bookId and outBookId are read from them.
		Map<String, String> ids = CommonUtil.splitKeyValue(info.tag);
		String bookId = ids.get("bookId");
		String outBookId = ids.get("outBookId");
		PlayerBean files = DownloadBusinessUtil.getPlayResource(activity.mDownloadBusiness, bookId, outBookId, bean.getSubContentID());
		if (outBookId.startsWith("2")) {
			// Animation plays only the first file in the list.
			VideoPlayerActivity.enterActivity4Path(activity, files.mUrls.get(0));
		} else {
			// The comic reader gets every file in list order, together with the chapter title.
			ComicPlayerActivity.enterActivity4Path(activity, files.getmTitle(), files.mUrls.toArray(new String[0]));
		}
	}
}
