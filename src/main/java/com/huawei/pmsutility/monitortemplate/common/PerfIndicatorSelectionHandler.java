/*
 * Keeps perf selection listeners in one lazily created instance and passes each event to every
 * listener, all under the instance lock. Unlike the general handler, it does not skip duplicates,
 * so a listener added twice is notified twice. It also has no way to remove a listener once added.
 * getInstance returns the interface, which lacks notifyEvent, so callers must cast to reach it.
 */
package com.huawei.pmsutility.monitortemplate.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * PerfIndicatorSelectionHandler
 * 
 */
public final class PerfIndicatorSelectionHandler implements IPerfIndicatorSelectionHandler
{
    private List<PerfIndicatorSelectionListener> m_oListenerLst;
    private static IPerfIndicatorSelectionHandler m_oIndicatorSelectionHandler;

    /**
     * constructor
     */
    private PerfIndicatorSelectionHandler()
    {
        m_oListenerLst = new ArrayList<PerfIndicatorSelectionListener>();
    }

    /**
     * getInstance
     * 
     * @return IPerfIndicatorSelectionHandler
     */
    public static synchronized IPerfIndicatorSelectionHandler getInstance()
    {
        if (null == m_oIndicatorSelectionHandler)
        {
            m_oIndicatorSelectionHandler = new PerfIndicatorSelectionHandler();
        }
        return m_oIndicatorSelectionHandler;
    }

    /**
     * addIndicatorSelectionListerner
     * 
     * @param oIIndicatorSelection PerfIndicatorSelectionListener
     */
    @Override
    public synchronized void addIndicatorSelectionListerner(PerfIndicatorSelectionListener oIIndicatorSelection)
    {
        m_oListenerLst.add(oIIndicatorSelection);
    }

    /**
     * notifyEvent
     * 
     * @param oEvent
     *            PerfIndicatorSelectionEvent
     */
    public synchronized void notifyEvent(PerfIndicatorSelectionEvent oEvent)
    {
        int size = m_oListenerLst.size();
        // Listeners are called in the order they were added.
        for (int i = 0; i < size; i++)
        {
            (m_oListenerLst.get(i)).notifyEvent(oEvent);
        }
    }

}
