package com.quavivex.android.animation.ui.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseView;
import com.quavivex.android.animation.appframe.ExCommonG;
import com.quavivex.android.animation.ui.activity.util.ShakeSenserLisener;
import com.quavivex.android.animation.ui.activity.util.ShakeSenserLisener.IShakeLisenerInterface;
import com.quavivex.android.animation.ui.bookinfo.BookInfoAnimationActivity;
import com.quavivex.android.animation.ui.bookinfo.BookInfoCartoonActivity;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.animation.utils.log.YangwqLog;
import com.quavivex.android.basemodule.appframe.BaseActivity;
import com.quavivex.android.basemodule.appframe.BaseG;
import com.quavivex.android.common.file.FileUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebViewClient;

public abstract class BaseWebView extends ExBaseView {

	/**
	 * Message codes for mHandler; FLAG_GOTO_ANDROID, FLAG_CLOSE_PROCESS and FLAG_SHAKE are sent
	 * from this class, and the others are only received here.
	 */
	public static final int FLAG_CLOSE_PROCESS = 4;
	public static final int FLAG_DELAY_LOAD = 1;
	public static final int FLAG_DELAY_RELOAD = 5;
	public static final int FLAG_FINISH_ACTIVITY = 7;
	public static final int FLAG_GOTO_ANDROID = 2;
	public static final int FLAG_SHAKE = 6;
	public static final int FLAG_START_SHAKE = 8;
	public static final int FLAG_STOP_SHAKE = 9;
	/**
	 * Codes that responseView passes to response: 0 for the bridge status "sucess", 1 for "empty"
	 * and 2 for "error".
	 */
	public static final int RESPONSE_EMPTY = 1;
	public static final int RESPONSE_ERROR = 2;
	public static final int RESPONSE_SUCESS = 0;

	/** 展示title */
	private boolean showTitle;
	private String titleStr;
	private View mBsView;
	protected WebView mWebView;
	/** The site of the page this screen opened: links to other sites open in the browser, without the JS bridge. */
	String mHost;
	/**
	 * Name of the marker file in this page's cache folder; only its modification time matters, as
	 * the time of the last cache clear.
	 */
	private static final String TIMESTAMP = ".timestamp";

	/**
	 * The object exposed to pages as objCT; responseView reads its result status after each page
	 * finishes.
	 */
	LoadResultFromJs mResultFromJs;
	/**
	 * Created on the first shake start and reused after that.
	 */
	ShakeSenserLisener mShakeSenserLisener = null;

	/**
	 * Built with no looper argument, so it runs on the thread that constructs the view, and every
	 * WebView call below happens there whoever posted the message.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			GuoLog.d("BaseWebView--->handleMessage msg=" + msg.what);
			switch (msg.what) {
			// The host is recorded before loading so that shouldOverrideUrlLoading keeps later
			// links to the same host in this view and sends others to an external app.
			case FLAG_DELAY_LOAD:
				mHost = Uri.parse((String) msg.obj).getHost();
				mWebView.loadUrl((String) msg.obj);
				break;
			case FLAG_GOTO_ANDROID:
				clickEvent((String) msg.obj);
				break;
			// Goes out to the pool and straight back to the UI thread, which defers the injection
			// instead of running it inside this message; it only fires when isGetUrl accepts the
			// current page, and the base class accepts none.
			case FLAG_CLOSE_PROCESS:
				mActivity.getThreadPool().addTask(new Runnable() {
					public void run() {
						mActivity.runOnUiThread(new Runnable() {
							public void run() {
								if (isGetUrl(mWebView.getUrl())) {
									// Hands the body HTML and then the page's getParam() result
									// back to native code through the objCT bridge.
									mWebView.loadUrl("javascript:window.objCT.onLoadSuccess(document.body.innerHTML)");
									mWebView.loadUrl("javascript:window.objCT.getGetParam(getParam())");
								}
							}
						});
					}
				});
				break;
			case FLAG_DELAY_RELOAD:
				// Reloads the page bundled in the app assets.
				mWebView.loadUrl("file:///android_asset/animation/dmfx/index.html");
				break;
			case FLAG_SHAKE:
				GuoLog.d("js--->btnshake=");
				break;
			case FLAG_START_SHAKE:
				// The flag must be true before onResume, which returns early while it is false;
				// the stop branch calls onPause before clearing it for the same reason.
				mIsInShakeHtml = true;
				mShakeActionInterface.onResume();
				break;
			case FLAG_STOP_SHAKE:
				mShakeActionInterface.onPause();
				mIsInShakeHtml = false;
				break;

			default:
				break;
			}

		};
	};

	/** 网页 Chrome 客户端 **/
	WebChromeClient client = new WebChromeClient() {
	};
	/**
	 * Set through JSObject.viewScroll and read by isScroll.
	 */
	boolean mWidgetScroll = false;
	protected static boolean isWebWigedtScroll = false;

	/**
	 * Field initializers have already run here, so mShakeActionInterface is non-null when handed
	 * to WebviewActivity. The cache folder is created before any marker can be written.
	 * getEventTag is called before subclass fields are set, so every implementation returns a
	 * constant.
	 */
	public BaseWebView(BaseActivity activity) {
		super(activity);
		CommonUtil.mkdirs(getCachePath());
		if (activity instanceof WebviewActivity)
			((WebviewActivity) activity).setmShakeActionInterface(mShakeActionInterface);
		// The page: title bar over the web view, with the JS bridge "objCT" the pages call.
		setmBsView(bindView(R.layout.bs_web_view, this));
		mWebView = (WebView) getmBsView().findViewById(R.id.bs_webview);
		mResultFromJs = new LoadResultFromJs(this, mHandler);
		// JavaScript must be on before pages can call the objCT bridge added next.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(mResultFromJs, "objCT");
		mWebView.setWebViewClient(new MyWebViewClient(this));
		mWebView.setWebChromeClient(client);
		// Clears right after setup when the marker is missing or stale; the clear rewrites the
		// marker, which starts a new 24-hour window.
		if (isDeleteCache()) {
			deleteCache();
		}
	}

	/** 删除webview缓存 **/
	public void deleteCache() {
		// Clears the WebView cache including disk files, then rewrites the marker so isDeleteCache
		// reports fresh for another day; the marker is written even when the web view is null.
		if (mWebView != null)
			mWebView.clearCache(true);
		createTimestampFile();
	}

	private String getTimestampFile() {
		return getCachePath() + "/" + TIMESTAMP;
	}

	/** 创建一个时间戳的文件表示已经删除webcache **/
	private void createTimestampFile() {
		try {
			// The content is the event tag, but only the file's modification time is ever read
			// back; a write failure is logged and the marker stays as it was.
			FileUtil.writeFile(getTimestampFile(), getEventTag().getBytes());
		} catch (IOException e) {
			e.printStackTrace();
			GuoLog.e(e);
		}
	}

	/** 检查时间戳是否过期-过期需要删除cache **/
	protected boolean isDeleteCache() {
		// 86400000 ms is 24 hours: a marker last modified at 09:00 makes this true from 09:00 the
		// next day on, and a missing marker makes it true at once.
		File file = new File(getTimestampFile());
		return file.exists() == false || System.currentTimeMillis() >= file.lastModified() + 86400000L;
	}

	@Override
	protected ExCommonG.Data I() {
		return CommonUtil.I();
	}

	@Override
	protected BaseG G() {
		return CommonUtil.G();
	}

	/** 绑定视图 **/
	protected View bindView(int rid, ViewGroup parent) {
		// Inflating with a parent attaches the layout to it and returns the parent, so the result
		// is this view, not the layout's root; getmBsView lookups therefore search this view's
		// children.
		ViewGroup root = (ViewGroup) mActivity.getLayoutInflater().inflate(rid, parent);
		return root;
	}

	final String getCachePath() {
		// One folder per subclass under the shared web cache directory, named by getEventTag, so
		// each page type keeps its own marker.
		return CommonUtil.getWebCacheDir() + "/" + getEventTag();
	}

	/** 标签简单类名 **/
	public abstract String getEventTag();

	/** 点击事件 **/
	protected abstract boolean clickEvent(String url);

	/** 响应 **/
	protected abstract boolean response(int flag);

	/** 是否可以刷新 **/
	public abstract boolean enablePullFresh();

	/**
	 * Called from onPageFinished; any status other than the three strings, including null, calls
	 * response not at all.
	 */
	public void responseView() {
		if ("sucess".equals(mResultFromJs.getResultStatus())) {
			response(0);
		} else if ("empty".equals(mResultFromJs.getResultStatus())) {
			response(1);
		} else if ("error".equals(mResultFromJs.getResultStatus())) {
			response(2);
		}
	}

	/** 返回 **/
	private View.OnClickListener onBackOnClickListener = new View.OnClickListener() {
		// Shared by the back arrow and the title text: either one finishes the hosting activity.
		public void onClick(View v) {
			mActivity.finish();
		};
	};

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		GuoLog.d("BaseWebView--->onDetachedFromWindow");
	}

	/**
	 * Stores the flag and text, then applies them; passing false does not hide a title bar that is
	 * already visible.
	 */
	public void setShowTitle(boolean show, String title) {
		showTitle = show;
		titleStr = title;
		showTitle();
	}

	/** 显示title **/
	final void showTitle() {
		// tv_title serves both as a back target and as the title text; an empty titleStr keeps the
		// text from the layout, and the bar is only ever made visible, never hidden.
		if (isShowTitle()) {
			RelativeLayout titleLayout = (RelativeLayout) getmBsView().findViewById(R.id.rlayout_title);
			ImageView backImg = (ImageView) getmBsView().findViewById(R.id.img_back);
			TextView backTv = (TextView) getmBsView().findViewById(R.id.tv_title);
			backImg.setOnClickListener(onBackOnClickListener);
			backTv.setOnClickListener(onBackOnClickListener);
			TextView titleTv = (TextView) getmBsView().findViewById(R.id.tv_title);
			if (!TextUtils.isEmpty(titleStr)) {
				titleTv.setText(titleStr);
			}
			titleLayout.setVisibility(View.VISIBLE);
		}

	}

	public void showLoadingProgress(boolean show) {
		// Only a PullRefreshActivity has the center progress; in any other activity this does
		// nothing.
		if (!(mActivity instanceof PullRefreshActivity))
			return;
		PullRefreshActivity act = (PullRefreshActivity) mActivity;
		act.showCenterProgress(show);
	}

	public boolean isShowTitle() {
		return showTitle;
	}

	protected boolean isGetUrl(String url) {
		return false;
	}

	/**
	 * Reflects through WebView's private provider to its core object and native handle, then
	 * registers http and https as local schemes; any lookup or call failure is only logged.
	 */
	final void enableCrossDomainGE_SDK15() {
		Field field;
		try {
			field = WebView.class.getDeclaredField("mProvider");
			field.setAccessible(true);
			Object o = field.get(mWebView);
			field = o.getClass().getDeclaredField("mWebViewCore");
			field.setAccessible(true);
			Object webViewCore = field.get(o);
			field = o.getClass().getDeclaredField("mNativeClass");
			field.setAccessible(true);
			Object nativeClass = field.get(o);
			Method m = webViewCore.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal", int.class, String.class);
			m.setAccessible(true);
			m.invoke(webViewCore, nativeClass, "http");
			m.invoke(webViewCore, nativeClass, "https");
		} catch (Exception e) {
			GuoLog.d(e.toString());
		}
	}

	/** 通过反射将 http 与 https 注册为本地协议 **/
	final void enableCrossDomainUnderSDK15() {
		// Reads mWebViewCore directly from WebView and calls the one-argument native method;
		// failures are printed and logged, never rethrown.
		Field field;
		try {
			field = WebView.class.getDeclaredField("mWebViewCore");
			field.setAccessible(true);
			Object mWebViewCore = field.get(mWebView);
			Method nativeRegisterURLSchemeAsLocal = mWebViewCore.getClass().getDeclaredMethod("nativeRegisterURLSchemeAsLocal", String.class);
			nativeRegisterURLSchemeAsLocal.setAccessible(true);
			nativeRegisterURLSchemeAsLocal.invoke(mWebViewCore, "http");
			nativeRegisterURLSchemeAsLocal.invoke(mWebViewCore, "https");
		} catch (Exception e) {
			e.printStackTrace();
			GuoLog.e(e);
		}
	}

	public WebView getWebview() {
		return mWebView;
	}

	public int getScrollYPos() {
		// Returns 0 before the web view exists, otherwise its vertical scroll offset in pixels.
		if (mWebView == null)
			return 0;
		return mWebView.getScrollY();
	}

	protected String getUserInfo() {
		return null;
	}

	/** 跳转到书籍详情 **/
	protected void gotoBookDetail(String outBookId, String bookId) {
		// Picks the detail screen by the outBookId prefix via DmfxConst: "2L7" opens the animation
		// screen and "1C7" the cartoon screen, each given bookId. A null, empty or unknown prefix
		// is only logged.
		if (DmfxConst.isFufuAnimation(outBookId) || DmfxConst.isQuavivexAnimation(outBookId)) {
			Intent intent = new Intent(mActivity, BookInfoAnimationActivity.class);
			intent.putExtra(BookInfoAnimationActivity.BOOKINFO_ANIMATION_GET_BOOK_ID, bookId);
			mActivity.startActivity(intent);
		} else if (DmfxConst.isFufuCartoon(outBookId) || DmfxConst.isQuavivexCartoon(outBookId)) {
			Intent intent = new Intent(mActivity, BookInfoCartoonActivity.class);
			intent.putExtra("bookinfo_cartton_get_book_id", bookId);
			mActivity.startActivity(intent);
		} else {
			GuoLog.e("BaseWebview--->clickEvent 书籍详情类型错误" + "  outBookId=" + outBookId + ";bookId=" + bookId);
		}
	}

	public static boolean isWebWigedtScroll() {
		return isWebWigedtScroll;
	}

	public boolean isScroll() {
		return mWidgetScroll;
	}

	public View getmBsView() {
		return mBsView;
	}

	public void setmBsView(View mBsView) {
		this.mBsView = mBsView;
	}

	/**
	 * Listener given to the sensor: a shake posts FLAG_SHAKE, whose handler branch only logs, and
	 * isVibrator always answers true.
	 */
	ShakeSenserLisener.IShakeLisenerInterface mShakeLisenerInterface = new ShakeSenserLisener.IShakeLisenerInterface() {

		@Override
		public void shake() {
			mHandler.sendEmptyMessage(FLAG_SHAKE);
		}

		@Override
		public boolean isVibrator() {
			return true;
		}
	};
	/**
	 * True only between FLAG_START_SHAKE and FLAG_STOP_SHAKE; it gates both callbacks below so the
	 * sensor runs only for a page that turned it on.
	 */
	boolean mIsInShakeHtml = false;
	/**
	 * Given to WebviewActivity by the constructor and also called by the start and stop branches
	 * of mHandler.
	 */
	private WebviewActivity.IShakeActionInterface mShakeActionInterface = new WebviewActivity.IShakeActionInterface() {

		@Override
		public void onResume() {
			YangwqLog.d("BaseWebView.startShake", getEventTag(), "mIsInShakeHtml", mIsInShakeHtml);
			// Returns early unless a shake page is active; otherwise builds the sensor listener
			// once and starts it.
			if (!mIsInShakeHtml) {
				return;
			}
			if (mShakeSenserLisener == null) {
				mShakeSenserLisener = new ShakeSenserLisener(mActivity);
				mShakeSenserLisener.setmShakeLisenerInterface(mShakeLisenerInterface);
			}
			mShakeSenserLisener.start();
		}

		@Override
		public void onPause() {
			YangwqLog.d("BaseWebView.stopShake", getEventTag(), "mIsInShakeHtml", mIsInShakeHtml);
			// Stops the sensor only while a shake page is active and a listener has been created.
			if (!mIsInShakeHtml) {
				return;
			}
			if (mShakeSenserLisener != null) {
				mShakeSenserLisener.stop();
			}
		}
	};

	/**
	 * Carries a page's scroll state back to the owning view.
	 */
	public static class JSObject {
	   final BaseWebView webView;

   
	   public JSObject(BaseWebView baseWebview)
	   {
	      webView = baseWebview;
	   }

	   public void viewScroll(String param)
	   {
	      // Only the exact string "true" sets the flag; any other non-empty value clears it, and
	      // null or empty leaves it unchanged.
	      if ((this.webView != null) && (!TextUtils.isEmpty(param)))
	         this.webView.mWidgetScroll = param.equals("true");
	   }
	}

	public static class MyWebViewClient extends WebViewClient {
	   /**
	    * The owning view, through which the client reaches its handler, mHost and hooks.
	    */
	   final BaseWebView webView;
   
	   public MyWebViewClient(BaseWebView baseWebview) {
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
	      // Removing first leaves at most one FLAG_CLOSE_PROCESS queued when pages finish in quick
	      // succession.
	      webView.mHandler.removeMessages(FLAG_CLOSE_PROCESS);
	      webView.mHandler.sendEmptyMessage(FLAG_CLOSE_PROCESS);
	      // The bridge status is read right away, before the queued close-process message runs.
	      webView.responseView();
	   }
   
	   @Override
	   public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
	      super.onPageStarted(webview, url, bitmap);
	      // The web view is made visible as soon as any page starts loading.
	      webView.mWebView.setVisibility(View.VISIBLE);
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
	      // Back keys that the page did not consume step back through the web view's history when
	      // there is any.
	      if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (webView.mWebView.canGoBack()))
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
	         // Posted instead of called, so clickEvent runs on the handler's thread after this
	         // callback has returned.
	         Message msg = Message.obtain();
	         msg.what = FLAG_GOTO_ANDROID;
	         msg.obj = param;
	         this.webView.mHandler.sendMessage(msg);
	         return true;
	      }
	      else if (param.startsWith("http") && !TextUtils.equals(Uri.parse(param).getHost(), this.webView.mHost)) {
	         // startsWith("http") also matches https; if mHost was never set, every http link that
	         // has a host opens in an external app.
	         webview.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(param)));
	         return true;
	      }
	      return flg;
	   }
	}

	public interface WebViewHandleEventListener{
   
	   void loadWebView();
   
	   void responeViewForAcitityType(String param);
	}
}
