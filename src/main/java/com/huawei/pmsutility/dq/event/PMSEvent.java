package com.huawei.pmsutility.dq.event;

/**
 * <p>Encapsulate the source of the event and the event paylod</p>
 *
 *
 */
public class PMSEvent {
    private int moduleId;

    private int    eventType;

    /**
     * No check is made on the source, so it may be any object or null.
     */
    private Object m_oSource;

    /**
     * The three-argument constructor leaves this true.
     */
    private boolean previousPage = true;

    /**
     * <p>CTOR</p>
     * @param iModuleId - Module identifier
     * @param iEventType - event that occured in source
     * @param oSource - the source of the event
     */
    public PMSEvent(int iModuleId, int iEventType, Object oSource) {
        moduleId = iModuleId;
        eventType = iEventType;
        m_oSource = oSource;
    }

	/**
     * @param previousPage
     */
    public PMSEvent(int iModuleId, int iEventType, Object oSource, boolean previousPage) {
	    this.moduleId = iModuleId;
	    this.eventType = iEventType;
	    this.m_oSource = oSource;
	    this.previousPage = previousPage;
    }

	/**
     * <p>get the object source of the event</p>
     * @return Object - source of the event
     */
    public Object getSource() {
        return m_oSource;
    }

    /**
     * [Getter] get the module Id registered to this event
     * @return Module identifier
     */
    public int getModuleId() {
        return moduleId;
    }

    /**
     * [Getter] get the event type
     * @return event type
     */
    public int getEventType() {
        return eventType;
    }

    /**
	 * @param eventType the eventType to set
	 */
	public void setEventType(int eventType) {
		// The same event instance is passed to every listener in turn. A change made here is
		// therefore seen by the listeners called later.
		this.eventType = eventType;
	}

	/**
     * @return previousPage
     */
    public boolean isPreviousPage() {
	    return previousPage;
    }
}
