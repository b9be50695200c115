/*
 * Builds install-relative paths once, at class initialization. The root comes from
 * WrapUtil.getAppRoot, or from the canonical current directory if that root is unusable, and every
 * other path is derived from it.
 */
package com.huawei.pmsproxy.framework.common;

import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class U2AConstants {

    /**
     * 环境变量
     */
    public static String IMAP_ROOT_ENV;
    public static final String IMAP_PLATFORM_CONF_ENV;

    private static final Logger LOGGER = LoggerFactory.getLogger(
            U2AConstants.class);

    static {
        String rootEnv = WrapUtil.getAppRoot();
        // Falls back to the current directory when the reported root is null, empty, or not on
        // disk.
        if (null == rootEnv || rootEnv.isEmpty() || !new File(rootEnv).exists()) {
            // 如果为空或不存在，则使用当前目录
            String currentPath = "";
            try {
                File currentDir = new File(".");
                currentPath = currentDir.getCanonicalPath();
                LOGGER.info("The root path is " + currentPath);
            } catch (IOException e) {
                LOGGER.error("failed to get proxy path", e);
                // If the canonical path cannot be resolved, the root is empty, so every derived
                // path becomes relative to the working directory.
                currentPath = "";
            }

            rootEnv = currentPath;
        }
        // A trailing separator is added only to a non-empty root. For example, a root of /app
        // gives "/app/" and a USER_DIR_PATH of "/app/common/pmscollector/pmsproxy".
        if ((null != rootEnv) && (!rootEnv.isEmpty())) {
            IMAP_ROOT_ENV = rootEnv + File.separator;
        } else {
            IMAP_ROOT_ENV = "";
        }
        USER_DIR_PATH = IMAP_ROOT_ENV + "common" + File.separator + "pmscollector" + File.separator + "pmsproxy";
        IMAP_PLATFORM_CONF_ENV = IMAP_ROOT_ENV + "platform" + File.separator + "conf";
    }

    /**
     * 配置文件
     */
    public static final String USER_DIR_PATH;
    public static final String U2ACFG_PROPERTIES_PATH;

    static {
        // Static initializers run in source order, so the first block has already assigned
        // USER_DIR_PATH here.
        U2ACFG_PROPERTIES_PATH = USER_DIR_PATH + File.separator + "conf" + File.separator + "u2acfg.properties";
    }
    public static final String PROCIDE = "ProcID";
    public static final String PROCHANDEL = "ProcHandle";
    public static final String MDPPORT = "MDP_PORT";
    public static final String MDPSSLPORT = "MDP_SSL_PORT";
    public static final String QXSSLMODEPORT = "QX_SSL_MODE_PORT";

    public static final String HFTP_THREAD_POOL_SIZE = "HftpTheradpoolSize";
    public static final String SNMP_TIMEOUT = "snmpTimeout";

    /**
     * Regex for ${...} placeholders. The match is non-greedy, so "${a}x${b}" yields two separate
     * matches.
     */
    public static final String VARIABLE_PATTERN_VALUE = "\\$\\{.*?}";
}
