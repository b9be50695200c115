/*
 * Stand-in for the host class com.huawei.dfw.communicate.MSGListenerAdapter (client framework, not available here): passes the answers of asynchronous requests to a receiver.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.dfw.communicate;

import com.huawei.dfw.communicate.iface.ILiteReceiver;
import com.swimap.iview.communicate.MSGListener;
import com.swimap.iview.communicate.MSGPacketExt;

public class MSGListenerAdapter implements MSGListener {
    private final ILiteReceiver receiver;

    public MSGListenerAdapter(ILiteReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void processMSG(MSGPacketExt packet) {
        receiver.receiveMessage(packet);
    }
}
