package com.quavivex.android.animation.ui.main;

import android.view.View;

import com.quavivex.android.animation.communication.tuijian.packet.TuijianSubjectListPacket;

/** The ranking list's retry: asks for the subject list again, whose reply asks for the books. */
final class RetryClickListener implements View.OnClickListener {
	final PaiHangActivity activity;

	RetryClickListener(PaiHangActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.ll_retry.setVisibility(View.GONE);
		activity.showCenterProgress(true);
		TuijianSubjectListPacket packet = new TuijianSubjectListPacket();
		packet.setTag(activity.getEventTag());
		packet.bUseCache = true;
		packet.start = "0";
		packet.count = "100";
		activity.mTuijianBussiness.getTuijianSubjectList(packet);
	}
}
