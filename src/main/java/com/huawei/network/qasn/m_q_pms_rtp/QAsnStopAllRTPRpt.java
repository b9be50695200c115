/*
 * Wraps a list of session ids as a single-field SEQUENCE. serialize opens the sequence, has
 * QAsnSessionIDList write its ids, and closes it with finishedBy on the returned number;
 * deserialize reads the same shape into a new list. print and toString show the one field as
 * indented text.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Stop the RTP collection of these sessions.
 */
public class QAsnStopAllRTPRpt implements FStruct {
    /**
     * Non-null by default so an empty request can serialize; serialize calls it without a null
     * check.
     */
    public QAsnSessionIDList sessionIDlst = new QAsnSessionIDList();

    public QAsnStopAllRTPRpt() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnStopAllRTPRpt(final QAsnStopAllRTPRpt other) {
        // The ids are copied into a new list, and a null list stays null.
        sessionIDlst = other.sessionIDlst == null ? null : new QAsnSessionIDList(other.sessionIDlst);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        sessionIDlst.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // A new list is used because QAsnSessionIDList.deserialize appends to what it already
        // holds.
        sessionIDlst = new QAsnSessionIDList();
        sessionIDlst.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        // This is the sole field, so first is true and no comma is printed before it.
        if (sessionIDlst != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("sessionIDlst = ");
            sessionIDlst.print(os, indent + 2);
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
