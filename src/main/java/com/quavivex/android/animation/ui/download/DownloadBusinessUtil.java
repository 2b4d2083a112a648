/*
 * Collects the download tasks of one sub-content of a book and derives progress, downloaded size,
 * completion and a play resource from them. getListBySubContentId is the shared path: it fetches
 * the book's tasks from the DownloadBusiness, keeps those whose JSON extra names the sub-content,
 * and caches that list in a static map. Progress, size and isDownloaded all read this cached list,
 * so their results stay fixed until cleanCacheList empties the map.
 */
package com.quavivex.android.animation.ui.download;

import com.quavivex.android.animation.bean.DownloadBookDescriptBean;
import com.quavivex.android.animation.bean.PlayerBean;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.common.json.BeanJsonConverter;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载章节工具类
 */
public class DownloadBusinessUtil {
	
	/**
	 * Filtered task lists keyed by bookID concatenated with subContentId; entries are never
	 * refreshed one by one, only removed all together by cleanCacheList.
	 */
	private static Map<String, LinkedList<DownloadTaskInfo>> mCacheList = new ConcurrentHashMap<String, LinkedList<DownloadTaskInfo>>();
	
	public static void cleanCacheList(){
		mCacheList.clear();
	}
	
	/**
	 * 获取下载的进度
	 * @param subContentId
	 * @return 负值为暂停，为正值则运行中
	 */
	public static int getDownloadProgressBySubcontentId(DownloadBusiness downloadManager,String bookID,String subContentId){
        int retSize = 0;
		LinkedList<DownloadTaskInfo> downloadInfos = getListBySubContentId(downloadManager,bookID,subContentId);				
		// Total size comes from DownloadSharedPreferences; when it is 0 the method returns 0 and
		// never divides.
		long totalFileSize = new DownloadSharedPreferences().getDownloadFileSize(subContentId);
		if(totalFileSize != 0){
			long downloadSizePercent = 0;
			boolean isPause = false;
			// With a single task whose totalSize is known, that task's own totalSize replaces the stored value.
			if(downloadInfos.size() == 1 && downloadInfos.get(0).totalSize != 0){
				totalFileSize = downloadInfos.get(0).totalSize;
			}	
			for(DownloadTaskInfo info :downloadInfos){
				downloadSizePercent += info.downloadedSize;
				if(info.state == 2){
					isPause = true;
				}
			}
			// Integer percentage, truncated: two tasks with 300 and 200 bytes downloaded over a
			// total of 1000 give 50, or -50 if either task is in state 2.
			int progress = (int)((downloadSizePercent*100)/totalFileSize);
			if(isPause){
				progress = -progress;
			}
			retSize= progress;
		}										
		return retSize;
	}
	
	public static long getDownloadSizeBySubcontentId(DownloadBusiness downloadManager,String bookID,String subContentId){
        long retSize = 0;
		LinkedList<DownloadTaskInfo> downloadInfos = getListBySubContentId(downloadManager,bookID,subContentId);				
		for(DownloadTaskInfo info :downloadInfos){
			retSize +=  info.downloadedSize;
		}
		return retSize;
	}
	
	/**
	 * subcontentId
	 * @param subContentId
	 * @return
	 */
	public static LinkedList<DownloadTaskInfo> getListBySubContentId(DownloadBusiness downloadManager,
			String bookID, String subContentId) {
		LinkedList<DownloadTaskInfo> retValues; 
		// On a miss, each task's extra is parsed as DownloadBookDescriptBean and kept when its
		// sub-content ID matches; the list is cached even when empty, so tasks added later stay
		// unseen until cleanCacheList.
		if(!mCacheList.containsKey(bookID+subContentId)){
			List<DownloadTaskInfo> downloadInfos = downloadManager.getTaskInfos(bookID); 
			retValues = new LinkedList<DownloadTaskInfo>();
			for(DownloadTaskInfo info :downloadInfos){
				DownloadBookDescriptBean bookDescriptBean = new DownloadBookDescriptBean();
				bookDescriptBean = BeanJsonConverter.fromJson(info.extra, DownloadBookDescriptBean.class);
			
				if(bookDescriptBean.getSubContentID().equals(subContentId)){
					retValues.add(info);
				}
			}
			mCacheList.put(bookID+subContentId, retValues);
		}else{
			retValues = mCacheList.get(bookID+subContentId);
		}
		return retValues;
	}
	

	/**
	 * 根据bookid获取播放对应资源 
	 * @param everyChapterId
	 * @return 是否是本地url资源
	 */
	public static PlayerBean getPlayResource(DownloadBusiness downloadManager,String bookId,String everyChapterId, String subContentId){
		// Result state ends as 1 when no task matches, 2 when any matching task is not in state 3,
		// otherwise 0 with the first task's book name as title and every filePath as URLs in list
		// order.
		PlayerBean bean = new PlayerBean();
		bean.setState(0);
		DownloadBookDescriptBean bookDescriptBean = new DownloadBookDescriptBean();
		// Looks tasks up by the tag built from book and chapter IDs and bypasses the cache.
		List<DownloadTaskInfo> downloadInfoLists  = downloadManager.getTaskInfos(DownloadTaskInfo.buildTag(bookId, everyChapterId));
		LinkedList<DownloadTaskInfo> retInfos = new LinkedList<DownloadTaskInfo>();
		//单独拿出来
		for(DownloadTaskInfo info :downloadInfoLists){
			bookDescriptBean = BeanJsonConverter.fromJson(info.extra, DownloadBookDescriptBean.class);
			if(bookDescriptBean.getSubContentID().equals(subContentId)){
				retInfos.add(info);
			}
		}
		
		if(retInfos.size() != 0){
			for(DownloadTaskInfo info:retInfos){
				if(info.state == 3){
					continue;
				}else{
					bean.setState(2);
					return bean;
				}
			}
			bookDescriptBean = BeanJsonConverter.fromJson(retInfos.get(0).extra, DownloadBookDescriptBean.class);
			bean.setmTitle(bookDescriptBean.getBookName());
			for(DownloadTaskInfo info:retInfos){
				bean.getmUrls().add(info.filePath);
			}
			return bean;
		}
		bean.setState(1);
		return bean;
	}
	
    /**
     * True only when at least one task matches and every matching task is in state 3.
     */
    public static boolean isDownloaded(DownloadBusiness downloadManager,String bookID,String subContentId){
    	LinkedList<DownloadTaskInfo> downloadInfos = getListBySubContentId(downloadManager,bookID,subContentId);				
    	if(downloadInfos != null && downloadInfos.size() != 0){
    		for(DownloadTaskInfo info:downloadInfos){
    			if(info.state == 3){
    				continue;
    			}else{
    				return false;
    			}
    		}
    		return true;
    	}else{
    		return false;
    	}
    }
	
}
