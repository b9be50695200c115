/*
 * Groups a service ID, its last label and its Cert list, and is the element type of
 * PrepareServiceResult's data; fields stay null until their setters run, and the list is kept by
 * reference.
 */
package com.huawei.ncepms.common.model;

import java.util.List;

public class ServiceCerts
{
    private String serviceId;
    
    private String lastLabel;
    
    private List<Cert> certs;
    
    public String getServiceId()
    {
        return serviceId;
    }
    
    public String getLastLabel()
    {
        return lastLabel;
    }
    
    public List<Cert> getCerts()
    {
        return certs;
    }
    
    public void setServiceId(String serviceId)
    {
        this.serviceId = serviceId;
    }
    
    public void setLastLabel(String lastLabel)
    {
        this.lastLabel = lastLabel;
    }
    
    public void setCerts(List<Cert> certs)
    {
        this.certs = certs;
    }
    
}
