/*
 * Turns each outgoing request into a task on a shared thread pool. send first lets BaseClient
 * handle the request, then picks a task by the request's numeric type and queues it on the pool
 * that G() supplies from the ExRemoteG singleton. Tasks such as BaoyueSubjectListTask pass the
 * remote service a callback, and that callback calls eventNotify on this client with a success or
 * a failure event code.
 */
package com.quavivex.android.animation.appframe.net;

import android.content.Context;

import com.quavivex.android.animation.appframe.ExCommonG;
import com.quavivex.android.animation.appframe.ExRemoteG;
import com.quavivex.android.basemodule.net.client.BaseClient;
import com.quavivex.clientframe.packet.RequestPacket;

public class ExClient extends BaseClient {
	
	public ExClient(Context context) {
		super(context);
	}
	/**
	 * This override makes send take its thread pool from the ExRemoteG singleton.
	 */
	@Override
	protected ExRemoteG G() {
		return ExRemoteG.instance();
	}

	/**
	 * Reads shared data from the same ExRemoteG singleton that G() returns.
	 */
	protected ExCommonG.Data I() {
		return ExRemoteG.instance().getData();
	}
	
	@Override
	public void send(int type, final RequestPacket packet) {
		// The base send is a plain call that returns before any task is queued, so whatever
		// BaseClient does with the request happens before the remote call starts.
		super.send(type, packet);
		// Each request type runs its own task on the thread pool
		switch (type) {
			case 1501:
				G().getThreadPool().execute(new LoginTask(this,packet));
				break;
			case 1601:
				G().getThreadPool().execute(new QuavivexRegisterTask(this,packet));
				break;
			case 1701:
				G().getThreadPool().execute(new LeLoginRequest(this,packet));
				break;
			case 1801:
				G().getThreadPool().execute(new UserInfoRequest(this,packet));
				break;
			case 1802:
				G().getThreadPool().execute(new ContentFilterRequest(this,packet));
				break;
			case 1803:
				G().getThreadPool().execute(new ContentSerialsRequest(this,packet));
				break;
			case 1804:
				G().getThreadPool().execute(new ContentPlayResourcesRequest(this,packet));
				break;
			case 1805:
				G().getThreadPool().execute(new ContentDownloadRequest(this,packet));
				break;
			case 2201:
				G().getThreadPool().execute(new ProductsAuthRequest(this,packet));
				break;
			case 2202:
				G().getThreadPool().execute(new ProductsOrderRequest(this,packet));
				break;
			case 2203:
				G().getThreadPool().execute(new ProductsSynchroRequest(this,packet));
				break;
			case 2204:
				G().getThreadPool().execute(new ProductsOrderRelationTask(this,packet));
				break;
			case 2205:
				G().getThreadPool().execute(new ProductsOrderUnsubscribeTask(this,packet));
				break;
			case 2206:
				G().getThreadPool().execute(new UserBookInfoRequest(this,packet));
				break;
			case 2208:
				G().getThreadPool().execute(new CollectionRequest(this,packet));
				break;
			case 2209:
				G().getThreadPool().execute(new CollectionListRequest(this,packet));
				break;
			case 2210:
				G().getThreadPool().execute(new BaoyueSynchroTask(this,packet));
				break;
			// For the callbacks shown here, each request type's result comes back as a pair of
			// success and failure events: 2211 gives 1221/1222, 2213 gives 1225/1226, 2214 gives
			// 1227/1228, 2215 gives 1229/1230, 2216 gives 1231/1232, 2219 gives 2237/2238, and
			// 2220 gives 2239/2240.
			case 2211:
				G().getThreadPool().execute(new BaoyueSubjectListTask(this,packet));
				break;
			case 2212:
				G().getThreadPool().execute(new PaySuccessRequest(this,packet));
				break;
			case 2213:
				G().getThreadPool().execute(new BaoyueChapterListTask(this,packet));
				break;
			case 2214:
				G().getThreadPool().execute(new BaoyueContentListTask(this,packet));
				break;
			case 2215:
				G().getThreadPool().execute(new VersionUpgradeTask(this,packet));
				break;
			case 2216:
				G().getThreadPool().execute(new BaoyueSubjectDetailTask(this,packet));
				break;
			case 2217:
				G().getThreadPool().execute(new BaoyueIdRequest(this,packet));
				break;
			case 2218:
				G().getThreadPool().execute(new PayLasttimeRequest(this,packet));
				break;
			case 2219:
				G().getThreadPool().execute(new PluginInfoTask(this,packet));
				break;
			case 2220:
				G().getThreadPool().execute(new ActivityUploadTask(this,packet));
				break;
			case 2221:
				G().getThreadPool().execute(new ActivityInfoRequest(this,packet));
				break;
			case 2301:
				G().getThreadPool().execute(new TuijianSubjectListRequest(this,packet));
				break;
			case 2302:
				G().getThreadPool().execute(new TuijianBookListRequest(this,packet));
				break;
			case 2303:
				G().getThreadPool().execute(new PaiHangBookListRequest(this,packet));
				break;
			case 2304:
				G().getThreadPool().execute(new FenLeiSubjectListRequest(this,packet));
				break;
			case 2305:
				G().getThreadPool().execute(new FenLeiTypeListRequest(this,packet));
				break;
			case 2306:
				G().getThreadPool().execute(new ZuiXinBookListRequest(this,packet));
				break;
		}
	}
	
}
