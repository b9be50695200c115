package com.huawei.pms.monitorconfiguration.common;

/**
 * This class is an event notification for deletion of instances from slider The 
 * Object of this class will have the Monitor Instance Identifier and Error Code of 
 * the deletion request
 * 
 */
public class DeleteInstanceEvent {
    /**
     * The Monitor Instance Identifier of the deleted monitor instance
     */
    private int m_instanceId;

    /**
     * Error Code Received for deletion request
     */
    private int m_iErrorCode;

    /**
     * String resource Identifier[NE name or ne id]
     */
    private String m_strResName;

    /**
     * Set only by the constructors; there is no setter, so an event's final flag cannot change
     * after creation.
     */
    private boolean bisFinal;

    /**
     * Construct a DeleteInstanceEvent with instanceID and error code
     * 
     * @param aInstanceId, Instance Identifier
     * @param aErrorCode, Error Code
     * @param aStrResName [NE name or ne id]
     * @param aIsFinal indicates if the delete notification is final
     */
    public DeleteInstanceEvent(int aInstanceId, int aErrorCode, String aStrResName, boolean aIsFinal) {
        m_instanceId = aInstanceId;
        m_iErrorCode = aErrorCode;
        m_strResName = aStrResName;
        bisFinal = aIsFinal;
    }

    /**
     * Construct a DeleteInstanceEvent with default values
     */
    public DeleteInstanceEvent() {
        // -1 marks identifier and error code as not yet set. The resource name starts null, so
        // getResourceName callers must allow null.
        m_instanceId = -1;
        m_iErrorCode = -1;
        m_strResName = null;
        bisFinal = false;
    }

    /**
     * @return resourcename
     */
    public String getResourceName() {
        return m_strResName;
    }

    /**
     * Gets the Instance Identifier
     * 
     * @return Instance Identifier
     */
    public int getMonitorInstanceIdntifier() {
        return m_instanceId;
    }

    /**
     * sets the Instance Identifier
     * 
     * @param aInstanceId.Instance Identifier
     */
    public void setMonitorInstanceIdntifier(int aInstanceId) {
        m_instanceId = aInstanceId;
    }

    /**
     * Gets the Error Code
     * 
     * @return Error Code
     */
    public int getErrorCode() {
        return m_iErrorCode;
    }

    /**
     * Sets the Error Code
     * 
     * @param aErrorCode, Error Code
     */
    public void setErrorCode(int aErrorCode) {
        m_iErrorCode = aErrorCode;
    }

    /**
     * If isFinal set as false then it is an intermediate progress notification while true means final notification
     */
    public boolean isFinal() {
        return bisFinal;
    }
}
