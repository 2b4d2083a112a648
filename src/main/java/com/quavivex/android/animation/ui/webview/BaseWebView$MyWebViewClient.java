package com.quavivex.android.animation.ui.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavivex.android.animation.utils.log.GuoLog;

public class BaseWebView$MyWebViewClient extends WebViewClient {
   final BaseWebView webView;
   
   public BaseWebView$MyWebViewClient(BaseWebView baseWebview) {
      super();
      webView = baseWebview;
   }
   
   @Override
   public void doUpdateVisitedHistory(WebView webview, String url, boolean isReload){
      super.doUpdateVisitedHistory(webview, url, isReload);
   }
   
   @Override
   public void onLoadResource(WebView webview, String url) {
      super.onLoadResource(webview, url);
   }
   
   @Override
   public void onPageFinished(WebView webview, String url) {
      super.onPageFinished(webview, url);
      GuoLog.d(new StringBuilder("BaseWebView--->url=").append(url).toString());
      webView.mHandler.removeMessages(4);
      webView.mHandler.sendEmptyMessage(4);
      webView.responseView();
   }
   
   @Override
   public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
      super.onPageStarted(webview, url, bitmap);
      webView.mWebView.setVisibility(0);
   }
   
   @Override
   public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
      super.onReceivedError(webview, errorCode, description, failingUrl);
      GuoLog.e("--onReceivedError---");
   }
   
   @Override
   public void onReceivedHttpAuthRequest(WebView webview, HttpAuthHandler httpauthhandler, String host, String realm) {
      super.onReceivedHttpAuthRequest(webview, httpauthhandler, host, realm);
   }
   
   @Override
   public void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
      super.onReceivedSslError(webview, sslerrorhandler, sslerror);
      GuoLog.e("--onReceivedSslError---");
   }
   
   @Override
   public void onUnhandledKeyEvent(WebView webview, KeyEvent event){
      super.onUnhandledKeyEvent(webview, event);
      if ((event.getKeyCode() == 4) && (webView.mWebView.canGoBack()))
         webView.mWebView.goBack();
   }
   
   @Override
   public boolean shouldOverrideKeyEvent(WebView webview, KeyEvent event) {
      GuoLog.e(new StringBuilder("--shouldOverrideKeyEvent---event_kc = ").append(event.getKeyCode()).append(",event_ds").append(event.describeContents()).toString());
      return super.shouldOverrideKeyEvent(webview, event);
   }
   
   @Override
   public boolean shouldOverrideUrlLoading(WebView webview, String param) {
      boolean flg = false;
      GuoLog.d(new StringBuilder("BaseWebView--->url=").append(param).toString());
      if (TextUtils.isEmpty(param)) {
         GuoLog.e("BaseWebView--->error url = null");
         flg = true;
      }
      else if ((param.startsWith("android://")) || (this.webView.isGetUrl(param))) {
         Message msg = Message.obtain();
         msg.what = 2;
         msg.obj = param;
         this.webView.mHandler.sendMessage(msg);
         return true;
      }
      return flg;
   }
}
