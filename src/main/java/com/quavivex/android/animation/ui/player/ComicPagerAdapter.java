/*
 * Pager adapter that builds one ReaderView page per URL in the PlayerBean and controls the page
 * matching the activity's mCurrentIndex. instantiateItem inflates a page, tags it with its
 * position and starts its image load. The pause, resume and state queries find the current page by
 * that tag inside whichever pager is visible. destroyItem drops the page's image entry from
 * mImageUtil before removing the view. The adapter shares mViewPager, mVertPager, mCurrentIndex
 * and mImageUtil with ComicPlayerActivity.
 */
package com.quavivex.android.animation.ui.player;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.PlayerBean;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.ui.widget.HackyViewPager;
import com.quavivex.android.ui.widget.readerview.ReaderView;
import android.support.v4.view.PagerAdapter;
import com.quavivex.android.ui.widget.verticalviewpager.VerticalViewPager;

final class ComicPagerAdapter extends PagerAdapter
{

	final ComicPlayerActivity activity;
	
    private PlayerBean playerBean;
	ComicPlayerActivity.OnTapListener tapListener;
    
    public ComicPagerAdapter(ComicPlayerActivity comicplayeractivity, PlayerBean playerBean, ComicPlayerActivity.OnTapListener tapListener) {
		activity = comicplayeractivity;
		this.playerBean = playerBean;
		this.tapListener = tapListener;
	}

	/**
	 * Scans the pager's attached children for the page whose tag equals mCurrentIndex, returning
	 * null when none matches.
	 */
	private ReaderView findCurrentReader(ViewGroup viewGroup) {
		ReaderView currentReader = null;
        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
            View itemView = viewGroup.getChildAt(i);
            ReaderView subsamplingScaleImageView = (ReaderView) itemView.findViewById(R.id.comic_image);
            // The cast lets null through, so this check skips children without a comic_image view.
            if (subsamplingScaleImageView instanceof ReaderView) {
                Object tag = itemView.getTag();
                // instantiateItem tags each page with its position as a decimal string, so index 3
                // matches tag "3".
                if (tag.equals(""+activity.mCurrentIndex)) {
                    currentReader = subsamplingScaleImageView;
                    break;
                }
            }
        }
		return currentReader;
	}
    
	private ViewGroup getActivePager() {
		// The horizontal pager is used while it is shown; otherwise the vertical pager is
		// searched.
		return activity.mViewPager.isShown() ? activity.mViewPager:activity.mVertPager;
	}
	
	public void pauseCurrentReader() {
		ReaderView currentReader = findCurrentReader(getActivePager());
		if (currentReader != null) {
			currentReader.pause();
		}
	}
	
	public boolean isCurrentReaderFinished() {
		ReaderView currentReader = findCurrentReader(getActivePager());
		if (currentReader != null) {
			return currentReader.isFinished();
		}
		// With no current page found, this reports the page as finished.
		return true;
	}
	
	public void resumeCurrentReader() {
		ReaderView currentReader = findCurrentReader(getActivePager());
		if (currentReader != null) {
			currentReader.resume();
		}
	}
	
	public boolean isCurrentReaderPlaying() {
		ReaderView currentReader = findCurrentReader(getActivePager());
		if (currentReader != null) {
			return currentReader.isPlaying();
		}
		// With no current page found, this reports the page as playing.
		return true;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		if (object instanceof View) {
			View itemView = (View) object;
			ReaderView subsamplingScaleImageView = (ReaderView) itemView.findViewById(R.id.comic_image);
			String url = subsamplingScaleImageView.getUrl();
			// For http URLs, the mImageUtil entry is keyed by the path
			// CommonUtil.getDownloadFilePath derives from the URL; any other url is used as the
			// key directly.
			if (url.startsWith("http")) {
				String localPath = CommonUtil.getDownloadFilePath(url);
				activity.mImageUtil.remove(localPath);
			}else {
				activity.mImageUtil.remove(url);
			}
		}
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return playerBean.getmUrls().size();
	}

	@Override
	public int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so every notifyDataSetChanged makes the pager destroy
		// and rebuild every attached page.
		return -2;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		String url = playerBean.getmUrls().get(position);
		View layout = View.inflate(activity, R.layout.page_image_item, null);		
        final ReaderView photoView = (ReaderView) layout.findViewById(R.id.comic_image);
        // Horizontal pages are initialised with true and vertical pages with false; any other
        // container leaves the reader uninitialised.
        if (container instanceof HackyViewPager) {
        	int currentIndex = activity.mCurrentIndex;
        	photoView.init(url,true);
        } else if(container instanceof VerticalViewPager){
        	int currentIndex = activity.mCurrentIndex;
        	photoView.init(url,false);
        }
        // The position tag is what findCurrentReader matches, and the reader keeps a link back to
        // its page layout.
        layout.setTag(""+position);
        photoView.setTag(layout);
        activity.loadImage(photoView, url);		
		// -1 for both width and height is MATCH_PARENT.
		container.addView(layout, -1, -1);
        photoView.setReaderListener(new ComicReaderViewListener(this));
		return layout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object returned by instantiateItem is the inflated layout itself.
		return view==object;
	}
	
    @Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
    	// 判空
    	if (null != observer) {
    		super.unregisterDataSetObserver(observer);
		}
    }
}
