/*
 * A clickable text span that opens WebviewActivity with its stored URL and title, passed under the
 * same "ad" and "title" extras that AboutUsActivity.gotoWebpage uses.
 */
package com.quavivex.android.animation.ui.set;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quavivex.android.animation.ui.webview.WebviewActivity;

/**
 * 呼起本地网页
 * 
 */
public class UrlSpan extends ClickableSpan { 
    private String mUrlStr,mTitleStr;
    private Context mContext;
 
    public UrlSpan(Context context, String url, String title) { 
        mContext = context;
        mUrlStr = url;
        mTitleStr = title;
    } 
    @Override 
    public void onClick(View widget) { 
        // Starts from the context given at construction, not from the clicked widget's context.
        Intent intent=new Intent(mContext, WebviewActivity.class);
		intent.putExtra("ad", mUrlStr);
		intent.putExtra("title", mTitleStr);
		mContext.startActivity(intent);
    } 
}
