/*
 * Pairs a resource spec id with a list of JSON strings. The list is stored by reference.
 */
package com.huawei.ncepms.historydatahandle.bean;

import java.util.List;

/**
 * 分资源存放的资源实例数据
 */
public class PMSResourceData {
    private int resspecId;

    private List<String> jsonString;

    public int getResspecId() {
        return resspecId;
    }

    public List<String> getJsonString() {
        return jsonString;
    }

    public void setResspecId(final int resspecId) {
        this.resspecId = resspecId;
    }

    public void setJsonString(final List<String> jsonString) {
        this.jsonString = jsonString;
    }
}
