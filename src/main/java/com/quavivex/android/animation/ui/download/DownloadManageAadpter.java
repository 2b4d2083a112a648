/*
 * A list adapter that binds download entries to book rows, each with a cover, name, status,
 * animation badge and action button. The row status comes from DownloadBusiness progress, looked
 * up by a tag built from the entry's book and content ids. The caller keeps ownership of the list:
 * it is held by reference, so changes show up on the next bind. Three listener interfaces are set
 * through setters. The per-row listener objects are built in getView with a reference to this
 * adapter and the row's bind-time values.
 */
package com.quavivex.android.animation.ui.download;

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
import com.quavivex.android.animation.utils.log.DhzLog;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;

import java.io.File;
import java.util.ArrayList;

public class DownloadManageAadpter extends BaseAdapter{
	
	private Context mContext;
	/**
	 * May be null, in which case getCount reports 0 rows.
	 */
	private ArrayList<DownloadManageAdaperInfo> mAdaperInfosInfos;
	/**
	 * Used here only to read progress for each row.
	 */
	private DownloadBusiness mDownloadBusiness;
	
	//item按钮的点击事件
	DownloadManageOnclickListener mOnclickListener;
	//item删除多选框的点击事件
	DownloadManageOnItemclickListener mOnItemclickListener ;
	//item删除多选框的长按事件
	DownloadManageOnLongclickListener mOnLongclickListener ;

	public DownloadManageAadpter(Context context,
			ArrayList<DownloadManageAdaperInfo> list,DownloadBusiness downloadBusiness) {
		this.mContext = context;
		this.mAdaperInfosInfos = list;
		this.mDownloadBusiness = downloadBusiness;
		
	}

	@Override
	public int getCount() {
		// A null list gives an empty adapter instead of an exception.
		return mAdaperInfosInfos != null ? mAdaperInfosInfos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a position at or past the end.
		return mAdaperInfosInfos != null && position < mAdaperInfosInfos.size()?
				mAdaperInfosInfos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// info is dereferenced below without a null check, so position must lie within the list.
		DownloadManageAdaperInfo info = (DownloadManageAdaperInfo) getItem(position);
		DownloadManageViewHolder holder;
		// View-holder pattern: each recycled view is inflated once and keeps its view lookups in
		// its tag, so later binds reuse them.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.download_book_list_item, null);
			holder = new DownloadManageViewHolder(this);
			holder.coverIv = (ImageView)convertView.findViewById(R.id.book_cober_iv_id);
			holder.nameTv = (TextView)convertView.findViewById(R.id.book_name);
			holder.statusTv = (TextView)convertView.findViewById(R.id.download_status);
			holder.actionBtn = (ImageButton)convertView.findViewById(R.id.download_action_id);
			holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.download_manage_item_layout_id);
			holder.animationIv = (ImageView)convertView.findViewById(R.id.book_animation_iv_id);
			convertView.setTag(holder);
		} else {
			holder = (DownloadManageViewHolder)convertView.getTag();
		}
		// Rows with no book bean skip all binding. Their text, image and listeners are cleared so
		// a recycled view does not keep the previous row's.
		if (info.getBookInfoBean() != null) {
			// If the local cover file is missing, loading starts from the bean's path. The bitmap
			// is still read from the local path in the same bind.
			String coverPath =CommonUtil.getPicPath( info.getBookInfoBean().getCoverPath());				
			if(!new File(coverPath).exists()){
				CommonUtil.loadBookfaceImg(info.getBookInfoBean().getCoverPath());
			}
			Bitmap bitmap = CommonUtil.G().getImageUtil()
					.getBitmap(coverPath);
			holder.coverIv.setImageBitmap(bitmap);
			//根据bookid和contentid获取下载进度，显示状态
			int temp = mDownloadBusiness.getProgress(DownloadTaskInfo.buildTag(info.getBookId(), info.getContentId()));
			
			//Test
			DhzLog.d("downloadManage--progress"+info.getBookInfoBean().getBookName()+temp);
			// Status text mapping: 100 shows download_status_pause, 0 to 99 show downloading (for
			// example, 57), and a negative value shows bedelete. Values above 100 match no branch,
			// so a recycled view keeps its old status text.
			if(temp == 100){
				holder.statusTv.setText(mContext.getResources().getString(R.string.download_status_pause));
			}else if(temp < 100 && temp >= 0){
				holder.statusTv.setText(mContext.getResources().getString(R.string.download_status_downloading));
			}else if(temp < 0){
				holder.statusTv.setText(mContext.getResources().getString(R.string.download_status_bedelete));
				
			}
			holder.nameTv.setText(info.getBookInfoBean().getBookName());
				
			// The badge appears when the content id passes either DmfxConst check.
			if(DmfxConst.isFufuAnimation(info.getContentId()) || DmfxConst.isQuavivexAnimation(info.getContentId())){
				holder.animationIv.setVisibility(View.VISIBLE);
			}else{
				holder.animationIv.setVisibility(View.GONE);
			}
			
			//设置事件监听
			holder.actionBtn.setOnClickListener(new ManageActionClickListener(this,position,temp,info));
			holder.itemLayout.setOnLongClickListener(new ManageActionLongClickListener(this,position,temp,info));
			holder.itemLayout.setOnClickListener(new ManageRowClickListener(this,position));
		} else {
			// Clearing every field and listener keeps a recycled view from showing or acting on
			// the previous row's book.
			holder.coverIv.setImageBitmap(null);
			holder.nameTv.setText("");
			holder.statusTv.setText("");
			holder.animationIv.setVisibility(View.GONE);
			holder.actionBtn.setOnClickListener(null);
			holder.itemLayout.setOnLongClickListener(null);
			holder.itemLayout.setOnClickListener(null);
		}

		return convertView;
	}

	/**
	 * 设置按钮事件监听
	 * @param onclickListener
	 */
	public void setDownloadManageOnclickListener(DownloadManageOnclickListener onclickListener){
		// Stored as given. Null is accepted.
		this.mOnclickListener = onclickListener;
	}
	
	/**
	 * 设置点击删除事件监听
	 * @param onItemclickListener
	 */
	public void setDownloadManageOnItemclickListener(DownloadManageOnItemclickListener onItemclickListener){
		this.mOnItemclickListener = onItemclickListener;
	}
	
	/**
	 * 设置长按删除事件监听
	 * @param onLongclickListener
	 */
	public void setDownloadManageOnLongclickListener(DownloadManageOnLongclickListener onLongclickListener){
		this.mOnLongclickListener = onLongclickListener;
	}

	/** The row's action button: stop, resume or delete the book's chapter. */
	public interface DownloadManageOnclickListener {
		void onDownloadManageOnclickListener(int position, View v, int section, String bookId, String contentId);
	}

	/** A row was pressed. */
	public interface DownloadManageOnItemclickListener {
		void onDownloadManageOnItemclickListener(int position, View v);
	}

	/** A row was long-pressed. */
	public interface DownloadManageOnLongclickListener {
		void onDownloadManageOnLongclickListener(int position, View v, int section, String bookId, String contentId);
	}
}
