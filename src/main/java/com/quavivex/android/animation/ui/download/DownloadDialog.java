/*
 * A dialog with a title, up to three content rows, confirm and cancel controls, and a progress
 * area for an apk update download. The constructor registers the dialog with the business manager
 * for DOWNLOAD_TASK events, so progress callbacks can arrive before the dialog is shown. Strings,
 * the HTML flag and the view type are only stored by their setters. onCreate then applies them: it
 * inflates the layout, wires the click listeners, sets the text and picks the visible rows.
 * Methods that write to views directly need onCreate to have run first. When the update task
 * reports 100 percent, the dialog unregisters itself and cancels.
 */
package com.quavivex.android.animation.ui.download;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseDialog;
import com.quavivex.android.animation.ui.set.UrlSpan;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadBusinessDataListener;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.business.download.DownloadBusinessEventListener;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadProgressPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopOkPacket;
import com.quavivex.clientframe.business.BusinessListeners;

/**
 * 自定义Dialog
 */
public class DownloadDialog extends ExBaseDialog 
implements DownloadBusinessEventListener,DownloadBusinessDataListener{
	//上下文
	private Context mContext;
	/**
	 * Chooses the visible rows, with meaningful values 1 to 9. The default 0, or any other value,
	 * matches no branch in controlViewIsVisible, so the rows keep their layout visibility, except
	 * the bottom row, which onCreate hides.
	 */
	private int mViewType;
	//属性值字符串
	private String titleStr,contentTopStr,contentCenterStr,contentBottomStr,confrimBtnStr;
	//布局控件成员
	private TextView mTitleTv,mContentTopTv,mContentBottomTv,mContentCenterTv;
	private ImageView mCancelIv;
	private Button mConfrimBtn;
	private LinearLayout mTitleLayout,mContentTopLayout,mContentCenterLayout,mContentBottomLayout,mConfrimLayout,mDownloadApkLayout;
	/**
	 * Set to determinate with a maximum of 100 in onCreate, so a packet's percent can be written
	 * to it unscaled.
	 */
	private ProgressBar mDownloadApkProgress;
	private TextView mDownloadApkFileSizeTv;
	
	/**
	 * Returned by the registration in the constructor and used only to look up the task behind
	 * each progress packet.
	 */
	private DownloadBusiness mDownloadBusiness;
	private LayoutInflater mInflater;
	//当前view对象
	private ImageView divideTitle,divideTop,divideCenter,divideBottom;
	//是否是HTML字符串标志
	private boolean mIsHtmlStr = false;
	//为DownloadDialog设置的监听
	DownloadDialogListener  mDialogListener;

	/**
	 * 构造函数
	 * @param context 上下文
	 * @param style Dialog样式
	 */
	public DownloadDialog(Context context,int style) {
		super(context, style);
		mContext = context;
		mInflater=LayoutInflater.from(mContext);
		// Registers this dialog as both event and data listener. The registration lasts until
		// unregisterBusiness runs, which happens on its own only when the update task reaches 100
		// percent.
		mDownloadBusiness = (DownloadBusiness) CommonUtil.G().getBusinessManager()
				.registerBusiness(BusinessType.DOWNLOAD_TASK,
						new BusinessListeners(this,this));
	}
	
	/**
	 * 构造函数
	 * @param context 上下文
	 * @param contentTop 内容顶部value
	 * @param contentCenter	内容中间value
	 * @param contentBottom 内容底部value
	 * @param confrimBtn 确认按钮value
	 * @param style Dialog样式
	 */
	public DownloadDialog(Context context,String titleStr,String contentTop,String contentCenter
			,String contentBottom,String confrimBtn,int style) {
		// Delegating to the first constructor performs the business registration. The strings
		// stored below reach the views only when onCreate calls setTextValue.
		this(context,style);
		this.mContext = context;
		this.titleStr = titleStr;
		this.contentTopStr = contentTop;
		this.contentCenterStr = contentCenter;
		this.contentBottomStr = contentBottom;
		this.confrimBtnStr = confrimBtn;
		mInflater=LayoutInflater.from(mContext);		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// Inflated with no parent, then installed as the whole dialog content at the end of
		// onCreate.
		View view = mInflater.inflate(R.layout.half_download_text, null);
		//Dialog分割线
		divideTitle = (ImageView) view.findViewById(R.id.half_text_divide_title);
		divideTop = (ImageView) view.findViewById(R.id.half_text_divide_top);
		divideCenter = (ImageView) view.findViewById(R.id.half_text_divide_center);
		divideBottom = (ImageView) view.findViewById(R.id.half_text_divide_bottom_id);
		//Dialog显示内容
		mTitleTv = (TextView)view.findViewById(R.id.half_text_title_id);
		mContentTopTv = (TextView)view.findViewById(R.id.half_text_top_id);
		mContentBottomTv = (TextView)view.findViewById(R.id.half_text_bottom_id);
		//Dialog显示层
		mTitleLayout = (LinearLayout)view.findViewById(R.id.half_text_title_layout);
		mContentTopLayout = (LinearLayout)view.findViewById(R.id.half_text_top_layout);
		mContentBottomLayout = (LinearLayout)view.findViewById(R.id.half_text_bottom_layout);
		mConfrimLayout = (LinearLayout)view.findViewById(R.id.half_text_confirm_layout);
		mContentCenterTv = (TextView)view.findViewById(R.id.half_text_center_id);
		mContentCenterLayout = (LinearLayout)view.findViewById(R.id.half_text_center_layout);
		//布局控件
		mCancelIv = (ImageView)view.findViewById(R.id.half_text_cancel_btn);
		mConfrimBtn = (Button)view.findViewById(R.id.half_text_confirm_btn);
		//下载dialog
		mDownloadApkLayout = (LinearLayout)view.findViewById(R.id.half_text_download_apk_id);
		mDownloadApkFileSizeTv = (TextView)view.findViewById(R.id.half_text_confirm_size_id);
		mDownloadApkProgress = (ProgressBar)view.findViewById(R.id.half_text_download_progress_id);
		// A range of 0 to 100 lets onDownloadProgress pass the percent straight through.
		mDownloadApkProgress.setIndeterminate(false);
		mDownloadApkProgress.setMax(100);
		//事件监听
		mContentTopLayout.setOnClickListener(mContentTopListener);
		mContentCenterLayout.setOnClickListener(mContentCenterListner);
		mContentBottomLayout.setOnClickListener(mContentBottomListner);
		mCancelIv.setOnClickListener(mCancelClickListener);
		mConfrimBtn.setOnClickListener(mConfrimClickListener);
		//设置控件文本
		setTextValue();
		// Hidden before controlViewIsVisible runs, so only types 1, 2, 5, 7 and 8 bring the bottom
		// row back. With type 0 it stays hidden.
		mContentBottomLayout.setVisibility(View.GONE);
		controlViewIsVisible();
		//总布局
		setContentView(view);
	}
	
	/**控制每个控件的visible属性值
	 * 
	 * 1,显示头部，中间，底部
	 * 2,显示头部，底部
	 * 3,显示头部
	 * 4,显示中间
	 * 5，显示底部
	 * 6,显示头部，中间
	 * 7,显示头部，底部
	 * 8,显示中间，底部
	 * 9,显示头部，确认
	 */
	private void controlViewIsVisible() {
		// Only types 2 to 5 hide dividers, and nothing shows them again. A later setViewVisible
		// call therefore keeps earlier-hidden dividers hidden. Types 2 and 7 show the same rows
		// and differ only in that type 2 also hides the center divider.
		if(mViewType == 1) {
			mContentTopLayout.setVisibility(View.VISIBLE);
			mContentCenterLayout.setVisibility(View.VISIBLE);
			mContentBottomLayout.setVisibility(View.VISIBLE);
			mConfrimLayout.setVisibility(View.GONE);
		} else if (mViewType == 2) {
			mContentTopLayout.setVisibility(View.VISIBLE);
			mContentCenterLayout.setVisibility(View.GONE);
			mContentBottomLayout.setVisibility(View.VISIBLE);
			mConfrimLayout.setVisibility(View.GONE);
			
			divideCenter.setVisibility(View.GONE);
			
		} else if (mViewType == 3) {
			mContentTopLayout.setVisibility(View.VISIBLE);
			mContentCenterLayout.setVisibility(View.GONE);
			mContentBottomLayout.setVisibility(View.GONE);
			mConfrimLayout.setVisibility(View.GONE);
			
			divideTop.setVisibility(View.GONE);
			divideCenter.setVisibility(View.GONE);
			divideBottom.setVisibility(View.GONE);
			
		} else if (mViewType == 4) {
			mContentTopLayout.setVisibility(View.GONE);
			mContentCenterLayout.setVisibility(View.VISIBLE);
			mContentBottomLayout.setVisibility(View.GONE);
			mConfrimLayout.setVisibility(View.GONE);
			
			divideTop.setVisibility(View.GONE);
			divideCenter.setVisibility(View.GONE);
			divideBottom.setVisibility(View.GONE);
		}else if (mViewType == 5) {
			mContentTopLayout.setVisibility(View.GONE);
			mContentCenterLayout.setVisibility(View.GONE);
			mContentBottomLayout.setVisibility(View.VISIBLE);
			mConfrimLayout.setVisibility(View.GONE);
			
			divideTop.setVisibility(View.GONE);
			divideCenter.setVisibility(View.GONE);
			divideBottom.setVisibility(View.GONE);
		} else if (mViewType == 6) {
			mContentTopLayout.setVisibility(View.VISIBLE);
			mContentCenterLayout.setVisibility(View.VISIBLE);
			mContentBottomLayout.setVisibility(View.GONE);
			mConfrimLayout.setVisibility(View.GONE);
		} else if (mViewType == 7) {
			mContentTopLayout.setVisibility(View.VISIBLE);
			mContentCenterLayout.setVisibility(View.GONE);
			mContentBottomLayout.setVisibility(View.VISIBLE);
			mConfrimLayout.setVisibility(View.GONE);
		} else if (mViewType == 8) {
			mContentTopLayout.setVisibility(View.GONE);
			mContentCenterLayout.setVisibility(View.VISIBLE);
			mContentBottomLayout.setVisibility(View.VISIBLE);
			mConfrimLayout.setVisibility(View.GONE);
			
		} else if (mViewType == 9) {
			mContentTopLayout.setVisibility(View.VISIBLE);
			mContentCenterLayout.setVisibility(View.GONE);
			mContentBottomLayout.setVisibility(View.GONE);
			// Type 9 is the only type that shows the confirm row. It also disables clicks on the
			// top row, and no type turns them back on.
			mConfrimLayout.setVisibility(View.VISIBLE);
			//顶部Layout成为不可点击
			setLayoutUnClick();
		}
	}

	/**
	 * 设置TextView的文本
	 */
	private void setTextValue() {
		mTitleTv.setText(titleStr);
		mContentCenterTv.setText(contentCenterStr);
		mContentBottomTv.setText(contentBottomStr);
		mConfrimBtn.setText(confrimBtnStr);
		//解析“括号”HTML字符
		if (mIsHtmlStr) {
			buildHtmlStr();
		} else {
			mContentTopTv.setText(contentTopStr);
		}
	}
	
	/**
	 * 将顶部HTML文本中的链接替换为自定义UrlSpan
	 */
	private void buildHtmlStr() {
		int end;
		// The top text gets LinkMovementMethod so that its link spans respond to taps.
		Spannable htmlText = (Spannable) Html.fromHtml(contentTopStr);
		mContentTopTv.setText(htmlText);
		mContentTopTv.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = mContentTopTv.getText();
		if (text instanceof Spannable) {
			end = text.length();
			// Span positions are read from this original text, because the copy below has its
			// spans cleared.
			Spannable sp=(Spannable)mContentTopTv.getText();
			URLSpan[] urls=sp.getSpans(0, end, URLSpan.class);
				SpannableStringBuilder style=new SpannableStringBuilder(text);
				// Clearing removes every span, including formatting from the HTML, so only the
				// rebuilt links remain. For example, "<a href='u'>terms</a>" yields a single
				// UrlSpan over characters 0 to 5, carrying "u" and the user_protocl string.
				style.clearSpans();
				for(URLSpan url:urls){
					UrlSpan myUrlSpan = new UrlSpan(mContext,url.getURL(),mContext.getResources().getString(R.string.user_protocl));
					style.setSpan(myUrlSpan, sp.getSpanStart(url), sp.getSpanEnd(url),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// The movement method set above stays in place, so the replacement spans receive
				// taps.
				mContentTopTv.setText(style);
			
		}
	}

	//内容顶部layout的监听
	private View.OnClickListener mContentTopListener = new DialogTopClickListener(this);
	//内容中间layout的监听
	private View.OnClickListener mContentCenterListner = new DialogCenterClickListener(this);
	//内容底部layout的监听
	private View.OnClickListener mContentBottomListner = new DialogBottomClickListener(this);
	//取消的监听
	private View.OnClickListener mCancelClickListener = new DialogCancelClickListener(this);
	//确认的监听
	private View.OnClickListener mConfrimClickListener = new DialogConfirmClickListener(this);
	
	/**
	 * 设置Dialog的监听 
	 * @param dialogListener
	 */
	public void setDownloadListener(DownloadDialogListener dialogListener) {
		// Package-private field, stored as given. Null is accepted.
		this.mDialogListener = dialogListener;
	}

	/**
	 * 为窗口赋值主要分三个文本
	 * @param title
	 * 				标题值
	 * @param content
	 * 				内容值
	 * @param confrim
	 * 				确认值
	 */
	public void setInitValue(String title ,String content ,String confrim){
		// Only stores the title, top and confirm strings, leaving center and bottom unchanged.
		// They are shown only if the dialog has not been created yet.
		titleStr = title;
		contentTopStr = content;
		confrimBtnStr = confrim;
	}
	
	/**
	 * 设置Title的值
	 * @param title 
	 *			Dialog Title
	 */
	public void setTitleValue(String title) {
		this.titleStr = title;
	}
	
	public void setContentTopValue(String contentTop){
		this.contentTopStr = contentTop;
	}

	/**
	 * Takes effect at onCreate. To change the rows of a dialog that is already created, use
	 * setViewVisible.
	 */
	public void setViewType(int viewType) {
		this.mViewType = viewType;
	}

	/**
	 * 设置text文本
	 * @param top
	 * 				第一个TextView的文本
	 * @param confirm
	 * 				按钮文本
	 */
	public void setTextValue(String top,String confirm){
		// Writes straight to the views, so onCreate must have run, because the views are null
		// before it. The stored strings are not updated, and no HTML processing takes place.
		mContentTopTv.setText(top);
		mConfrimBtn.setText(confirm);
	}
	
	/**
	 * Stores the type and applies it immediately, so it needs the views created by onCreate.
	 */
	public void setViewVisible(int viewType){
		this.mViewType = viewType;
		controlViewIsVisible();
	}	
	
	/**
	 * Affects only the top row layout.
	 */
	public void setLayoutUnClick(){
		this.mContentTopLayout.setClickable(false);
	}
	
	/**
	 * 设置字符串是否是有HTML标志
	 * @param isHtmlStr 
	 * 			是否带有HTML标志
	 */
	public void setStrIsHtml(boolean isHtmlStr) {
		this.mIsHtmlStr = isHtmlStr;
	}

	//设置下载apk确认对话框的信息
	public void setDownloadApkConfrimBtnValue(String name) {
		// Reveals the progress area and relabels the confirm button. Both views must already
		// exist.
		mDownloadApkLayout.setVisibility(View.VISIBLE);
		mConfrimBtn.setText(name);
	}

	@Override
	public String getEventTag() {
		// Returns null as its tag for the business framework.
		return null;
	}
	
	public void unregisterBusiness(){
		// Removes the DOWNLOAD_TASK registration made in the constructor, pairing this dialog as
		// event and data listener as before.
		CommonUtil.G().getBusinessManager().unregisterBusiness(BusinessType.DOWNLOAD_TASK,
						new BusinessListeners(this, this));
	}

	@Override
	public void onDownloadProgress(DownloadProgressPacket result) {
		// Packets for tasks that are unknown, or whose id lacks "update_apk", are ignored. For
		// example, a progress of 42 sets the bar to 42 of 100 and the label to "42%".
		DownloadTaskInfo task = mDownloadBusiness.getTaskInfo(result.getTaskId());
		if (task != null && task.taskId.contains("update_apk")) {
			int percent = result.getProgress();
			mDownloadApkProgress.setProgress(percent);
			mDownloadApkFileSizeTv.setText(percent+"%");
			//download succ
			if (percent==100) {
				unregisterBusiness();
				cancel();
			}
		}
	}

	/**
	 * The dialog reacts only to progress, so all other download callbacks are empty.
	 */
	@Override
	public void onDownloadAddInfo(DownloadTaskInfo info) {
	}

	@Override
	public void onDownloadAddOK(DownloadAddOkPacket result) {
	}

	@Override
	public void onDownloadAddFail(DownloadAddFailPacket fail) {
	}

	@Override
	public void onDownloadDeleteOk(DownloadDeleteOkPacket result) {
	}

	@Override
	public void onDownloadDeleteFail(DownloadDeleteFailPacket fail) {
	}

	@Override
	public void onDownloadStopOk(DownloadStopOkPacket result) {
	}

	@Override
	public void onDownloadStopFail(DownloadStopFailPacket fail) {
	}

	@Override
	public void onDownloadResumeOk(DownloadResumeOkPacket result) {
	}

	@Override
	public void onDownloadResumeFail(DownloadResumeFailPacket fail) {
	}

	/** What the dialog's rows and buttons do. */
	public interface DownloadDialogListener {
		void contentTop(View v);

		void contentCenter(View v);

		void contentBottom(View v);

		void confirm(View v);

		void cancel(View v);
	}
}
