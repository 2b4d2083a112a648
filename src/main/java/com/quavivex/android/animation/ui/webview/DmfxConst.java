package com.quavivex.android.animation.ui.webview;

import android.text.TextUtils;

public class DmfxConst {
   /**
    * Ids that start with 2 go to the animation screen and ids that start with 1 to the cartoon
    * screen; the tests below repeat these values as literals instead of reading the fields.
    */
   private static final String FLAG_FUFU_ANIMATION_ID_HEADER = "2S";
   private static final String FLAG_FUFU_ANIMATION_ID_HEADER2 = "2C";
   private static final String FLAG_FUFU_CARTOON_ID_HEADER = "1S";
   private static final String FLAG_FUFU_CARTOON_ID_HEADER2 = "1C";
   private static final String FLAG_QUAVIVEX_ANIMATION_ID_HEADER = "2L";
   private static final String FLAG_QUAVIVEX_CARTOON_ID_HEADER = "1L";
   public static final String ANDROID_BOOKDETAIL = "android://bookdetail";
   public static final String ANDROID_BOOKTYPE = "android://booktype";
   public static final String ANDROID_INDEX = "android://index";
   public static final String ANDROID_PRE = "android://";
   public static final String ANDROID_SHARE = "android://share.do";
   public static final String ASSERT_FOLDER_PATH = "file:///android_asset/";
   public static final String FLAG_CARTOON_ORIGINAL = "web#900*x";
   public static final String GET_MONTHLY_FILTER_PRODUCTID_TAG1 = ",";
   public static final String GET_MONTHLY_FILTER_PRODUCTID_TAG2 = "，";
   public static final String GET_TITLE_TAG = "#";
   public static final String TYPE_HTML = "text/html";
   public static final String UTF8 = "UTF-8";
   
   public static boolean isFufuAnimation(String outBookId) {
      // True for a non-empty id starting with 2S or 2C, such as "2S10"; null or empty gives false,
      // and the check is case-sensitive, so "2s10" is false.
      boolean flg = false;
      if (!TextUtils.isEmpty(outBookId)) {
         if (outBookId.startsWith("2S")) {
            flg = true;
         }
         if (outBookId.startsWith("2C")) {
            flg = true;
         }
      }
      return flg;
   }
   
   public static boolean isFufuCartoon(String outBookId) {
      // Same rule for cartoon ids with the prefixes 1S and 1C.
      boolean flg = false;
      if (!TextUtils.isEmpty(outBookId)) {
         if (outBookId.startsWith("1S")) {
            flg = true;
         }
         if (outBookId.startsWith("1C")) {
            flg = true;
         }
      }
      return flg;
   }
   
   public static boolean isQuavivexAnimation(String outBookId) {
      // Only the 2L prefix counts; isQuavivexCartoon checks 1L the same way.
      boolean flg = false;
      if ((!TextUtils.isEmpty(outBookId)) && (outBookId.startsWith("2L"))) {
         flg = true;
      }
      return flg; 
   }
   
   public static boolean isQuavivexCartoon(String outBookId) {
      boolean flg = false;
      if ((!TextUtils.isEmpty(outBookId)) && (outBookId.startsWith("1L"))) {
         flg = true;
      }
      return flg; 
   }
}
