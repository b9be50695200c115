/*
 * Encodes a request of four fields as a SEQUENCE: two BigInteger values, the int flag clearNEData
 * and a QAsnCollectionResIndiList. serialize writes them in declaration order, turning clearNEData
 * into a BigInteger, and deserialize reads them in that order and turns the flag back into an int.
 * In print, clearNEData is a primitive and cannot be absent, so it is always printed.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Change the period and resources of an RTP session; clearNEData 1 clears the NE data first.
 */
public class QAsnUpdateRTPReq implements FStruct {
    public BigInteger sessionID;
    public BigInteger period;
    /**
     * A primitive, so it is 0 unless set, and it is always encoded and printed.
     */
    public int clearNEData;
    public QAsnCollectionResIndiList oAsnResIndiInfo = new QAsnCollectionResIndiList();

    public QAsnUpdateRTPReq() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnUpdateRTPReq(final QAsnUpdateRTPReq other) {
        sessionID = other.sessionID;
        period = other.period;
        clearNEData = other.clearNEData;
        oAsnResIndiInfo = other.oAsnResIndiInfo == null ? null : new QAsnCollectionResIndiList(other.oAsnResIndiInfo);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(sessionID);
        enc.serializeInteger(period);
        // serializeInteger takes a BigInteger, so the int is wrapped; for example, 1 is written as
        // BigInteger 1.
        enc.serializeInteger(BigInteger.valueOf(clearNEData));
        oAsnResIndiInfo.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        sessionID = dec.deserializeInteger();
        period = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded value outside the int range wraps:
        // 2^32 + 1 becomes 1.
        clearNEData = dec.deserializeInteger().intValue();
        oAsnResIndiInfo = new QAsnCollectionResIndiList();
        oAsnResIndiInfo.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (sessionID != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("sessionID = ");
            os.print(sessionID);
        }
        if (period != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("period = ");
            os.print(period);
        }
        // There is no null check here, so clearNEData prints every time; after a printed period,
        // the comma ends that line.
        if (!first) {
            os.println(',');
        }
        first = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        os.print("clearNEData = ");
        os.print(clearNEData);
        // Because clearNEData always sets first to false, this field is always preceded by a
        // comma.
        if (oAsnResIndiInfo != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("oAsnResIndiInfo = ");
            oAsnResIndiInfo.print(os, indent + 2);
        }
        // With sessionID 5, period 60 and clearNEData 1 at indent 0, the lines are the header, '
        // sessionID = 5,', '  period = 60,', '  clearNEData = 1,' and then the nested list.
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
