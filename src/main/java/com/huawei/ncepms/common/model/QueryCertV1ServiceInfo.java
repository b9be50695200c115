package com.huawei.ncepms.common.model;

/**
 * Query of the V1 certificates of a service: the query of QueryCertServiceInfo and the time of the last update.
 */
public class QueryCertV1ServiceInfo extends QueryCertServiceInfo
{
    // 上次更新时间
    private Long lastUpdate;

    public QueryCertV1ServiceInfo(String serviceId, String lastLabel, String certType, Long lastUpdate)
    {
        super(serviceId, lastLabel, certType);
        this.lastUpdate = lastUpdate;
    }

    public Long getLastUpdate()
    {
        return lastUpdate;
    }

    public void setLastUpdate(Long lastUpdate)
    {
        this.lastUpdate = lastUpdate;
    }
}
