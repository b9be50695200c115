package com.huawei.pms.realtimeperformance.common.data.model;

/**
 * Indicator User Configured Attribute Rule Data Model
 * 
 */
public class IndicatorUserConfigAttrRule {
    
    /** attribute : attribute rule */
    private String attributeRule;
    
    @Override
    public String toString() {
        // Returns the rule text for display. equals is not overridden, so comparing rules compares
        // object identity.
        return attributeRule;
    }
    
    /**
     * @return the attributeRule
     */
    public String getAttributeRule() {
        return attributeRule;
    }
    
    /**
     * @param attributeRule the attributeRule to set
     */
    public void setAttributeRule(String attributeRule) {
        this.attributeRule = attributeRule;
    }
    
}
