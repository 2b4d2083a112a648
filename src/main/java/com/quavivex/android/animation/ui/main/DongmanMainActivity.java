/*
 * Main tabbed screen that hosts the PaiHang, ZuiXin, ManHua and DongHua activities in a MyTabHost
 * through the ActivityGroup's local activity manager. A separate row of four TextViews acts as the
 * tab buttons. Clicking one switches the host to the matching index and then redraws every
 * button's icon and text colour. The mTabs order, the mTabsImg order, the addTab order and the
 * index mapping in onClick all follow the same sequence, so they must change together. Lifecycle
 * callbacks report page events to analytics.
 */
package com.quavivex.android.animation.ui.main;

import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.ui.widget.tabhost.MyTabHost;
import com.quavivex.android.ui.widget.tabhost.ShouldTabChangeListener;
import com.umeng.analytics.MobclickAgent;

public class DongmanMainActivity extends ActivityGroup implements View.OnClickListener {
	private MyTabHost mTabHost;
	private TextView[] mTabs;
	private Integer[] mRanklist = { R.drawable.selector_tab_paihang_in, R.drawable.selector_tab_paihang_out };
	private Integer[] mManhua = { R.drawable.selector_manhua_in, R.drawable.selector_manhua_out };
	private Integer[] mDonghua = { R.drawable.selector_donghua_in, R.drawable.selector_donghua_out };
	private Integer[] mNewest = { R.drawable.selector_zuixin_in, R.drawable.selector_zuixin_out };
	/**
	 * Rows follow the tab order. Element 1 of each row is the icon for the selected button and
	 * element 0 is for the unselected ones.
	 */
	private Integer[][] mTabsImg = { mRanklist, mNewest, mManhua, mDonghua };
	private Shader mShader, mNoShader;
	private Rect bound1 = null;
	/**
	 * Created during field initialization and attached to the host at the end of createTabs.
	 */
	private ShouldTabChangeListener mShouldTabChangeListener = new TabChangeListener(this);
	private void createTabs() {
		mTabHost = (MyTabHost) findViewById(R.id.mTabdHost);
		
		mTabHost.setup(getLocalActivityManager());
		// Reduces the bottom padding by 2 pixels and keeps the other sides unchanged.
		mTabHost.setPadding(mTabHost.getPaddingLeft(), mTabHost.getPaddingTop(), mTabHost.getPaddingRight(), mTabHost.getPaddingBottom()-2);
		
		Intent paihang = new Intent(mTabHost.getContext(), PaiHangActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("paihang").setIndicator(getResources().getString(R.string.paihangbang), getResources().getDrawable(R.drawable.selector_tab_paihang_in)).setContent(
				paihang));
		
		Intent newest = new Intent(mTabHost.getContext(), ZuiXinActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("zuixin").setIndicator(getResources().getString(R.string.zuixin), getResources().getDrawable(R.drawable.selector_zuixin_in)).setContent(
				newest));

		Intent manhua = new Intent(mTabHost.getContext(), ManHuaActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("manhua").setIndicator(getResources().getString(R.string.manhua), getResources().getDrawable(R.drawable.selector_manhua_in)).setContent(manhua));

		Intent donghua = new Intent(mTabHost.getContext(), DongHuaActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("donghua").setIndicator(getResources().getString(R.string.donghua), getResources().getDrawable(R.drawable.selector_donghua_in)).setContent(donghua));
		// These ids must follow the same order as the tabs added above, because setTabBackground
		// pairs mTabs[i] with mTabsImg[i].
		mTabs = new TextView[] {(TextView)findViewById(R.id.tv_ranklist),(TextView)findViewById(R.id.tv_newest),(TextView)findViewById(R.id.tv_manhua),(TextView)findViewById(R.id.tv_donghua)};
		for(int i = 0 ;i <mTabs.length;i++){
			mTabs[i].setOnClickListener(this);
		}
		mTabHost.setShouldTabChangeListener(mShouldTabChangeListener);
		setTabBackground(R.id.tv_ranklist);
	}

	private void setCurrentTab(int id) {
		mTabHost.setCurrentTab(id);
	}

	private void setTabBackground(int id) {

		for (int i = 0; i < mTabs.length;i++) {
			Drawable top = null;
			// The bounds of the first button's current top drawable are captured once and applied
			// to every new icon, so all icons keep one size. Index 1 is the top slot, so each
			// TextView needs a top compound drawable from the layout.
			if(bound1==null){
				bound1 = mTabs[i].getCompoundDrawables()[1].getBounds();
			}
			// For example, clicking tv_manhua gives index 2 its element 1 icon and colorD52A45,
			// while the other three buttons get their element 0 icons and bgColor909191.
			if(id==mTabs[i].getId()){
				top = getResources().getDrawable(mTabsImg[i][1]);
			}else{
				top = getResources().getDrawable(mTabsImg[i][0]);
			}
			top.setBounds(bound1);
			mTabs[i].setCompoundDrawables(null, top, null, null); 
			if(id==mTabs[i].getId()){
				mTabs[i]
						.setTextColor(getResources().getColor(
								R.color.colorD52A45));
			}else{
				mTabs[i].setTextColor(getResources().getColor(
						R.color.bgColor909191));
			}
		}
	}

	@Override
	public void onClick(View v) {
		int tabId = v.getId();
		switch (tabId) {
		case R.id.tv_ranklist:
			setCurrentTab(0);
			break;
		case R.id.tv_manhua:
			setCurrentTab(2);
			break;
		case R.id.tv_donghua:
			setCurrentTab(3);
			break;
		case R.id.tv_newest:
			setCurrentTab(1);
			break;
		default:
			break;
		}
		setTabBackground(tabId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dongman_main);
		mShader = new LinearGradient(0, 0, 0, 20, getResources().getColor(R.color.commonFontBlue008BF7), getResources().getColor(R.color.commonFontBlue008BF7), Shader.TileMode.CLAMP);
		mNoShader = new LinearGradient(0, 0, 0, 20, getResources().getColor(R.color.bg_action), getResources().getColor(R.color.bg_action), Shader.TileMode.CLAMP);

		createTabs();
		// Automatic activity duration tracking is turned off. Instead, onResume and onPause mark
		// the page start and end under the animation_dongman_main_ui string.
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.onEvent(this, "dongmangTab");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getResources().getString(R.string.animation_dongman_main_ui));
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getResources().getString(R.string.animation_dongman_main_ui));
		MobclickAgent.onResume(this);
	}
}
