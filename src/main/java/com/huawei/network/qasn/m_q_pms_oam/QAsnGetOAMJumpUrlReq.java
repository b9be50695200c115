package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Ask the OAM jump URL for a user.
 */
public class QAsnGetOAMJumpUrlReq implements FStruct {
    public BigInteger userID;

    public QAsnGetOAMJumpUrlReq() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnGetOAMJumpUrlReq(final QAsnGetOAMJumpUrlReq other) {
        userID = other.userID;
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(userID);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        userID = dec.deserializeInteger();
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (userID != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("userID = ");
            os.print(userID);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
