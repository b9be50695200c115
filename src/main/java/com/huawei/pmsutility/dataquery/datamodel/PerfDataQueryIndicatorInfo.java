package com.huawei.pmsutility.dataquery.datamodel;

import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;

import java.io.Serializable;

/**
 * This class contains all details of the indicator which will be 
 * used in the create or edit DataQuery template
 * 
 * 
 */
public class PerfDataQueryIndicatorInfo implements Serializable
{
    /**
     *  Version id
     */
    private static final long serialVersionUID = 454677814403659593L;
    
    /**
     * Indicator information 
     */
    protected PerfIndicatorInfo indicatorInfo;
    
    /**
     * Indicator group details
     */
    protected IndicatorGroupInfo indicatorGrpInfo;
    
    /**
     * Operator  used
     */
    private int operator;

    /**
     * Value of the Operator
     */
    private String value;

    /**
     * Resource Name
     */
    private String resName;
    
    /**
     * getter method for 'indicatorGrpInfo'
     * @return IndicatorGroupInfo
     */
    public IndicatorGroupInfo getIndicatorGrpInfo() 
    {
		// Null until setIndicatorGrpInfo is called, and not part of equals or hashCode.
		return indicatorGrpInfo;
	}

	/**
	 * setter method for 'indicatorGrpInfo'
	 * @param oGrpInfo
	 */
	public void setIndicatorGrpInfo(IndicatorGroupInfo oGrpInfo) 
	{
		this.indicatorGrpInfo = oGrpInfo;
	}

	/**
	 * Sets the value; null is stored as an empty string
	 * @param value
	 *            The value to set.
	 */
	public void setValue(String value)
	{
	    if (null != value)
	    {
	        this.value = value;
	    }
	    else 
	    {
	        this.value = "";
	    }
	}
	
	
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        String retStr = "";
        if (null != indicatorInfo)
        {
            // Empty text when no indicator is set; otherwise the indicator's own text.
            retStr = indicatorInfo.toString();
        }
        return retStr;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Only the indicator is hashed, matching equals. A null indicator gives 31.
        result = prime * result + ((indicatorInfo == null) ? 0 : indicatorInfo.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj)
    {
        // Only indicatorInfo decides equality; operator, value, resource name and group are
        // ignored.
        if (!(obj instanceof PerfDataQueryIndicatorInfo))
        {
            return false;
        }
        PerfDataQueryIndicatorInfo other = (PerfDataQueryIndicatorInfo)obj;
        // Two instances that both have no indicator are equal; if only one side has an
        // indicator they are not.
        if (indicatorInfo == null && other.indicatorInfo != null)
        {
            return false;
        }
        else if(indicatorInfo == null)
        {
            return true;
        }
        else if (!indicatorInfo.equals(other.indicatorInfo))
        {
            return false;
        }
        return true;
    }

    /**
     * getIndicatorInfo
     * Gets the indicatorInfo
     * @return indicatorInfo
     *            Indicator Information
     */
    public PerfIndicatorInfo getIndicatorInfo()
    {
        return indicatorInfo;
    }

    /**
     * getOperator
     * Gets the operator
     * @return operator 
     *             Operator that is choosen
     */
    public int getOperator()
    {
        return operator;
    }

    /**
     * getValue
     * Gets the value
     * @return value   
     *      Value assigned to the Operator
     */
    public String getValue()
    {
        // Null if setValue was never called; after any setValue call it is never null.
        return value;
    }

    /**
     * getResName
     * Gets the resName
     * @return resName   
     *      Resource Name
     */
    public String getResName()
    {
        // Null until setResName is called.
        return resName;
    }

    /**
     * This method sets the IndicatorInfo
     * @param indicatorInfo
     *            The IndicatorInfo to set.
     */
    public void setIndicatorInfo(PerfIndicatorInfo indicatorInfo)
    {
        // Stored by reference. Replacing it changes the equals and hashCode results, which matters
        // for instances already held in hash-based collections.
        this.indicatorInfo = indicatorInfo;
    }

    /**
     * This method sets the Operator
     * @param operator
     *            The Operator to set.
     */
    public void setOperator(int operator)
    {
        this.operator = operator;
    }

    /**
     * This method sets the Resource Name
     * @param resName
     *            The resName to set.
     */
    public void setResName(String resName)
    {
        this.resName = resName;
    }

}
