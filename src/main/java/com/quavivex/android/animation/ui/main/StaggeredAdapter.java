/*
 * Adapts a list of BookInfoBean entries to rows built from the staggered item layout, reusing
 * inflated rows through a view holder kept in each row's tag. getView fills the title,
 * introduction, cover image and two flag icons from the bean at the given position. It then hands
 * the cover to the shared ImageLoader with the supplied display options and a load listener tied
 * to that holder. The list is kept by reference, so getCount and getItem always read its current
 * contents.
 */
package com.quavivex.android.animation.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.BookInfoBean;

import java.util.List;

public class StaggeredAdapter extends BaseAdapter {

  private List<BookInfoBean> items;
  private LayoutInflater inflater;
  private ImageLoader loader = ImageLoader.getInstance();
  private DisplayImageOptions options;
  int itemWidth;

  public StaggeredAdapter(List<BookInfoBean> imageUrls, Context context, DisplayImageOptions option) {
    this.items = imageUrls;
    inflater = LayoutInflater.from(context);
    this.options = option;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions double as ids, so an id names a slot, not a book, and changes when the list is
    // reordered.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    StaggeredViewHolder holder;
    // A null convertView means there is no row to recycle, so a new row is inflated and its child
    // views are cached in a holder; otherwise the holder is read back from the tag.
    if (convertView == null) {
      holder = new StaggeredViewHolder(this);
      convertView = inflater.inflate(R.layout.staggered_item, null);
      holder.title = (TextView) convertView.findViewById(R.id.title);
      holder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
      holder.cover = (ImageView) convertView.findViewById(R.id.iv_staggered);
      holder.flag = (ImageView) convertView.findViewById(R.id.staggered_flag);
      holder.feeFlag = (ImageView) convertView.findViewById(R.id.paihang_item_flag_vip);
      convertView.setTag(holder);
    } else {
      holder = (StaggeredViewHolder) convertView.getTag();
    }
    
    // The first three positions (0, 1 and 2) get a red title; every other row is set back to
    // black, since a recycled row keeps the colour it last had.
    if(position <= 2){
    	holder.title.setTextColor(0xffff0000);
    }else{
    	holder.title.setTextColor(0xff000000);
    }
    
    BookInfoBean info = items.get(position);
    
    // Only the first character of the book id decides the flag, so an id starting with "2" shows
    // it. The id must not be empty, because substring(0, 1) throws on an empty string.
    String testString = info.getOutBookId().substring(0, 1);
    if(testString.equals("2")){
    	holder.flag.setVisibility(View.VISIBLE);
    }else{
    	// INVISIBLE hides the flag but keeps its space, so the row layout does not shift.
    	holder.flag.setVisibility(View.INVISIBLE);
    }
    
    holder.title.setText(info.getBookName());
    holder.desc.setText(info.getIntroduce());
    // An isFee of 0 removes the fee icon from the layout; any other value shows it.
    holder.feeFlag.setVisibility((info.getIsFee() == 0)? View.GONE : View.VISIBLE);
    loader.displayImage(info.getCoverPath(), holder.cover, options, new StaggeredImageLoadListener(this, holder));
    
    return convertView;
  }

  public void setItemWidth(int itemWidth) {
	  this.itemWidth = itemWidth;
  }
}
