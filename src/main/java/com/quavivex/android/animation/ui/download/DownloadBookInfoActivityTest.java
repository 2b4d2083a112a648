/*
 * Screen that prepares download tasks for a fixed book entry and attaches a click listener to its
 * download button. Complete finds the button, sets the title, creates the task list and fills it;
 * fillData builds one DownloadTaskInfo per entry of strListBook, each carrying a fresh task id,
 * the URL, a file path derived from it, this screen's tag and a JSON description of the book.
 */
package com.quavivex.android.animation.ui.download;

import android.view.View;
import android.widget.Button;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.animation.ui.basetitle.BaseTitileActivity;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.common.json.BeanJsonConverter;

import java.util.ArrayList;

public class DownloadBookInfoActivityTest extends BaseTitileActivity {
	private View mContentView;
	private Button mDownloadBtn;
	/**
	 * Stamped on every task built here as its tag.
	 */
	private String tag = "BookinfoActivity";
	public static final String DOWN_LOAD_INFO_TAG="down_load_info_tag";
	/**
	 * Filled by fillData; with one book URL it holds one task.
	 */
	ArrayList<DownloadTaskInfo> mDownloadTaskInfos;
	@Override
	protected View getLayoutView() {
		mContentView  = View.inflate(this,R.layout.activity_download_list,null);
		return mContentView;
	}

	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	protected int getProcessTag() {
		return 0;
	}

	@Override
	protected boolean eventForceClose() {
		return false;
	}

	@Override
	protected void eventNetChange(int netType) {

	}

	@Override
	protected void onClickRight() {
	}
	
	@Override
	protected void onClickLeft() {
		onBackPressed();
	}
	private View.OnClickListener mOnClickListener = new BookInfoDownloadClickListener(this);
	@Override
	protected void Complete() {
		// Looked up on the activity itself rather than inside mContentView.
		mDownloadBtn =(Button) findViewById(R.id.download_test_btn);
		mDownloadBtn.setOnClickListener(mOnClickListener);
		setText("",getResources().getString(R.string.book_info_title_text),"");
		// The list must exist before fillData adds to it.
		mDownloadTaskInfos= new ArrayList<DownloadTaskInfo>();
		fillData();
	}

	String[] strListImage = {
	        "http://img2.cache.netease.com/tech/2013/8/6/20130806162327480e8.jpg",
	        "http://img1.cache.netease.com/tech/2013/8/7/20130807091927f845c.jpg",
	        "http://img5.cache.netease.com/tech/2013/8/5/20130805214800f2c8c.jpg",
	        "http://a.hiphotos.baidu.com/ting/pic/item/9c16fdfaaf51f3deab09fc5d96eef01f3a29794b.jpg",
	};

	String[] strListBook = {
	        "http://imgrt.pconline.com.cn/images/upload/upc/tx/wallpaper/1310/18/c0/spcgroup/27660487_1382081342373_2560x1600.jpg",
	        };
	String[] strListVideo = {
	        "http://zhangmenshiting.baidu.com/data2/music/64535813/10391391381802461128.mp3?xcode=5844e4e9fc6ce6797cdc9b403c7400196ab022fc9a115464",
	        };
	
	private void fillData(){
		// Walks the array from its last entry to its first, so tasks are added in reverse of the
		// array order.
		for(int i=strListBook.length-1;i>=0;i--){
			DownloadTaskInfo info = new DownloadTaskInfo();
			info.taskId=DownloadTaskInfo.newTaskId();
			info.url = strListBook[i];
			// The local file path is derived from the URL by CommonUtil.
			info.filePath=CommonUtil.getDownloadFilePath(info.url);
			info.tag=tag;
			DownloadBookDescriptBean bean = new DownloadBookDescriptBean();
			bean.setBookName("小时代");
			bean.setIconId(2131361934);
			bean.setImageFile("sdcard://test");
			bean.setIsDownloaded(false);
			bean.setOrdered(true);
			// The book description travels as JSON in the task's extra field.
			info.extra=BeanJsonConverter.toJson(bean);
			mDownloadTaskInfos.add(info);
		}
	}
	
	@Override
	protected View getCustomScrollView() {
		return null;
	}
	
	@Override
	protected boolean pullEnabled() {
		// Pull gestures are turned off, and no custom scroll view is offered either.
		return false;
	}
	
	@Override
	public void reLoad() {
	}

	@Override
	protected void onClickRight2() {
	}

	@Override
	public void unregisterBusiness() {

	}

	@Override
	public void registerBusiness() {

	}

}
