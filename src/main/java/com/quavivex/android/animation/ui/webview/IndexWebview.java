package com.quavivex.android.animation.ui.webview;

import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BaseActivity;

import java.util.Map;

public class IndexWebview extends BaseWebView {
   
   public IndexWebview(BaseActivity activity) {
      super(activity);
   }
   
   protected boolean clickEvent(String mClickUrl) {
      boolean flg = true;
      if (mClickUrl.startsWith("android://index")) {
         String param = mClickUrl.substring(16);
         Map<String, String> map = CommonUtil.splitKeyValue(param);
         // The type is passed to umengSingleMapValue with the tag webView_recommend before
         // dispatch, unknown types included.
         CommonUtil.umengSingleMapValue(this.mActivity, "type", map.get("type"), "webView_recommend");
         // Type 1 runs on the activity's pool, types 2 to 4 on the pool from G(); an unknown or
         // missing type is logged, but the method still returns true.
         if ("1".equals(map.get("type"))) {
            this.mActivity.getThreadPool().addTask(new OpenBookDetailTask(this, map));
         }
         else if ("2".equals(map.get("type"))) {
            G().getThreadPool().addTask(new RecommendTypeTwoTask(this, map));
         }
         else if ("3".equals(map.get("type"))) {
            G().getThreadPool().addTask(new RecommendTypeThreeTask(this, map));
         }
         else if ("4".equals(map.get("type"))) {
            G().getThreadPool().addTask(new RecommendTypeFourTask(this, map));
         }
         else {
            GuoLog.e(new StringBuilder("IndexWebview--->clickEvent  没有定义的专题类型 param=").append(param).toString());
         }
      }
      else if (mClickUrl.startsWith("android://bookdetail")) {
         // Same parsing as the other pages: the 20-character prefix and one separator are dropped
         // before splitKeyValue.
         Map<String, String> map = CommonUtil.splitKeyValue(mClickUrl.substring(21));
         this.gotoBookDetail(map.get("outBookId"), map.get("bookId"));
      }
      else {
         // Other links are logged and return false.
         GuoLog.d(new StringBuilder("IndexWebview--->clickEvent url=").append(mClickUrl).toString());
         flg = false;
      }
      return flg;
   }
   
   public boolean enablePullFresh() {
      return true;
   }

   public String getEventTag() {
      return IndexWebview.class.getSimpleName();
   }

   public void registerBusiness() {}

   protected boolean response(int flag) {
      GuoLog.d(new StringBuilder("IndexWebview--->response flag=").append(flag).toString());
      return false;
   }

   public void unregisterBusiness() {}
}
