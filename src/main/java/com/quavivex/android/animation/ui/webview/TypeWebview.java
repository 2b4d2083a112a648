package com.quavivex.android.animation.ui.webview;

import android.content.Intent;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BaseActivity;

import java.net.URLDecoder;
import java.util.Map;

public class TypeWebview extends BaseWebView {
   
   public TypeWebview(BaseActivity activity) {
      super(activity);
   }
   
   protected boolean clickEvent(String mClickUrl) {
      boolean flg = true;
      GuoLog.e(new StringBuilder("TypeWebview--->clickEvent url=").append(mClickUrl).toString());
      if (mClickUrl.startsWith("android://booktype")) {
         try {
            String param = mClickUrl.substring(18);
            Map<String, String> maps = CommonUtil.splitKeyValue(param);
            GuoLog.e(new StringBuilder("TypeWebview--->param=").append(param).toString());
            Intent intent = new Intent(this.mActivity, WebviewActivity.class);
            // The title is URL-decoded as UTF-8; a missing title makes decode throw, and the catch
            // only logs it while the method still returns true.
            intent.putExtra("title", URLDecoder.decode(maps.get("title"), "utf-8"));
            intent.putExtra("local_html_tag", new StringBuilder("animation/dmfx/book_list.html").append(param).toString());
            this.mActivity.startActivity(intent);
         }
         catch (Exception e) {
            e.printStackTrace();
            GuoLog.e(e);
         }
      }
      else {
         // Links without the booktype prefix return false; the entry log above is their only
         // trace.
         flg = false;
      }
      return flg;
   }

   public boolean enablePullFresh() {
      // This page offers pull-to-refresh.
      return true;
   }

   public String getEventTag() {
      return TypeWebview.class.getSimpleName();
   }

   public void registerBusiness() {}

   protected boolean response(int flag) {
      GuoLog.d(new StringBuilder("TypeWebview--->response flag=").append(flag).toString());
      return false;
   }

   public void unregisterBusiness() {}
}
