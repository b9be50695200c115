/*
 * Identifies a resource by neID plus two byte strings, encoded as a SEQUENCE of an integer and two
 * octet strings in a fixed order that deserialize mirrors. The copy constructor clones the arrays,
 * so a copy never shares bytes with its source. print leaves out either string that is null.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Unique resource id: the NE, the resource FDN and its managed object class.
 */
public class QAsnUniResID implements FStruct {
    public int neID;
    public byte[] strFDN;
    public byte[] strMOC;

    public QAsnUniResID() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnUniResID(final QAsnUniResID other) {
        neID = other.neID;
        // clone gives the copy its own array, so later writes to one side's bytes do not show in
        // the other; a null array stays null.
        strFDN = other.strFDN == null ? null : other.strFDN.clone();
        strMOC = other.strMOC == null ? null : other.strMOC.clone();
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(neID));
        enc.serializeOctetString(strFDN);
        enc.serializeOctetString(strMOC);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        neID = dec.deserializeInteger().intValue();
        // The arrays from the decoder replace the fields outright, so references taken earlier
        // keep the old bytes.
        strFDN = dec.deserializeOctetString();
        strMOC = dec.deserializeOctetString();
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("neID = ");
        os.print(neID);
        // Skipping a null field also skips its separator, so with both strings null the output
        // holds only neID.
        if (strFDN != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("strFDN = ");
            // The bytes are turned into text by FStruFormat.convertToString rather than printed as
            // an array reference.
            os.print(net.commustru.util.FStruFormat.convertToString(strFDN));
        }
        if (strMOC != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("strMOC = ");
            os.print(net.commustru.util.FStruFormat.convertToString(strMOC));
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
