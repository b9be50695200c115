package com.huawei.pmsutility.common.util;

/**
 * A named attribute value of an instance, such as its name or its logic ID. Two attributes are equal when their names
 * are: callers find an attribute in a list by a probe that carries only the name.
 */
public class PerfAttributeInfo {
    private String attrName;

    private String attrValue;

    public PerfAttributeInfo(String attrName, String attrValue) {
        this.attrName = attrName;
        this.attrValue = attrValue;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerfAttributeInfo)) {
            return false;
        }
        String other = ((PerfAttributeInfo) obj).attrName;
        return attrName == null ? other == null : attrName.equals(other);
    }

    @Override
    public int hashCode() {
        return attrName == null ? 0 : attrName.hashCode();
    }
}
