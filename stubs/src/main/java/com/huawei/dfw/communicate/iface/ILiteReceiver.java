/*
 * Stand-in for the host's com.huawei.dfw.communicate.iface.ILiteReceiver (client framework
 * messaging). Not part of the product.
 */
package com.huawei.dfw.communicate.iface;

import com.swimap.iview.communicate.MSGPacketExt;

/** Takes the messages that the server pushes for the command codes it is registered for. */
public interface ILiteReceiver
{
    /** Hands on one pushed message; true when it was taken. */
    boolean receiveMessage(MSGPacketExt msgPacket);

    /** No answer came in time for the request with this key. */
    void timeout(int timeoutType, Character timeoutKey);
}
