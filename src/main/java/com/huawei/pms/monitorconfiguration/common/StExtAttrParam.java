package com.huawei.pms.monitorconfiguration.common;

import java.io.Serializable;
import java.util.Objects;

/**
 * An extended attribute of a resource (key and value), as the server sends it in the resource's
 * name/value list. Two attributes are equal when key and value are equal.
 */
public class StExtAttrParam implements IExtAttrParam, Serializable {
    private static final long serialVersionUID = 2804413356329137510L;

    private String attrKey;

    private String attrValue;

    public StExtAttrParam() {
    }

    public StExtAttrParam(String attrKey, String attrValue) {
        this.attrKey = attrKey;
        this.attrValue = attrValue;
    }

    @Override
    public String getAttrKey() {
        return attrKey;
    }

    @Override
    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    @Override
    public String getAttrValue() {
        return attrValue;
    }

    @Override
    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StExtAttrParam)) {
            return false;
        }
        StExtAttrParam other = (StExtAttrParam) obj;
        return Objects.equals(attrKey, other.attrKey) && Objects.equals(attrValue, other.attrValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(attrKey, attrValue);
    }

    @Override
    public String toString() {
        return attrKey + "=" + attrValue;
    }
}
