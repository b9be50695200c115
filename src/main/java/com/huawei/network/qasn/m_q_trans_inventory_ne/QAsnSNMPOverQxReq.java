/*
 * Sends an NE number together with a list of SNMP stream entries as a two-part sequence. The
 * integer goes first and the nested SEQUENCE OF second, and serialize and deserialize both keep
 * that order. The list field starts empty instead of null, and deserialize swaps in a newly
 * decoded list. print and toString show both parts as indented text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * SNMP messages to send to an NE over Qx.
 */
public class QAsnSNMPOverQxReq implements FStruct {
    public int neID;
    /**
     * Begins as an empty list so serialize, which uses it with no null check, can write it even
     * when no stream was added.
     */
    public QAsnSNMPStreamInfoList lstSnmpStream = new QAsnSNMPStreamInfoList();

    public QAsnSNMPOverQxReq() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnSNMPOverQxReq(final QAsnSNMPOverQxReq other) {
        neID = other.neID;
        // The list copy also copies each entry, so editing a stream in the copy leaves the source
        // request unchanged.
        lstSnmpStream = other.lstSnmpStream == null ? null : new QAsnSNMPStreamInfoList(other.lstSnmpStream);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        // Widening neID to BigInteger fits serializeInteger; on decode intValue keeps only its low
        // 32 bits.
        enc.serializeInteger(BigInteger.valueOf(neID));
        lstSnmpStream.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        neID = dec.deserializeInteger().intValue();
        // A new list is needed here because the list's deserialize appends with addElement;
        // decoding into the old list would keep its earlier entries ahead of the new ones.
        lstSnmpStream = new QAsnSNMPStreamInfoList();
        lstSnmpStream.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        // first is still true at this point, so neID, which is always present, prints without a
        // leading comma.
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        // A null list is left out of the text, and neID's line then ends through the println after
        // this block.
        if (lstSnmpStream != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("lstSnmpStream = ");
            lstSnmpStream.print(os, indent + 2);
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
