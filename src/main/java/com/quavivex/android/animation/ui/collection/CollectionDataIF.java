package com.quavivex.android.animation.ui.collection;

import java.util.ArrayList;

/**
 * Implemented by the business, data and DAO layers alike. Each call passes unchanged from
 * CollectionBusiness through CollectionData to CollectionDao.
 */
public interface CollectionDataIF {
	/**
	 * 插入一条收藏
	 */
	boolean insertCollectionInfo(CollectionListInfo info);

	/**
	 * 删除一条收藏
	 */
	boolean deletCollectionInfo(CollectionListInfo info);

	/**
	 * 更新一条收藏
	 */
	boolean updateCollectionInfo(CollectionListInfo info);
	
	/**
	 * 更新某一条收藏的章节数
	 * @param bookId 收藏内容编号
	 * @param totalChapter 更新后章节总数
	 * @return 是否更新成功
	 */
	boolean updateCollectionInfo(String bookId,int totalChapter);

	/**
	 * 获取所有收藏
	 */
	ArrayList<CollectionListInfo> getAllCollectionInfo();
	
	/**
	 * 判断是否包含某个收藏
	 */
	boolean isColection(CollectionListInfo info);

}
