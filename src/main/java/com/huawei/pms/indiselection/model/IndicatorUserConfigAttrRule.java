/*
 * Holds one attribute rule string, which toString returns unchanged, so it gives null until
 * setAttributeRule is called.
 */
package com.huawei.pms.indiselection.model;

public class IndicatorUserConfigAttrRule
{
    private String attributeRule;

    @Override
    public String toString()
    {
        return this.attributeRule;
    }

    /**
     * @return the attributeRule
     */
    public String getAttributeRule()
    {
        return attributeRule;
    }

    /**
     * @param attributeRule the attributeRule to set
     */
    public void setAttributeRule(String attributeRule)
    {
        this.attributeRule = attributeRule;
    }
}
