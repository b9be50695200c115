package com.huawei.pmsproxy.framework.webserver;

/**
 * Web服务器部署模式
 */
public enum DeploymentEnum {
    /**
     * 系统监控模式
     */
    sysmontor,

    /**
     * 独立运行模式
     */
    independent
}
