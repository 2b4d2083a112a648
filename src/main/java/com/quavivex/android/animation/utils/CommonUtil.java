/*
 * Static helpers shared across the app's screens, most of them resolving the running process's
 * global object through G() or its data holder through I(). Cache, download, picture and root
 * directories come from shared-preference keys with constant fallbacks, and file paths are built
 * under them by name or by Tools.encodeUrl of a URL. Image helpers either decode a file that is
 * already on disk or queue a download task on the global thread pool while showing a placeholder.
 * The pinyin helpers turn PinyinParser tokens into full spellings, initials, highlighted HTML or
 * search descriptions. Every helper that calls G() or getSharePreference() needs one of the three
 * global singletons to exist first, since G() returns null otherwise.
 */
package com.quavivex.android.animation.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExActivityDialog;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.appframe.ExBaseDialog;
import com.quavivex.android.animation.appframe.ExCommonG;
import com.quavivex.android.animation.appframe.ExMainG;
import com.quavivex.android.animation.appframe.ExRemoteG;
import com.quavivex.android.animation.appframe.ExTelcommcG;
import com.quavivex.android.animation.bean.UserInfoBean;
import com.quavivex.android.animation.bean.UserInfoPassportBean;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoReplyOkPacket;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.android.animation.share.util.ShareDialog;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.appframe.BaseActivity;
import com.quavivex.android.basemodule.appframe.BaseG;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.common.file.FileUtil;
import com.quavivex.android.common.util.Tools;
import com.quavivex.android.common.pinyin.CityPinyin;
import com.quavivex.android.common.pinyin.PhrasePinyin;
import com.quavivex.android.common.pinyin.PinyinInfo;
import com.quavivex.android.common.pinyin.PinyinParser;
import com.quavivex.android.common.pinyin.PinyinToken;
import com.quavivex.clientframe.packet.ReplyPacket;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

public class CommonUtil {

	/**
	 * Filled once by the static block at the end of the class with three method names.
	 */
	private static ArrayList<String> NO_PRINT_LIST;

	/**
	 * The drawable is built without a Resources object, so it takes the default density rather
	 * than the screen's.
	 */
	public static Drawable BitmapToDrawable(Bitmap bitmap) {
		return new BitmapDrawable(bitmap);
	}

	/**
	 * Tries the three process singletons in a fixed order: ExMainG, then ExRemoteG, then
	 * ExTelcommcG. The first non-null one is returned. When none has been created the result is
	 * null, and callers that dereference it, such as getSharePreference, then throw.
	 */
	public static BaseG G() {
		BaseG global = null;
		if (ExMainG.instance() != null) {
			global = ExMainG.instance();
		} else if (ExRemoteG.instance() != null) {
			global = ExRemoteG.instance();
		} else if (ExTelcommcG.instance() != null) {
			global = ExTelcommcG.instance();
		}
		return global;
	}

	/**
	 * Uses the same priority order as G(), but returns the chosen singleton's data holder; null
	 * when no singleton exists.
	 */
	public static ExCommonG.Data I() {
		ExCommonG.Data global = null;
		if (ExMainG.instance() != null) {
			global = ExMainG.instance().getData();
		} else if (ExRemoteG.instance() != null) {
			global = ExRemoteG.instance().getData();
		} else if (ExTelcommcG.instance() != null) {
			global = ExTelcommcG.instance().getData();
		}
		return global;
	}

	/**
	 * Copies in 4096-byte chunks until read returns -1, so an empty stream gives an empty array.
	 * The stream is left open; closing it is up to the caller.
	 */
	public static byte[] InputStreamTOByte(InputStream in) throws IOException {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] data = new byte[4096];
		int count = -1;
		while ((count = in.read(data, 0, 4096)) != -1) {
			outStream.write(data, 0, count);
		}
		return outStream.toByteArray();
	}

	/**
	 * 只允许字母和数字
	 * 
	 * @param account
	 * @return
	 */
	public static boolean checkIsNumOrEn(String account) {
		boolean result = false;
		// Null and empty input are rejected before the regex runs.
		if (TextUtils.isEmpty(account)) {
			return false;
		} else {
			try {
				// matches() needs the whole string to fit, so "ab12" passes while "ab_1", "a b" or
				// any non-ASCII letter fails.
				String regex = "^[A-Za-z0-9]+$"; // 只允许字母和数字
				Pattern pat = Pattern.compile(regex);
				Matcher mat = pat.matcher(account);
				if (mat.matches()) {
					result = true;
				}
				return result;
			} catch (Exception e) {
				GuoLog.e(e);
				return false;
			}
		}
	}

	public static boolean checkIsEmail(String account) {
		boolean result = false;
		if (TextUtils.isEmpty(account)) {
			return false;
		} else {
			try {
				String regex = "\\w+([-.]\\w+)*@\\w+([-]\\w+)*\\.(\\w+([-]\\w+)*\\.)*[a-z]{2,3}$";
				Pattern pat = Pattern.compile(regex);
				Matcher mat = pat.matcher(account);
				if (mat.matches()) {
					result = true;
				}
				return result;
			} catch (Exception e) {
				GuoLog.e(e);
				return false;
			}
		}
	}

	public static String decodeBase64(String data) {
		// The decoded bytes become text in the platform default charset; input that is not valid
		// Base64 makes Base64.decode throw IllegalArgumentException.
		return new String(Base64.decode(data, Base64.DEFAULT));
	}

	/** 对图片进行缩放 */
	public static Bitmap decodeFile(File f) {
		Bitmap bitmap = null;
		// Target edge in pixels; the sample size keeps doubling until halving again would drop
		// either edge below this.
		final int IMAGE_MAX_SIZE = 70;
		try {
			BitmapFactory.Options o = new BitmapFactory.Options();
			// The first pass only reads the image size into o.outWidth and o.outHeight; no pixels
			// are allocated.
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(new FileInputStream(f), null, o);
			int scale = 1;
			// Both edges must stay at or above 70 after a further halving. For 1000x600: scale 2
			// gives 500/300, 4 gives 250/150, 8 gives 125/75, and at 8 the check 1000/8/2 = 62
			// fails, so the image decodes at about 125x75. If the size could not be read, outWidth
			// is -1 and scale stays 1.
			while (o.outWidth / scale / 2 >= IMAGE_MAX_SIZE && o.outHeight / scale / 2 >= IMAGE_MAX_SIZE) {
				scale *= 2;
			}
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			bitmap = BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
		} catch (FileNotFoundException e) {
			// A missing file is logged and the method returns null.
			GuoLog.e(e);
		}
		return bitmap;
	}

	/**
	 * 
	 * @param dirPath
	 *            删除该文件夹里所有文件
	 * @param timeMillis
	 *            为0时全部删除,否则只删除修改时间早于该时间的文件
	 */
	public static void deleteAllFiles(String dirPath, long timeMillis) {
		File dir = new File(dirPath);
		// list() is null when the path is missing or is not a directory, and then nothing happens.
		String[] children = dir.list();
		if (children != null && children.length > 0) {
			int size = children.length;
			GuoLog.d("ExMainG--->deleteAllFiles size=" + size);
			for (int i = 0; i < size; i++) {
				String temp = children[i];
				File f = new File(dirPath + "/" + temp);
				// Subdirectories are skipped, not entered, so only plain files directly inside
				// dirPath are removed.
				if (!f.isDirectory()) {
					if (timeMillis == 0) {
						f.delete();
					} else if (f.lastModified() < timeMillis) {
						GuoLog.d("ExMainG--->deleteAllFiles 超时文件 FILE=" + f.getName());
						f.delete();
					}
				}
			}
		}
	}
	public static void displayImage(Activity a,String url,ImageView imageView,int resid,boolean isNet,boolean setBackground){
		// The cache file name is the URL passed through Tools.encodeUrl, placed under the
		// preference-controlled cache directory.
		String imagePath = getCacheDir()+"/"+Tools.encodeUrl(url);
		if(new File(imagePath).exists()){
			Bitmap bitmap = G().getImageUtil().getBitmap(imagePath);
			imageView.setImageBitmap(bitmap);
		}else{
			if(setBackground){
				imageView.setBackgroundResource(resid);
			}else{
				imageView.setImageResource(resid);
			}
			ImageDownloadTask task = new ImageDownloadTask(url,imagePath,a,isNet,imageView);
			G().getThreadPool().addTask(task);
		}
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		// The argument must be a BitmapDrawable; any other Drawable subtype makes the cast throw
		// ClassCastException.
		BitmapDrawable bd = (BitmapDrawable) drawable;
		return bd.getBitmap();
	}

	public static String encodeBase64(String data) {
		// The string's bytes use the platform default charset. Base64.DEFAULT output carries line
		// breaks, including a trailing newline.
		return Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
	}

	/** Android 4.0 及以上进入低调(lights out)模式 */
	public static void enterLightsOutMode(Window window) {
	 
	     // Below API 14 the window is left untouched.
	     if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	         return;
	     }
	 
	   WindowManager.LayoutParams params = window.getAttributes();
	     // Assigns the flag outright, so other systemUiVisibility bits already in the attributes
	     // are cleared.
	     params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
	     window.setAttributes(params);
	 }

	public static String genAuthorization(String userName, String password) {
		String encodedString = "";
		String originalString = userName + ":" + password;
		byte[] credentialsBytes;
		try {
			credentialsBytes = originalString.getBytes("utf-8");
			// Encodes "user:password" as UTF-8 and prefixes "Basic ". For "u" and "p" the Base64
			// part is "dTpw". If encoding throws, the empty string set above is returned.
			encodedString = "Basic " + new String(Base64.encode(credentialsBytes, Base64.DEFAULT));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encodedString;
	}

	public static String getActivityNameForThis(Activity act) {
		String acyivityName = act.toString();// 获取当前Activity
		// Relies on the default Object.toString form "package.Class@hash":
		// "com.x.MainActivity@41a2" yields "MainActivity". A toString without '@' makes substring
		// throw.
		acyivityName = acyivityName.substring(acyivityName.lastIndexOf(".") + 1, acyivityName.lastIndexOf("@"));
		return acyivityName;
	}

	public static String getApkPath(String name) {
		// Builds "<download dir>/digua_<name>.apk" under the preference-controlled download
		// directory.
		return getDownLoadFileDir() + "/digua_" + name + ".apk";
	}

	public static Bitmap getBitmapFromResources(Activity act, int resId) {
		return BitmapFactory.decodeResource(act.getResources(), resId);
	}

	/**
	 * 用来获取地名分词的字符串
	 * 
	 * @param key
	 * @return
	 */
	public static String getBlendString4CityName(String key) {
		StringBuilder builder = new StringBuilder();
		// Type-2 tokens take the pinyin branch, marked Chinese in getPinYinInfo. Other tokens keep
		// their source text. Each piece is padded with spaces and the whole result is upper-cased.
		ArrayList<PinyinToken> results = PinyinParser.getInstance().parse(key);
		if (results != null && results.size() > 0) {
			for (PinyinToken r : results) {
				if (2 == r.type) {
					// The lookup uses the whole input key, not the token, so when it hits, every
					// type-2 token appends the same set of alternative spellings followed by its
					// own source.
					String[] sss = CityPinyin.SPELL_MAP.get(key);
					if (sss != null) {
						for (String s : sss) {
							builder.append(" " + s + " " + r.source + " ");
						}
					} else {
						builder.append(" " + r.pinyin + " " + r.source + " ");
					}
				} else {
					builder.append(" " + r.source + " ");
				}
			}
		}
		return builder.toString().toUpperCase();
	}

	private byte[] getBytes(char[] chars) {
		Charset cs = Charset.forName("UTF-8");
		CharBuffer cb = CharBuffer.allocate(chars.length);
		cb.put(chars);
		cb.flip();
		ByteBuffer bb = cs.encode(cb);

		return bb.array();

	}

	public static String getCacheDir() {
		SharedPreferences sp = CommonUtil.getSharePreference();
		// Reads the "cachefile" preference and falls back to CACHE_PATH. The net and web cache
		// folders and displayImage all hang off this value.
		return sp.getString("cachefile", SharedPreferencesConstant.CACHE_PATH);
	}

	public static String getChannelString() {
		Bundle metaData = null;
		String retString = "";
		try {
			// Reads manifest meta-data of the app's own package through the global context.
			ApplicationInfo ai = G().getContext().getPackageManager()
					.getApplicationInfo(G().getContext().getPackageName(), PackageManager.GET_META_DATA);

			if (null != ai) {
				metaData = ai.metaData;
			}
			if (null != metaData) {
				// Gives null when meta-data exists but has no UMENG_CHANNEL entry. It stays ""
				// when there is no meta-data or any exception occurs.
				retString = metaData.getString("UMENG_CHANNEL");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retString;
	}

	private char[] getChars(byte[] bytes) {
		Charset cs = Charset.forName("UTF-8");
		ByteBuffer bb = ByteBuffer.allocate(bytes.length);
		bb.put(bytes);
		bb.flip();
		CharBuffer cb = cs.decode(bb);

		return cb.array();
	}

	/**
	 * 当前日期,格式： 2013-03-23
	 * 
	 * @return
	 */
	public static String getCurrentDate() {
		Date d = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(d);
	}

	/**
	 * 当前月的指定日期,格式： 2013-03-23
	 * 
	 * @param day
	 *            当月的第几天
	 * @return
	 */
	public static String getCurrentMonthFirstDay(int day) {
		Calendar c = Calendar.getInstance();
		// Calendar is lenient, so a day of 0 or one past the month's end moves into the
		// neighbouring month.
		c.set(Calendar.DAY_OF_MONTH, day);
		// MONTH is zero-based, hence the +1. The month is padded through pad(), but the day is
		// not, so day 5 ends the string in "-5".
		return c.get(Calendar.YEAR) + "-" + pad(c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * 获取当前月的总天数
	 * 
	 * @return 当前月的总天数
	 */
	public static int getCurrentMonthTotalDays() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.DAY_OF_MONTH, 1);
		// roll changes only the day field and wraps within the month, so stepping back from day 1
		// lands on the last day: 29 for February in a leap year.
		c.roll(Calendar.DAY_OF_MONTH, -1);
		return c.get(Calendar.DAY_OF_MONTH);
	}

	public static int getCurrentSdkVersion() {
		// Build.VERSION.SDK is the API level as a string; parsing gives the same number as
		// SDK_INT.
		int sdk = Integer.parseInt(Build.VERSION.SDK);
		return sdk;
	}

	/**
	 * 返回当前时间(格式：yyyy-mm-dd hh:mm:ss)
	 */
	public static String getCurrentTimeStyle1() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(Calendar.getInstance().getTime());
	}

	public static DisplayMetrics getDisplayMetrics(Activity a) {
		DisplayMetrics metrics = new DisplayMetrics();
		a.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics;
	}

	/** 获取下载文件路径 */
	public static String getDownLoadFileDir() {
		SharedPreferences sp = CommonUtil.getSharePreference();
		// Reads the "downloadfile" preference and falls back to DEFAULT_DOWNLOAD. The APK, plugin
		// and download-file paths are built on it.
		return sp.getString("downloadfile", SharedPreferencesConstant.DEFAULT_DOWNLOAD);
	}

	public static String getDownloadFilePath(String url) {
		return getDownLoadFileDir() + "/" + Tools.encodeUrl(url);
	}

	public static int getDrawableIdByName(String drawableName, Context context) {
		int resource = 0;
		String packageName = context.getPackageName();
		Resources res = context.getResources();
		// getIdentifier returns 0 when no drawable of that name exists in the app's package.
		resource = res.getIdentifier(drawableName, "drawable", packageName);
		return resource;
	}

	/**
	 * 给定drawable资源的Id,返回此资源的名字
	 * 
	 * @param drawableId
	 * @param context
	 * @return
	 */
	public static String getDrawableNameById(int drawableId, Context context) {
		String fullName = context.getResources().getResourceName(drawableId);
		// getResourceName gives "package:type/entry", so "com.x:drawable/icon" yields "icon". An
		// unknown id makes getResourceName throw Resources.NotFoundException.
		String returnName = fullName.substring(fullName.lastIndexOf("/") + 1, fullName.length());
		return returnName;
	}

	/**
	 * 用来获取用户的全拼-小写
	 * 
	 * @param key
	 * @return
	 */
	public static String getFullSpell(String key) {
		// Concatenates pinyin for type-2 tokens and source text for the others, with no
		// separators, then lower-cases the result.
		StringBuilder builder = new StringBuilder();
		ArrayList<PinyinToken> results = PinyinParser.getInstance().parse(key);
		if (results != null && results.size() > 0) {
			for (PinyinToken r : results) {
				if (2 == r.type) {
					builder.append(r.pinyin);
				} else {
					builder.append(r.source);
				}
			}
		}
		return builder.toString().toLowerCase();
	}

	public static boolean getHttpImg(String imgUrl, File localFile) throws IOException {
		boolean result = false;
		// An existing file counts as success without any network access.
		if (localFile.exists()) {
			return true;
		}
		HttpURLConnection conn;
		URL url = new URL(imgUrl);
		conn = (HttpURLConnection) url.openConnection();

		// The download is written to "<path>.tmp" and renamed only after the full body has been
		// copied. A failure mid-copy therefore never leaves a partial file under the final name.
		File tempFile = new File(localFile.getAbsolutePath() + ".tmp");

		// Clears a leftover temp file from an earlier attempt, so the new copy starts empty.
		if (tempFile.exists()) {
			tempFile.delete();
		}
		conn.setConnectTimeout(5000);
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		// Any status other than 200 returns false and writes nothing.
		if (conn.getResponseCode() == 200) {
			InputStream is = conn.getInputStream();
			FileOutputStream fos = new FileOutputStream(tempFile);
			int i;
			byte[] imgbytes = new byte[1024];
			while ((i = is.read(imgbytes)) != (-1)) {
				fos.write(imgbytes, 0, i);
			}
			is.close();
			fos.close();
			tempFile.renameTo(localFile);
			result = true;
		}

		return result;
	}

	/**
	 * Each entry's resource id is read from a typed-array resource; entries that are not
	 * references give 0.
	 */
	public static int[] getIntArray(Context context, int id) {
		TypedArray typeArray = context.getResources().obtainTypedArray(id);
		int length = typeArray.length();
		int[] intArray = new int[length];
		for (int j = 0; j < length; j++) {
			intArray[j] = typeArray.getResourceId(j, 0);
		}
		// The TypedArray is recycled only after every id has been copied out, since it must not be
		// read after recycle.
		typeArray.recycle();
		return intArray;
	}

	/**
	 * 用来获取简拼-大写
	 * 
	 * @param key
	 */
	public static String getJianPin(String key) {
		// Takes the first character of the pinyin for type-2 tokens, or of the source for others,
		// then upper-cases: tokens with pinyin "bei" and "jing" give "BJ".
		StringBuilder builder = new StringBuilder();
		ArrayList<PinyinToken> results = PinyinParser.getInstance().parse(key);
		if (results != null && results.size() > 0) {
			for (PinyinToken r : results) {
				if (2 == r.type) {
					builder.append(r.pinyin.substring(0, 1));
				} else {
					builder.append(r.source.substring(0, 1));
				}
			}
		}
		return builder.toString().toUpperCase();
	}

	/**
	 * 用来获取简拼-地名
	 * 
	 * @param key
	 * @return
	 */
	public static String getJianPinForCityName(String key) {
		StringBuilder builder = new StringBuilder();
		ArrayList<PinyinToken> results = PinyinParser.getInstance().parse(key);
		String[] sss;
		if (results != null && results.size() > 0) {
			for (PinyinToken r : results) {
				if (2 == r.type) {
					// As in getBlendString4CityName, the map is keyed by the whole input. A hit
					// appends the first letter of every alternative spelling in place of the
					// token's own pinyin initial.
					sss = CityPinyin.SPELL_MAP.get(key);
					if (sss != null) {
						for (String s : sss) {
							builder.append(s.substring(0, 1));
						}
					} else {
						builder.append(r.pinyin.substring(0, 1));
					}
				} else {
					builder.append(r.source.substring(0, 1));
				}
			}
		}
		return builder.toString().toUpperCase();
	}

	/**
	 * 最后阅读标签
	 * 
	 * @param plotId
	 * @param position
	 * @return
	 */
	public static String getLastReadTag(int plotId, int position) {
		// Produces "markNum=12&chapter=3" for plotId 12 and position 3; splitKeyValue parses this
		// form back into a map.
		StringBuilder sb = new StringBuilder();
		sb.append("markNum=");
		sb.append(plotId);
		sb.append("&chapter=");
		sb.append(position);
		String tag = sb.toString();
		return tag;
	}

	public static InputStream getLibarm(Context context) {
		InputStream is = null;
		Intent intent = new Intent("com.quavivex.libarm.plugin", null);
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
		// Tries every package whose activity handles the action. When several open the asset, the
		// stream from the last one is returned. The result is null when none match or all fail.
		for (ResolveInfo ri : apps) {
			String packageStr = ri.activityInfo.packageName;
			try {
				is = pm.getResourcesForApplication(packageStr).getAssets().open("libarm.so");
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return is;
	}

	public static String getMAC(Context context) {
		String macAddress = null;
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// Any exception, such as a missing Wi-Fi service, is logged and turned into a null
			// result.
			macAddress = wifiInfo.getMacAddress();
		} catch (Exception ex) {
			ex.printStackTrace();
			macAddress = null;
		}
		return macAddress;
	}

	public static String getNetCacheDir() {
		// Lies under getCacheDir(), so changing the "cachefile" preference moves this folder and
		// the web folder with it.
		return getCacheDir() + "/" + "net";
	}

	public static String getPicDir() {
		SharedPreferences sp = CommonUtil.getSharePreference();
		// Reads the "picfile" preference and falls back to DEFAULT_PIC; getPicPath and
		// loadBookfaceImg use it.
		return sp.getString("picfile", SharedPreferencesConstant.DEFAULT_PIC);
	}

	public static String getPicPath(String url) {
		return getPicDir() + "/" + Tools.encodeUrl(url);
	}

	/**
	 * 获取关键字的拼音检索信息
	 * 
	 * @param key
	 */
	public static PinyinInfo getPinYinInfo(String key) {

		// keyDesc collects padded "spelling source" pairs and keyFullSpell collects spellings
		// separated by spaces. fullSpell and initialSpell are joined without separators and
		// lower-cased at the end.
		StringBuffer keyDesc = new StringBuffer();
		StringBuffer keyFullSpell = new StringBuffer();
		StringBuilder fullSpell = new StringBuilder();
		StringBuilder initialSpell = new StringBuilder();
		PinyinInfo mobKeyDescBean = new PinyinInfo();
		ArrayList<String> obtainCatalogList = new ArrayList<String>();
		// Every input character is kept separately as a one-character string, before key is
		// shortened below.
		for (int i = 0; i < key.length(); i++) {
			obtainCatalogList.add(key.charAt(i) + "");
		}
		mobKeyDescBean.chars = obtainCatalogList;
		/*
		 * 先写一个单独的字符串，作为“检索的结果”的第一个Item key 的全拼
		 */
		/* 检索-检索的结果 */
		String phraseSpell = PhrasePinyin.getPhraseSpell(key);
		// A phrase spelling covers the first two characters. The loop below needs SPELL_MAP to
		// hold a non-null array for those two characters. Each alternative spelling is added, and
		// its first letter goes to the initials.
		if (!TextUtils.isEmpty(phraseSpell)) {
			fullSpell.append(phraseSpell);
			String[] chineses = PhrasePinyin.SPELL_MAP.get(key.substring(0, 2)); /*
															 * 两次转化
															 * 的可能全
															 * 拼和简拼
															 * 都添加下
															 */
			for (String s : chineses) {
				mobKeyDescBean.addSpell(s);
				initialSpell.append(s.substring(0, 1));
			}
			// The two characters the phrase covered are cut off, so the parser below only sees the
			// rest. A four-character key thus gets its last two characters handled token by token.
			key = key.substring(2);
			/* 检索-检索的结果 直接显示（重复添加） */
			keyDesc.append(" " + phraseSpell + " " + key.substring(0) + " ");
			keyFullSpell.append(phraseSpell + " ");
		} else {
			/* 先判断是否是单字，是单字再判断下个字。。。。。。。。。 */
			String singleSpell = PhrasePinyin.getWordSpell(key);
			if (!TextUtils.isEmpty(singleSpell)) {
				fullSpell.append(singleSpell);
				initialSpell.append(singleSpell.substring(0, 1));
				/*
				 * 单字整个检索
				 */
				mobKeyDescBean.addSpell(singleSpell);
				key = key.substring(1);
				/* 检索-检索的结果直接显示（重复添加） */
				keyDesc.append(" " + singleSpell + " " + singleSpell.substring(0, 1) + " ");
				keyFullSpell.append(singleSpell + " ");
			}
		}

		/* 检索-检索的结果提供用户选择 */
		if (!TextUtils.isEmpty(key)) {
			ArrayList<PinyinToken> ids = PinyinParser.getInstance().parse(key);
			/* 检索-检索的结果直接显示（重复添加） */

			if (ids != null && ids.size() > 0) {
				for (PinyinToken r : ids) {
					if (2 == r.type) {
						// 中文
						/*
						 * 检索-检索的结果
						 */
						fullSpell.append(r.pinyin);
						initialSpell.append(r.pinyin.substring(0, 1));
						/*
						 * 检索-检索的结果直接显示（重复添加）
						 */
						mobKeyDescBean.addSpell(r.pinyin.toLowerCase());
						keyDesc.append(" " + r.pinyin + " " + r.source + " ");
						keyFullSpell.append(r.pinyin + " ");
					} else {
						// 英文或数字
						/*
						 * 检索-检索的结果
						 */
						fullSpell.append(r.source);
						// For non-type-2 tokens the whole pinyin field goes into the initials, not
						// just its first character.
						initialSpell.append(r.pinyin);
						/*
						 * 检索-检索的结果直接显示（重复添加）
						 */
						mobKeyDescBean.addSpell(r.source.toLowerCase());
						keyDesc.append(" " + r.source + " ");
						keyFullSpell.append(r.source + " ");
					}
				}
			}
		}
		mobKeyDescBean.description = keyDesc.toString();
		mobKeyDescBean.spellDescription = keyFullSpell.toString();
		/*
		 * 全拼或者简拼整体搜索
		 */
		mobKeyDescBean.setFullSpell(fullSpell.toString().toLowerCase());
		mobKeyDescBean.setInitialSpell(initialSpell.toString().toLowerCase());
		return mobKeyDescBean;
	}

	public static String getPluginPath() {
		// Builds a fixed file name in the download directory, so each new plugin download replaces
		// the previous one.
		return getDownLoadFileDir() + "/diguaplugin.apk";
	}

	public static String getProjectDir() {
		SharedPreferences sp = CommonUtil.getSharePreference();
		// Reads the "rootdir" preference and falls back to ROOT_DIR.
		return sp.getString("rootdir", SharedPreferencesConstant.ROOT_DIR);
	}

	/**
	 * Height comes before width in the parameters. Each axis is scaled on its own, so the aspect
	 * ratio can change: 200x100 to width 100 and height 100 uses factors 0.5 and 1.0. When both
	 * factors are 1, the platform may return the source bitmap itself.
	 */
	public static Bitmap getScaleBitmap(Bitmap bitmap, int newHeight, int newWidth) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// 计算缩放比例
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
	}

	public static SharedPreferences getSharePreference() {
		// Every preference-based path helper goes through here and needs G() to be non-null.
		return SharedPreferencesConstant.getInstance().getSharedPreferences(G().getContext());
	}

	/**
	 * Walks the tokens of source against the typed key, using offset as the position of the next
	 * typed character to match. Matches are wrapped in red font tags and the buffer is parsed by
	 * Html.fromHtml into a Spanned.
	 */
	public static Spanned getSpannableStringBuilder(String source, String key) {

		StringBuffer buffer = new StringBuffer();
		ArrayList<PinyinToken> info = PinyinParser.getInstance().parse(source);
		int keySize = info.size();
		int len = key.length();// 输入的字符
		String regex = "<font color='red'>";
		String cregex = "</font>";
		int offset = 0;
		for (PinyinToken r : info) {

			String adValue = r.pinyin.toLowerCase();
			String keyValue = r.source;
			if (offset < len) {
				String inputString = key.substring(offset, offset + 1).toLowerCase();// 用户按下的键值
				if (2 == r.type) {
					// The user typed the character itself, so it is highlighted and exactly one
					// typed character is used up.
					if (keyValue.equals(inputString)) {// 键值和输入同时满足
						buffer.append(regex + keyValue + cregex);
						offset++;
					} else if (adValue.startsWith(inputString)) {
						buffer.append(regex + keyValue + cregex);
						// Extends the match while longer typed prefixes still begin the pinyin,
						// advancing offset at the first mismatch. For pinyin "bei" and key "beij",
						// "be" and "bei" match, "beij" does not, so offset becomes 3. For key
						// "bj", "bj" fails at once and offset becomes 1.
						for (int i = 1; i < 6; i++) {// 全拼的长度为6哦，没有输入这么多字符
							if (offset + 1 + i <= len) {
								if (!adValue.startsWith(key.substring(offset, offset + 1 + i).toLowerCase())) {
									offset += i;
									break;
								}
							}
						}
					} else {
						buffer.append(keyValue);// 中文
					}

				} else {
					// 英文或数字
					int position = keyValue.toLowerCase().indexOf(key.toLowerCase());
					if (position >= 0) {
						String specialS = keyValue.substring(position, position + len);
						if (specialS != null) {
							keyValue = keyValue.replace(specialS, regex + specialS + cregex);
						}
					}
					buffer.append(keyValue);
				}
			} else {
				buffer.append(keyValue);
			}
		}
		return Html.fromHtml(buffer.toString());
	}

	/**
	 * 获取状态栏高度
	 * @param activity
	 * @return
	 */
	public static int getStatusBarHeight(Activity activity) {
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int x = 0, sbar = 0;
		try {
			// Reads the status_bar_height id from the platform's internal dimen class by
			// reflection and converts it to pixels. Any failure is logged and 0 is returned.
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			x = Integer.parseInt(field.get(obj).toString());
			sbar = activity.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			GuoLog.e(e1);
		}
		return sbar;
	}
	public static String getTopActivity(Activity activity){
		ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for just the top task and reads its top ComponentName.
		List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);
		String className =null;
		if(runningTaskInfo != null){
			String info = runningTaskInfo.get(0).topActivity.toString();
			// ComponentName.toString looks like "ComponentInfo{com.x/com.x.MainActivity}". The
			// text after the last '.' minus the closing brace gives "MainActivity".
			className = info.substring(info.lastIndexOf(".")+1,info.length()-1);
		}
		return className;
	}
	public static String getUserPhone() {
		UserInfoBean uBean = CommonUtil.I().getUserInfo();
		if (uBean != null) {
			List<UserInfoPassportBean> uInfoList = uBean.getPassport();
			if (uInfoList != null) {
				for (UserInfoPassportBean bean : uInfoList) {
					// Returns the ssoid of the first passport entry whose ssotype is "6". The
					// result is "" when there is none or no user info is loaded.
					if (bean.getSsotype().equals("6")) {
						return bean.getSsoid();
					}
				}
			}
		} else {
			GuoLog.e("CommonUtil--->getUserPhone error UserInfoBean=null");
		}
		return "";
	}

	public static String getWebCacheDir() {
		return getCacheDir() + "/" + "web";
	}

	public static ExBaseDialog gotoSetNetwork(final Context context) {
		// The dialog is configured but not shown; the caller decides when to call show().
		DownloadDialog dialog = new DownloadDialog(context, R.style.DownLoadDialog);
		dialog.setInitValue(context.getResources().getString(R.string.alert), context.getResources().getString(
				R.string.msg_can_not_net), context.getResources().getString(R.string.str_goto_setting));
		dialog.setViewType(9);
		dialog.setDownloadListener(new SettingsDialogListener(context, dialog));
		return dialog;
	}

	public static boolean gzipFile(String source_filepath, String destinaltion_zip_filepath) {
		try {
			FileInputStream in = new FileInputStream(source_filepath);
			FileOutputStream out = new FileOutputStream(destinaltion_zip_filepath);
			// Closing gzipOut writes the GZIP trailer, so it must close before the file stream
			// underneath. The destination is truncated if it exists, and any exception returns
			// false.
			GZIPOutputStream gzipOut = new GZIPOutputStream(out);

			byte[] buffer = new byte[1024];
			int read_bytes = 0;
			while ((read_bytes = in.read(buffer)) != -1) {
				gzipOut.write(buffer, 0, read_bytes);
			}
			gzipOut.flush();

			gzipOut.close();
			in.close();
			out.close();
			return true;
		} catch (Exception ex) {
			GuoLog.e(ex);
			return false;
		}
	}

	public static void hideInputMethodManager(InputMethodManager inputMethodManager, View view) {
		// Either argument being null makes this a no-op.
		if (null != inputMethodManager && null != view) {
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void hidePan(Activity activity) {
		try {
			InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// With no focused view, getCurrentFocus() is null. The resulting exception is caught
			// and logged, and the keyboard stays as it is.
			m.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception ex) {
			ex.printStackTrace();
			GuoLog.e(ex);
		}
	}

	public static void installApk(String apkName) {
		try {
			// Mode 644 lets other apps, including the package installer, read the file. A failed
			// chmod is logged and the install intent is still sent.
			String[] command = new String[] { "chmod", "644", apkName };
			Runtime runtime = Runtime.getRuntime();
			Process proc = runtime.exec(command);
			proc.waitFor();
		} catch (InterruptedException e) {
			GuoLog.e(e);
		} catch (IOException e) {
			GuoLog.e(e);
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + apkName), "application/vnd.android.package-archive");
		// NEW_TASK is needed because the activity is started from the global context rather than
		// an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		G().getContext().startActivity(intent);
	}

	public static boolean isCN(String string) {
		boolean isCn = false;
		try {
			// Any character above ASCII takes several UTF-8 bytes, so "ab" gives false and a
			// single Chinese character gives true. Accented Latin letters count as well.
			int l = string.getBytes("UTF-8").length;
			if (l != string.length()) {
				isCn = true;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return isCn;
	}

	public static boolean isCanShake(Context context) {
		boolean isCanShake = false;
		SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> sensors = sm.getSensorList(Sensor.TYPE_ALL);
		// The result is true when at least one accelerometer is present; the loop does not stop
		// early.
		for (Sensor sensor : sensors) {
			if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				isCanShake = true;
			}

		}

		return isCanShake;
	}

	public static boolean isExternalSDCardExist() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/*
	 * 是否是11位手机号码
	 */
	public static boolean isMobileNumber(String mobiles) {
		boolean result = false;
		// Spaces, tabs and line breaks go first, so "+86 123 4567 8901" becomes "+8612345678901".
		// After the prefix is cut, that is "12345678901", eleven digits, and the result is true.
		mobiles = removeBlanks(mobiles);
		if (!TextUtils.isEmpty(mobiles)) {
			String chinaNumberPrefix = "+86";
			if (mobiles.indexOf(chinaNumberPrefix) >= 0) {
				mobiles = mobiles.substring(chinaNumberPrefix.length(), mobiles.length());
			}
			// One leading 0 is also dropped, so "012345678901" passes as eleven digits.
			if (mobiles.length() > 0 && mobiles.charAt(0) == '0') {
				mobiles = mobiles.substring(1, mobiles.length());
			}
			result = mobiles.matches("^\\d{11}$");
		}
		return result;
	}
	public static void loadBookfaceImg(String pUrl){
		String path = getPicPath(pUrl);
		File picFile = new File(path);
		File picFileDir = picFile.getParentFile();
		// Creates the picture folder before queuing, so the task can write the file straight into
		// it.
		if(!picFileDir.exists()){
			picFileDir.mkdirs();
		}
		// An existing file is never downloaded again; HttpImageTask is queued only when it is
		// missing.
		if(!picFile.exists()){
			HttpImageTask task = new HttpImageTask(pUrl,picFile);
			G().getThreadPool().addTask(task);
		}
	}

	/**
	 * The make* variants only build the toast; the caller must call show().
	 */
	public static Toast makeLongToast(Context context, int resId) {
		return Toast.makeText(context, resId, Toast.LENGTH_LONG);
	}

	public static Toast makeLongToast(Context context, String msg) {
		return Toast.makeText(context, msg, Toast.LENGTH_LONG);
	}

	public static Toast makeToast(Context context, int resId) {
		return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
	}

	public static Toast makeToast(Context context, String msg) {
		return Toast.makeText(context, msg, Toast.LENGTH_SHORT);
	}

	public static void mkdirs(String dirPath) {
		File file = new File(dirPath);
		// The result is ignored; an existing directory leaves things as they are.
		file.mkdirs();
	}

	public static String nowTime(String format) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(new Date().getTime());
		// The pattern follows SimpleDateFormat rules, and an invalid pattern throws
		// IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(cal.getTime());
	}

	public static void onExitSystem(boolean enableExitAction) {
		// Every call closes all activities tracked by the global object.
		G().closeAllActivity();
	}

	public static String pad(int c) {
		// Numbers below 10 get one leading zero: 7 gives "07", 12 gives "12".
		if (c >= 10) {
			return String.valueOf(c);
		} else {
			return "0" + String.valueOf(c);
		}
	}

	public static ExBaseDialog pluginDownloadDialog(final Context context, final DownloadBusiness downloadGBB,
			final PluginInfoReplyOkPacket mReplyOkPacket) {
		DownloadDialog dialog = new DownloadDialog(context, R.style.DownLoadDialog);
		// The plugin's memo is shown as the message and rendered as HTML because of
		// setStrIsHtml(true). Cancelling goes to ExitOnCancelListener, and the download button to
		// PluginDownloadDialogListener.
		dialog.setInitValue(context.getResources().getString(R.string.alert), mReplyOkPacket.bean.getMemo(), context
				.getResources().getString(R.string.str_cancel));
		dialog.setViewType(9);
		dialog.setStrIsHtml(true);
		dialog.setOnCancelListener(new ExitOnCancelListener(context));
		dialog.setDownloadListener(new PluginDownloadDialogListener(dialog, context, downloadGBB, mReplyOkPacket));
		return dialog;
	}

	/**
	 * 去除字符串中的空格、回车、换行符、制表符
	 * 
	 * @param str
	 * @return
	 */
	public static String removeBlanks(String str) {
		if (str != null) {
			StringBuffer buffer = new StringBuffer();
			buffer.append(str);
			// Walks from the end so that deleting a character never shifts characters not yet
			// checked. " a b\n" becomes "ab". Other whitespace, such as a full-width space, is
			// kept.
			for (int i = buffer.length() - 1; i >= 0; i--) {
				if (' ' == buffer.charAt(i) || '\n' == buffer.charAt(i) || '\t' == buffer.charAt(i)
						|| '\r' == buffer.charAt(i)) {
					buffer.deleteCharAt(i);
				}
			}
			return buffer.toString();
		} else {
			return null;
		}

	}

	/**
	 * @param tag
	 *            文件名标签
	 * @param data
	 *            byte[]
	 * @return 保存的文件路径
	 **/
	public static String save2file(String tag, byte[] data) {
		// The name joins a month-day_time stamp, the global version string and the tag, under the
		// external storage root.
		String logString = Environment.getExternalStorageDirectory().getAbsolutePath() + "/digua/data/"
				+ CommonUtil.nowTime("MMdd_HHmmss") + "_" + G().getSvnVersion() + "_" + tag + ".dat";
		if (TextUtils.isEmpty(logString)) {
			logString = null;
		} else {
			File file = new File(logString);
			File file2 = file.getParentFile();
			if (!file2.exists()) {
				file2.mkdirs();
			}
			// A failed write is only logged; the path is returned either way.
			try {
				FileUtil.writeFile(logString, data);
			} catch (Exception e) {
				GuoLog.e(e);
			}
		}
		return logString;
	}

	public static ExActivityDialog showActivityDialog(Context context, String imageUrl,
			ExActivityDialog.OnClickListener clickListener) {
		// Builds and wires the dialog without showing it.
		ExActivityDialog exActivityDialog = new ExActivityDialog(context);
		exActivityDialog.setContent(imageUrl);
		exActivityDialog.setOnClickListener(clickListener);
		return exActivityDialog;
	}

	public static boolean showFufuError(BaseActivity activity, ReplyPacket mPacket) {
		boolean b = false;
		// errCode 0 and 9020401 are not treated as errors, so the method returns false for them.
		// For other codes, a toast or error dialog is chosen and true is returned.
		if (mPacket.errCode != 0 && 9020401 != mPacket.errCode) {
			b = true;
			// 9020105 has its own phone-number toast. Pull-refresh screens get their error dialog,
			// and every other screen gets the network-error toast.
			if (9020105 == mPacket.errCode) {
				activity.showLongToast(R.string.str_phone_num_error);
			} else if (activity instanceof PullRefreshActivity) {
				((PullRefreshActivity) activity).showErrorDialog();
			} else {
				activity.showLongToast(R.string.net_work_error);
			}
		}
		return b;
	}

	public static InputMethodManager showInputMethodManager(Context context) {
		InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput toggles, so a keyboard that is already visible may be hidden instead.
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED | InputMethodManager.SHOW_IMPLICIT,
				InputMethodManager.HIDE_NOT_ALWAYS);
		return inputMethodManager;
	}

	/**
	 * Unlike the make* variants, the show* ones display the toast at once.
	 */
	public static void showLongToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	public static void showLongToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	public static void showPan(Activity activity, View v) {
		try {
			InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Without an InputMethodManager, or a view that can take input, the call is logged or
			// has no effect.
			m.showSoftInput(v, 0);
		} catch (Exception ex) {
			ex.printStackTrace();
			GuoLog.e(ex);
		}
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 拆分键值对
	 * 
	 * @param mixKeyValue
	 * @return Map
	 */
	public static Map<String, String> splitKeyValue(String mixKeyValue) {
		Map<String, String> result = new HashMap<String, String>();
		// "markNum=12&chapter=3" gives markNum to 12 and chapter to 3. Later duplicate keys
		// overwrite earlier ones.
		String[] keyValueArray = mixKeyValue.split("&");
		String[] kvs;
		for (String keyValue : keyValueArray) {
			kvs = keyValue.split("=");
			// A pair without '=' or with more than one gets an empty value: "a" and "a=b=c" map
			// "a" to "". An empty input string yields one entry whose key and value are both "".
			if (kvs.length == 2) {
				result.put(kvs[0], kvs[1]);
			} else {
				result.put(kvs[0], "");
			}
		}
		return result;
	}

	/**
	 * 把一张bitmap转换成圆角
	 * 
	 * @param bitmap
	 * @param xy
	 *            圆角大小
	 * @return Bitmap
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, int xy) {
		// The output has the source's size and an alpha channel, so the cut-off corners can be
		// transparent.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		float roundPx = xy;

		paint.setAntiAlias(true);
		// Clears the canvas to fully transparent before the mask is drawn.
		canvas.drawARGB(0, 0, 0, 0);
		final int color = 0xff424242;
		paint.setColor(color);

		// The rounded rectangle acts as an opaque mask. Only its alpha matters, so the grey colour
		// never shows.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

		// SRC_IN keeps source pixels only where the mask is opaque, which leaves the corners
		// outside the radius transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	public static void umengDoubleMapOnKVEventBegin(Context ac, String key1, String value1, String key2, String value2,
			String id, String value) {
		// Equal key names collapse into one entry, and the later value wins.
		HashMap<String, String> map1 = new HashMap<String, String>();
		map1.put(key1, value1);
		map1.put(key2, value2);
		// Starts a timed event labelled by id and value; umengOnKVEventEnd with the same id and
		// value ends it.
		MobclickAgent.onKVEventBegin(ac, id, map1, value);
	}

	public static void umengDoubleMapValue(Context ac, String key1, String value1, String key2, String value2, String id) {
		HashMap<String, String> map1 = new HashMap<String, String>();
		map1.put(key1, value1);
		map1.put(key2, value2);
		// Records an immediate event with the attributes; no matching end call is needed.
		MobclickAgent.onEvent(ac, id, map1);
	}

	public static void umengFourMapOnKVEventBegin(Context ac, String key1, String value1, String key2, String value2,
			String key3, String value3, String key4, String value4, String id, String value) {
		HashMap<String, String> map1 = new HashMap<String, String>();
		map1.put(key1, value1);
		map1.put(key2, value2);
		map1.put(key3, value3);
		map1.put(key4, value4);
		MobclickAgent.onKVEventBegin(ac, id, map1, value);
	}

	/**
	 * Must use the same id and value as the matching begin call, or that event stays open.
	 */
	public static void umengOnKVEventEnd(Context ac, String id, String value) {
		MobclickAgent.onKVEventEnd(ac, id, value);
	}

	public static void umengSingleMapValue(Context ac, String key1, String value1, String id) {
		HashMap<String, String> map1 = new HashMap<String, String>();
		map1.put(key1, value1);
		MobclickAgent.onEvent(ac, id, map1);
	}

	public static void umengSingleOnKVEventBegin(Context ac, String key1, String value1, String id, String value) {
		HashMap<String, String> map1 = new HashMap<String, String>();
		map1.put(key1, value1);
		MobclickAgent.onKVEventBegin(ac, id, map1, value);
	}

	public static void umengThreeMapOnKVEventBegin(Context ac, String key1, String value1, String key2, String value2,
			String key3, String value3, String id, String value) {
		HashMap<String, String> map1 = new HashMap<String, String>();
		map1.put(key1, value1);
		map1.put(key2, value2);
		map1.put(key3, value3);
		MobclickAgent.onKVEventBegin(ac, id, map1, value);
	}

	public static void umengThreeMapValue(Context ac, String key1, String value1, String key2, String value2,
			String key3, String value3, String id) {
		HashMap<String, String> map1 = new HashMap<String, String>();
		map1.put(key1, value1);
		map1.put(key2, value2);
		map1.put(key3, value3);
		MobclickAgent.onEvent(ac, id, map1);
	}

	/**
	 * 判断是否包含空格
	 * 
	 * @param string
	 * @return
	 */
	public static boolean validateSpace(String string) {
		boolean validate = false;
		// Returns true on the first character Character.isWhitespace accepts, including tabs and
		// line breaks. A true result means the string contains whitespace. A null argument throws.
		int datalen = string.length();
		for (int i = 0; i < datalen; i++) {
			char a = string.charAt(i);
			if (Character.isWhitespace(a)) {
				validate = true;
				break;
			}
		}
		return validate;
	}

	public static ExBaseDialog versionUpgradeDialog(final Context context, final DownloadBusiness downloadGBB,
			final VersionUpgradeReplyOkPacket mReplyOkPacket) {
		DownloadDialog dialog = new DownloadDialog(context, R.style.DownLoadDialog);
		// The version memo is rendered as HTML. Cancelling passes the reply packet to
		// UpgradeCancelListener, and the download button to VersionUpgradeDialogListener.
		dialog.setInitValue(context.getResources().getString(R.string.str_version_upgrade), mReplyOkPacket.bean
				.getVersionMemo(), context.getResources().getString(R.string.str_download_upgrade));
		dialog.setViewType(9);
		dialog.setStrIsHtml(true);
		dialog.setOnCancelListener(new UpgradeCancelListener(mReplyOkPacket));
		dialog.setDownloadListener(new VersionUpgradeDialogListener(dialog, context, mReplyOkPacket, downloadGBB));
		return dialog;
	}
	public static void weiXinshareDialog(ExBaseActivity context, View parent, String iconUrl, String title, String yiJuStr){
		ShareDialog dialog = new ShareDialog(context);
		dialog.setTextAndImgShareValue(iconUrl, title,yiJuStr);
		// Unlike the other dialog helpers, this one shows the dialog at once, anchored to parent.
		dialog.showShareDialog(parent);	

	}

	static {
		// Runs once when the class loads, before any static method can read the list.
		NO_PRINT_LIST = new ArrayList<String>();
		NO_PRINT_LIST.add("getDefaultInstance");
		NO_PRINT_LIST.add("getDefaultInstanceForType");
		NO_PRINT_LIST.add("getParserForType");
	}

}
