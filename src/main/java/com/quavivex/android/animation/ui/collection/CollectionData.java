/*
 * Guards every collection read and write with isDaoValid and forwards it to a CollectionDao. When
 * the check fails, the boolean methods return false and the list method returns an empty list.
 * After the DAO call, insert, update-by-object and delete post change codes 1111, 1112 and 1113
 * through update, while the reads and the bookId update post nothing.
 */
package com.quavivex.android.animation.ui.collection;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExBaseData;
import com.quavivex.android.animation.appframe.data.dao.ExDaoImpl;
import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.appframe.data.dao.DaoManager;
import com.quavivex.clientframe.update.UpdateParam;

import java.util.ArrayList;

public class CollectionData extends ExBaseData implements CollectionDataIF {

	private CollectionDao mDao;

	public CollectionData(AppDataManager dataManager, Context context,
			DaoManager daoManager) {
		super(dataManager, context, daoManager);
	}

	@Override
	public void registerDao() {
		if (isDaoValid()) {
			mDao = (CollectionDao) mDaoManager.registerDao(ExDaoImpl.ExType.COLLECTION);
		}
	}

	@Override
	public boolean insertCollectionInfo(CollectionListInfo collectionListInfo) {
		boolean bool = false;
		if (!isDaoValid()) {
			return bool;
		}
		bool = mDao.insertCollectionInfo(collectionListInfo);
		// The change is posted whatever the DAO returned, so listeners get code 1111 even when the
		// insert reported false.
		update(new UpdateParam(1111, collectionListInfo));
		return bool;
	}

	/**
	 * 删除某一条收藏
	 */
	@Override
	public boolean deletCollectionInfo(CollectionListInfo info) {
		boolean bool = false;
		if (!isDaoValid()) {
			return bool;
		}
		bool = mDao.deletCollectionInfo(info);
		// Delete posts 1113 after the DAO call, again whatever its result.
		update(new UpdateParam(1113, info));
		return bool;
	}

	/**
	 * 更新某一条收藏
	 */
	@Override
	public boolean updateCollectionInfo(CollectionListInfo info) {
		boolean bool = false;
		if (!isDaoValid()) {
			return bool;
		}
		bool = mDao.updateCollectionInfo(info);
		update(new UpdateParam(1112, info));
		return bool;
	}

	/**
	 * 获取所有收藏
	 */
	@Override
	public ArrayList<CollectionListInfo> getAllCollectionInfo() {
		if (!isDaoValid()) {
			// On this branch a fresh empty list is returned rather than null.
			return new ArrayList<CollectionListInfo>();
		}
		return mDao.getAllCollectionInfo();
	}

	/**
	 * 是否是收藏
	 */
	@Override
	public boolean isColection(CollectionListInfo info) {
		boolean bool = false;
		if (!isDaoValid()) {
			return bool;
		}
		bool = mDao.isColection(info);
		return bool;
	}

	@Override
	public boolean updateCollectionInfo(String bookId, int totalChapter) {
		boolean bool = false;
		if (!isDaoValid()) {
			return bool;
		}
		// No change code is posted here, unlike the other update overload.
		bool = mDao.updateCollectionInfo(bookId, totalChapter);
		return bool;
	}
	
	

}
