/*
 * Program entry point: it gets the web server for the sysmontor deployment from
 * U2AWebServerFactory and starts it.
 */
package com.huawei.pmsproxy.framework.main;

import com.huawei.pmsproxy.framework.webserver.DeploymentEnum;
import com.huawei.pmsproxy.framework.webserver.U2AWebServerFactory;

public class U2AMain {
    public static void main(String[] args) throws Exception{
        U2AWebServerFactory.INSTANCE.getU2AWebServerIFInst(
            DeploymentEnum.sysmontor).start();
    }
}
