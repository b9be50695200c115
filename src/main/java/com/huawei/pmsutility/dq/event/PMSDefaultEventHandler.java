package com.huawei.pmsutility.dq.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> Implement IPMSEventHandler behavior ( Observer-Observable design pattern ) </p>
 *
 *
 */
public class PMSDefaultEventHandler implements IPMSEventHandler {

    /**
     * Listeners are keyed by module id, so a listener only receives events carrying its own module
     * id.
     */
    Map<Integer, List<IPMSEventListener>> listenerTable = null;

    /**
     * <p> Default CTOR.
     *     - Create an internal registry to maintains list of registered
     *       IPMSEventListener instances.
     * </p>
     */
    public PMSDefaultEventHandler() {
        listenerTable = new HashMap<Integer, List<IPMSEventListener>>();
    }

    /**
     * <p> Add an IPMSEventListener to the internal listener registry
     *     register listener based on moduleId </p>
     * @param oEventListener - IPMSEventListener instance
     */
    public synchronized void addListener(IPMSEventListener oEventListener) {
        // getModuleId is read both here and in removeListener, so it must return the same value in
        // both. Adding the same listener twice stores it twice, and it is then notified twice.
        List<IPMSEventListener> listenerLst =
                                    listenerTable.get(oEventListener.getModuleId());

        if (null == listenerLst) {
            listenerLst = new ArrayList<IPMSEventListener>();
            listenerTable.put(oEventListener.getModuleId(), listenerLst);
        }
        listenerLst.add(oEventListener);
    }

    /**
     * <p> Notify all listeners of the event's module to PMS events </p>
     * @param oEvent - IPMSEventinstance
     */
    public synchronized void notifyEvent(PMSEvent oEvent) {

        // A null event is ignored. An event whose module has no listeners is dropped without
        // notice.
        if (null != oEvent) {
            int moduleId = oEvent.getModuleId();
            List<IPMSEventListener> listenerLst = listenerTable.get(moduleId);

            if (null != listenerLst) {
                sendEvent(listenerLst, oEvent);
            }
        }

    }

    /**
     * This runs under the handler's lock on the caller's thread, and listeners are called in the
     * order they were added. A copy of the list is taken before the loop. An exception from one listener
     * stops delivery to the ones after it.
     */
    private void sendEvent(List<IPMSEventListener> listenerLst,
                                                    PMSEvent oEvent) {

        List<IPMSEventListener> snapshot = new ArrayList<IPMSEventListener>(listenerLst);
        int iSize = snapshot.size();
        for (int i = 0; i < iSize; i++) {
            snapshot.get(i).onEvent(oEvent);
        }
    }

    /**
     * <p> Remove an IPMSEventListener from the internal listener registry </p>
     * @param oEventListener - IPMSEventListener instance
     */
    public synchronized void removeListener(IPMSEventListener oEventListener) {

        List<IPMSEventListener> eventLst = listenerTable
                .get(oEventListener.getModuleId());

        if (null != eventLst) {
            // Only the first occurrence is removed. An emptied list stays in the table.
            eventLst.remove(oEventListener);
        }
    }

    public synchronized void removeAllListeners() {

        listenerTable.clear();

    }
}
