package com.quavivex.android.animation.ui.webview;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BaseActivity;

import java.util.Map;

public class RankWebview extends BaseWebView {
   
   public RankWebview(BaseActivity activity) {
      super(activity);
   }

   @Override
   protected boolean clickEvent(String url) {
      boolean flg = true;
      // substring(21) removes the 20-character prefix and one separator, leaving the query for
      // splitKeyValue; the ids go on unchecked, and gotoBookDetail logs unknown prefixes.
      if (url.startsWith("android://bookdetail")) {
         Map<String, String> map = CommonUtil.splitKeyValue(url.substring(21));
         this.gotoBookDetail(map.get("outBookId"), map.get("bookId"));
      }
      else {
        // Unrecognised links are logged and return false.
        GuoLog.e(new StringBuilder("RankWebview--->clickEvent url=").append(url).toString());
        flg = false;
      }
      return flg;
   }

   @Override
   public boolean enablePullFresh() {
     return true;
   }

   @Override
   public String getEventTag() {
     // Constant tag that also names this page's cache folder.
     return RankWebview.class.getSimpleName();
   }

   @Override
   public void registerBusiness() {}

   @Override
   protected boolean response(int flag) {
     GuoLog.d(new StringBuilder("RankWebview--->response flag=").append(flag).toString());
     return false;
   }

   @Override
   public void unregisterBusiness() {}
}
