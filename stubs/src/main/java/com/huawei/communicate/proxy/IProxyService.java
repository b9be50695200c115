// Stand-in for the messaging host's proxy service (com.huawei.communicate); not part of the product.
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.util.receive.ILiteReceiver;

import net.commustru.fstru.FStruct;

public interface IProxyService {
    void addMessageListener(int cmdCode, ILiteReceiver receiver);

    void sendResponseMessage(MSGHead head, FStruct body);

    /**
     * Sends a request to the process that serves cmdCode and fills rsp from its answer.
     *
     * @return 0 on success, otherwise an error code
     */
    int sendMessage(int cmdCode, int dest, FStruct req, FStruct rsp, int timeoutSeconds);
}
