/*
 * Singleton registry that maps each deployment mode to the web server that serves it; the
 * constructor registers only the sysmontor mode.
 */
package com.huawei.pmsproxy.framework.webserver;

import com.huawei.pmsproxy.framework.webserver.sysmonitor.U2AWebServerSysmontor;

import java.util.HashMap;
import java.util.Map;

/**
 * U2AWebServer Factory
 */
public class U2AWebServerFactory {
    public static final U2AWebServerFactory INSTANCE = new U2AWebServerFactory();
    private final Map<DeploymentEnum, U2AWebServerIF> map = new HashMap<>();

    private U2AWebServerFactory() {
        registerIFInst(DeploymentEnum.sysmontor, new U2AWebServerSysmontor());
    }

    /**
     * 获取U2AWebServer
     *
     * @param deployEnum deployEnum
     * @return U2AWebServerIF
     */
    public U2AWebServerIF getU2AWebServerIFInst(DeploymentEnum deployEnum) {
        // HashMap lookup: returns null for a mode with no registered server, which is the case for
        // independent.
        return map.get(deployEnum);
    }

    /**
     * 注册U2AWebServer
     *
     * @param deployEnum deployEnum
     * @param instance   instance
     */
    private void registerIFInst(DeploymentEnum deployEnum, U2AWebServerIF instance) {
        map.put(deployEnum, instance);
    }
}
