/*
 * Pairs a request number with raw SNMP bytes and an optional return structure. They are encoded as
 * an integer, an octet string and, when set, a tagged nested value. deserialize reads the same
 * parts in that order and decodes the return only when the decoder sees its tag. The copy
 * constructor clones the byte array and copies the return, while print shows the bytes through
 * FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * One SNMP message as hex text, with its request id and, in answers, its return.
 */
public class QAsnSNMPStreamInfo implements FStruct {
    /**
     * Decoded with intValue, so only the low 32 bits of the wire integer are kept.
     */
    public int requestID;
    public byte[] snmpStream;
    /**
     * Null means the return is absent: serialize then writes nothing for it and print leaves it
     * out.
     */
    public QAsnSingleReturn poReturn;  // OPTIONAL [0]

    public QAsnSNMPStreamInfo() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnSNMPStreamInfo(final QAsnSNMPStreamInfo other) {
        requestID = other.requestID;
        // clone gives the copy its own byte array, so writing into one message's bytes never
        // changes the other's.
        snmpStream = other.snmpStream == null ? null : other.snmpStream.clone();
        poReturn = other.poReturn == null ? null : new QAsnSingleReturn(other.poReturn);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(requestID));
        enc.serializeOctetString(snmpStream);
        if (poReturn != null) {
            // This tag must equal the one deserialize checks with buildTag(2, 0). If only one side
            // changes, a sent return is either skipped or misread.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poReturn.serialize(enc);
        }
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        requestID = dec.deserializeInteger().intValue();
        // The optional check below comes only after both required fields are read, because the
        // decoder meets the tagged part last.
        snmpStream = dec.deserializeOctetString();
        // When the tag is not found, poReturn keeps its current value, which is null on a new
        // object, and print then skips it.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poReturn = new QAsnSingleReturn();
            poReturn.deserialize(dec);
        }
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        // first is still true, so requestID, a primitive that is always printed, gets no leading
        // comma.
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("requestID = ");
        os.print(requestID);
        if (snmpStream != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("snmpStream = ");
            // The bytes are printed only when snmpStream is non-null, and convertToString turns
            // the array into display text.
            os.print(net.commustru.util.FStruFormat.convertToString(snmpStream));
        }
        if (poReturn != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("poReturn = ");
            poReturn.print(os, indent + 2);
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
