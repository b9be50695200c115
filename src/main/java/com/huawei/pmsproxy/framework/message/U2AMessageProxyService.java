/*
 * Static accessors for messaging proxies. Each call reads this process's ProcessInfo from the
 * U2ACommunicator singleton and passes it to the library factory.
 */
package com.huawei.pmsproxy.framework.message;

import com.huawei.commextend.reliableevent.ReliableEventProxy;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.pmsproxy.framework.webserver.sysmonitor.U2ACommunicator;

public class U2AMessageProxyService
{

    public static IProxyService getMdpproxy() {
        ProcessInfo procInfo = U2ACommunicator.INSTANCE.getProcessInfo();
        IProxyService mdpproxy = MsgProxy.getProxyService(procInfo);
        return mdpproxy;

    }
    /**
     * The process info is fetched again on each call and no proxy is cached here.
     */
    public static ReliableEventProxy getReliableEventProxy() {
        return ReliableEventProxy.getInstance(U2ACommunicator.INSTANCE.getProcessInfo());
    }
}
