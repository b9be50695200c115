/*
 * Keeps AsnSetPmsPeriod entries in a raw Vector and maps them to a SEQUENCE OF. serialize opens
 * the sequence, lets each entry write itself in list order, then closes it. deserialize builds and
 * appends entries until the decoder reports the end. print nests each entry's text two spaces
 * deeper, and the copy constructor copies every entry one by one.
 */
package com.huawei.network.qasn.m_q_pms_server_collector;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * SEQUENCE OF AsnSetPmsPeriod.
 */
public class AsnSetPmsPeriodList extends Vector implements FStruct {
    public AsnSetPmsPeriodList() {
    }

    public AsnSetPmsPeriodList(final AsnSetPmsPeriodList other) {
        for (Enumeration e = other.elements(); e.hasMoreElements();) {
            // Every entry is copied through AsnSetPmsPeriod's copy constructor. An element of any
            // other class makes the cast throw ClassCastException, and serialize and print cast
            // the same way.
            addElement(new AsnSetPmsPeriod((AsnSetPmsPeriod)e.nextElement()));
        }
    }

    public void serialize(final Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            AsnSetPmsPeriod elem = (AsnSetPmsPeriod)e.nextElement();
            // Wire order is the Vector's order, and deserialize appends in wire order, so a round
            // trip keeps the entries in sequence.
            elem.serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }

    public void deserialize(final Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();
        // Appends elements until the end of the SEQUENCE OF.
        while (!dec.finishedBy(seqOfNr)) {
            AsnSetPmsPeriod tmp;
            tmp = new AsnSetPmsPeriod();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    /**
     * For an empty list only the header and a closing brace at indent appear. nonePrinted keeps
     * the comma off the first entry.
     */
    public void print(final PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        for (Enumeration e = elements(); e.hasMoreElements();) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
            AsnSetPmsPeriod elem = (AsnSetPmsPeriod)e.nextElement();
            // At indent 0 an entry's header starts at column 2, its fields at column 4, and its
            // closing brace at column 2.
            elem.print(os, indent + 2);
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
