/*
 * Names a certificate query by service ID, last label and certificate type, all three plain
 * strings.
 */
package com.huawei.ncepms.common.model;

public class QueryCertServiceInfo
{
    // 服务ID
    private String serviceId;
    
    // 服务的标签
    private String lastLabel;
    
    // 需要查询的证书类型
    private String certType;
    
    /**
     * The only constructor sets every field, so an instance starts fully filled unless null is
     * passed; the setters exist to change values afterwards.
     */
    public QueryCertServiceInfo(String serviceId, String lastLabel, String certType)
    {
        this.serviceId = serviceId;
        this.lastLabel = lastLabel;
        this.certType = certType;
    }
    
    public String getServiceId()
    {
        return serviceId;
    }
    
    public String getLastLabel()
    {
        return lastLabel;
    }
    
    public String getCertType()
    {
        return certType;
    }
    
    public void setServiceId(String serviceId)
    {
        this.serviceId = serviceId;
    }
    
    public void setLastLabel(String lastLabel)
    {
        this.lastLabel = lastLabel;
    }
    
    public void setCertType(String certType)
    {
        this.certType = certType;
    }
    
}
