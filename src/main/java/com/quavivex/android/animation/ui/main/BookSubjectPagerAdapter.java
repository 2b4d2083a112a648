/*
 * Supplies a pager with one full-size image page per BookSubjectBean, loading each picture through
 * the image loader and display options held by the owning PaiHangActivity. instantiateItem builds
 * an ImageView, adds it to the container and returns it as the page key. destroyItem removes that
 * same view, and isViewFromObject matches pages by identity. Tapping a page hands its bean to a
 * BookSubjectClickListener.
 */
package com.quavivex.android.animation.ui.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavivex.android.animation.bean.BookSubjectBean;

import java.util.List;

final class BookSubjectPagerAdapter extends PagerAdapter {

	public BookSubjectPagerAdapter(PaiHangActivity paramPaiHangActivity,
			List<BookSubjectBean> paramList) {
		this.activity = paramPaiHangActivity;
		this.beans = paramList;
	}

	final PaiHangActivity activity;

	/**
	 * The caller's list is stored as given, so getCount follows any later change to it.
	 */
	List<BookSubjectBean> beans;

	public final void destroyItem(ViewGroup paramViewGroup, int paramInt,
			Object paramObject) {
		paramViewGroup.removeView((View) paramObject);
	}

	public final int getCount() {
		return this.beans.size();
	}

	public final Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
		BookSubjectBean localBookSubjectBean = this.beans.get(paramInt);
		ImageView localImageView = new ImageView(this.activity);
		localImageView
				.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);

		this.activity.imageLoader.displayImage(
				localBookSubjectBean.getSubjectPic(),
				localImageView, this.activity.options);

		// -1 is MATCH_PARENT for both width and height, so the image fills the whole page.
		ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(
				-1, -1);
		localImageView.setOnClickListener(new BookSubjectClickListener(this,
				localBookSubjectBean));
		paramViewGroup.addView(localImageView, localLayoutParams);
		return localImageView;
	}

	public final boolean isViewFromObject(View paramView,
			Object paramObject) {
		return paramView == paramObject;
	}
}
