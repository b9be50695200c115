/*
 * Wraps one integer list, nelist, as a single-field SEQUENCE for the fstru Encoder and Decoder.
 * serialize delegates the list's encoding to QAsnIntList inside this SEQUENCE, and deserialize
 * replaces the list with a freshly decoded one. print nests the list's own output under a "nelist
 * = " label.
 */
package com.huawei.network.qasn.m_q_pms_reschg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Ask the communication parameters of these NEs.
 */
public class QAsnGetCommunicationsParaReq implements FStruct {
    /**
     * This starts as an empty list so a default-built object can be serialized at once. serialize
     * dereferences it, so it must not be null when encoding.
     */
    public QAsnIntList nelist = new QAsnIntList();

    public QAsnGetCommunicationsParaReq() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnGetCommunicationsParaReq(final QAsnGetCommunicationsParaReq other) {
        // The list is copied through its own copy constructor, so adding to or removing from
        // either list does not affect the other.
        nelist = other.nelist == null ? null : new QAsnIntList(other.nelist);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        nelist.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        // A new list is made before decoding because list deserialize appends; reusing the old
        // list would keep its previous entries ahead of the decoded ones.
        nelist = new QAsnIntList();
        nelist.deserialize(dec);
        dec.finishedBy(seqNr);
    }

    /**
     * One field a line at indent+2, absent optional fields left out; the closing brace at indent.
     */
    public void print(final PrintStream os, final int indent) {
        os.println("{ -- SEQUENCE --");
        boolean first = true;
        if (nelist != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("nelist = ");
            // The list prints its own header and closing brace; indent + 2 places that brace under
            // this field's label.
            nelist.print(os, indent + 2);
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
