/*
 * Passes a theme resource through to Dialog, as ExActivityDialog does with its style.
 */
package com.quavivex.android.animation.appframe;

import android.app.Dialog;
import android.content.Context;

/** The app's dialog base. */
public abstract class ExBaseDialog extends Dialog {

	public ExBaseDialog(Context context, int theme) {
		super(context, theme);
	}
}
