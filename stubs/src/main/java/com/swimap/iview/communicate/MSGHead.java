/*
 * Stand-in for the host class com.swimap.iview.communicate.MSGHead (client framework, not available here): the header of a message to a server process.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.communicate;

public class MSGHead {
    public int cmdCode;

    public byte receiverModule;

    public char receiverProcID;

    public char receiverProcHandle;

    public int msgType;
}
