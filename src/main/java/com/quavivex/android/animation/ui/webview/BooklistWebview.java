package com.quavivex.android.animation.ui.webview;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BaseActivity;

import java.util.Map;

public class BooklistWebview extends BaseWebView {
   
   public BooklistWebview(BaseActivity activity) {
      super(activity);
   }
   
   protected boolean clickEvent(String mClickUrl) {
      boolean flg = true;
      if (mClickUrl.startsWith("android://bookdetail")) {
         Map<String, String> map = CommonUtil.splitKeyValue(mClickUrl.substring(21));
         gotoBookDetail(map.get("outBookId"), map.get("bookId"));
      } else {
         // Any other link is logged and returns false.
         GuoLog.e(new StringBuilder("BooklistWebview--->clickEvent url=").append(mClickUrl).toString());
         flg = false;
      }
     return flg; 
   }

   public boolean enablePullFresh() {
      return false;
   }

   public String getEventTag() {
      // A constant, so it is valid when the base constructor calls it; it also names this page's
      // cache folder.
      return BooklistWebview.class.getSimpleName();
   }

   public void registerBusiness() {}

   protected boolean response(int flag) {
      GuoLog.d(new StringBuilder("BooklistWebview--->response flag=").append(flag).toString());
      return false;
   }

   public void unregisterBusiness() {}

}
