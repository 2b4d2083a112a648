package com.quavivex.android.animation.appframe;

/** App constants. */
public final class ExConst {
	/** Items requested per list page. */
	public static final Integer ADDCOUNT = 20;

	private ExConst() {
	}
}
