package com.quavivex.android.animation.ui.webview;

import android.text.TextUtils;

public class BaseWebView$JSObject {
   final BaseWebView webView;

   
   public BaseWebView$JSObject(BaseWebView baseWebview)
   {
      webView = baseWebview;
   }

   public void viewScroll(String param)
   {
      if ((this.webView != null) && (!TextUtils.isEmpty(param)))
         this.webView.mWidgetScroll = param.equals("true");
   }
}
