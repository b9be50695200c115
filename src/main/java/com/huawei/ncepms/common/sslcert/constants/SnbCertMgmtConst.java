/*
 * Gathers the REST paths, the English and Chinese restart notices, and the flag values used when
 * registering with and querying the snbcertmgmt certificate service.
 */
package com.huawei.ncepms.common.sslcert.constants;

public final class SnbCertMgmtConst {
    //证书替换后生效方式的服务说明
    public static final String SERVICE_DESC_SOLUTION_EN =
            "After replacing the certificates, you need to restart PMSConfigService & PMSService to take effect.";

    public static final String SERVICE_DESC_SOLUTION_ZH =
            "替换证书后，需要重启PMSConfigService、 PMSService生效。";

    /**
     * The nemanager notice names only PMSConfigService, while the solution notice also names
     * PMSService.
     */
    public static final String SERVICE_DESC_NEMANAGER_EN =
            "After replacing the certificates, you need to restart PMSConfigService to take effect.";

    public static final String SERVICE_DESC_NEMANAGER_ZH =
            "替换证书后，需要重启PMSConfigService生效。";

    public static final String REGISTER_TO_SNBCERTMGMT_URL = "/rest/snbcertmgmt/v1/service";

    /**
     * Already carries its isUpdate=true query string, so any further parameter must be joined with
     * '&' rather than '?'.
     */
    public static final String PREPARE_CERTS_INFO_URI = "/rest/snbcertmgmt/v1/preseted-cert?isUpdate=true";

    /**
     * The v2 and v1 certificate query paths differ only in the version segment.
     */
    public static final String QUERY_CERTS_V2_URI = "/rest/snbcertmgmt/v2/certs";

    public static final String QUERY_CERTS_V1_URI = "/rest/snbcertmgmt/v1/certs";

    public static final String UPDATE_CERT_STATU_URI = "/rest/snbcertmgmt/v1/service-cert/status";

    /**
     * Same 10,485,760-byte value as CertsConstants.CRL_FILE_SIZE.
     */
    public static final int CRL_FILE_SIZE = 10 * 1024 * 1024;

    public static final String INIT_LABEL = "1.1.4";

    /**
     * 1: 需要在页面上提示重启服务后才能生效
     */
    public static final int NEED_NOTIFY_REBOOT_ON_PAGE = 1;
    
    public static final int REPORT_ALARM_BY_PLATFORM = 0;

    private SnbCertMgmtConst() {

    }
}
