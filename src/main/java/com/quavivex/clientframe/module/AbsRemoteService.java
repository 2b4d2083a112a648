/*
 * Base Android service that wires a subclass-supplied client into an EventManager and hands that
 * manager's binder to callers that bind. onCreate builds the client, the manager and its handlers,
 * then calls prepareComplete, then registers the client globally with ClientManager. onDestroy
 * undoes this: it clears the handlers and drops the global registration.
 */
package com.quavivex.clientframe.module;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.quavivex.clientframe.core.ClientManager;
import com.quavivex.clientframe.core.EventHandler;
import com.quavivex.clientframe.event.EventManager;

import java.util.HashMap;

public abstract class AbsRemoteService extends Service {
    
    @Override
    public IBinder onBind(Intent intent) {
        // Relies on onCreate having already created mEventManager.
        return mEventManager.getBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        
        // The client must exist before the EventManager, which takes it in its constructor;
        // prepareComplete runs only after the handlers are installed.
        mClient = getClient();
        mEventManager = new EventManager(mClient);
        mEventManager.setEventHandlers(getEventHandles());
        
        prepareComplete();
        
        ClientManager.getInstance().registerClient(mClient);
    }
    
    protected com.quavivex.clientframe.client.OutPacket getOutPacket(String type){
    	return mEventManager.getOutPacket(type);
    }
   
    /**
     * 获得事件处理器
     * @return
     */
    protected abstract HashMap<Integer,EventHandler> getEventHandles();

    @Override
    public void onDestroy() {
        EventManager eventManager = mEventManager;
        eventManager.setEventHandlers(null);
        // Clears the global client only if it is still this service's client, so a client
        // registered later by another service is left in place.
        if (ClientManager.getInstance().getClient() == mClient) {
            ClientManager.getInstance().registerClient(null);
        }
        super.onDestroy();
    }

    /**
     * 实现一个client
     * @return
     */
    protected abstract com.quavivex.clientframe.client.Client getClient();

    /**
     * client准备处理事件
     */
    protected abstract void prepareComplete();
    
	protected com.quavivex.clientframe.client.Client mClient;
    
    private EventManager mEventManager;
}
