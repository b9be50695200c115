/*
 * Describes an indicator group by ID, name, description, period support status and a list of
 * protocol numbers, and is Serializable. Identity rests on the ID alone: equals, canEqual and
 * hashCode ignore every other field, so two groups with the same ID but different names count as
 * equal.
 */
package com.huawei.pmsutility.monitortemplate.data.datamonitortemplate;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.List;

public class IndicatorGroupInfo implements Serializable
{
    /**
     * for serialization support
     */
    private static final long serialVersionUID = 4877389251654253012L;

    /* Indicator Group ID */
    private int indiGroupID = -1;

    /* Indicator Group Name */
    private String indiGroupName = null;

    /* Indicator Group Description */
    private String indiGroupDescription = null;
    
    /**
     * Left at 0 by both constructors; only the setter changes it.
     */
    private int periodSupportStatus;
   
    private List<BigInteger> listProtocols = null;

    public IndicatorGroupInfo(int indicatorGroupId, String strGroupName,
            String strGroupDesc)
    {
        indiGroupID = indicatorGroupId;
        indiGroupName = strGroupName;
        indiGroupDescription = strGroupDesc;
    }

    public int getIndicatorGrpId()
    {
        return indiGroupID;
    }

    public void setIndicatorGrpId(int iGrpId)
    {
        indiGroupID = iGrpId;
    }

    public String getIndicatorGrpName()
    {
        return indiGroupName;
    }

    public void setIndicatorGrpName(String strGrpName)
    {
        indiGroupName = strGrpName;
    }

    public String getIndicatorGrpDesc()
    {
        return indiGroupDescription;
    }

    public void setIndicatorGrpDesc(String strGrpDesc)
    {
        indiGroupDescription = strGrpDesc;
    }
    
    /**
     * Returns the name only, and null when no name was set.
     */
    @Override
    public String toString()
    {
        return indiGroupName;
    }
	
	public List<BigInteger> getProtocols() {
		return listProtocols;
	}

	public void setProtocols(List<BigInteger> listProtocols) {
		this.listProtocols = listProtocols;
	}


    /**
     * Equal only when the other object's canEqual accepts this one and the IDs match, so a
     * subclass that overrides canEqual can refuse equality with plain groups.
     */
    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof IndicatorGroupInfo))
            return false;
        IndicatorGroupInfo other = (IndicatorGroupInfo) o;
        if (!other.canEqual(this))
            return false;
        if (indiGroupID != other.indiGroupID)
            return false;
        return true;
    }

    protected boolean canEqual(Object other)
    {
        return other instanceof IndicatorGroupInfo;
    }

    /**
     * Mixes in only the ID: ID 5 gives 1 * 59 + 5 = 64, and the unset ID -1 gives 58.
     */
    public int hashCode()
    {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + indiGroupID;
        return result;
    }

    /**
     * Leaves the ID at -1, the period support status at 0 and every other field null.
     */
    public IndicatorGroupInfo() {}
    
    public int getPeriodSupportStatus()
    {
        return periodSupportStatus;
    }

    public void setPeriodSupportStatus(int periodSupportStatus)
    {
        this.periodSupportStatus = periodSupportStatus;
    }
    
}
