/*
 * Stand-in for the host's com.huawei.dfw.communicate.AbstractLiteReceiver (client framework
 * messaging). Not part of the product.
 */
package com.huawei.dfw.communicate;

import com.huawei.dfw.communicate.iface.ILiteReceiver;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.communicate.MSGPacketExt;

/** A receiver whose subclass reads each pushed message (its BER data) in processMessage. */
public abstract class AbstractLiteReceiver implements ILiteReceiver
{
    @Override
    public boolean receiveMessage(MSGPacketExt msgPacket)
    {
        processMessage(msgPacket);
        return true;
    }

    @Override
    public void timeout(int timeoutType, Character timeoutKey)
    {
        DebugTracer.trace(2, getClass().getName(), "timeout", "type " + timeoutType + ", key " + timeoutKey);
    }

    protected abstract void processMessage(MSGPacketExt msgPacket);
}
