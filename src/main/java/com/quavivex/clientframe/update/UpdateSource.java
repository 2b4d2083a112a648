/*
 * Keeps a set of data observers and an optional notify strategy. update and updateSelf both record
 * the parameter as the last update and pass it to the strategy with a flag saying where it came
 * from. notifyUpdate pushes the type and data to the observers, and forwards only non-self updates
 * to the sender, if one is set.
 */
package com.quavivex.clientframe.update;

public abstract class UpdateSource {

	private com.quavivex.clientframe.common.observer.DataObservable mObservable = new com.quavivex.clientframe.common.observer.DataObservable();
	private boolean mNotify = true;
	private NotifyStrategy mNotifyStrategy;

	public UpdateSource(){
		this(true);
	}

	/**
	 * With notify false no strategy is created, so dataUpdate only records mLastUpdate and
	 * notifies nobody through this path.
	 */
	public UpdateSource(boolean notify){
		mNotify = notify;
		if(mNotify){
			mNotifyStrategy = new DefaultNotifyStrategy(this);
		}
	}

	/**
	 * 销毁
	 */
	public void destory(){
		if(mNotify){
			NotifyStrategy strategy = mNotifyStrategy;
		}
	}

	/**
	 * 通知观察者数据更新。
	 */
	final void notifyUpdate(UpdateTask data){
		UpdateParam param = data.param;
		// Locks the observable so that notifications from different threads reach the observers
		// one at a time; this lock is separate from the monitor held by dataUpdate.
		synchronized(mObservable){
			mObservable.notifyChanged(param.type, param.data);
		}
		// A false isUpdateSelf means the update came from update(), so it must be sent on; a true
		// value came from updateSelf().
		if(!data.isUpdateSelf){
			//这是前台更新数据请求，需要向后台发送修改请求
			if(mSender!=null){
				mSender.sendUpdate(param);
			}
		}else{
			//这是后台返回的更新数据，无需向后台发送修改请求
		}
	}

	private UpdateParam mLastUpdate;
	public UpdateParam getLastUpdate(){
		return mLastUpdate;
	}

	private DataUpdateSender mSender;
	public void setDataUpdateSender(DataUpdateSender sender){
		mSender = sender;
	}


	/**
	 * 注册一个观察者
	 * @param observer 待注册的观察者
	 */
	public void registerObserver(com.quavivex.clientframe.common.observer.DataObserver observer){
		mObservable.registerObserver(observer);
	}

	/**
	 * 取消已注册的观察者
	 * @param observer 待取消的观察者
	 */
	public void unregisterObserver(com.quavivex.clientframe.common.observer.DataObserver observer){
		mObservable.unregisterObserver(observer);
	}

	/**
	 * 手动更新数据
	 * @param param 需要更新的数据
	 */
	public void update(UpdateParam param){
		dataUpdate(param,false);
	}

	/**
	 * 进行{@link UpdateSource}内部数据的更新。<br>
	 * 注：此方法一般用于后台返回的数据更新。
	 * 
	 * @param param
	 *            进行更新的数据。
	 */
	public void updateSelf(UpdateParam param) {
		dataUpdate(param, true);
	}

	private synchronized void dataUpdate(UpdateParam param,boolean isUpdateSelf){
		// Recorded even when notification is off, so getLastUpdate still reflects the latest call.
		mLastUpdate = param;
		if(mNotify){
			mNotifyStrategy.onDataUpdate(param, isUpdateSelf);
		}
	}

	private String getClassName(){
		if(com.quavivex.clientframe.core.ClientManager.isService()){
			return "Service-"+getClass().getSimpleName();
		}else{
			int processNameId = com.quavivex.clientframe.core.ClientManager.getInstance().getProcessId();
			return processNameId+"-"+getClass().getSimpleName();
		}
	}
}
