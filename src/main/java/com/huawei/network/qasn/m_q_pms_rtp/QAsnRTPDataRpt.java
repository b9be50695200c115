/*
 * Carries a session id and a list of QAsnResData records as one encoded SEQUENCE. serialize writes
 * sessionID as an integer and then the list, between the matching sequence calls. deserialize
 * reads them back in that same order, so the field order is the wire order and the two methods
 * must change together. The copy constructor, print and toString cover the same two fields.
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
 * RTP data pushed for a session.
 */
public class QAsnRTPDataRpt implements FStruct {
    /**
     * Null after the default constructor; print leaves it out while it is null.
     */
    public BigInteger sessionID;
    public QAsnResDataList resDataList = new QAsnResDataList();

    public QAsnRTPDataRpt() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnRTPDataRpt(final QAsnRTPDataRpt other) {
        // BigInteger is immutable, so sharing the reference still keeps the copy independent.
        sessionID = other.sessionID;
        resDataList = other.resDataList == null ? null : new QAsnResDataList(other.resDataList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(sessionID);
        // resDataList must be non-null here, or this call throws NullPointerException.
        resDataList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        sessionID = dec.deserializeInteger();
        // Replaced before reading because the list's deserialize appends to whatever it already
        // holds.
        resDataList = new QAsnResDataList();
        resDataList.deserialize(dec);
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
        if (resDataList != null) {
            // Once sessionID has printed, first is false and ',' ends its line: sessionID 9 at
            // indent 0 gives '  sessionID = 9,' and then '  resDataList = { -- SEQUENCE OF --'.
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("resDataList = ");
            resDataList.print(os, indent + 2);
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
