package com.quavivex.clientframe.common.observer;

import android.database.Observable;

import java.util.ArrayList;

/** The observers of one data source. */
public class DataObservable extends Observable<DataObserver> {

	/** Tells every observer; observers may register or unregister while being told. */
	public void notifyChanged(int type, Object data) {
		ArrayList<DataObserver> observers;
		synchronized (mObservers) {
			observers = new ArrayList<DataObserver>(mObservers);
		}
		for (DataObserver observer : observers) {
			observer.onChanged(type, data);
		}
	}
}
