/*
 * Defines the service IDs, display names, process names and upgrade-script locations used by the
 * certificate code. Each ID ending in _ID is the prefix of CertPathConfMgr's table keys. Its
 * trailing _Server or _Client decides whether getIdentityCertName returns server.p12 or
 * client.p12. The script paths and work directory are computed once at class load from
 * DefaultEnvUtil.getAppRoot().
 */
package com.huawei.ncepms.common.sslcert.constants;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;

import java.io.File;

public final class ServiceConstants {
    // Service ID 
    public static final String U2KPROXYPMS_SERVER_SERVICE_ID = "AgentIntegrateService_PMSConfigService_U2kProxy_Server";

    /**
     * Ends in _Client, so getIdentityCertName maps it to client.p12, while the server ID above
     * maps to server.p12.
     */
    public static final String U2KPROXYPMS_CLIENT_SERVICE_ID = "AgentIntegrateService_PMSConfigService_U2kProxy_Client";

    public static final String U2KPROXYPMS_SERVER_SERVICE_NAME = "PMSConfigService_U2kProxyServerCert";

    public static final String U2KPROXYPMS_CLIENT_SERVICE_NAME = "PMSConfigService_U2kProxyClientCert";

    public static final String SERVICE_NAME = "PMSConfigServiceTest";

    public static final String U2K_PROXY_PMS_PROCESS_NAME = "MisaRaAdapter";

    public static final String PMS_COLLECTOR_PROXY = "pms_collector_proxy";

    /**
     * Lies inside SHELL_WORK_DIR, as does NEMANAGER_CMD_SHELL.
     */
    public static final String CMD_SHELL = DefaultEnvUtil.getAppRoot() + File.separator + "upgrade/updatecert.sh";

    public static final String NEMANAGER_CMD_SHELL =
            DefaultEnvUtil.getAppRoot() + File.separator + "upgrade/updatecert_nemanager.sh";

    public static final String SHELL_WORK_DIR = DefaultEnvUtil.getAppRoot() + File.separator + "upgrade";

    /**
     * The six collector-proxy IDs pair default, pki and reserve with _Server and _Client, and each
     * has three entries in CertPathConfMgr's table.
     */
    public static final String PMS_COLLECTOR_PROXY_DEFALUT_SERVER_ID = "pms_collector_proxy_defalut_Server";

    public static final String PMS_COLLECTOR_PROXY_DEFALUT_CLIENT_ID = "pms_collector_proxy_defalut_Client";

    public static final String PMS_COLLECTOR_PROXY_PKI_SERVER_ID = "pms_collector_proxy_pki_Server";

    public static final String PMS_COLLECTOR_PROXY_PKI_CLIENT_ID = "pms_collector_proxy_pki_Client";

    public static final String PMS_COLLECTOR_PROXY_RESERVE_SERVER_ID = "pms_collector_proxy_reserve_Server";

    public static final String PMS_COLLECTOR_PROXY_RESERVE_CLIENT_ID = "pms_collector_proxy_reserve_Client";

    /**
     * These names follow the same default, pki and reserve split into server and client as the IDs
     * above.
     */
    public static final String PMS_COLLECTOR_PROXY_DEFALUT_SERVER_NAME = "PMSConfigService_DefaultServerCert";

    public static final String PMS_COLLECTOR_PROXY_DEFALUT_CLIENT_NAME = "PMSConfigService_DefaultClientCert";

    public static final String PMS_COLLECTOR_PROXY_PKI_SERVER_NAME = "PMSConfigService_PKIServerCert";

    public static final String PMS_COLLECTOR_PROXY_PKI_CLIENT_NAME = "PMSConfigService_PKIClientCert";

    public static final String PMS_COLLECTOR_PROXY_RESERVE_SERVER_NAME = "PMSConfigService_ReserveServerCert";

    public static final String PMS_COLLECTOR_PROXY_RESERVE_CLIENT_NAME = "PMSConfigService_ReserveClientCert";

    /**
     * 2 * 60 * 1000 = 120000, which is two minutes when read as milliseconds.
     */
    public static final int CMD_EXECUTE_TIMEOUT = 2 * 60 * 1000;


    private ServiceConstants() {

    }
}
