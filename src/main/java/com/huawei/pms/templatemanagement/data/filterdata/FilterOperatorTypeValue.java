package com.huawei.pms.templatemanagement.data.filterdata;

import java.io.Serializable;

/**
 * 
 * FilterOperatorTypeValue
 */
public class FilterOperatorTypeValue implements Serializable
{
    
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1285368415471895685L;

    /**
     * Variable 'operatorName' 
     */
    private String operatorName;
    
    /**
     * Variable 'operatorValue' 
     */
    private int operatorValue;
    
    /**
     * Returns the name, so any component that renders this object through toString shows the
     * operator name. That can be null.
     */
    @Override
    public String toString()
    {
        return operatorName;
    }
    
    /**
     * 
     * @return String 
     */
    public String getOperatorName()
    {
        return operatorName;
    }
    
    /**
     * 
     * @return int 
     */
    public int getOperatorValue()
    {
        // This code is matched against FilterValue.getOperatorValue to find the display name.
        return operatorValue;
    }

    /**
     * set operatorName 
     *
     * @param operatorName
     *     operatorName to set
     */
    public void setOperatorName(String operatorName)
    {
        this.operatorName = operatorName;
    }
    
    /**
     * set operatorValue 
     *
     * @param operatorValue
     *     operatorValue to set
     */
    public void setOperatorValue(int operatorValue)
    {
        this.operatorValue = operatorValue;
    }
    
}
