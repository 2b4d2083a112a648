/*
 * Adapts the row list it receives, the same list instance the activity changes, to the
 * recently-read list view. Each row shows a cover loaded from a local file path, the book name,
 * the chapter number and a play icon for animation content. Clicks on the cover area, long presses
 * and detail-button clicks go to three optional listeners set through the setters, each receiving
 * the row position and its item.
 */
package com.quavivex.android.animation.ui.recentlyread;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.ui.webview.DmfxConst;
import com.quavivex.android.animation.utils.CommonUtil;

import java.io.File;
import java.util.ArrayList;

public class RecentlyReadeAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<RecentlyReadAdapterInfo> mBookInfo;
	RecentlyReadListOnClickListener mOnClick;
	RecentlyReadListOnItemOnclickListener mOnItemClick;
	RecentlyReadListOnLongClickListener mOnLongClick;

	public RecentlyReadeAdapter(Context context,
			ArrayList<RecentlyReadAdapterInfo> bookInfo) {
		mContext = context;
		mBookInfo = bookInfo;
	}

	@Override
	public int getCount() {
		// The result equals the list size, or 0 when there is no list.
		return mBookInfo != null && mBookInfo.size() > 0 ? mBookInfo.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns null when there is no list or the index is past the end.
		return mBookInfo != null && arg0 < mBookInfo.size() ? mBookInfo.get(arg0) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final RecentlyReadAdapterInfo mAdapterInfo = (RecentlyReadAdapterInfo) getItem(position);
		
		RecentlyReadeViewHolder readeViewHolder;

		// A new row is inflated only when no recycled view is given, and its child views are kept
		// in a holder on the tag so reuse skips the findViewById calls.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.recently_read_list_item, null);
			readeViewHolder = new RecentlyReadeViewHolder();
			readeViewHolder.mBookFaceIv = (ImageView) convertView.findViewById(R.id.recently_read_item_face);
			readeViewHolder.mBookNameTv = (TextView) convertView.findViewById(R.id.recently_read_item_name);
			readeViewHolder.mReadedChapterTv = (TextView) convertView.findViewById(R.id.recently_read_item_readed_chapter);
			readeViewHolder.mDetailBtn = (ImageButton) convertView.findViewById(R.id.recently_read_item_detail);
			readeViewHolder.mRelativeLayout = (RelativeLayout) convertView.findViewById(R.id.recently_read_item_bookface_layout);
			readeViewHolder.mPlayIcon = (ImageView) convertView.findViewById(R.id.recently_read_item_play_icon);
			convertView.setTag(readeViewHolder);
		}else {
			readeViewHolder = (RecentlyReadeViewHolder) convertView.getTag();
		}
		// The cover path is mapped to a local file. A download starts only when that file is
		// missing, yet the bitmap is still read from the same path right after.
		String mUrl = CommonUtil.getPicPath(mAdapterInfo.getConverpath());
		File mFile = new File(mUrl);
		// start loading the cover when it is not cached on disk yet
		if (!mFile.exists()) {
			CommonUtil.loadBookfaceImg(mAdapterInfo.getConverpath());
		}
		
		Bitmap bookFaceBitmap = CommonUtil.G().getImageUtil().getBitmap(mUrl);
		readeViewHolder.mBookFaceIv.setImageBitmap(bookFaceBitmap);
		readeViewHolder.mBookNameTv.setText(mAdapterInfo.getBookName());
		// The stored index counts from zero, so index 0 is shown as chapter 1.
		readeViewHolder.mReadedChapterTv.setText(mContext.getResources().getString(R.string.last_read_readed_chapter, mAdapterInfo.getIndex() + 1));

		// The play icon covers both Fufu and Quavivex animation ids, while an item click opens only
		// the Fufu types.
		if (DmfxConst.isFufuAnimation(mAdapterInfo.getContentId()) || DmfxConst.isQuavivexAnimation(mAdapterInfo.getContentId())) {
			readeViewHolder.mPlayIcon.setVisibility(View.VISIBLE);
		}else {
			readeViewHolder.mPlayIcon.setVisibility(View.GONE);
		}
		
		// Listeners are set again on every call, so a recycled view reports its current position
		// and item, not those of the row it showed before.
		readeViewHolder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mOnItemClick != null) {
					mOnItemClick.onItemClick(position,mAdapterInfo);
				}
			}
		});
		
		readeViewHolder.mDetailBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnClick != null) {
					mOnClick.onClick(position,mAdapterInfo);
				}
			}
		});
		

		readeViewHolder.mRelativeLayout.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (mOnLongClick != null) {
					mOnLongClick.onLongClick(position,mAdapterInfo);

				}
				// Returning true consumes the long press, so no ordinary click fires afterwards,
				// even when no listener is set.
				return true;
			}
		});
		return convertView;
	}

	public void setOnClickListener(RecentlyReadListOnClickListener onClick) {
		mOnClick = onClick;
	}

	public interface RecentlyReadListOnClickListener {
		public void onClick(int position ,RecentlyReadAdapterInfo info);
	}
	
	public void setOnItemClickListener(RecentlyReadListOnItemOnclickListener onClick) {
		mOnItemClick = onClick;
	}

	public interface RecentlyReadListOnItemOnclickListener {
		public void onItemClick(int position ,RecentlyReadAdapterInfo info);
	}
	
	public void setOnLongClickListener(RecentlyReadListOnLongClickListener onClick) {
		mOnLongClick = onClick;
	}

	public interface RecentlyReadListOnLongClickListener {
		public void onLongClick(int position ,RecentlyReadAdapterInfo info);
	}

	
	
	/**
	 * Caches one row's child views, stored on the row through setTag.
	 */
	class RecentlyReadeViewHolder {
		ImageView mBookFaceIv;
		TextView mBookNameTv;
		TextView mReadedChapterTv;
		ImageView mPlayIcon;
		ImageButton mDetailBtn;
		RelativeLayout mRelativeLayout;
	}
}
