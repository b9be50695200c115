package com.huawei.pmsutility.dq.common;

import com.huawei.pms.monitorconfiguration.common.StNEInfo;

/**
 * The Class StNeDetailedInfo.
 */
public class StNeDetailedInfo extends StNEInfo {

    /**
     * The NE id, IP and name are read and written through this wrapped instance, not through
     * fields inherited from StNEInfo.
     */
    private StNEInfo m_StNEInfo;

    /**
     * -1 means no device type has been set.
     */
    private int deviceTypeID = -1;

    /**
     * Changing this value stops earlier serialized instances from deserializing.
     */
    private static final long serialVersionUID = -6886427625704994328L;

    /**
     * Instantiates a new st ne detailed info.
     */
    public StNeDetailedInfo() {
        m_StNEInfo = new StNEInfo();
    }

    /**
     * Gets the dev type id.
     * 
     * @return the dev type id
     */
    public int getDevTypeID() {
        return deviceTypeID;
    }

    /**
     * Sets the dev type id.
     * 
     * @param iDevTypeID
     *            the m device type id
     */
    public void setDevTypeID(int iDevTypeID) {
        this.deviceTypeID = iDevTypeID;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
        // Equality is decided by the wrapped StNEInfo against obj. deviceTypeID plays no part.
        return m_StNEInfo.equals(obj);
    }

    /**
     * @return the neId
     */
    public int getNeId() {
        return m_StNEInfo.getNeId();
    }

    /**
     * @param neId
     *            the neId to set
     */
    public void setNeId(int neId) {
        m_StNEInfo.setNeId(neId);
    }

    /**
     * @return the nEIP
     */
    public String getNEIP() {
        return m_StNEInfo.getNEIP();
    }

    /**
     * @param strneip
     *            the nEIP to set
     */
    public void setNEIP(String strneip) {
        m_StNEInfo.setNEIP(strneip);
    }

    /**
     * @return the neName
     */
    public String getNeName() {
        return m_StNEInfo.getNeName();
    }

    /**
     * @param neName
     *            the neName to set
     */
    public void setNeName(String neName) {
        m_StNEInfo.setNeName(neName);
    }

    @Override
    public int hashCode() {
        // This delegates to the same wrapped instance as equals, so both stay based on the same
        // data.
        return m_StNEInfo.hashCode();
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return m_StNEInfo.toString();
    }

}
