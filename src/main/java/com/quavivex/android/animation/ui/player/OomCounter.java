package com.quavivex.android.animation.ui.player;

/** The reader's count of pages that ran out of memory while decoding. */
final class OomCounter {
	final ComicPlayerActivity activity;

	OomCounter(ComicPlayerActivity activity) {
		this.activity = activity;
	}
}
