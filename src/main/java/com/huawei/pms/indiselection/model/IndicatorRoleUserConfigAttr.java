/*
 * Holds one user-configurable attribute: id, name, option and value, displayed as its option text.
 * equals and hashCode cover all four fields with null-safe comparison, so instances work as set
 * elements and map keys while unchanged.
 */
package com.huawei.pms.indiselection.model;

public class IndicatorRoleUserConfigAttr  {
    private int attributeID;
    private String attributeName;
    private String attributeOption;
    private String attributeValue;

    @Override
    public String toString() {
        // Returns the option, which is null until set.
        return attributeOption;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IndicatorRoleUserConfigAttr)) {
            return false;
        }
        IndicatorRoleUserConfigAttr other = (IndicatorRoleUserConfigAttr) o;
        // Asking the other object lets a subclass that overrides canEqual refuse equality with a
        // base instance, keeping equals symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getAttributeID() != other.getAttributeID()) {
            return false;
        }
        Object thisAttributeName = getAttributeName();
        Object otherAttributeName = other.getAttributeName();
        // Two nulls count as equal; null against a non-null value does not.
        if (thisAttributeName == null ? otherAttributeName != null : !thisAttributeName.equals(otherAttributeName)) {
            return false;
        }
        Object thisAttributeOption = getAttributeOption();
        Object otherAttributeOption = other.getAttributeOption();
        if (thisAttributeOption == null ? otherAttributeOption != null
                : !thisAttributeOption.equals(otherAttributeOption)) {
            return false;
        }
        Object thisAttributeValue = getAttributeValue();
        Object otherAttributeValue = other.getAttributeValue();
        if (thisAttributeValue == null ? otherAttributeValue != null
                : !thisAttributeValue.equals(otherAttributeValue)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof IndicatorRoleUserConfigAttr;
    }

    @Override
    public int hashCode() {
        // Each null field adds 43. Id 2 with all strings null gives ((61*59 + 43)*59 + 43)*59 + 43
        // = 12680382. Long strings overflow int and wrap silently, which equals does not depend
        // on.
        final int prime = 59;
        int result = 1;
        result = result * prime + getAttributeID();
        Object name = getAttributeName();
        result = result * prime + (name == null ? 43 : name.hashCode());
        Object option = getAttributeOption();
        result = result * prime + (option == null ? 43 : option.hashCode());
        Object value = getAttributeValue();
        result = result * prime + (value == null ? 43 : value.hashCode());
        return result;
    }

    public int getAttributeID() {
        return attributeID;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getAttributeOption() {
        return attributeOption;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeID(int attributeID) {
        this.attributeID = attributeID;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeOption(String attributeOption) {
        this.attributeOption = attributeOption;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }
}
