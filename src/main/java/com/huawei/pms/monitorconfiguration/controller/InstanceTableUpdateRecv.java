package com.huawei.pms.monitorconfiguration.controller;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * receiver class for instance table update messages from server.
 * Notifies the registered listeners when a message arrives.
 */

public class InstanceTableUpdateRecv extends AbstractLiteReceiver {

    /**
     * Static, so every receiver instance shares one listener list.
     */
    private static List<InstanceTableUpdateListener> instTableUpdateListenerlst = new ArrayList<InstanceTableUpdateListener>();
    

    /**
     * Notifies all registered listeners of the update.
     * @param oPacketExt 
     
     */

    protected void processMessage(MSGPacketExt oPacketExt) {
        DebugTracer.trace(1, getClass().getName(), "processMessage", "enter processMessage");

        // The list is empty after setToNull. Listeners are called in registration order. Adding or
        // removing a listener inside the callback would throw ConcurrentModificationException.
        if (null != instTableUpdateListenerlst) {
            for(InstanceTableUpdateListener instTableUpdateListener : instTableUpdateListenerlst) {
                instTableUpdateListener.onReceiveProgressData();
            }
        }
        
        DebugTracer.trace(1, getClass().getName(), "processMessage", "exit processMessage");
    }

    public void timeout(int iTimeoutId, Character cKey) {
        
    }

    /**
     * register the listener
     * 
     * @param progressUpdateListener
     */
    public void addListener(InstanceTableUpdateListener progressUpdateListener) {
        // After setToNull, registrations go to the emptied shared list for all instances.
        if (null != instTableUpdateListenerlst)
            instTableUpdateListenerlst.add(progressUpdateListener);
    }

    public void removeListener(InstanceTableUpdateListener progressUpdateListener) {
    	if (null != instTableUpdateListenerlst)
    		instTableUpdateListenerlst.remove(progressUpdateListener);
    }

    public void setToNull() {
    	if (null != instTableUpdateListenerlst)
    	{
    		// Only emptied, so listeners can register again.
    		instTableUpdateListenerlst.clear();
    	}
    }

}
