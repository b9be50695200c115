/*
 * Pairs an affected service's ID with the tenant it runs under, as a mutable bean whose two fields
 * stay null until their setters are called.
 */
package com.huawei.ncepms.common.model;

public class AffectedService
{
    // 影响的服务ID
    private String affectedServiceId;
    
    // 影响的服务运行的租户
    private String tenantId;
    
    public String getAffectedServiceId()
    {
        return affectedServiceId;
    }
    
    public String getTenantId()
    {
        return tenantId;
    }
    
    public void setAffectedServiceId(String affectedServiceId)
    {
        this.affectedServiceId = affectedServiceId;
    }
    
    public void setTenantId(String tenantId)
    {
        this.tenantId = tenantId;
    }
    
}
