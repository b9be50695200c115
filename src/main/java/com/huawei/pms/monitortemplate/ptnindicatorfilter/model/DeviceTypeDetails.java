package com.huawei.pms.monitortemplate.ptnindicatorfilter.model;

/**
 * Get the device typed deital.
 *
 */
public class DeviceTypeDetails {
    /**
     * the detail of the device.
     */
    private DeviceSeries devSeries;
    /**
     * The name of the device.
     */
    private String   m_NEName;
    /**
     * The ID of the device.
     */
    private int      m_NEID;
    /**
     * The whether if the indicator was selected or not.
     */
    private boolean  m_IsSelected;
    
    /**
     * Override toString method of mother class.
     * @return The String class.
     */
    public String toString() {
        // Returns the NE name as set, or null when only the ID was filled in.
        return m_NEName;
    }
    /**
     * Whether currently it is selected or not.
     * @return boolean.
     */
    public boolean isSelected() {
        // This flag is separate from the series' own selection flag; setting one never changes the
        // other.
        return m_IsSelected;
    }
    /**
     * Set the select value of await tree node.
     * @param isSelected
     */
    public void setSelected(boolean isSelected) {
        this.m_IsSelected = isSelected;
    }
    /**
     * Getter method of the ID.
     * @return NEID the ID of the device.
     */
    public int getM_NEID() {
        // When built from the card table this carries a card ID, not a device ID.
        return m_NEID;
    }
    /**
     * The setter method of the ID of the device.
     * @param m_NEID The id of the device.
     */
    public void setM_NEID(int m_NEID) {
        this.m_NEID = m_NEID;
    }
    /**
     * Set the name of the device.
     * @param m_NEName The name of the device.
     */
    public void setM_NEName(String m_NEName) {
        this.m_NEName = m_NEName;
    }
    /**
     * Get the device detail.
     * @return DeviceSeries
     */
    public DeviceSeries getDevSeries() {
        return devSeries;
    }
    /**
     * Set the device detail.
     * @param devSeries The detail about device.
     */
    public void setDevSeries(DeviceSeries devSeries) {
        this.devSeries = devSeries;
    }
}
