/*
 * Stand-in for the host class com.swimap.iview.communicate.MSGListener (client framework, not available here): receives the answer to an asynchronous request.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.communicate;

public interface MSGListener {
    void processMSG(MSGPacketExt packet);
}
