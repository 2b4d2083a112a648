/*
 * Binds episode items to chapter cells in reverse order, so the last item shows first and each
 * cell carries its one-based list position. A cell is highlighted either because its content id is
 * a key in the supplied map, or, when no map is given, because the item's index equals its own
 * position. Progress and the downloaded flag then decide whether a downloaded or a downloading
 * label shows. Selection flags live in a static map shared by all instances and reset on each
 * construction.
 */
package com.quavivex.android.animation.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavivex.android.animation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 单部动漫的下载界面adapter
 *
 */
public class DownloadAnimeAdapter extends BaseAdapter{
	
	private ArrayList<ShowContentsSerialsItem> mShowContentsSerials;
	/**
	 * Only key presence is read here; a null map switches getView to index-based highlighting.
	 */
	private HashMap<String, List<String>> mUrlIsDownload;
	private Context mContext;
	/**
	 * Static, so every adapter instance and any caller of getIsSelected share one map; each
	 * constructor call replaces it.
	 */
	private static HashMap<Integer, Boolean> isSelected;
	private int chapterNum;
	
	public DownloadAnimeAdapter(Context context,ArrayList<ShowContentsSerialsItem> showContentsSerials,HashMap<String, List<String>> mUrlIsDownload){
		this.mShowContentsSerials = showContentsSerials;
		this.mContext = context;
		this.mUrlIsDownload = mUrlIsDownload;
		// The map must exist before initeCheckBoxValue fills it; getCount already works because
		// the list was assigned above.
		isSelected = new HashMap<Integer, Boolean>(); 
		initeCheckBoxValue();
	}
	
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}
	
	/** 设置所有checkbox都为false**/
	private void initeCheckBoxValue(){
		// Puts one false entry per position from 0 to count-1; a null or empty list leaves the map
		// empty.
		for(int i=0;i<getCount();i++){
			getIsSelected().put(i, false);
		}
	}

	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		DownloadAnimeAdapter.isSelected = isSelected;
	}

	@Override
	public int getCount() {
		int count = 0;
		if(mShowContentsSerials != null){
			chapterNum = mShowContentsSerials.size()+1;
			count = mShowContentsSerials.size();
		}
		return count;
	}

	@Override
	public ShowContentsSerialsItem getItem(int position) {
		ShowContentsSerialsItem itemBean = null;
		// Positions at or past the end give null instead of an exception.
		if(mShowContentsSerials != null && position < mShowContentsSerials.size()){
			itemBean = mShowContentsSerials.get(position);
		}
		return itemBean;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup arg2) {
		int count = getCount();
		// Reverses the order: with 5 items, row 0 maps to item 4 and row 4 to item 0.
		final int realPosition = (count -1 - position);
		ShowContentsSerialsItem bean = getItem(realPosition);
		// Stores the list index on the serial bean so the label and the index comparison below
		// read the same value.
		bean.getSerialsBeans().setPosition(realPosition);
		int progress = bean.getProgress();
		int index = bean.getIndex();
		DownloadAnimeViewHolder holder = null;
		if(arg1 == null){
			// Only a fresh row inflates and looks up its child views; recycled rows reuse the
			// holder kept in the tag.
			arg1 = LayoutInflater.from(mContext).inflate(R.layout.list_item_downloadanime, null);
			holder = new DownloadAnimeViewHolder();
			holder.mChapterNumTv = (TextView) arg1.findViewById(R.id.download_anime_chapter_textview);
			holder.isSelected = (CheckBox) arg1.findViewById(R.id.download_anime_checkboxView);
			holder.mStatusLayout = (RelativeLayout) arg1.findViewById(R.id.download_anime_status_layout);
			holder.mChapterStatusTv = (TextView) arg1.findViewById(R.id.download_anime_chapte_status_textview);
			holder.mDownloadingTv = (TextView) arg1.findViewById(R.id.download_anime_downloading_textview);
			arg1.setTag(holder);
		}else{
			holder = (DownloadAnimeViewHolder) arg1.getTag();
		}
		/** 隐藏选择框*/
		holder.isSelected.setVisibility(View.GONE);
		// Recycled rows keep earlier state, so the status label is reset before progress and the
		// downloaded flag decide it again.
		holder.mChapterStatusTv.setVisibility(View.INVISIBLE);
		if(bean!=null){
			// Shows the one-based chapter: row 0 of 5 items reads item 4 and displays 5.
			holder.mChapterNumTv.setText(String.valueOf(bean.getSerialsBeans().getPosition()+1));
		}
		
		if(mUrlIsDownload!=null){
			// A content id present as a key gets the selected background, down-button drawable and
			// highlighted number color; any other id gets the plain set.
			if(mUrlIsDownload.containsKey(bean.getSerialsBeans().getContent_id())){
				holder.mStatusLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.download_anime_chapter_select));
				holder.isSelected.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.bg_download_chapter_bottom_btn_down));
				holder.mChapterNumTv.setTextColor(mContext.getResources().getColor(R.color.download_anime_chapter_num_color));
			}else{
				holder.mStatusLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.download_anime_chapters_bg));
				holder.isSelected.setButtonDrawable(mContext.getResources().getDrawable(R.drawable.bg_download_chapter_bottom_btn_select));
				holder.mChapterNumTv.setTextColor(mContext.getResources().getColor(R.color.download_anime_chapter_num_un_color));
			}
		}else if(index == bean.getSerialsBeans().getPosition()){
			holder.mStatusLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.download_anime_chapter_select));
			holder.mChapterNumTv.setTextColor(mContext.getResources().getColor(R.color.download_anime_chapter_num_color));
		}else{
			holder.mStatusLayout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.download_anime_chapters_bg));
			holder.mChapterNumTv.setTextColor(mContext.getResources().getColor(R.color.download_anime_chapter_num_un_color));
		}
		
		holder.mDownloadingTv.setVisibility(View.GONE);
		// 100 shows the downloaded label, 1 to 99 shows the downloading label, and zero or less
		// hides both.
		if(progress == 100){
			holder.mChapterStatusTv.setVisibility(View.VISIBLE);
			holder.mDownloadingTv.setVisibility(View.GONE);
			holder.mChapterStatusTv.setText(mContext.getResources().getString(R.string.download_anime_has_downloaded));
			holder.mChapterStatusTv.setTextColor(mContext.getResources().getColor(R.color.download_anime_chapter_btn_color));
		}else if(progress > 0 && progress <100){
			holder.mChapterStatusTv.setVisibility(View.GONE);
			holder.mDownloadingTv.setVisibility(View.VISIBLE);
		}else if(progress <= 0){
			holder.mChapterStatusTv.setVisibility(View.GONE);
			holder.mDownloadingTv.setVisibility(View.GONE);
		}
		// A downloaded item shows the downloaded label whatever its progress, overriding the
		// branch above.
		final Boolean isSelecteds=bean.isDownloaded();
		if(isSelecteds){
			holder.mChapterStatusTv.setVisibility(View.VISIBLE);
			holder.mDownloadingTv.setVisibility(View.GONE);
			holder.mChapterStatusTv.setText(mContext.getResources().getString(R.string.download_anime_has_downloaded));
			holder.mChapterStatusTv.setTextColor(mContext.getResources().getColor(R.color.download_anime_chapter_btn_color));
			
			// With no map, the highlighted item's downloaded label takes the chapter number color
			// instead of the button color.
			if(null == mUrlIsDownload&&index == bean.getSerialsBeans().getPosition()){
				holder.mChapterStatusTv.setTextColor(mContext.getResources().getColor(R.color.download_anime_chapter_num_color));
			}
		}
		
		return arg1;
	}

	/** 列表项视图缓存 */
	class DownloadAnimeViewHolder {
		TextView mChapterNumTv;
		CheckBox isSelected;
		RelativeLayout mStatusLayout;
		TextView mChapterStatusTv;
		TextView mDownloadingTv;
	}

}
