package com.huawei.ncepms.common.model;

/**
 * The result of a certificate update of one service, reported to the certificate management:
 * status 0 on success, 1 on failure.
 */
public class ServiceCertStatu {
    private String serviceId;

    private String processId;

    private String lastLabel;

    private int status;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getLastLabel() {
        return lastLabel;
    }

    public void setLastLabel(String lastLabel) {
        this.lastLabel = lastLabel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ServiceCertStatu[serviceId=" + serviceId + ", processId=" + processId + ", lastLabel=" + lastLabel
            + ", status=" + status + "]";
    }
}
