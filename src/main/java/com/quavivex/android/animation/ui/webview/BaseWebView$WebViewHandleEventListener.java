package com.quavivex.android.animation.ui.webview;

public interface BaseWebView$WebViewHandleEventListener{
   
   void loadWebView();
   
   void responeViewForAcitityType(String param);
}
