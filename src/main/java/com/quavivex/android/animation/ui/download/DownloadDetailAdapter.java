/*
 * Binds each chapter download task to a list row that shows its name, total and cached size in
 * megabytes, a progress bar and a state icon. Size and percent are queried from DownloadBusiness
 * through DownloadBusinessUtil on every bind. The lookups use a tag rebuilt from the bookId and
 * outBookId keys of the task's own tag, so notifyDataSetChanged is how progress updates reach the
 * screen. The list is held by reference from the owning activity. Each bind attaches new click,
 * long-click and icon listeners that capture the row position and that bind's percent; the owner
 * sets the three callback interfaces through the setters.
 */
package com.quavivex.android.animation.ui.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.appframe.ExBaseActivity;
import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.common.json.BeanJsonConverter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

/**
 * 书籍下载详情界面的adapter
 */
public class DownloadDetailAdapter extends BaseAdapter {

	DownloadDetailOnClickListener mOnClickListener;

	DownloadDetailOnItemClickListener mOnItemClickListener;

	DownloadDetailOnlongClickListener mLongClickListener;

	ExBaseActivity mContext;

	private DownloadBusiness mDownloadBusiness;

	/**
	 * Formats with two decimals and at least one integer digit: 1.5f gives "1.50" and 0.004f gives
	 * "0.00".
	 */
	private String getDecimalFormat(float num){
	    DecimalFormat df2 = new DecimalFormat("##0.00");
	    return  df2.format(num);
	}
	
	private ArrayList<DownloadTaskInfo> mDownloadTaskInfos;

	public DownloadDetailAdapter(ExBaseActivity context,
			ArrayList<DownloadTaskInfo> data, DownloadBusiness downloadBusiness) {
		this.mContext = context;
		this.mDownloadTaskInfos = data;
		this.mDownloadBusiness = downloadBusiness;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return mDownloadTaskInfos != null ? mDownloadTaskInfos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end returns null instead of throwing.
		return mDownloadTaskInfos != null
				&& position < mDownloadTaskInfos.size() ? mDownloadTaskInfos
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadTaskInfo info = (DownloadTaskInfo) getItem(position);
		
		DownloadDetailViewHolder viewHolder = null;
		// The task tag is a key/value string. Its bookId and outBookId rebuild the book-level tag
		// passed to the size and progress lookups below.
		Map<String, String> params = CommonUtil.splitKeyValue(info.tag);
		String strBookId = params.get("bookId");
		String strOutBookId = params.get("outBookId");
		// Holder reuse: a new row inflates the layout and caches its views in the view's tag, and
		// a recycled row reads them back.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.download_detail_item, null);
			viewHolder = new DownloadDetailViewHolder(this, (byte) 0);
			viewHolder.nameTv = ((TextView) convertView
					.findViewById(R.id.download_book_name_tv));
			viewHolder.sizeTv = ((TextView) convertView
					.findViewById(R.id.book_size_tv));
			viewHolder.statusTv = ((TextView) convertView
					.findViewById(R.id.download_book_status_tv));
			viewHolder.actionIv = ((ImageView) convertView
					.findViewById(R.id.download_item_cancel_download_btn));
			viewHolder.progressBar = ((ProgressBar) convertView
					.findViewById(R.id.download_item_progressbar));
			viewHolder.itemLayout = ((LinearLayout) convertView
					.findViewById(R.id.download_ll));
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (DownloadDetailViewHolder) convertView.getTag();
		}

		/**
		 * 设置书名
		 */
		DownloadBookDescriptBean downloadBookDescriptBean = BeanJsonConverter
				.fromJson(info.extra, DownloadBookDescriptBean.class);
		
		
		String strBookName = downloadBookDescriptBean.getBookName();
		// Names ending in 集 or 话 are cut from the first 第, so "Title第3集" shows as "第3集". A name
		// without 第 is kept whole.
		if(strBookName.endsWith( "集" ) || strBookName.endsWith( "话" )){
			if(strBookName.indexOf("第") != -1){
				strBookName= strBookName.substring(strBookName.indexOf("第"),strBookName.length());
			}
			viewHolder.nameTv.setText(strBookName);
		} else {
			viewHolder.nameTv.setText(strBookName);
		}	
		
		/**
		 * 设置文件大小
		 */
		float totalSize = DownloadBusinessUtil.getDownloadSizeBySubcontentId(
				mDownloadBusiness,
				DownloadTaskInfo.buildTag(strBookId, strOutBookId),
				downloadBookDescriptBean.getSubContentID()) / (1024f * 1024f);
		// The activity filled fileSize from stored preferences when it built the list; here it
		// fills the second value of download_if_select.
		float cacheSize = info.fileSize / (1024f * 1024f);

		viewHolder.sizeTv.setText(mContext.getResources().getString(
				R.string.download_if_select, getDecimalFormat( totalSize ), getDecimalFormat( cacheSize )));
		DownloadBusinessUtil.cleanCacheList();

		int istrPercent = DownloadBusinessUtil
				.getDownloadProgressBySubcontentId(mDownloadBusiness,
						DownloadTaskInfo.buildTag(strBookId, strOutBookId),
						downloadBookDescriptBean.getSubContentID());
		// Max is fixed at 100, so the percent maps directly onto the bar.
		viewHolder.progressBar.setIndeterminate(false);
		viewHolder.progressBar.setMax(100);
		viewHolder.progressBar.setProgress(istrPercent);

		DhzLog.d(" name: "+  downloadBookDescriptBean.getBookName() + "percent "+istrPercent);
		/**
		 * 控制状态显示和图标显示
		 */
		if (istrPercent == 100) {
			viewHolder.actionIv.setImageDrawable(mContext.getResources()
					.getDrawable(R.drawable.btn_complete));
			viewHolder.statusTv
					.setText(mContext.getResources().getString( R.string.str_complete));
		} else if (istrPercent >= 0
				&& istrPercent < 100) {
			viewHolder.actionIv.setImageDrawable(mContext.getResources()
					.getDrawable(R.drawable.btn_process));
			viewHolder.statusTv.setText(mContext.getResources().getString(
					R.string.download_processing));
		} else if (istrPercent < 0) {
			viewHolder.progressBar.setProgress(istrPercent * -1);
			viewHolder.actionIv.setImageDrawable(mContext.getResources()
					.getDrawable(R.drawable.btn_pause));
			viewHolder.statusTv.setText(mContext.getResources().getString(
					R.string.download_wait_download));
		}

		// Listeners are recreated on every bind, so a tap reports the position and percent from
		// the most recent redraw.
		viewHolder.itemLayout.setOnLongClickListener(new RowLongClickListener(this,
				position));
		viewHolder.itemLayout.setOnClickListener(new DownloadItemClickListener(this,
				istrPercent, position));

		viewHolder.actionIv.setOnClickListener(new RowIconClickListener(this,
				istrPercent, position, strBookId, strOutBookId,
				downloadBookDescriptBean));
		return convertView;
	}

	public void setOnClickListener(DownloadDetailOnClickListener Listener) {
		this.mOnClickListener = Listener;
	}

	/** 设置每个ITEM的监听器 */
	public void setOnItemClickListener(
			DownloadDetailOnItemClickListener itemClickListener) {
		mOnItemClickListener = itemClickListener;
	}

	/** 设置每个ITEM长按的监听器 */
	public void setOnlongClickListener(
			DownloadDetailOnlongClickListener Listener) {
		mLongClickListener = Listener;
	}

	/** A row's action icon: stop or resume the chapter (percent negative: paused). */
	public interface DownloadDetailOnClickListener {
		void onActionClick(View v, int position, int percent, String bookId, String outBookId, String subContentId);
	}

	/** A finished row was pressed. */
	public interface DownloadDetailOnItemClickListener {
		void onItemClickListener(View v, int position);
	}

	/** A row was long-pressed. */
	public interface DownloadDetailOnlongClickListener {
		void onLongClickListener(View v, int position);
	}
}
