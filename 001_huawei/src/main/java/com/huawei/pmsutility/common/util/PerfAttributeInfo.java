package com.huawei.pmsutility.common.util;

/**
 * A named attribute value of an instance, such as its name or its logic ID.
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
}
