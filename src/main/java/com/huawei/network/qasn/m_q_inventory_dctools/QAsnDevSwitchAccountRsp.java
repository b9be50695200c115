/*
 * Holds the outcome of switching one NE's account and moves it through the fstru Encoder and
 * Decoder as a SEQUENCE of five fields in a fixed order: two integers, an octet string, a boolean
 * and a closing integer. serialize writes the fields in one order and deserialize reads them back
 * in that same order, so the two methods must change together. print renders the present fields as
 * indented text, and toString reuses print through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Outcome of switching the account of one NE.
 */
public class QAsnDevSwitchAccountRsp implements FStruct {
    public BigInteger iDevID;
    public BigInteger iNeID;
    public byte[] strNeName;
    /**
     * This is a primitive, so it has no absent state: it defaults to false and is always
     * serialized and printed.
     */
    public boolean bIsSwitchSucc;
    public BigInteger iErrorCode;

    public QAsnDevSwitchAccountRsp() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnDevSwitchAccountRsp(final QAsnDevSwitchAccountRsp other) {
        // BigInteger values are immutable, so sharing the reference with other is enough; only the
        // byte array is cloned, so later writes to either array do not affect the other object.
        iDevID = other.iDevID;
        iNeID = other.iNeID;
        strNeName = other.strNeName == null ? null : other.strNeName.clone();
        bIsSwitchSucc = other.bIsSwitchSucc;
        iErrorCode = other.iErrorCode;
    }

    public void serialize(final Encoder enc) throws FStruException {
        // The number returned by serializeSequence is passed back to finishedBy to close this same
        // SEQUENCE, so every field write must sit between the two calls.
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(iDevID);
        enc.serializeInteger(iNeID);
        enc.serializeOctetString(strNeName);
        enc.serializeBoolean(bIsSwitchSucc);
        enc.serializeInteger(iErrorCode);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // Fields are read in exactly the order serialize writes them; reordering either method
        // shifts every later field.
        iDevID = dec.deserializeInteger();
        iNeID = dec.deserializeInteger();
        strNeName = dec.deserializeOctetString();
        bIsSwitchSucc = dec.deserializeBoolean();
        iErrorCode = dec.deserializeInteger();
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (iDevID != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iDevID = ");
            os.print(iDevID);
        }
        if (iNeID != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iNeID = ");
            os.print(iNeID);
        }
        if (strNeName != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("strNeName = ");
            os.print(net.commustru.util.FStruFormat.convertToString(strNeName));
        }
        // bIsSwitchSucc has no null check because a boolean is always present. The first flag
        // still decides the comma: with all three earlier fields null, it prints with no leading
        // comma.
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("bIsSwitchSucc = ");
        os.print(bIsSwitchSucc);
        if (iErrorCode != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("iErrorCode = ");
            os.print(iErrorCode);
        }
        // This ends the last field's line, so the closing brace goes on its own line at the
        // caller's indent.
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        // print writes into a memory buffer; closing the PrintStream flushes it, and toString()
        // then decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
