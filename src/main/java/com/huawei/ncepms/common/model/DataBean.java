/*
 * Groups a service ID, its last label and that service's list of Cert objects in a mutable bean,
 * the same three fields ServiceCerts holds.
 */
package com.huawei.ncepms.common.model;

import java.util.List;

public class DataBean
{
    private String lastLabel;

    private String serviceId;

    private List<Cert> certs;

    public String getLastLabel()
    {
        return lastLabel;
    }

    public String getServiceId()
    {
        return serviceId;
    }

    /**
     * Returns the list set through setCerts by reference; it is null until then.
     */
    public List<Cert> getCerts()
    {
        return certs;
    }

    public void setLastLabel(String lastLabel)
    {
        this.lastLabel = lastLabel;
    }

    public void setServiceId(String serviceId)
    {
        this.serviceId = serviceId;
    }

    public void setCerts(List<Cert> certs)
    {
        this.certs = certs;
    }

}
