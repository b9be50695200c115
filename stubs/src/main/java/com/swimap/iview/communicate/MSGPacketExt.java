/*
 * Stand-in for the host class com.swimap.iview.communicate.MSGPacketExt (client framework, not available here): a received message: its header and its BER-encoded body.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.communicate;

public class MSGPacketExt {
    public MSGHead mheader;

    private final byte[] data;

    public MSGPacketExt(MSGHead header, byte[] data) {
        this.mheader = header;
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public int getCmdCode() {
        return mheader.cmdCode;
    }
}
