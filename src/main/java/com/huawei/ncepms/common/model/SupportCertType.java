/*
 * Holds a store type string and a string-to-string map of isolate types; both are null until set,
 * and the map is stored and returned as the same object.
 */
package com.huawei.ncepms.common.model;

import java.util.Map;

public class SupportCertType
{
    // 签名证书格式
    private String storeType;
    
    // 隔离证书类型
    private Map<String, String> isolateType;
    
    public String getStoreType()
    {
        return storeType;
    }
    
    public Map<String, String> getIsolateType()
    {
        return isolateType;
    }
    
    public void setStoreType(String storeType)
    {
        this.storeType = storeType;
    }
    
    public void setIsolateType(Map<String, String> isolateType)
    {
        this.isolateType = isolateType;
    }
    
}
