/*
 * Loads process identity and port settings once, when the class initializes, from the properties
 * file at U2AConstants.U2ACFG_PROPERTIES_PATH, and exposes them read-only through the shared
 * INSTANCE.
 */
package com.huawei.pmsproxy.framework.webserver;

import com.huawei.pmsproxy.framework.common.U2AConstants;
import com.huawei.pmsproxy.framework.util.PropertiesUtils;

import java.util.Properties;

/**
 * 该类用于获取配置的相关固定文件信息
 */
public class U2ACfgInfo {
    public static final U2ACfgInfo INSTANCE = new U2ACfgInfo();

    /**
     * 进程ID
     */
    private int procID = -1;

    /**
     * 进程句柄
     */
    private int procHandle = -1;

    /**
     * 信任通道配置的端口
     */
    private String mdpPort = "";

    /**
     * SSL模式配置的端口
     */
    private String mdpSslPort = "";

    /**
     * QX SSL模式配置的端口
     */
    private long qxSslModePort = -1;

    /**
     * Integer.parseInt and Long.parseLong throw NumberFormatException when ProcID, ProcHandle or
     * QX_SSL_MODE_PORT is absent or not a number, and that makes the first use of INSTANCE fail.
     * The two MDP ports are kept as raw strings and are null when their keys are missing.
     */
    private U2ACfgInfo() {
        Properties properties = PropertiesUtils.getProperties(U2AConstants.U2ACFG_PROPERTIES_PATH);
        this.procID = Integer.parseInt(properties.getProperty("ProcID"));
        this.procHandle = Integer.parseInt(properties.getProperty("ProcHandle"));
        this.qxSslModePort = Long.parseLong(properties.getProperty("QX_SSL_MODE_PORT"));
        this.mdpPort = properties.getProperty("MDP_PORT");
        this.mdpSslPort = properties.getProperty("MDP_SSL_PORT");
    }

    public int getProcID() {
        return procID;
    }

    public int getProcHandle() {
        return procHandle;
    }

    public String getMdpPort() {
        return mdpPort;
    }

    public String getMdpSslPort() {
        return mdpSslPort;
    }

    public long getQxSslModePort() {
        return qxSslModePort;
    }

}
