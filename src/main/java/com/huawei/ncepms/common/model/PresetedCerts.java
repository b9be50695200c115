/*
 * Ties a service ID to its list of PresetedCertInfo entries.
 */
package com.huawei.ncepms.common.model;

import java.util.List;

public class PresetedCerts {
    private String serviceId;

    private List<PresetedCertInfo> defaultCerts;

    /**
     * As the only constructor it requires both values; the list is kept by reference, so later
     * changes to the caller's list show here too, and null is accepted for either.
     */
    public PresetedCerts(String serviceId,List<PresetedCertInfo> defaultCerts)
    {
        this.serviceId = serviceId;
        this.defaultCerts = defaultCerts;
    }

    public String getServiceId() {
        return serviceId;
    }

    public List<PresetedCertInfo> getDefaultCerts() {
        return defaultCerts;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setDefaultCerts(List<PresetedCertInfo> defaultCerts) {
        this.defaultCerts = defaultCerts;
    }
}
