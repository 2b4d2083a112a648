package com.quavivex.android.animation.ui.sysmsg;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.bean.SysMsg;
import com.quavivex.android.animation.bean.SysMsgBean;
import com.quavivex.android.common.json.BeanJsonConverter;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter over the activity's own message list. Each row's stored JSON is parsed into a SysMsgBean
 * on every bind.
 */
public class SysMsgAdapter extends BaseAdapter {
    private Context mContext;
    private List<SysMsg> mSysMsgs;
    /**
     * Position of the row whose expanded text is shown. -1 means no row.
     */
    public int mShowMoreContent = -1;
    public boolean mIsShow = false;
    /**
     * Per-row flag keyed by list position. Positions shift after a delete.
     */
    public HashMap<Integer, Boolean> moreContentMap;
    SysMsgAdapter.SysMsgOnclickListener msgOnclickListener;
    SysMsgAdapter.SysMsgOnLongClickListener msgOnLongClickListener;
	public SysMsgAdapter(Context context, List<SysMsg> topics) {
		this.mContext = context;
		this.mSysMsgs = topics;
		moreContentMap = new HashMap<Integer, Boolean>();
	}

	@Override
	public int getCount() {
		return mSysMsgs.size();
	}

	@Override
	public Object getItem(int position) {
		return mSysMsgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SysMsgViewHolder holder = null;
		SysMsg sysMsg=mSysMsgs.get(position);
		final SysMsgBean bean=BeanJsonConverter.fromJson(sysMsg.getMsg(), SysMsgBean.class);
		String content=bean.getContent();
		// Views are looked up once per inflated row and cached in the tag. Recycled rows reuse
		// them, so any property not set on every bind keeps the previous row's value.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(2130903129, null);
			holder = new SysMsgViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.countView= (TextView) convertView.findViewById(R.id.tv_time2);
		    holder.moreLayout=(LinearLayout) convertView.findViewById(R.id.content_rl);
		    holder.contentLayout=(LinearLayout) convertView.findViewById(R.id.ll_item_sys_msg_content);
			convertView.setTag(holder);
		} else {
			holder = (SysMsgViewHolder) convertView.getTag();
		}
		holder.titleView.setText(bean.getTitle());
		holder.contentView.setText(bean.getContent());
		holder.timeView.setText(bean.getContent());
		// hh is the 12-hour field. Cutting the last three characters drops the seconds, so a time
		// ending in 02:07:09 shows as 02:07.
		SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");       
		String time=sdf.format(sysMsg.getTime());
		
		//去除秒
		holder.countView.setText(time.substring(0, time.length()-3));
	    // isRead 0 gets the unread colours. Any other value gets the read colours.
	    if(sysMsg.getIsRead()==0){
	    	holder.contentView.setTextColor(mContext.getResources().getColor(2131230776));
	    	holder.timeView.setTextColor(mContext.getResources().getColor(2131230776));
	    	holder.titleView.setTextColor(mContext.getResources().getColor(2131230775));
	    }else{
	    	holder.contentView.setTextColor(mContext.getResources().getColor(2131230777));
	    	holder.timeView.setTextColor(mContext.getResources().getColor(2131230777));
	    	holder.titleView.setTextColor(mContext.getResources().getColor(2131230776));
	    }
		 // The branch order sets priority: web, then video, then image, then recommend. Only the
		 // first non-empty one picks the label and icon.
		 if (!TextUtils.isEmpty(bean.getWeb())) {
			//显示Web
			 holder.contentLayout.setVisibility(View.VISIBLE);
		 	 holder.dateView.setText(mContext.getResources().getString(2131099917));
		 	 if (sysMsg.getIsRead() == 0) {
		 		holder.iconView.setImageDrawable(mContext.getResources().getDrawable(2130837663));
		 	 } else {
		 		holder.iconView.setImageDrawable(mContext.getResources().getDrawable(2130837662));
		 	 }
		 } else if (!TextUtils.isEmpty(bean.getVideo())) {
			//显示视频
			 holder.contentLayout.setVisibility(View.VISIBLE);
			 holder.dateView.setText(mContext.getResources().getString(2131099916));
			 if (sysMsg.getIsRead() == 0) {
				holder.iconView.setImageDrawable(mContext.getResources().getDrawable(2130837704));
			 } else {
				holder.iconView.setImageDrawable(mContext.getResources().getDrawable(2130837702));
			}
		 } else if (!TextUtils.isEmpty(bean.getImage())) {
			 //显示图片
			 holder.contentLayout.setVisibility(View.VISIBLE);
			 holder.dateView.setText(mContext.getResources().getString(2131099918));
			 if (sysMsg.getIsRead() == 0) {
				 holder.iconView.setImageDrawable(mContext.getResources().getDrawable(2130837682));
			 } else {
				 holder.iconView.setImageDrawable(mContext.getResources().getDrawable(2130837681));
			 }
		 } else if (!TextUtils.isEmpty(bean.getRecommend())) {
			 holder.contentLayout.setVisibility(View.VISIBLE);
		 	 holder.dateView.setText(mContext.getResources().getString(2131099919));
		 	 //显示推荐页
		 	 if (sysMsg.getIsRead() == 0) {
		 		 holder.iconView.setImageDrawable(mContext.getResources().getDrawable(2130837658));
		 	 } else {
		 		 holder.iconView.setImageDrawable(mContext.getResources().getDrawable(2130837657));
		 	 }
		 }else{
			 holder.contentLayout.setVisibility(View.GONE);
			 holder.contentView.invalidate();
			 // The check is posted, so it runs later on the UI thread rather than during this
			 // bind.
			 holder.contentView.post(new MoreContentChecker(this, holder, position));
			 // The expanded row shows timeView, which holds the same content text, in place of
			 // contentView.
			 if (mShowMoreContent == position) {
				 
				 holder.timeView.setVisibility(View.VISIBLE);
				 holder.contentView.setVisibility(View.GONE);
			 } else {
				 holder.timeView.setVisibility(View.GONE);
				 holder.contentView.setVisibility(View.VISIBLE);
			 }
		 }
		// New listeners are created on each bind because a recycled view now stands for a
		// different position.
		holder.moreLayout.setOnClickListener(new AdapterClickListener(this, position));
		holder.moreLayout.setOnLongClickListener(new AdapterLongClickListener(this, position));
		 return convertView;
	}
	public void setSysMsgOnclickListener(SysMsgAdapter.SysMsgOnclickListener onclickListener){
		this.msgOnclickListener=onclickListener;
	}
	public void setSysMsgOnLongClickListener(SysMsgAdapter.SysMsgOnLongClickListener onLongClickListener){
		this.msgOnLongClickListener=onLongClickListener;
	}

	/**
	 * Called when a row at the given position is long pressed.
	 */
	public interface SysMsgOnLongClickListener {
		public void sysMsgOnLongClick(int position,View view);
	}

	/**
	 * Called when a row at the given position is tapped.
	 */
	public interface SysMsgOnclickListener {
		public void sysMsgOnClick(int position,View view);
	}
}
