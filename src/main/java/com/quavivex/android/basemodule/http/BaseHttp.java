/*
 * Runs one HTTP request through HttpURLConnection, with subclasses supplying the URL, method,
 * headers, POST body and response handling. request() first tries a file cache for GET requests.
 * It then opens a connection, retrying on BindException, sends POST data and reads the status. On
 * 200 or 206 it either hands over a stream or reads the whole body, gunzipping when needed, caches
 * it and passes it to response_pre and then response. Other status codes and I/O failures go to
 * setErrorCode, which notifies the listener; header logging shares a lazily built static set of
 * header names to skip.
 */
package com.quavivex.android.basemodule.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quavivex.android.common.file.FileUtil;
import com.quavivex.android.common.log.LogUtil;
import com.quavivex.android.common.util.Tools;
import com.quavivex.android.basemodule.net.callback.HttpListener;

public abstract class BaseHttp {

	/**
	 * Shared by all instances and built once from mExceptList inside printNetInfo, under a lock on
	 * BaseHttp.class.
	 */
	private static HashSet<String> mExceptSet = null;
	private static String[] mExceptList = { "Connection", "X-Powered-By",
			"X-Android-Sent-Millis", "X-Android-Received-Millis", "Vary",
			"Server", "Pragma", "Date", "Cache-Control", };

	/**
	 * Filled by addParam in call order and joined by getParamsString; subclasses read it when
	 * building their request.
	 */
	protected List<NameValuePair> list = new ArrayList<NameValuePair>();
	protected HttpListener mListener;
	/**
	 * With a value of 10 the connect loop in request makes up to 11 attempts: the first try plus
	 * 10 retries after BindException.
	 */
	private static final int MAX_CONN_RETRIES = 10;
	private long mFileLength;
	private long mResponseLength;
	/**
	 * Stays -1 until setErrorCode runs; request then stores either the HTTP status code or -100
	 * for an IOException.
	 */
	private int mErrorCode = -1;

	protected BaseHttp(HttpListener listener) {
		this.mListener = listener;
	}

	public NameValuePair keyValue(String key, String value) {
		return new NameValuePair(key, value);
	}

	/**
	 * 获取请求url
	 * 
	 * @return url
	 */
	public abstract String getUrl();

	/**
	 * 设置错误码并通知监听器
	 * 
	 * @param errorCode
	 */
	public void setErrorCode(int errorCode) {
		// The listener is optional, so a null listener only records the code; onFail always gets
		// an empty message.
		this.mErrorCode = errorCode;
		if (mListener != null) {
			mListener.onFail(errorCode, "");
		}
	}

	/**
	 * 获取http请求错误码
	 * 
	 * @return
	 */
	public int getErrorCode() {
		return mErrorCode;
	}

	/**
	 * 获取http请求文件长度
	 * 
	 * @return
	 */
	public long getFileLength() {
		return mFileLength;
	}

	protected abstract void response_pre(byte[] data);

	/**
	 * 处理请求返回的数据
	 * 
	 * @param data
	 */
	public abstract void response(byte[] data);

	/**
	 * 处理请求返回的数据流
	 * 
	 * @param inputStream
	 */
	public abstract void response(InputStream inputStream);

	public abstract String getMethod();

	protected abstract void setConnectionHeaders(HttpURLConnection conn);

	protected abstract void setPostHeaders(HttpURLConnection conn);

	/**
	 * Empty hook, called by setupConnection after setConnectionHeaders and before the POST
	 * headers.
	 */
	protected void setConnectionCookie(HttpURLConnection conn) {

	}

	protected void addParam(String key, String value) {
		list.add(keyValue(key, value));
	}

	public void setListener(HttpListener mListener) {
		this.mListener = mListener;
	}

	/**
	 * 获取缓存文件夹路径
	 * 
	 * @return
	 */
	protected abstract String getCacheDir();

	/**
	 * 获取网络缓存有效时间
	 * 
	 * @return
	 */
	protected abstract long getNetCacheTime();

	/**
	 * Defaults to false, so useCache and saveCache both do nothing unless a subclass overrides
	 * this.
	 */
	protected boolean isUseCache() {
		return false;
	}

	/**
	 * Milliseconds, applied to both the connect timeout and the read timeout.
	 */
	protected int getTimeOut() {
		return 2000;
	}

	public long getResponseLength() {
		return mResponseLength;
	}

	/**
	 * When true, request passes the raw stream to response(InputStream) and skips saveCache and
	 * response_pre.
	 */
	protected boolean isGetInputStream() {
		return false;
	}

	public void request() {
		// A cache hit delivers the stored bytes through response(byte[]) only; response_pre is not
		// called on this path.
		if (useCache()) {
			return;
		}
		HttpURLConnection conn = null;
		int retries = 0;
		try {
			// 端口绑定失败时重试连接
			while (retries <= MAX_CONN_RETRIES) {
				try {
					conn = setupConnection();
					// setupConnection returns null for a malformed URL or a failed openConnection;
					// throwing here routes that to the -100 error path.
					if (conn == null) {
						throw new IOException("Connection setup failed");
					}
					printNetInfo(conn, null, true);
					conn.connect();
					break;
				} catch (BindException bindException) {
					if (retries >= MAX_CONN_RETRIES) {
						LogUtil.d("Can't connect after " + retries + " retries, "
								+ bindException);
						throw bindException;
					}
					LogUtil.d("Bind exception, try again");
					if (conn != null)
						conn.disconnect();
					retries++;
				} catch (IOException ioException) {
					LogUtil.d("Connection failed, giving up");
					throw ioException;
				}
			}
			if (retries > MAX_CONN_RETRIES) {
				throw new BindException();
			}

			// Compared case-sensitively with "POST" here, while the cache checks compare "GET"
			// ignoring case.
			if (getMethod().equals("POST")) {// 需要向服务器提交内容
				printPostData();
				sendPostData(conn);
			}
			// Read only after any POST body is written, because getResponseCode sends the request
			// and waits for the reply.
			int code = conn.getResponseCode();
			String msg = conn.getResponseMessage();
			// Only 200 and 206 count as success; every other code is logged and reported through
			// setErrorCode.
			if (code == HttpURLConnection.HTTP_OK
					|| code == HttpURLConnection.HTTP_PARTIAL) {
				// Runs before the body is read, so getFileLength and getResponseLength are already
				// set when response is called.
				updateLength(conn);
				if(isGetInputStream()){
					printNetInfo(conn, null, false);
					response(getResponseInputStream(conn));
				}else{
					byte[] result = readResponse(conn);
					printNetInfo(conn, result, false);
					// result is null when Content-Length is 0; saveCache then deletes any old
					// cache file and stores nothing.
					saveCache(result);
					response_pre(result);
					response(result);
					result = null;
				}
			} else {
				printNetInfo(conn, null, false);
				LogUtil.d("errorLevel=" + code + ";msg=" + msg);
				setErrorCode(code);
			}
		} catch (IOException ioException) {
			// The connection is disconnected and set to null so that the finally block does not
			// disconnect it a second time.
			if (conn != null)
				conn.disconnect();
			conn = null;
			setErrorCode(-100);
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

	/**
	 * 设置连接
	 * 
	 */
	private HttpURLConnection setupConnection() {
		// Configures the connection without connecting: timeouts, a keep-alive header, the method,
		// subclass headers and cookies, then POST headers. A non-IO exception is only logged, and
		// the connection is still returned with whatever setup had finished.
		URL url = null;

		try {
			url = new URL(getUrl());
		} catch (MalformedURLException aex) {
			LogUtil.e(aex);
			aex.printStackTrace();
			return null;
		}
		String method = getMethod();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(getTimeOut());
			conn.setReadTimeout(getTimeOut());
			conn.setRequestProperty("Connection", "keep-alive");
			conn.setRequestMethod(method);
			setConnectionHeaders(conn);
			setConnectionCookie(conn);
			if (method.equals("POST")) {// 需要向服务器提交内容
				setPostHeaders(conn);
			}
		} catch (IOException e) {
			LogUtil.e(e);
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			LogUtil.e(e);
			e.printStackTrace();
		}
		return conn;
	}

	protected abstract void printPostData();

	private void updateLength(HttpURLConnection conn) {
		mResponseLength = conn.getContentLength();
		Map<String, List<String>> map = conn.getHeaderFields();
		if (map.containsKey("Content-Range")) {
			String contentLength = map.get("Content-Range").get(0);
			int off = contentLength.indexOf("/");
			// A Content-Range value without "/" leaves mFileLength unchanged.
			if (off != -1) {
				String total = contentLength.substring(off + 1);
				mFileLength = "*".equals(total) ? -1 : Long.valueOf(total);
			}
		} else {
			mFileLength = mResponseLength;
		}
	}

	/**
	 * The cache file is getCacheDir() + "/" + Tools.encodeUrl(url). It is used while its age is
	 * below getNetCacheTime(): with 60000 and a file written 30000 ms ago, the file is used. A
	 * read failure falls through to the network request.
	 */
	private boolean useCache() {
		if (getMethod().equalsIgnoreCase("GET") && isUseCache()) {// GET方式请求,并且支持缓存
			String url = getUrl();
			String path = getCacheDir() + "/" + Tools.encodeUrl(url);
			File f = new File(path);
			if (f.exists()) {
				long time = getNetCacheTime();
				if (System.currentTimeMillis() - f.lastModified() < time) {
					LogUtil.i("BaseHttp--->request 使用网络缓冲 url=" + url + ";path="
							+ path);
					try {
						byte[] result = FileUtil.readFile(path);
						printNetInfo(null, result, false);
						response(result);
						return true;
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					LogUtil.d("BaseHttp--->request 缓冲失效，当前时间差="
							+ (System.currentTimeMillis() - f.lastModified())
							+ ";url=" + url);
				}
			}
		}
		return false;
	}

	/**
	 * Any existing file is deleted first, so a null or rejected body leaves no cache. A JSON
	 * object is stored unless it has a res_code other than 0; text that is not an object is stored
	 * only if it parses as a JSONArray. Returns true only when the file was written.
	 */
	private boolean saveCache(byte[] data) {
		if (getMethod().equalsIgnoreCase("GET") && isUseCache()) {// GET方式请求,并且支持缓存
			String url = getUrl();
			String path = getCacheDir() + "/" + Tools.encodeUrl(url);
			File f = new File(path);
			if (f.exists()) {
				f.delete();
			}
			if (data == null) {
				return false;
			}
			// Decoded with the platform default charset before being parsed as JSON.
			String dataStr = new String(data);
			try {
				JSONObject jsonObject = new JSONObject(dataStr);
				if (jsonObject.has("res_code")) {
					if (jsonObject.getInt("res_code") == 0) {// 不保存出错消息。
						FileUtil.writeFile(path, data);
						LogUtil.i("BaseHttp--->saveCache 保存网络缓冲 url=" + url
								+ ";path=" + path);
					} else {
						LogUtil.i("BaseHttp--->saveCache 错误返回，不保存网络缓冲 url=" + url
								+ ";path=" + path);
						return false;
					}
				} else {
					FileUtil.writeFile(path, data);
					LogUtil.i("BaseHttp--->saveCache 保存网络缓冲 url=" + url + ";path="
							+ path);
				}
			} catch (JSONException e) {
				try {
					JSONArray jsonArray = new JSONArray(dataStr);
					FileUtil.writeFile(path, data);
					LogUtil.i("BaseHttp--->saveCache JSONArray 保存网络缓冲 url=" + url
							+ ";path=" + path);
				} catch (Exception e1) {
					e.printStackTrace();
					LogUtil.e(e);
					return false;
				}

			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.e(e);
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 把读取的数据转化为字节数组
	 * 
	 * @param ins
	 * @param datalength
	 * @return
	 */
	private byte[] readResponse(InputStream ins, int datalength)
			throws IOException {
		// Copies the stream in 8192-byte chunks until end of stream. datalength only sizes the
		// initial buffer, falling back to 4096 when it is -1 (unknown). The stream is closed again
		// in finally, covering a read that throws.
		byte tmpByte[] = new byte[8192]; // buffer
		int length = 0;
		int r = -1;
		if (datalength > 0) {
			length = datalength;
		} else {
			length = 4096;
		}
		ByteArrayOutputStream bos = new ByteArrayOutputStream(length);
		try {
			while ((r = ins.read(tmpByte)) >= 0) {
				bos.write(tmpByte, 0, r);
			}
			// 关闭流
			ins.close();
			bos.flush();
			bos.close();
			return bos.toByteArray();
		} finally {
			ins.close();
		}
	}

	/**
	 * 向http连接中添加post数据流
	 * 
	 * @param conn
	 * @throws IOException
	 */
	protected abstract void sendPostData(URLConnection conn)
			throws IOException;

	/**
	 * 读取返回的数据输入流
	 * 
	 * @param conn
	 * @return
	 * @throws IOException
	 */
	private InputStream getResponseInputStream(HttpURLConnection conn)
			throws IOException {
		InputStream ins = null;
		InputStream errins = null;
		BufferedInputStream in = null;
		// Content-Length 0 returns null and response(InputStream) then receives null; -1 (unknown
		// length) still goes on to open the stream.
		int datalength = conn.getContentLength();
		if (datalength == 0) {
			LogUtil.d("Content-Length: 0, not reading http-body");
			return null;
		}
		// Only an exact "gzip" Content-Encoding turns on decompression.
		boolean gzippedResponse = "gzip".equals(conn.getContentEncoding());
		try {
			ins = conn.getInputStream();
			if (gzippedResponse) {
				in = new BufferedInputStream(new GZIPInputStream(ins));
			} else {
				in = new BufferedInputStream(ins);
			}
		} catch (IOException ioe) {
			ins = null;
			// A FileNotFoundException cause is not logged. Any Error wrapped as the cause is
			// rethrown, and other failures fall back to the error stream.
			if (!(ioe.getCause() instanceof FileNotFoundException)) {
				LogUtil.d("readResponse: " + ioe.toString());
				Throwable t = ioe.getCause();
				if (t != null) {
					LogUtil.d("Cause: " + t);
					if (t instanceof Error) {
						throw (Error) t;
					}
				}
			}

			errins = conn.getErrorStream();
			if (errins == null) {
				LogUtil.d("Error Response Code: "
						+ conn.getResponseCode() + ", Server sent no Errorpage");
				return null;
			}
			LogUtil.d("Error Response Code: " + conn.getResponseCode());
			if (gzippedResponse) {
				in = new BufferedInputStream(new GZIPInputStream(errins));
			} else {
				in = new BufferedInputStream(errins);
			}

		} catch (Exception e) {

			LogUtil.d("readResponse: " + e.toString());
			Throwable t = e.getCause();
			if (t != null) {
				LogUtil.d("Cause: " + t);
				if (t instanceof Error) {
					throw (Error) t;
				}
			}
			// In this branch the error stream is wrapped without gunzipping and may be null.
			errins = conn.getErrorStream();
			in = new BufferedInputStream(errins);
		}

		return in;
	}

	/**
	 * 读取返回数据
	 * 
	 * @param conn
	 * @return
	 */
	private byte[] readResponse(HttpURLConnection conn) throws IOException {
		// Picks the body or error stream the same way getResponseInputStream does, then reads it
		// fully into a byte array.
		int datalength = conn.getContentLength();
		if (datalength == 0) {
			LogUtil.d("Content-Length: 0, not reading http-body");
			return null;
		}
		boolean gzippedResponse = "gzip".equals(conn.getContentEncoding());

		InputStream ins = null;
		InputStream errins = null;
		BufferedInputStream in = null;
		byte[] bResult = null;
		try {
			ins = conn.getInputStream();
			if (gzippedResponse) {
				in = new BufferedInputStream(new GZIPInputStream(ins));
			} else {
				in = new BufferedInputStream(ins);
			}
		} catch (IOException ioe) {
			if (!(ioe.getCause() instanceof FileNotFoundException)) {
				LogUtil.d("readResponse: " + ioe.toString());
				Throwable t = ioe.getCause();
				if (t != null) {
					LogUtil.d("Cause: " + t);
					if (t instanceof Error) {
						throw (Error) t;
					}
				}
			}

			errins = conn.getErrorStream();
			if (errins == null) {
				LogUtil.d("Error Response Code: "
						+ conn.getResponseCode() + ", Server sent no Errorpage");
				return null;
			}
			LogUtil.d("Error Response Code: " + conn.getResponseCode());
			if (gzippedResponse) {
				in = new BufferedInputStream(new GZIPInputStream(errins));
			} else {
				in = new BufferedInputStream(errins);
			}

		} catch (Exception e) {

			LogUtil.d("readResponse: " + e.toString());
			Throwable t = e.getCause();
			if (t != null) {
				LogUtil.d("Cause: " + t);
				if (t instanceof Error) {
					throw (Error) t;
				}
			}
			errins = conn.getErrorStream();
			in = new BufferedInputStream(errins);
		}
		// The inner readResponse closes the buffered stream; closing ins here also covers the
		// underlying connection stream.
		bResult = readResponse(in, datalength);
		if (ins != null)
			ins.close();
		return bResult;
	}

	/**
	 * When conn is null (a cache hit) only the body is logged. Request headers are read before
	 * connect and response headers after. Only the first value of each header is printed, and
	 * skipped names must match mExceptList exactly.
	 */
	protected void printNetInfo(HttpURLConnection conn, byte[] data,
			boolean printRequestHeader) {
		if (conn != null) {
			Map<String, List<String>> map;
			// The lock makes concurrent instances build the shared set only once before it is
			// published.
			synchronized (BaseHttp.class) {
				if (mExceptSet == null) {
					HashSet<String> set = new HashSet<String>();
					for (String string : mExceptList) {
						set.add(string);
					}
					mExceptSet = set;
				}
			}
			if (printRequestHeader) {
				LogUtil.i("==开始请求==");
				map = conn.getRequestProperties();
			} else {
				LogUtil.i("==返回响应==");
				map = conn.getHeaderFields();
			}
			LogUtil.i(getMethod());
			LogUtil.i(conn.getURL().toString());
			Set<String> keys = map.keySet();
			if (printRequestHeader) {
				LogUtil.i("Request Headers:");
			} else {
				LogUtil.i("Response Headers:");
			}
			for (String string : keys) {
				if (!mExceptSet.contains(string)) {
					StringBuilder sBuilder = new StringBuilder();
					sBuilder.append(string).append(": ")
							.append(map.get(string).get(0));
					LogUtil.i(sBuilder.toString());
				}
			}
		}
		if (data != null && data.length > 0) {
			LogUtil.i("MsgData:" + new String(data));
		}
	}

	/**
	 * 获取请求参数字符串
	 * 
	 * @return
	 */
	protected String getParamsString() {
		// For pairs ("a","1") and ("b","x y") the result is "a=1&b=x y". Values are joined without
		// URL-encoding, and an empty list gives "".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			NameValuePair nv = list.get(i);
			if (i != 0) {
				sb.append("&");
			}
			sb.append(nv.name).append("=").append(nv.value);
		}
		return sb.toString();
	}
}
