/*
 * Handles a load-more reply for ManHuaActivity: it shows the footer, clears the loading flag,
 * hides the center progress and parses the JSON into a list. An empty list sets the end flag and
 * the no-more-data text; otherwise the items are appended and the adapter is refreshed.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;

import com.android.volley.Response;
import com.quavivex.android.animation.R;

import java.util.List;

/**
 * 加载更多回调
 */
final class ManHuaLoadListener implements Response.Listener<String> {
	
	final ManHuaActivity activity;
	
	ManHuaLoadListener(ManHuaActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void  onResponse(String newsJson) {
			// 解析存储
		activity.footView.setVisibility(View.VISIBLE);
		activity.isLoading = false;
		activity.showCenterProgress(false);
		List beans = VolleyRequest.getJson(newsJson, new JsonListType(this)
				.getType());
		// A null parse result changes neither the list nor the end flag.
		if (beans != null) {
			if (beans.isEmpty()) {
				activity.hasNoMore = true;
				activity.tv_loading.setText(R.string.no_more_data);
			} else {
				activity.listItems.addAll(beans);
				activity.adapter.notifyDataSetChanged();
			}
		}
	};
}
