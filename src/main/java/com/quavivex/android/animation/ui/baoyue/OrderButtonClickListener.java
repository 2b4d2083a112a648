/*
 * Decides what the order button does: unsubscribe if the content is already ordered, buy if
 * OrderCheck allows it, and otherwise show a toast saying ordering is unavailable. It reads
 * mStrContentId, so it depends on the bottom bar staying hidden until the detail reply sets that
 * id.
 */
package com.quavivex.android.animation.ui.baoyue;

import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.basemodule.util.OrderCheck;

final class OrderButtonClickListener implements View.OnClickListener{
	final BaoyueDetailInfoActivity activity;
	OrderButtonClickListener(BaoyueDetailInfoActivity activity){
	    this.activity = activity;
	}
	@Override
	@SuppressWarnings("FeatureEnvy")
		public final void onClick(View v) {
	    if (activity.mProductsBusiness.isOrder(activity.mStrContentId)) {//是否订购过
		activity.OrderUnsubscribe();
	    } else if(OrderCheck.isAvailable(activity)){
		activity.buyBaoyue();
	    }else{
		activity.showToast(activity.getResources().getString(R.string.animation_baoyue_unable));
	    }

	}
    }
