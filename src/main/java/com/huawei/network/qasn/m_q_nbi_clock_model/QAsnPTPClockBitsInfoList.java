/*
 * Keeps an ordered list of QAsnPTPClockBitsInfo entries in a raw Vector and encodes them as a
 * sequence-of, serializing each element in list order inside it. Decoding appends new entries
 * until the decoder's finishedBy reports the end of that sequence.
 */
package com.huawei.network.qasn.m_q_nbi_clock_model;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * Elements are stored untyped, so any element that is not a QAsnPTPClockBitsInfo causes a
 * ClassCastException in serialize, print or the copy constructor.
 */
public class QAsnPTPClockBitsInfoList extends Vector implements FStruct {
    public QAsnPTPClockBitsInfoList() {
    }
    /**
     * Only references are copied, so both lists share the same element objects, unlike the nested
     * copies that QAsnNEClockAttrs makes.
     */
    public QAsnPTPClockBitsInfoList(final QAsnPTPClockBitsInfoList other) {
        Enumeration e = other.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnPTPClockBitsInfo)e.nextElement());
        }
    }
    public void serialize(final Encoder enc) throws FStruException {
        int seqOfNr = enc.serializeSequenceOf();
        for (Enumeration e = elements(); e.hasMoreElements();) {
            QAsnPTPClockBitsInfo elem = (QAsnPTPClockBitsInfo)e.nextElement();
            elem.serialize(enc);
        }
        enc.finishedBy(seqOfNr);
    }
    /**
     * Decoded entries are appended to any existing contents without clearing them, and an empty
     * encoded sequence adds nothing.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seqOfNr = dec.deserializeSequenceOf();
        while (!dec.finishedBy(seqOfNr)) {
            QAsnPTPClockBitsInfo tmp;
            tmp = new QAsnPTPClockBitsInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }
    /**
     * Elements are separated by a comma and a newline, and the last one ends with a newline. An
     * empty list prints only the header line and the closing brace.
     */
    public void print(final java.io.PrintStream os, final int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) { os.println(','); }
            else { nonePrinted = false; }
            for (int ii = 0; ii < indent+2; ii++) os.print(' ');
            ((QAsnPTPClockBitsInfo)e.nextElement()).print(os, indent+2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii = 0; ii < indent; ii++) os.print(' ');
        os.print('}');
    }
    public void print(final java.io.PrintStream os) {
        print(os, 0);
    }
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
