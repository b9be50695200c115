/*
 * Carries one real-time performance event: an integer type, normally one of the constants below,
 * and the object that caused it, passed through IRTPEventNotifier.notifyEvent to
 * IRTPEventListener.onRTPEvent.
 */
package com.huawei.pms.realtimeperformance.event;

public class RTPEvent
{
    public final static int REFRESH_EVENT = 0;
    public final static int MODIFY_SESSION = 1;
    public final static int DEVICE_DELETION_EVENT = 2;
    public final static int DEVICE_MIGRATION_EVENT = 3;
    public final static int COLLECTOR_DOWN = 4;
    public final static int UPDATE_GRAPH_EVENT = 5;
    public final static int UPDATE_ABSOLUTE_DATA_FOR_PTN_GRAPH = 6;
    public final static int COLOR_REFRESH_EVENT = 7;
    public final static int RTP_PREFERENCESCHANGED_EVENT = 8;

    /**
     * The constructor and setEventType accept any int; nothing checks it against the constants
     * above.
     */
    private int iEvtType;
    // Stating reason/source object for firing an event
    private Object m_oSource;

    public RTPEvent(int iEventType, Object oSource)
    {
        iEvtType = iEventType;
        m_oSource = oSource;
    }

    public int getEventType()
    {
        return iEvtType;
    }

    /**
     * Only the type can change after construction; the source has no setter.
     */
    public void setEventType(int iEventType)
    {
        iEvtType = iEventType;
    }

    /**
     * @return the source
     */
    public Object getSource()
    {
        return m_oSource;
    }

}
