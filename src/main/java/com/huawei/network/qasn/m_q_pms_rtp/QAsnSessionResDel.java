/*
 * Pairs a session id with a list of resource ids as one SEQUENCE. serialize writes sessionID as an
 * integer and then lets QAsnResIDList encode itself. deserialize reads the same two fields in the
 * same order between the decoder's sequence calls. The copy constructor, print and toString follow
 * the same fields.
 */
package com.huawei.network.qasn.m_q_pms_rtp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.huawei.network.qasn.q_inventory_pms_base.QAsnResIDList;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Resources removed from a session.
 */
public class QAsnSessionResDel implements FStruct {
    public BigInteger sessionID;
    /**
     * Starts as an empty list so a default instance can serialize; serialize calls it without a
     * null check.
     */
    public QAsnResIDList resList = new QAsnResIDList();

    public QAsnSessionResDel() {
    }

    /**
     * Deep copy: arrays and nested structures are copied, absent optional fields stay absent.
     */
    public QAsnSessionResDel(final QAsnSessionResDel other) {
        sessionID = other.sessionID;
        // The list is copied through QAsnResIDList's copy constructor, a null list stays null, and
        // the immutable sessionID is shared.
        resList = other.resList == null ? null : new QAsnResIDList(other.resList);
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqNr = enc.serializeSequence();
        enc.serializeInteger(sessionID);
        resList.serialize(enc);
        enc.finishedBy(seqNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqNr = dec.deserializeSequence();
        sessionID = dec.deserializeInteger();
        // A fresh QAsnResIDList replaces the old reference before decoding, so an earlier list
        // object is left untouched.
        resList = new QAsnResIDList();
        resList.deserialize(dec);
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
        // With sessionID 2 at indent 4, a comma ends the sessionID line, then this field prints
        // six spaces, 'resList = ' and the nested header, with the list's elements at eight spaces
        // and its '}' at six.
        if (resList != null) {
            if (!first) {
                os.println(',');
            }
            first = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            os.print("resList = ");
            resList.print(os, indent + 2);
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
