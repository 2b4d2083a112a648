/*
 * Abstract base for screens with a title bar, built on PullRefreshActivity: getSubContentView
 * supplies the screen's content and prepareSubComplete wires the bar before handing control to the
 * subclass's Complete. Title bar views are looked up by fixed ids, so every subclass layout must
 * contain them. Clicks on the bar go through one shared BaseTitleClickListener to the abstract
 * onClick methods. The public setters change the bar afterwards and depend on initUI having run
 * first.
 */
package com.quavivex.android.animation.ui.basetitle;

import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.pullrefresh.PullRefreshActivity;

/**  
 * class:BaseTitileActivity.java
 * package:com.quavivex.android.animation.ui.basetitle
 * description:封装带标题栏的界面，子类实现的时候直接实现这个类即可
 */
public abstract class BaseTitileActivity extends PullRefreshActivity {
	
	private ImageView ivLogo;
	private ImageView btnLeft;
	private ImageView btnRight;
	private ImageView btnRight2;
	private TextView tvTitle;
	
	/**
	 * One listener is shared by all bar views; it tells them apart by view id.
	 */
	private View.OnClickListener mOnClickListener = new BaseTitleClickListener(this);
	
	/** 主要init方法和逻辑处理已在prepareSubComplete中实现，如此子类只需处理点击和加载视图即可 */
	protected abstract void Complete();
	/** 设置左侧按钮单击事件  */
	protected abstract void onClickLeft();
	/** 设置右侧按钮单击事件  */
	protected abstract void onClickRight();
	/** 设置右侧2号按钮单击事件  */
	protected abstract void onClickRight2();
	
	/** 获取当前界面布局ID，一般子类只要实现此方法或者getLayoutView即可得到Content */
	protected abstract int getLayoutId();
	/** 获取当前界面布局视图，一般子类只要实现此方法或者getLayoutId即可得到Content */
	protected abstract View getLayoutView();

	@Override
	protected View getSubContentView() {
		View view = null;
		// Hides the window's native title, since the bar is part of the layout. Android only
		// accepts this before content is added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A non-null getLayoutView wins over getLayoutId. If the view is null and the id is 0,
		// null is returned.
		if (getLayoutView() != null) {
			view = getLayoutView();
		}else if(getLayoutId() != 0) {
			view = View.inflate(this, getLayoutId(), null);
		}
		return view;
	}

	@Override
	protected void prepareSubComplete() {
		// Views are bound before Complete runs, so subclasses can call the setters from Complete.
		initUI();
		Complete();
	}
	
	private void initUI() {
		// Only ivLogo is null-checked later; the other four ids must exist or the setListener
		// calls below throw.
		ivLogo = (ImageView)findViewById(R.id.iv_left_logo);
		btnLeft = (ImageView)findViewById(R.id.titlebar_back);
		btnRight = (ImageView)findViewById(R.id.titlebar_right_btn);
		btnRight2 = (ImageView)findViewById(R.id.titlebar_right_btn2);
		tvTitle = (TextView)findViewById(R.id.titlebar_text);
		tvTitle.setOnClickListener(mOnClickListener);
		btnRight.setOnClickListener(mOnClickListener);
		btnRight2.setOnClickListener(mOnClickListener);
		btnLeft.setOnClickListener(mOnClickListener);
	}

	public void setText(String leftText, String centerText, String rightText) {
		// A null or empty centerText leaves the current title unchanged.
		if (null != centerText && !centerText.equals("")) {
			tvTitle.setText(centerText);
		}
	}
	
	public void setLogoVisible(boolean visible) {
		if (ivLogo == null) {
			return;
		}
		if (visible) {
			ivLogo.setVisibility(View.VISIBLE);
		}else {
			ivLogo.setVisibility(View.GONE);
		}
	}

	/**
	 * INVISIBLE keeps each view's space in the layout, so the bar does not reflow; btnRight2 is
	 * not affected here.
	 */
	public void setVisible(boolean leftBtn, boolean centerText, boolean rightBtn) {
		if (!leftBtn) {
			btnLeft.setVisibility(View.INVISIBLE);
		} else {
			btnLeft.setVisibility(View.VISIBLE);
		}
		if (!centerText) {
			tvTitle.setVisibility(View.INVISIBLE);
		} else {
			tvTitle.setVisibility(View.VISIBLE);
		}
		if (!rightBtn) {
			btnRight.setVisibility(View.INVISIBLE);
		} else {
			btnRight.setVisibility(View.VISIBLE);
		}
	}
	
	public void setRightVisible(boolean rightBtn){
		if (!rightBtn) {
			btnRight.setVisibility(View.INVISIBLE);
		} else {
			btnRight.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Visibility and image are set together; an unknown resource id throws
	 * Resources.NotFoundException.
	 */
	public void setRightBtnBg(boolean rightBtn,int rightbtnimageResId){
		if (!rightBtn) {
			btnRight.setVisibility(View.INVISIBLE);
		}else{btnRight.setVisibility(View.VISIBLE);}
		btnRight.setImageDrawable(getResources().getDrawable(rightbtnimageResId));
    }
    
	public void setRight2BtnBg(boolean rightBtn,int rightbtn2imageResId) {
		if (!rightBtn) {
			btnRight2.setVisibility(View.INVISIBLE);
		}else{btnRight2.setVisibility(View.VISIBLE);}
		btnRight2.setImageDrawable(getResources().getDrawable(rightbtn2imageResId));
	}

	/** 隐藏输入法窗口 */
	public void hiddenKeyboardPanel(View v) {
		InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		mInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public void onBack(View v) {
		onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		// When this activity is embedded in a parent activity, the parent handles back so the
		// whole host reacts, not just this child.
		if (this.getParent() != null)
			this.getParent().onBackPressed();
		else
			super.onBackPressed();
	}
	
	
}
