package com.huawei.pms.faulttopmsjump.model;

/**
 * Alarm record(FDN and MOI)
 */
public class AlarmRecord 
{

    /**
     * Both fields start null and change only through the setters, which store any value, including
     * null, unchecked.
     */
    private String fdn;

    private String moi;

    /**
     * Get fdn.
     * @return the fdn.
     */
    public String getFdn() 
    {
        return fdn;
    }
    /**
     * Get moi
     * @return the moi.
     */
    public String getMoi()
    {
        return moi;
    }
    /**
     * Set fdn.
     * @param fdn the fdn.
     */
    public void setFdn(String fdn) 
    {
        this.fdn = fdn;
    }
    /**
     * Set moi
     * @param moi the moi.
     */
    public void setMoi(String moi) 
    {
        this.moi = moi;
    }

}
