package com.huawei.pms.monitorconfiguration.common;

/**
 * An extended attribute of a resource: a key and its value.
 */
public interface IExtAttrParam {
    String getAttrKey();

    void setAttrKey(String attrKey);

    String getAttrValue();

    void setAttrValue(String attrValue);
}
