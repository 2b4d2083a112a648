/*
 * Entry point for the two category requests. A lazily created shared instance builds a new request
 * object on each call, pairs it with a callback that turns the raw result into reply packets for
 * the caller's DownloadCallback, and then starts it.
 */
package com.quavivex.android.animation.communication.fenlei;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiSubjectListPacket;
import com.quavivex.android.animation.communication.fenlei.packet.FenLeiTypeListPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

/**
 * 摘要：分类功能Client
 */
public class FenLeiClient extends ExBaseClient {
	private static FenLeiClient mClient;

	/**
	 * Creates the instance on the first call and returns that same one on later calls.
	 */
	public static FenLeiClient getInstance() {
		if (mClient == null) {
			mClient = new FenLeiClient();
		}
		return mClient;
	}

	/**
	 * 获取首页头部的推荐列表
	 */
	public void getFenLeiSubjectList(
			FenLeiSubjectListPacket fenLeiSubjectListPacket,
			DownloadCallback downloadCallback) {
		// The callback keeps the packet so its id can be copied into the reply. request() starts
		// the fetch with the parameters the constructor read from the packet.
		FenLeiSubjectList subjectList = new FenLeiSubjectList(
				fenLeiSubjectListPacket, new SubjectListCallback(this,
						fenLeiSubjectListPacket, downloadCallback));
		subjectList.request();
	}

	/**
	 * 获取首页分类列表
	 */
	public void getFenLeiTypeList(FenLeiTypeListPacket fenLeiTypeListPacket,
			DownloadCallback downloadCallback) {
		FenLeiTypeList typeList = new FenLeiTypeList(fenLeiTypeListPacket,
				new TypeListCallback(this, fenLeiTypeListPacket,
						downloadCallback));
		typeList.request();
	}

}
