/*
 * Routes taps on the about-us screen's views to the owning activity. The three phone entries dial
 * fixed numbers. The product image with id product_aidongman_iv opens an in-app page whose title
 * joins two string resources. The site entry and the other product image open the system browser.
 */
package com.quavivex.android.animation.ui.set;

import android.view.View;

import com.quavivex.android.animation.R;

final class AboutUsClickListener implements View.OnClickListener{

    final AboutUsActivity activity;
    
    AboutUsClickListener(AboutUsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	
        // The id decides the action, and a view whose id matches no case does nothing.
        switch (v.getId()) {
        case R.id.customer_call_tv:
        	activity.callPhone("4000-12-34-56");
        	break;
        case R.id.customer_call_tv2:
        	activity.callPhone("55555");
        	break;
        case R.id.product_aidongman_iv:
        	activity.gotoWebpage("http://www.comics.example", activity.getString(R.string.aboutdigua)+activity.getString(R.string.aboutdigua_version));
        	break;
        case R.id.customer_call_tv3:
        	activity.callPhone("05551234567");
        	break;
        case R.id.office_web_site_tv:
        	activity.gotoSystemWeb("http://portal.example");
        	break;
        case R.id.product_leyue_iv:
        	activity.gotoSystemWeb("http://www.reading.example");
        	break;
        }
    }
}
