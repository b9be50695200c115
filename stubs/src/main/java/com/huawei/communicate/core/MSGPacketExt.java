// Stand-in for the messaging host's packet (com.huawei.communicate); not part of the product.
package com.huawei.communicate.core;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One message: header and BER body. On the wire: length of the rest, header, body.
 */
public class MSGPacketExt {
    public MSGHead mheader;

    private byte[] data;

    public MSGPacketExt(MSGHead mheader, byte[] data) {
        this.mheader = mheader;
        this.data = data == null ? new byte[0] : data;
    }

    public int getCmdCode() {
        return mheader.cmdCode;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Writes the packet as one frame.
     */
    public void writeTo(DataOutputStream out) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        DataOutputStream frame = new DataOutputStream(buf);
        mheader.write(frame);
        frame.write(data);
        frame.flush();
        synchronized (out) {
            out.writeInt(buf.size());
            buf.writeTo(out);
            out.flush();
        }
    }

    /**
     * Reads one frame.
     */
    public static MSGPacketExt readFrom(DataInputStream in) throws IOException {
        int length = in.readInt();
        byte[] frame = new byte[length];
        in.readFully(frame);
        DataInputStream body = new DataInputStream(new java.io.ByteArrayInputStream(frame));
        MSGHead head = MSGHead.read(body);
        byte[] data = new byte[body.available()];
        body.readFully(data);
        return new MSGPacketExt(head, data);
    }
}
