/*
 * Holds one user-configured attribute of an indicator role: a numeric id plus name, option and
 * value strings, filled by IndicatorSelctionControler from the decoded ASN data. Equality covers
 * all four fields, and a null string equals only null. hashCode mixes the same fields, so equal
 * objects share a hash.
 */
package com.huawei.pms.realtimeperformance.common.data.model;

/**
 * Indicator Role User Configured Attribute Data Model.
 *
 */
public class IndicatorRoleUserConfigAttr {
    
    /** attribute : attribute ID */
    private int attributeId;
    
    /** attribute : attribute name */
    private String attributeName;
    
    /** attribute : attribute option */
    private String attributeOption;
    
    /** attribute : attribute value */
    private String attributeValue;
    
    @Override
    public String toString() {
        // Yields only the option text, or null when unset, so a list of these attributes prints as
        // its options.
        return attributeOption;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof IndicatorRoleUserConfigAttr))
            return false;
        IndicatorRoleUserConfigAttr other = (IndicatorRoleUserConfigAttr)o;
        // The reverse canEqual check keeps equals symmetric if a subclass narrows canEqual.
        if (!other.canEqual(this))
            return false;
        if (getAttributeId() != other.getAttributeId())
            return false;
        Object this$attributeName = getAttributeName(), other$attributeName = other.getAttributeName();
        if ((this$attributeName == null) ? (other$attributeName != null) : !this$attributeName.equals(other$attributeName))
            return false;
        Object this$attributeOption = getAttributeOption(), other$attributeOption = other.getAttributeOption();
        if ((this$attributeOption == null) ? (other$attributeOption != null) : !this$attributeOption.equals(other$attributeOption))
            return false;
        Object this$attributeValue = getAttributeValue(), other$attributeValue = other.getAttributeValue();
        // The final comparison is negated, so a match on attributeValue returns true and a
        // mismatch returns false.
        return !((this$attributeValue == null) ? (other$attributeValue != null) : !this$attributeValue.equals(other$attributeValue));
    }
    
    protected boolean canEqual(Object other) {
        return other instanceof IndicatorRoleUserConfigAttr;
    }
    
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // With attributeId 2 and all three strings null, the result is ((61*59+43)*59+43)*59+43 =
        // 12680382. Changing any field after the object goes into a hash set or becomes a map key
        // strands the entry.
        result = result * 59 + getAttributeId();
        Object $attributeName = getAttributeName();
        result = result * 59 + (($attributeName == null) ? 43 : $attributeName.hashCode());
        Object $attributeOption = getAttributeOption();
        result = result * 59 + (($attributeOption == null) ? 43 : $attributeOption.hashCode());
        Object $attributeValue = getAttributeValue();
        result = result * 59 + (($attributeValue == null) ? 43 : $attributeValue.hashCode());
        return result;
    }
    
    /**
     * @return the attributeId
     */
    public int getAttributeId() {
        return attributeId;
    }
    
    /**
     * @return the attributeName
     */
    public String getAttributeName() {
        return attributeName;
    }
    
    /**
     * @return the attributeOption
     */
    public String getAttributeOption() {
        return attributeOption;
    }
    
    /**
     * @return the attributeValue
     */
    public String getAttributeValue() {
        return attributeValue;
    }
    
    /**
     * @param attributeId the attributeId to set
     */
    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }
    
    /**
     * @param attributeName the attributeName to set
     */
    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }
    
    /**
     * @param attributeOption the attributeOption to set
     */
    public void setAttributeOption(String attributeOption) {
        this.attributeOption = attributeOption;
    }
    
    /**
     * @param attributeValue the attributeValue to set
     */
    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
    
}
