package com.huawei.pms.monitorconfiguration.common;

import java.util.List;

/**
 * Class containing the monitorStatusReq information
 *
 */
public class MonitorStatusReq {

    /**
     * Member variable to hold the isFromMemberInsance status
     */
    private boolean isFromMemberInsance;

    /**
     * Member variable to hold the resStyleType
     */
    private int m_resStyleType;
    
    /**
     * Member variable to hold the monitorIds
     */
    
    private List<Integer> monitorIds;

    /**
     * @return resStyleType value
     */
    public int getResStyleType() {
        // Reads m_resStyleType, which setM_resStyleType writes. It is 0 until set.
        return m_resStyleType;
    }

    /**
    * @return isFromMemberInsance value
    */
    public boolean isFromMemberInsance() {
        // This is false until setFromMemberInsance is called.
        return isFromMemberInsance;
    }

    /**
     * @param _isFromMemberInsance - to set isFromMemberInsance
     */
    public void setFromMemberInsance(final boolean _isFromMemberInsance) {
        this.isFromMemberInsance = _isFromMemberInsance;
    }
    
    
    /**
     * @return monitorIds
     */
    public List<Integer> getMonitorIds() {
        // Returned as held, not copied. It is null until setMonitorIds is called.
        return monitorIds;
    }

    /**
     * @param _monitorIds - to set monitorIds
     */
    public void setMonitorIds(final List<Integer> _monitorIds) {
        this.monitorIds = _monitorIds;
    }

    /**
     * @param _resStyleType - to set ResStyleType
     */
    public void setM_resStyleType(final int _resStyleType) {
        this.m_resStyleType = _resStyleType;
    }

}
