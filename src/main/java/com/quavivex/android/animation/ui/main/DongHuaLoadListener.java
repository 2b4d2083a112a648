/*
 * Handles a Volley response for the animation list. The response is cast to a JSON string, the
 * footer and loading state on DongHuaActivity are reset, and the parsed items are appended to the
 * activity's list. An empty result marks that there are no more pages, and a null result leaves
 * the list unchanged.
 */
package com.quavivex.android.animation.ui.main;

import android.view.View;

import com.android.volley.Response;

import java.util.List;

/**动画列表请求数据的监听*/
final class DongHuaLoadListener implements Response.Listener {
	
	DongHuaLoadListener(DongHuaActivity activity) {
		this.activity = activity;
	}

	final DongHuaActivity activity;

	@Override
	public final void onResponse(Object response) {
		String json = (String) response;
		activity.footView.setVisibility(View.VISIBLE);
		activity.isLoading = false;
		activity.showCenterProgress(false);

		List dongHuaList = VolleyRequest
					.getJson(json, new DongHuaListTypeToken(this).getType());
		if (dongHuaList != null) {
			if (dongHuaList.isEmpty()) {
				activity.hasNoMore = true;
				activity.tv_loading
						.setText(com.quavivex.android.animation.R.string.donghua_nomore_text);
			} else {
				activity.listItems.addAll(dongHuaList);
				activity.adapter.notifyDataSetChanged();
			}
		}
	}
}
