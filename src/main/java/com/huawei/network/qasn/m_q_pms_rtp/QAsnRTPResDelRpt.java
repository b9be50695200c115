/*
 * Holds the list of per-session resource removals as a single-field SEQUENCE. serialize and
 * deserialize bracket the nested QAsnSessionResDelList between the sequence call and finishedBy
 * with the returned number, so the nested list's bytes sit inside this sequence. print renders the
 * same field as indented text, and toString returns what print(os, 0) writes.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Resources removed from RTP sessions, pushed by the server.
 */
public class QAsnRTPResDelRpt implements FStruct {
    /**
     * Non-null by default so an empty instance can serialize; serialize dereferences it without a
     * null check.
     */
    public QAsnSessionResDelList sessionDelList = new QAsnSessionResDelList();

    public QAsnRTPResDelRpt() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnRTPResDelRpt(final QAsnRTPResDelRpt other) {
        sessionDelList = other.sessionDelList == null ? null : new QAsnSessionResDelList(other.sessionDelList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        sessionDelList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // A new list is created because the list's deserialize appends and never clears.
        sessionDelList = new QAsnSessionResDelList();
        sessionDelList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        // This is the only field, so first is true here and no comma precedes it.
        if (sessionDelList != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("sessionDelList = ");
            sessionDelList.print(os, indent + 2);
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
