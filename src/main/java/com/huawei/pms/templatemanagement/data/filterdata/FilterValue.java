package com.huawei.pms.templatemanagement.data.filterdata;

import java.io.Serializable;

/**
 * 
 * FilterValue
 */
public class FilterValue implements Serializable
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -2028458681420556429L;

    /**
     * Variable 'operatorValue' 
     */
    private int operatorValue;
    
    /**
     * Variable 'attrValue' 
     */
    private String attrValue;

    /**
     * @return int
     */
    public int getOperatorValue()
    {
        // The operator code; AttributeFilterData resolves it to a name through the operator list.
        return operatorValue;
    }

    /**
     * @return String
     */
    public String getAttrValue()
    {
        // Compared with equals in the combo lookup and in filterNotChanged, so it should be
        // non-null there.
        return attrValue;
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
    
    /**
     * set attrValue 
     *
     * @param attrValue
     *     attrValue to set
     */
    public void setAttrValue(String attrValue)
    {
        this.attrValue = attrValue;
    }
    
}
