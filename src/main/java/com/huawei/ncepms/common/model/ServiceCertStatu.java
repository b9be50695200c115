package com.huawei.ncepms.common.model;

import lombok.Data;

/**
 * Certificate update status of a service process, reported to the certificate management.
 */
@Data
public class ServiceCertStatu {
    private String serviceId;

    private String processId;

    private String lastLabel;

    private int status;
}
