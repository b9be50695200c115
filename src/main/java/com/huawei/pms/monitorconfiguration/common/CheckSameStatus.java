package com.huawei.pms.monitorconfiguration.common;

/**
 * Plain holder of independent flags; each one stays false until its own setter is called, and no
 * setter changes any other flag.
 */
public class CheckSameStatus {
    private boolean m_isSameStatus;

    private boolean m_sameTrendStatus;

    private boolean m_isCanDel;

    private boolean m_bIsSameGranularity;
    /**
     * If m_isTrendStatus set as true means trend is selected
     */
    private boolean m_isTrendStatus;
    private boolean isBulkModifySupports;
    private boolean isModTCASupports;

    /**
     * Bulk Modify Supports all the instances or not
     */
    public boolean isBulkModifySupports() {
        return isBulkModifySupports;
    }

    public void setBulkModifySupports(boolean isBulkModifySupports) {
        this.isBulkModifySupports = isBulkModifySupports;
    }

    /**
     * Return whether Same status or not
     * 
     * @return m_isSameStatus
     */
    public boolean isSameStatus() {
        return m_isSameStatus;
    }

    /**
     * Set same type with status of instance
     * 
     * @param isSameStatus
     */
    public void setSameStatus(boolean isSameStatus) {
        this.m_isSameStatus = isSameStatus;
    }

    /**
     * Return whether Same trend status or not
     * 
     * @return m_sameTrendStatus
     */
    public boolean isSameTrendStatus() {
        return m_sameTrendStatus;
    }

    /**
     * Set same type with trend status
     * 
     * @param isSameTrendStatus
     */
    public void setSameTrendStatus(boolean isSameTrendStatus) {
        this.m_sameTrendStatus = isSameTrendStatus;
    }

    /*
     * Flag to check if the delete button is to be enabled or not
     */
    public boolean isCanDel() {
        return m_isCanDel;
    }

    public void setCanDel(boolean isCanDel) {
        this.m_isCanDel = isCanDel;
    }

    /*
     * To check whether same granularity of resources
     */
    public boolean isSameGranularity() {
        return m_bIsSameGranularity;
    }

    /**
     * Writes only m_bIsSameGranularity; despite the parameter name, m_isSameStatus is left
     * unchanged.
     */
    public void setSameGranularity(boolean isSameStatus) {
        this.m_bIsSameGranularity = isSameStatus;
    }

    public void setTrendStatus(boolean isTrendStatus) {
        this.m_isTrendStatus = isTrendStatus;
    }

    /**
     * Reads m_isTrendStatus, which only setTrendStatus writes; it is unrelated to the
     * m_sameTrendStatus flag behind isSameTrendStatus.
     */
    public boolean isTrend() {
        return m_isTrendStatus;
    }

    public boolean isModTCASupports() {
        return isModTCASupports;
    }

    public void setModTCASupports(boolean aIsModTCASupports) {
        this.isModTCASupports = aIsModTCASupports;
    }
}
