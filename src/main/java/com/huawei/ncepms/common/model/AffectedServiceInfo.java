/*
 * Wraps a list of AffectedService entries in one holder; the list is null until
 * setAffectedServices is called and is kept by reference, not copied.
 */
package com.huawei.ncepms.common.model;

import java.util.List;

public class AffectedServiceInfo
{
    // 表示受影响服务对象的一个数组
    private List<AffectedService> affectedServices;
    
    public List<AffectedService> getAffectedServices()
    {
        return affectedServices;
    }
    
    public void setAffectedServices(List<AffectedService> affectedServices)
    {
        this.affectedServices = affectedServices;
    }
    
}
