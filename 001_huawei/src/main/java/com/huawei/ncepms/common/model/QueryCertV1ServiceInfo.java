package com.huawei.ncepms.common.model;

/**
 * The V1 certificate query of a service: the certificates after lastLabel, of certType, changed
 * after lastUpdate.
 */
public class QueryCertV1ServiceInfo extends QueryCertServiceInfo {
    private Long lastUpdate;

    public QueryCertV1ServiceInfo(String serviceId, String lastLabel, String certType, Long lastUpdate) {
        super(serviceId, lastLabel, certType);
        this.lastUpdate = lastUpdate;
    }

    public Long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
