/*
 * Stand-in for the host class com.huawei.dfw.proxy.iface.INEProxyService (client framework, not available here): the channel to the server processes.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.dfw.proxy.iface;

import com.huawei.dfw.communicate.iface.ILiteReceiver;
import com.swimap.iview.communicate.MSGListener;
import net.commustru.fstru.FStruct;

public interface INEProxyService {
    /** Sends a request and fills the response; 0 on success. */
    int sendMessage(MSGInfo info, FStruct request, FStruct response, int[] timeout);

    void sendAsyncMessage(MSGInfo info, FStruct request, MSGListener listener, int[] timeout);

    void addMessageListener(int cmdCode, ILiteReceiver receiver);

    void removeMessageListener(int cmdCode, ILiteReceiver receiver);
}
