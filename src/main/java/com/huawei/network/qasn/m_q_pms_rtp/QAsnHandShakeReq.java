/*
 * Wraps a session list, sessionList, as a single-field SEQUENCE for the fstru Encoder and Decoder.
 * serialize delegates the list's encoding to the list itself inside this SEQUENCE. deserialize
 * always builds a new list before decoding into it. print nests the list's output under a
 * "sessionList = " label.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Handshake with a collector: the sessions the client still runs.
 */
public class QAsnHandShakeReq implements FStruct {
    /**
     * This starts as an empty list so serialize, which calls into it, works on a default-built
     * object.
     */
    public QAsnSessionDevList sessionList = new QAsnSessionDevList();

    public QAsnHandShakeReq() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnHandShakeReq(final QAsnHandShakeReq other) {
        // The list is copied through its own copy constructor; a null list stays null.
        sessionList = other.sessionList == null ? null : new QAsnSessionDevList(other.sessionList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        sessionList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // A fresh list is created first so no entries from an earlier decode remain.
        sessionList = new QAsnSessionDevList();
        sessionList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (sessionList != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("sessionList = ");
            // The list prints its own header and braces; indent + 2 aligns its closing brace under
            // this field.
            sessionList.print(os, indent + 2);
        }
        os.println();
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }

    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * close flushes the PrintStream before the buffered bytes are turned into a String with the
     * platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
