/*
 * Keeps a list of selection listeners in one lazily created, process-wide instance and forwards
 * each event to them in the order they registered. All methods synchronize on that instance, so
 * registration, removal and dispatch never interleave. A PerfException from one listener ends the
 * loop and reaches the caller, so later listeners miss that event.
 */
package com.huawei.pmsutility.monitortemplate.common;

import com.huawei.pmsutility.common.PerfException;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * IndicatorSelectionHandler
 *
 */
public class IndicatorSelectionHandler implements IIndicatorSelectionHandler
{
    private List<IIndicatorSelectionListener> m_oListenerLst;
    /**
     * Created on the first getInstance call. Callers cast it back to this class to reach
     * notifyEvent, which the interface does not declare.
     */
    private static IIndicatorSelectionHandler m_oIndicatorSelectionHandler;

    /**
     * constructor
     */
    private IndicatorSelectionHandler()
    {
        m_oListenerLst = new ArrayList<IIndicatorSelectionListener>();
    }

    /**
     * getInstance
     * 
     * @return IIndicatorSelectionHandler
     */
    public static synchronized IIndicatorSelectionHandler getInstance()
    {
        if (null == m_oIndicatorSelectionHandler)
        {
            m_oIndicatorSelectionHandler = new IndicatorSelectionHandler();
        }
        return m_oIndicatorSelectionHandler;
    }

    @Override
    public synchronized void addIndicatorSelectionListerner(IIndicatorSelectionListener oIIndicatorSelection)
    {
        // Adding the same listener twice is ignored, so each registered listener receives a given
        // event once.
        if (!m_oListenerLst.contains(oIIndicatorSelection))
        {
            m_oListenerLst.add(oIIndicatorSelection);
        }
    }

    @Override
    public synchronized void removeIndicatorSelectionListerner(IIndicatorSelectionListener oIIndicatorSelection)
    {
        m_oListenerLst.remove(oIIndicatorSelection);
    }

    /**
     * notifyEvent
     * 
     * @param oEvent
     *            IndicatorSelectionEvent
     * @throws PerfException
     *             PerfException
     */
    public synchronized void notifyEvent(IndicatorSelectionEvent oEvent) throws PerfException
    {
        for (int i = 0, size = m_oListenerLst.size(); i < size; i++)
        {
            m_oListenerLst.get(i).notifyEvent(oEvent);
        }
    }

    /**
     * removeAllListener
     */
    @Override
    public synchronized void removeAllListener()
    {
        m_oListenerLst.clear();
    }

}
