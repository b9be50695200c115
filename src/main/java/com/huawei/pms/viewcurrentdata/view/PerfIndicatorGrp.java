package com.huawei.pms.viewcurrentdata.view;

/**
 * This class represents Performance Indicator group Instance.
 */
class PerfIndicatorGrp
{
    /**
     * Plain holder for a group id and name. They stay 0 and null until the setters are called.
     */
    private int indiGrpId;
    
    private String indiGrpName;

    /**
     * @return Returns the indiGrpId.
     */
    public int getIndiGrpId()
    {
        return indiGrpId;
    }

    /**
     * @return Returns the indiGrpName.
     */
    public String getIndiGrpName()
    {
        return indiGrpName;
    }

    /**
     * @param indiGrpId The indiGrpId to set.
     */
    public void setIndiGrpId( int indiGrpId )
    {
        this.indiGrpId = indiGrpId;
    }

    /**
     * @param indiGrpName The indiGrpName to set.
     */
    public void setIndiGrpName( String indiGrpName )
    {
        this.indiGrpName = indiGrpName;
    }
    
}
