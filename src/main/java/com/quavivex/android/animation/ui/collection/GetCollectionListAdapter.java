/*
 * Binds CollectionListAdapterInfo rows to item views, reusing recycled views through a ViewHolder
 * kept in the view's tag. Each bind loads the cover from a local path, fills the position and
 * chapter labels, shows a new-chapter badge from two counts and wires three per-row callbacks.
 * Those callbacks pass the row's fields to listeners the owning screen sets. The row list is held
 * by reference, so the owner changes it and then calls notifyDataSetChanged.
 */
package com.quavivex.android.animation.ui.collection;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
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

public class GetCollectionListAdapter extends BaseAdapter {
	/**
	 * The same list object passed to the constructor; no copy is made.
	 */
	private ArrayList<CollectionListAdapterInfo> mAdapterInfos;
	private Context mContext;
	/**
	 * Each listener may be null, and a tap of that kind is then ignored.
	 */
	GetCollectionListAdapter.GetCollectionListOnItemOnclickListener mOnItemClick;
	GetCollectionListAdapter.GetCollectionListOnClickListener mOnClick;
	GetCollectionListAdapter.GetCollectionListOnLongClickListener mOnLongClick;
	public GetCollectionListAdapter(Context mContext,ArrayList<CollectionListAdapterInfo> mAdapterInfos) {
		this.mContext = mContext;
		this.mAdapterInfos = mAdapterInfos;
	}
	@Override
	public int getCount() {
		// A null or empty list reports 0 rows.
		if (mAdapterInfos!=null && mAdapterInfos.size()>0) {
			return mAdapterInfos.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null list or for a position at or past the end.
		if (mAdapterInfos!=null && position<mAdapterInfos.size()) {
			return mAdapterInfos.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final CollectionListAdapterInfo mCollectionListAdapterInfo = (CollectionListAdapterInfo) getItem(position);
		ViewHolder mHolder;
		// Inflates and looks up the child views only when no recycled view is given; a recycled
		// view brings its holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collection, null);
			mHolder = new ViewHolder();
			mHolder.cover = (ImageView) convertView.findViewById(R.id.imageview_collections_cale);
			mHolder.name = (TextView) convertView.findViewById(R.id.textview_collections_name);
			mHolder.markNum = (TextView) convertView.findViewById(R.id.textview_collections_markr);
			mHolder.chapterNum = (TextView) convertView.findViewById(R.id.textview_collections_update);
			mHolder.newCount = (TextView) convertView.findViewById(R.id.textview_collections_new);
			mHolder.moreButton = (ImageButton) convertView.findViewById(R.id.imagebutton_collections_more);
			mHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_collection);
			mHolder.flag = (ImageView) convertView.findViewById(R.id.imageview_recently_read_flag);
			convertView.setTag(mHolder);
		}else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		// The local path is derived from the cover URL. If no file exists there, a load is
		// started, and the bitmap is then read from that path in either case.
		String bookfaceImgUrl = mCollectionListAdapterInfo.getConverpath();  
		String bookfacePath = CommonUtil.getPicPath(bookfaceImgUrl);
		File file =new File(bookfacePath);
		if(!file.exists()){
			CommonUtil.loadBookfaceImg(bookfaceImgUrl);
		}
		Bitmap mBitmap = CommonUtil.G().getImageUtil().getBitmap(bookfacePath);
		mHolder.cover.setImageBitmap(mBitmap);
		mHolder.name.setText(mCollectionListAdapterInfo.getBookName());
		// markNum is shown one-based, so a stored 0 is displayed as 1.
		mHolder.markNum.setText(mContext.getResources().getString(R.string.car_place, mCollectionListAdapterInfo.getMarkNum()+1));
		mHolder.chapterNum.setText(mContext.getResources().getString(R.string.car_num, mCollectionListAdapterInfo.getUpdateChapters()));
		// Example: lastUpdateChapters 12 and updateChapters 10 show a badge of 2. A result of 0 or
		// less hides the badge with INVISIBLE, which keeps its space in the layout.
		int newUpdate = mCollectionListAdapterInfo.getLastUpdateChapters()-mCollectionListAdapterInfo.getUpdateChapters();
		if (newUpdate>0) {
			mHolder.newCount.setVisibility(View.VISIBLE);
			mHolder.newCount.setText(String.valueOf(newUpdate));
		}else {
			mHolder.newCount.setVisibility(View.INVISIBLE);
		}
		if(DmfxConst.isFufuAnimation(mCollectionListAdapterInfo.getContentId()) || DmfxConst.isQuavivexAnimation(mCollectionListAdapterInfo.getContentId())){
			mHolder.flag.setVisibility(View.VISIBLE);
		}else{
			mHolder.flag.setVisibility(View.GONE);
		}
		// All listeners are set again on every bind, so a recycled view always reports its current
		// row and position. The "more" callback passes lastUpdateChapters as updateChapters and
		// the book name as contentName.
		mHolder.moreButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnClick != null) {
					mOnClick.onClick(mCollectionListAdapterInfo.getMarkNum(),position,v,mCollectionListAdapterInfo.getBookId(),mCollectionListAdapterInfo.getContentId(),mCollectionListAdapterInfo.getSubContentId(),mCollectionListAdapterInfo.getLastUpdateChapters(),mCollectionListAdapterInfo.getBookName());
				}
			}
		});
		mHolder.itemLayout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mOnItemClick != null) {
					// getChapter is passed as currentPage.
					mOnItemClick.onItemClick(mCollectionListAdapterInfo.getChapter(),position,v,mCollectionListAdapterInfo.getBookId(),mCollectionListAdapterInfo.getContentId(),mCollectionListAdapterInfo.getSubContentId(),mCollectionListAdapterInfo.getBookName());
				}
			}
		});
		mHolder.itemLayout.setOnLongClickListener(new OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				if (mOnLongClick != null) {
					mOnLongClick.onLongClick(mCollectionListAdapterInfo.getChapter(),position,v,mCollectionListAdapterInfo.getBookId(),mCollectionListAdapterInfo.getContentId(),mCollectionListAdapterInfo.getSubContentId());
				}
				// Returning true marks the long press as handled, so the row's click listener does
				// not also fire.
				return true;
			}
		});
		return convertView;
	}

	/**
	 * Caches the child views of one item view so that binding a recycled view needs no further
	 * lookups.
	 */
	private static class ViewHolder{
		private ImageView cover;
		private TextView  name;
		private TextView  markNum;
		private TextView  chapterNum;
		private TextView newCount;
		private ImageButton moreButton;
		private RelativeLayout itemLayout;
		private ImageView flag;
	}
	public void setOnClickListener(GetCollectionListAdapter.GetCollectionListOnClickListener l) {
		mOnClick = l;
	}

	public void setOnItemClickListener(GetCollectionListAdapter.GetCollectionListOnItemOnclickListener l) {
		mOnItemClick = l;
	}
	
	public void setOnLongClickListener(GetCollectionListAdapter.GetCollectionListOnLongClickListener l) {
		mOnLongClick = l;
	}

	/** The row's "more" button. */
	public interface GetCollectionListOnClickListener {
		/**
		 * updateChapters receives the row's lastUpdateChapters, and contentName its book name.
		 */
		void onClick(int markNum, int position, View collection, String bookId, String contentId, String subContentId,
				int updateChapters, String contentName);
	}

	/** A tap on the row. */
	public interface GetCollectionListOnItemOnclickListener {
		/**
		 * currentPage receives the row's chapter value.
		 */
		void onItemClick(int currentPage, int position, View collection, String bookId, String contentId,
				String subContentId, String contentName);
	}

	/** A long press on the row. */
	public interface GetCollectionListOnLongClickListener {
		/**
		 * currentPage receives the row's chapter value, the same as a normal tap.
		 */
		void onLongClick(int currentPage, int position, View collection, String bookId, String contentId,
				String subContentId);
	}
}
