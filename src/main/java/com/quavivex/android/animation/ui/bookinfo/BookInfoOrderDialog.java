/*
 * Builds an order dialog whose visible sections are chosen by a type number from 1 to 5, among
 * them single chapter, baoyue, both, plain text, and text with auto-order. Callers set the type,
 * display strings, auto-order flag and listener first. onCreate reads them once, when the dialog
 * is first created, to choose the visible sections, fill the texts and set the content view.
 * Clicks on the cancel, confirm, chapter, baoyue and auto-order views all go to one
 * BookInfoOrderClickListener. The selection-icon setters let that listener update the icons
 * afterwards.
 */
package com.quavivex.android.animation.ui.bookinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseDialog;

/**
 * 订购页面Dialog
 */
public class BookInfoOrderDialog extends ExBaseDialog {

	private LayoutInflater mInflater;
	private Context mContext;
	// 用户名
	private TextView mTitleTv;
	// 剩余阅读量
	private TextView mContentTv;
	// 订购书籍名
	private TextView mChapterNameTv;
	// 订购书籍价格
	private TextView mChapterPriceTv;
	// 包月名
	private TextView mBaoyueNameTv;
	// 包月价格
	private TextView mBaoyuePriceTv;
	// 取消
	private ImageView mCancelBtn;
	// 购买
	private Button mConfirmBtn;
	// 视图类型
	private int mType;
	// listener
	BookInfoOrderDialogListener mOrderDialogListener;
	// 自动订购是否被选中
	private boolean autorOrder;
	// 订购书籍父窗体
	private RelativeLayout mChapterLayout;
	// 包月父窗体
	private RelativeLayout mBaoyueLayout;
	// 文字内容父窗体
	private RelativeLayout mContentLayout;
	// 自动订购父窗体
	private RelativeLayout mAutoOrderLayout;
	// 控制包月选中和单次订购的ImageView
	private ImageView mBaoyueSelectIv, mChapterSelectIv;
	// 自动订购imageView
	private ImageView mAutoOrderIv;
	// 是否自动订购分割线
	private ImageView mAutoOrderDivideLine;
	// 用户名
	private String mTitleStr;
	// 剩余阅读量
	private String mContentStr;
	// 订购书籍名
	private String mChapterName;
	// 订购书籍价格
	private String mChapterPrice;
	// 包月名
	private String mBaoyueName;
	// 包月价格
	private String mBaoyuePrice;
	// 按钮文字
	private String mConfrimStr;
	// ---------- 中间选中的分割线
	private ImageView orderDivideLine;

	/**
	 * The inflater is taken from the context passed in here and is used only in onCreate.
	 */
	public BookInfoOrderDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Field initializers run before the constructor body, so this listener is built with the
	 * dialog before mContext and mInflater are assigned.
	 */
	private View.OnClickListener mOnClickListener = new BookInfoOrderClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is inflated with no parent and later set with setContentView, so the dialog
		// window holds it.
		View mView = mInflater.inflate(R.layout.order_animation_dialog_layout, null);

		mTitleTv = (TextView) mView.findViewById(R.id.title_text_tv);
		mContentTv = (TextView) mView.findViewById(R.id.text_content_tv);
		mChapterNameTv = (TextView) mView.findViewById(R.id.chapter_name);
		mChapterPriceTv = (TextView) mView.findViewById(R.id.chapter_price);
		mBaoyueNameTv = (TextView) mView.findViewById(R.id.baoyue_name);
		mBaoyuePriceTv = (TextView) mView.findViewById(R.id.baoyue_price);
		mContentLayout = (RelativeLayout) mView.findViewById(R.id.text_content_layout);
		mAutoOrderLayout = (RelativeLayout) mView.findViewById(R.id.auto_order_select);
		mChapterLayout = (RelativeLayout) mView.findViewById(R.id.chapter_layout);
		mBaoyueLayout = (RelativeLayout) mView.findViewById(R.id.baoyue_layout);
		mChapterSelectIv = (ImageView) mView.findViewById(R.id.chapter_select_iv);
		mBaoyueSelectIv = (ImageView) mView.findViewById(R.id.baoyue_select_iv);
		mAutoOrderIv = (ImageView) mView.findViewById(R.id.auto_order_iv);
		mAutoOrderDivideLine = (ImageView) mView.findViewById(R.id.auto_order_divide_line);
		mCancelBtn = (ImageView) mView.findViewById(R.id.cancel_btn);
		mConfirmBtn = (Button) mView.findViewById(R.id.confirm_btn);
		orderDivideLine = (ImageView) mView.findViewById(R.id.order_divide_line);

		// 设置点击监听
		mCancelBtn.setOnClickListener(mOnClickListener);
		mConfirmBtn.setOnClickListener(mOnClickListener);
		mChapterLayout.setOnClickListener(mOnClickListener);
		mBaoyueLayout.setOnClickListener(mOnClickListener);
		mAutoOrderLayout.setOnClickListener(mOnClickListener);
		// 设置显示视图
		getTypeShowView();
		// 设置显示文字
		setTextValue();
		// 显示效果
		setContentView(mView);
	}

	/**
	 * 设置显示视图
	 */
	private void getTypeShowView() {
		// Any other type value, including the default 0, changes no visibility and keeps the
		// layout's own defaults. Only type 5 makes the auto-order row visible; the other types
		// leave it as the layout defines it.
		if (mType == 1) {
			// 展示单章订购
			mChapterLayout.setVisibility(View.VISIBLE);
			mBaoyueLayout.setVisibility(View.GONE);
			mContentLayout.setVisibility(View.GONE);
			orderDivideLine.setVisibility(View.GONE);
		} else if (mType == 2) {
			// 展示包月
			mBaoyueLayout.setVisibility(View.VISIBLE);
			mChapterLayout.setVisibility(View.GONE);
			mContentLayout.setVisibility(View.GONE);
			orderDivideLine.setVisibility(View.GONE);
		} else if (mType == 3) {
			// 展示包月和单章
			mChapterLayout.setVisibility(View.VISIBLE);
			mBaoyueLayout.setVisibility(View.VISIBLE);
			mContentLayout.setVisibility(View.GONE);
			orderDivideLine.setVisibility(View.VISIBLE);

		} else if (mType == 4) {
			// 展示只包含本文字
			mContentLayout.setVisibility(View.VISIBLE);
			mBaoyueLayout.setVisibility(View.GONE);
			mChapterLayout.setVisibility(View.GONE);
			orderDivideLine.setVisibility(View.GONE);
		} else if (mType == 5) {
			// 展示本文字和自动订购
			mContentLayout.setVisibility(View.VISIBLE);
			mAutoOrderLayout.setVisibility(View.VISIBLE);
			mAutoOrderDivideLine.setVisibility(View.VISIBLE);
			mBaoyueLayout.setVisibility(View.GONE);
			mChapterLayout.setVisibility(View.GONE);
			orderDivideLine.setVisibility(View.GONE);
			// This reflects autorOrder, so setAutoOrer must be called before the dialog is created
			// for the icon to match.
			setAutoOrderSelectBg();// 设置自动订购选中

		}
	}

	/**
	 * 给控件装载文字
	 */
	private void setTextValue() {
		// Texts are set even for sections hidden by the type, and null strings leave those views
		// empty.
		mTitleTv.setText(mTitleStr);
		mContentTv.setText(mContentStr);
		mChapterNameTv.setText(mChapterName);
		// Both prices go through the same book_info_chapter_price format string, with the raw
		// price string as its argument.
		mChapterPriceTv.setText(mContext.getResources().getString(R.string.book_info_chapter_price, mChapterPrice));
		mBaoyueNameTv.setText(mBaoyueName);
		mBaoyuePriceTv.setText(mContext.getResources().getString(R.string.book_info_chapter_price, mBaoyuePrice));
		mConfirmBtn.setText(mConfrimStr);
	}

	/**
	 * 设置传递的值，用来显示对应文字
	 * 
	 * @param title
	 *            用户昵称
	 * @param content
	 *            剩余阅读量
	 * @param chapterName
	 *            单章书籍名
	 * @param chapterPrice
	 *            单章书籍价格
	 * @param baoyueName
	 *            包月名
	 * @param baoyuePrice
	 *            包月价格
	 * @param confrimStr
	 *            按钮文字
	 */
	public void setShowValue(String title, String content, String chapterName, String chapterPrice, String baoyueName,
			String baoyuePrice, String confrimStr) {
		// 用户名
		mTitleStr = title;
		// 剩余阅读量
		mContentStr = content;
		// 订购单章书籍名
		mChapterName = chapterName;
		// 订购单章书籍价格
		mChapterPrice = chapterPrice;
		// 包月名
		mBaoyueName = baoyueName;
		// 包月价格
		mBaoyuePrice = baoyuePrice;
		// 按钮文字
		mConfrimStr = confrimStr;
	}

	/**
	 * 设置类型，读取不同的视图
	 */
	public void setTypeValue(int type) {
		// This only stores the type. Changing it after the dialog is created has no effect,
		// because getTypeShowView runs only from onCreate.
		mType = type;

	}

	/**
	 * 设置自动订购是否选中
	 */
	public void setAutoOrer(boolean autoOrder) {
		// This only updates the flag; the icon changes when setAutoOrderSelectBg is called next.
		autorOrder = autoOrder;
	}

	/**
	 * 设置自动订购显示
	 */
	public void setAutoOrderSelectBg() {
		// Call this only after onCreate, because mAutoOrderIv is null until the view is inflated.
		if (autorOrder) {
			mAutoOrderIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.order_auto_open_iv));
		} else {
			mAutoOrderIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.order_auto_close_iv));
		}

	}

	/**
	 * 设置包月显示
	 */
	public void setBaoyueSelectBg() {
		// The two selection icons are always set as a pair, so exactly one of baoyue or single
		// chapter appears selected.
		mBaoyueSelectIv.setImageResource(R.drawable.order_select_iv);
		mChapterSelectIv.setImageResource(R.drawable.order_unselect_iv);
	}

	/**
	 * 设置章节显示
	 */
	public void setChapterSelectBg() {
		mChapterSelectIv.setImageResource(R.drawable.order_select_iv);
		mBaoyueSelectIv.setImageResource(R.drawable.order_unselect_iv);
	}

	/**
	 * 设置Listener
	 */
	public void setBookInfoOrderListener(BookInfoOrderDialogListener mListener) {
		// The stored listener is package-visible, so the click listener class in this package can
		// call it.
		mOrderDialogListener = mListener;
	}

	/**
	 * Callbacks for the dialog's choices: each receives the clicked view.
	 */
	public interface BookInfoOrderDialogListener {

		void autoOrder(View view);

		void singleOrder(View view);

		void baoyueOrder(View view);

		void confirm(View view);

		void cancel(View view);
	}

	/**
	 * 订购成功后每个页面需要处理的事件
	 */
	public static interface BookInfoOrderResultListener {

		/**
		 * 成功
		 */
		public void orderSuccess();

		/**
		 * 取消
		 */
		public void orderCancel();

	}

}
