/*
 * Hides mComicPlayerTip with GONE when clicked, so the tip no longer takes layout space.
 */
package com.quavivex.android.animation.ui.player;

import android.view.View;

final class ComicTipCloseListener implements View.OnClickListener {

    final ComicPlayerActivity activity;

    ComicTipCloseListener(ComicPlayerActivity comicplayeractivity)
    {
        activity = comicplayeractivity;
    }

    @Override
	public final void onClick(View view)
    {
        activity.mComicPlayerTip.setVisibility(View.GONE);
    }
}
