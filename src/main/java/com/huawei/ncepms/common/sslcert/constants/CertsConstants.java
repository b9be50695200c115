/*
 * Holds certificate file names, type labels and status codes. At class load it also resolves the
 * application root once and derives the platform and PMS configuration paths from it. The root
 * comes from WrapUtil.getAppRoot() and falls back to the canonical working directory.
 * IMAP_ROOT_ENV, IMAP_PLATFORM_CONF_ENV, PMS_CFG_FOLDER and PMS_CFG_PATH are then built from it in
 * that order.
 */
package com.huawei.ncepms.common.sslcert.constants;

import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CertsConstants {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    public static final int CRL_FILE_SIZE = 10 * 1024 * 1024;

    /**
     * Also serves as the file-key suffix that CertPathConfMgr appends to a service ID to find a
     * keystore path.
     */
    public static final String CERT_TYPE_KEY = "KEY";

    public static final String CERT_TYPE_TRUST = "TRUST";

    public static final String CERT_TYPE_CRL = "CRL";

    public static final String KEY_TYPE_CHAIN = "chain";

    public static final String KEY_TYPE_PUBLIC = "public";

    public static final String KEY_TYPE_PRIVATE = "private";

    public static final String FILE_FORMAT_PKCS12 = "PKCS12";

    public static final String FILE_FORMAT_PEM = "PEM";

    public static final int DEFAULT_CERT = 1;

    public static final String SERVER_KEYSTORE_FILE_NAME = "server.p12";

    public static final String CLIENT_KEYSTORE_FILE_NAME = "client.p12";

    /**
     * CertPathConfMgr also uses this as the file key for trust certificate entries.
     */
    public static final String TRUST_CERT_FILE_NAME = "trust.cer";

    public static final int SUCCESS = 0; // success

    public static final int FAILD = 1; //faild

    public static final String CERTIFICATECONFIG_XML_FILE_NAME = "certificateConfig.xml";
    // 权限
    public static final String CERTS_PERMISSION = "rw-------";
    public static final String CONTENT_TYPE = "content-Type";
    public static final String HTTP_CONTEXT_HEADER = "application/json;charset=UTF-8";

    private static final Logger LOGGER = LoggerFactory.getLogger(CertsConstants.class);

    /**
     * 应用根路径，以路径分隔符结尾；取不到时为空字符串
     */
    public static String IMAP_ROOT_ENV;
    public static final String IMAP_PLATFORM_CONF_ENV;
    public static final String PMS_CFG_FOLDER;
    public static final String PMS_CFG_PATH;

    static {
        String iMapRootEnv = WrapUtil.getAppRoot();
        //如果取不到应用根路径或该路径不存在，则使用当前工作目录
        if ((iMapRootEnv == null || iMapRootEnv.isEmpty() || !new File(iMapRootEnv).exists())) {
            String currentPath = "";
            try {
                File currentDir = new File(".");
                currentPath = currentDir.getCanonicalPath();

                LOGGER.info("The root path is {}", currentPath);
            } catch (IOException e) {
                LOGGER.error("failed to get proxy path", e);
                // Resetting here means a failed lookup leaves the root empty rather than partial.
                currentPath = "";
            }

            iMapRootEnv = currentPath;
        }

        // An empty root gets no trailing separator, so the derived paths become relative;
        // PMS_CFG_PATH is then nbi/integrate/conf/pmscfg.properties.
        if (iMapRootEnv.isEmpty()) {
            IMAP_ROOT_ENV = "";
        } else {
            IMAP_ROOT_ENV = iMapRootEnv + File.separator;
        }
        IMAP_PLATFORM_CONF_ENV = IMAP_ROOT_ENV + "platform" + File.separator + "conf";

        PMS_CFG_FOLDER = IMAP_ROOT_ENV + "nbi" + File.separator + "integrate" + File.separator + "conf";
        // With a root of /app on Unix, this is /app/nbi/integrate/conf/pmscfg.properties.
        PMS_CFG_PATH = PMS_CFG_FOLDER + File.separator + "pmscfg.properties";
    }

    private CertsConstants() {

    }
}
