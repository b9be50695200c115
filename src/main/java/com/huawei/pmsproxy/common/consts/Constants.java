/*
 * Shared constants for the proxy: request and login timeouts, the SSL port and certificate
 * directories, which are resolved from configuration and the environment when the class is
 * initialised, NE use-status flags, and nested error-code and NE-state values.
 */
package com.huawei.pmsproxy.common.consts;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.pmsproxy.framework.webserver.U2ACfgInfo;

import java.io.File;
import java.math.BigInteger;

public class Constants {
    /** qasn类网元请求超时时间长度：s **/
    public static final int QASN_REQUEST_TIME_OUT = 10;

    /** ssl模式下通道上使用的端口号 **/
    public static final BigInteger QX_SSL_MODE_PORT =
        BigInteger.valueOf(U2ACfgInfo.INSTANCE.getQxSslModePort());

    public static final BigInteger DEV_PROTOCOL_IP_MODE = BigInteger.ZERO;

    /** 无效证书目录 */
    public static final String INVALID_SSL_DIR = "--";

    /** 证书文件目录 **/
    public static final String DEFAULT_SSL_DIR_PREFIX =
        DefaultEnvUtil.getAppShareDir() + File.separator + "nemanager";
    /**
     * Built as the prefix plus a "default" child, for example <app share dir>/nemanager/default.
     */
    public static final String DEFAULT_SSL_DIR = DEFAULT_SSL_DIR_PREFIX + File.separator + "default";

    // 网元qxdecribe配置文件路径
    public static final String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    public static final int LOGIN_TIMEOUT = 3;

    public static final int QX_CMD_TIME_OUT = 3;

    public static final int WAITING_PORT_TIME = 1;

    public static final int PROXY_TASKMGRID = 1;

    /**
     * cleanUnuseConnectNe treats 0 as the only in-use value; any other status lets the idle
     * counter advance.
     */
    public static final int USEING = 0;

    /**
     * setNeUseStatus resets the NE's idle counter when this value is set.
     */
    public static final int UNUSEING = 1;

    public static final String TMP_FILE_NAME_SUFFIX = ".tmp";

    /**
     * Although the inner class is non-static, its fields are static compile-time constants and are
     * read as Constants.ErrorCode.NAME without an instance.
     */
    public class ErrorCode {
        public static final int OPERATION_SUCCESS = 0;

        public static final int OPERATION_FAILED = -1;

        public static final int OPERATION_PARTIAL_FAILED = -2;

        public static final int RESULT_DATA_EMPTY = 100000;

        /**
         * 00000000 is an octal literal equal to zero, so the sum is just 100004; the same holds
         * for the other padded codes below.
         */
        public static final int SOURCE_DATA_EMPTY = 00000000 + 100004;

        public static final int SEND_FAIL = 00000000 + 100005;

        public static final int CONNECT_FAILED = 00000000 + 989860889;

        public static final int SNMP_INNER_ERROR = 00000000 + 956303876;

        public static final int FAIL_TO_LOGIN_TO_DEVICE = 999292986;

        public static final int FILE_RENAME_FAILED = 956301348;

    }

    /**
     * Used as a plain code pair: 0 for normal and 1 for abnormal.
     */
    public class NEState {
        /**
         * 网元状态 正常
         */
        public static final int NORMAL = 0;

        /**
         * 网元状态 异常
         */
        public static final int ABNORMAL = 1;
    }
}
