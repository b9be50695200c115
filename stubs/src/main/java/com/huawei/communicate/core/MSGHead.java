// Stand-in for the messaging host's message header (com.huawei.communicate); not part of the product.
package com.huawei.communicate.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Header of one message on the loopback channel, written field by field before the BER body.
 */
public class MSGHead {
    /** message type of a request */
    public static final byte MSG_TYPE_REQUEST = 6;

    /** message type of a response */
    public static final byte MSG_TYPE_RESPONSE = 7;

    public char senderProcID;

    public char senderProcHandle;

    public char receiverProcID;

    public char receiverProcHandle;

    public byte receiverModule;

    public byte msgType = MSG_TYPE_REQUEST;

    public int cmdCode;

    public int sequence;

    void write(DataOutputStream out) throws IOException {
        out.writeChar(senderProcID);
        out.writeChar(senderProcHandle);
        out.writeChar(receiverProcID);
        out.writeChar(receiverProcHandle);
        out.writeByte(receiverModule);
        out.writeByte(msgType);
        out.writeInt(cmdCode);
        out.writeInt(sequence);
    }

    static MSGHead read(DataInputStream in) throws IOException {
        MSGHead head = new MSGHead();
        head.senderProcID = in.readChar();
        head.senderProcHandle = in.readChar();
        head.receiverProcID = in.readChar();
        head.receiverProcHandle = in.readChar();
        head.receiverModule = in.readByte();
        head.msgType = in.readByte();
        head.cmdCode = in.readInt();
        head.sequence = in.readInt();
        return head;
    }

    @Override
    public String toString() {
        return "MSGHead[cmd=0x" + Integer.toHexString(cmdCode) + ", type=" + msgType + ", seq=" + sequence + "]";
    }
}
