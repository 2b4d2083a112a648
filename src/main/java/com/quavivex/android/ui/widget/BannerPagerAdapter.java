/*
 * Serves the WaterFall banner's pages from its subjects list. Each position gets a new full-size
 * ImageView, filled with the subject's picture through Universal Image Loader, and the view is
 * removed again when the pager drops the page. The page view itself is the object the pager
 * tracks.
 */
package com.quavivex.android.ui.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavivex.android.animation.bean.BookSubjectBean;

/** The WaterFall banner: one picture page per subject; a tap opens the subject. */
final class BannerPagerAdapter extends PagerAdapter {
	final WaterFall waterFall;
	private final Context context;

	BannerPagerAdapter(WaterFall waterFall, Context context) {
		this.waterFall = waterFall;
		this.context = context;
	}

	@Override
	public int getCount() {
		// Reads the list on every call, so a null list counts as no pages.
		return waterFall.subjects == null ? 0 : waterFall.subjects.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Captured as final so that a tap opens the subject this page was built for.
		final BookSubjectBean subject = waterFall.subjects.get(position);
		ImageView view = new ImageView(context);
		view.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageLoader.getInstance().displayImage(subject.getSubjectPic(), view);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WaterFall.openSubject(waterFall, subject);
			}
		});
		container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are matched by identity, because instantiateItem returns the view itself.
		return view == object;
	}
}
