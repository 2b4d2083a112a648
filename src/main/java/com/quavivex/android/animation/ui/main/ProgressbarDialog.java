/*
 * A progress dialog that uses the custom progress style and layout, ignores taps outside it and
 * swallows the back key, so neither an outside tap nor the back key closes it.
 */
package com.quavivex.android.animation.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quavivex.android.animation.R;

public class ProgressbarDialog extends Dialog {
	
	public ProgressbarDialog(Context context) {
	
		super(context,R.style.CustomProgressDialog);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.progressbar_dialog);
		// Without this, a tap outside the dialog would dismiss it.
		this.setCanceledOnTouchOutside(false);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// consume the back key
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
