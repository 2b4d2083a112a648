/*
 * Fetches a subject's books by GET and keeps the information of its single book. getUrl places the
 * subject id in the path. response expects a JSON object with a bookList array and parses its only
 * element into a BookInfoBean, which getmInfo then returns.
 */
package com.quavivex.android.animation.communication.booksubject;

import com.quavivex.android.animation.bean.BookInfoBean;
import com.quavivex.android.animation.communication.ExBaseGetHttp;
import com.quavivex.android.animation.utils.log.GuoLog;
import com.quavivex.android.basemodule.net.callback.HttpListener;
import com.quavivex.android.common.json.BeanJsonConverter;
import com.quavivex.android.common.log.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetBookId extends ExBaseGetHttp{
	private String mSubjectId;
	private BookInfoBean mInfo;
	public BookInfoBean getmInfo() {
		return mInfo;
	}

	/**
	 * 构造方法
	 * @param subjectId 专题id
	 * @param monitor 结果监听
	 */
	public GetBookId(String subjectId, HttpListener monitor) {
		super(monitor);
		this.mSubjectId = subjectId;
	}

	@Override
	public String getUrl() {
		return "http://203.0.113.63:8082/lereader/bookSubject/"+mSubjectId+"/books";
	}

	@Override
	protected boolean isUseCache() {
		return true;
	}

	@Override
	public void response(byte[] msg) {
		
		try {
			String message = new String(msg);
			// {bookList:[{},{}...]
			JSONObject json = new JSONObject(message);
			// A body without bookList leaves mInfo unchanged, which is null if no earlier response
			// set it.
			if (json.has("bookList")){
				JSONArray bookList = json.getJSONArray("bookList");
				// Exactly one book is expected. Zero or several entries are only logged; for
				// example, a list of 3 leaves mInfo untouched.
				if(bookList.length() != 1){
					GuoLog.e("GetBookId--->单本书数量错误 size="+bookList.length());
				} else {
			    	Object objJson = bookList.get(0);
			    	// A non-object element, such as a bare string, is skipped without logging.
			    	if(objJson instanceof JSONObject){
			    		JSONObject item = (JSONObject)objJson;
			    		mInfo = new BookInfoBean();
			    		mInfo = BeanJsonConverter.fromJson(item.toString(), BookInfoBean.class);
			    	}
				}
			}
			
		} catch (Exception e) {
			// Malformed JSON is logged and swallowed, leaving mInfo as it was.
			e.printStackTrace();
			LogUtil.e(e);
		}
	}

}
