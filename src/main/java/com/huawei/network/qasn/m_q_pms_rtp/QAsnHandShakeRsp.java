/*
 * Wraps one QAsnSessionDevList as a single-field SEQUENCE. serialize opens the sequence on the
 * encoder, has the nested list write its elements, and closes the sequence with the number
 * serializeSequence returned. deserialize mirrors those steps on the decoder. The copy
 * constructor, print and toString all work on that one field, and toString captures what print(os,
 * 0) writes in memory.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Handshake answer: the sessions the collector no longer knows.
 */
public class QAsnHandShakeRsp implements FStruct {
    /**
     * Starts non-null so a new instance encodes an empty list; serialize calls it without a null
     * check, so setting it to null makes serialize throw NullPointerException.
     */
    public QAsnSessionDevList failedSessionList = new QAsnSessionDevList();

    public QAsnHandShakeRsp() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnHandShakeRsp(final QAsnHandShakeRsp other) {
        failedSessionList = other.failedSessionList == null ? null : new QAsnSessionDevList(other.failedSessionList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        failedSessionList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // A fresh list is needed because the list's deserialize only appends, so reusing the old
        // one would keep its earlier elements.
        failedSessionList = new QAsnSessionDevList();
        failedSessionList.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        // With one field, first is still true here, so no comma is printed before it.
        if (failedSessionList != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("failedSessionList = ");
            failedSessionList.print(os, indent + 2);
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
        // Closing flushes the PrintStream into the buffer; the bytes then become a String in the
        // platform default charset.
        ps.close();
        return baos.toString();
    }
}
