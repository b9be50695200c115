/*
 * Resolves where a service's certificate files live on disk. The static block fills confMap once
 * at class load. Each key is a service ID from ServiceConstants, an underscore and a file key from
 * CertsConstants, and each value is a relative path. getAppShareCertPath and getBakCertPath look
 * up the same key but put a different root in front, so one table serves both locations.
 * getIdentityCertName picks the keystore file name from the service ID alone, without using the
 * table.
 */
package com.huawei.ncepms.common.sslcert.certconfmgr;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.ncepms.common.sslcert.constants.CertsConstants;
import com.huawei.ncepms.common.sslcert.constants.ServiceConstants;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CertPathConfMgr {
    private static final Logger LOGGER = LoggerFactory.getLogger(CertPathConfMgr.class);
    /**
     * Both roots are read once during class initialization and reused by every lookup.
     */
    private static String APP_SHARE_DIR = DefaultEnvUtil.getAppShareDir();
    private static String APP_ROOT = DefaultEnvUtil.getAppRoot();
    /**
     * Holds eight service IDs with three entries each: the file keys KEY (identity keystore),
     * trust.cer and certificateConfig.xml. For example, the pki server keystore key is
     * pms_collector_proxy_pki_Server_KEY.
     */
    private static Map<String, String> confMap = new HashMap<>();

    static {
        // U2K Proxy PMS Server certs
        confMap.put(ServiceConstants.U2KPROXYPMS_SERVER_SERVICE_ID + "_" + CertsConstants.CERT_TYPE_KEY,
                "solution/keyStore/PFX/server.p12");
        confMap.put( ServiceConstants.U2KPROXYPMS_SERVER_SERVICE_ID + "_" + CertsConstants.TRUST_CERT_FILE_NAME,
                "solution/trust/PEM/trust.cer");
        confMap.put( ServiceConstants.U2KPROXYPMS_SERVER_SERVICE_ID + "_" + CertsConstants.CERTIFICATECONFIG_XML_FILE_NAME,
                "solution/certificateConfig.xml");
        // U2K Proxy PMS Client certs
        confMap.put(ServiceConstants.U2KPROXYPMS_CLIENT_SERVICE_ID + "_" + CertsConstants.CERT_TYPE_KEY,
                "solution/keyStore/PFX/client.p12");
        // Server and client entries of one deployment share the same trust.cer and
        // certificateConfig.xml paths; only the keystore path differs.
        confMap.put(ServiceConstants.U2KPROXYPMS_CLIENT_SERVICE_ID + "_" + CertsConstants.TRUST_CERT_FILE_NAME,
                "solution/trust/PEM/trust.cer");
        confMap.put(ServiceConstants.U2KPROXYPMS_CLIENT_SERVICE_ID + "_"
                        + CertsConstants.CERTIFICATECONFIG_XML_FILE_NAME,
                "solution/certificateConfig.xml");

        //NEManager PMS Server certs
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_DEFALUT_SERVER_ID + "_" + CertsConstants.CERT_TYPE_KEY,
                "nemanager/default/keyStore/PFX/server.p12");
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_DEFALUT_SERVER_ID + "_" + CertsConstants.TRUST_CERT_FILE_NAME,
                "nemanager/default/trust/PEM/trust.cer");
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_DEFALUT_SERVER_ID + "_"
                        + CertsConstants.CERTIFICATECONFIG_XML_FILE_NAME,
                "nemanager/default/certificateConfig.xml");

        //NEManager pms client certs
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_DEFALUT_CLIENT_ID + "_" + CertsConstants.CERT_TYPE_KEY,
                "nemanager/default/keyStore/PFX/client.p12");
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_DEFALUT_CLIENT_ID + "_" + CertsConstants.TRUST_CERT_FILE_NAME,
                "nemanager/default/trust/PEM/trust.cer");
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_DEFALUT_CLIENT_ID + "_"
                        + CertsConstants.CERTIFICATECONFIG_XML_FILE_NAME,
                "nemanager/default/certificateConfig.xml");

        //nemanager pki server certs
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_PKI_SERVER_ID + "_" + CertsConstants.CERT_TYPE_KEY,
                "nemanager/pki/keyStore/PFX/server.p12");
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_PKI_SERVER_ID + "_" + CertsConstants.TRUST_CERT_FILE_NAME,
                "nemanager/pki/trust/PEM/trust.cer");
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_PKI_SERVER_ID + "_"
                        + CertsConstants.CERTIFICATECONFIG_XML_FILE_NAME, "nemanager/pki/certificateConfig.xml");

        //nemanager pki client certs
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_PKI_CLIENT_ID + "_" + CertsConstants.CERT_TYPE_KEY,
                "nemanager/pki/keyStore/PFX/client.p12");
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_PKI_CLIENT_ID + "_" + CertsConstants.TRUST_CERT_FILE_NAME,
                "nemanager/pki/trust/PEM/trust.cer");
        confMap.put(
                ServiceConstants.PMS_COLLECTOR_PROXY_PKI_CLIENT_ID + "_"
                        + CertsConstants.CERTIFICATECONFIG_XML_FILE_NAME, "nemanager/pki/certificateConfig.xml");

        //nemanager rsv server certs
        confMap.put(ServiceConstants.PMS_COLLECTOR_PROXY_RESERVE_SERVER_ID + "_" + CertsConstants.CERT_TYPE_KEY,
                "nemanager/reserve/keyStore/PFX/server.p12");

        // nemanager rsv client certs, plus the shared rsv trust and config files
        confMap.put(ServiceConstants.PMS_COLLECTOR_PROXY_RESERVE_CLIENT_ID + "_" + CertsConstants.CERT_TYPE_KEY,
                "nemanager/reserve/keyStore/PFX/client.p12");
        confMap.put(ServiceConstants.PMS_COLLECTOR_PROXY_RESERVE_CLIENT_ID + "_" + CertsConstants.TRUST_CERT_FILE_NAME,
                "nemanager/reserve/trust/PEM/trust.cer");
        // The reserve server's keystore entry is in the section above, while its trust and config
        // entries sit here among the client's.
        confMap.put(ServiceConstants.PMS_COLLECTOR_PROXY_RESERVE_SERVER_ID + "_" + CertsConstants.TRUST_CERT_FILE_NAME,
                "nemanager/reserve/trust/PEM/trust.cer");
        confMap.put(ServiceConstants.PMS_COLLECTOR_PROXY_RESERVE_CLIENT_ID + "_"
                + CertsConstants.CERTIFICATECONFIG_XML_FILE_NAME, "nemanager/reserve/certificateConfig.xml");
        confMap.put(ServiceConstants.PMS_COLLECTOR_PROXY_RESERVE_SERVER_ID + "_"
                + CertsConstants.CERTIFICATECONFIG_XML_FILE_NAME, "nemanager/reserve/certificateConfig.xml");
   }

    /**
     * Private, so the class is used only through its static methods.
     */
    private CertPathConfMgr() {

    }

    /**
     * Joins APP_SHARE_DIR, the platform separator and the table's relative path. For example, the
     * pki server ID with CertsConstants.CERT_TYPE_KEY yields
     * APP_SHARE_DIR/nemanager/pki/keyStore/PFX/server.p12. If the pair has no table entry, value
     * is null and trim() throws NullPointerException.
     */
    public static String getAppShareCertPath(String processName, String key) {
        String value = confMap.get(processName + "_" + key);
        return APP_SHARE_DIR + File.separator + value.trim();
    }

    /**
     * Uses the same table entry as getAppShareCertPath but places it under APP_ROOT/etc/ssl. For
     * example, the U2K proxy server keystore resolves to
     * APP_ROOT/etc/ssl/solution/keyStore/PFX/server.p12. A missing entry throws in the same way.
     */
    public static String getBakCertPath(String processName, String key) {
        String value = confMap.get(processName + "_" + key);
        return APP_ROOT + File.separator + "etc" + File.separator + "ssl" + File.separator + value.trim();
    }

    /**
     * Uses a case-sensitive substring test, so each ServiceConstants ID ending in _Client gives
     * client.p12 and any other name gives server.p12. A null processName throws
     * NullPointerException.
     */
    public static String getIdentityCertName(String processName){
        return processName.contains("Client")?"client.p12":"server.p12";
    }
}
