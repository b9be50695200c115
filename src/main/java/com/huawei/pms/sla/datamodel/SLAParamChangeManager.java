/*
 * Keeps a list of SLA parameter change listeners and passes each event to them in the order they
 * were added. Every instance method synchronizes on the manager, so registering and dispatching
 * never overlap across threads.
 */
package com.huawei.pms.sla.datamodel;

import java.util.ArrayList;
import java.util.List;

// Singleton; the constructor is private
public class SLAParamChangeManager implements ISLAParamChangeManager {

    private static ISLAParamChangeManager m_oSLAParamChangeManager = null;
    /**
     * Duplicates are allowed: a listener added twice is notified twice, and remove takes out only
     * one occurrence.
     */
    private List<ISLAParamChangeListener> m_oListenerLst = new ArrayList<ISLAParamChangeListener>();

    private SLAParamChangeManager() {
        super();
    }

    public static synchronized ISLAParamChangeManager getInstance() {
        if (null == m_oSLAParamChangeManager) {
            m_oSLAParamChangeManager = new SLAParamChangeManager();
        }

        return m_oSLAParamChangeManager;
    }

    public synchronized void addSLAParamChangeListener(ISLAParamChangeListener oIParamChange) {

        m_oListenerLst.add(oIParamChange);
    }

    public synchronized void removeSLAParamChangeListerner(ISLAParamChangeListener oIParamChange) {
        m_oListenerLst.remove(oIParamChange);

    }

    /**
     * Not part of ISLAParamChangeManager, so callers must hold the concrete type; listeners run
     * while the lock is held.
     */
    public synchronized void notifyEvent(SLAParamChangeEvent oEvent) {
        int size = m_oListenerLst.size();
        for (int iLoopIndex = 0; iLoopIndex < size; iLoopIndex++) {
            ISLAParamChangeListener oListerner = m_oListenerLst.get(iLoopIndex);
            oListerner.notifyEvent(oEvent);
        }
    }

    public synchronized void removeAllListener() {
        m_oListenerLst.clear();
    }

}
