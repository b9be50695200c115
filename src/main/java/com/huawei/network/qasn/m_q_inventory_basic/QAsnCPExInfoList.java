/*
 * Holds an ordered list of QAsnCPExInfo records in a raw Vector and encodes it as a sequence-of.
 * serialize writes each element in list order, and deserialize appends decoded elements until the
 * sequence ends. print and toString give a nested text form built from each element's own print.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnCPExInfoList extends Vector implements FStruct {
    public QAsnCPExInfoList() {
    }

    /**
     * Copies references only: the new list holds the same QAsnCPExInfo objects as value, so a
     * change to an element shows in both lists. Any element that is not a QAsnCPExInfo makes the
     * cast throw ClassCastException.
     */
    public QAsnCPExInfoList(QAsnCPExInfoList value) {
        Enumeration e = value.elements();
        while (e.hasMoreElements()) {
            addElement((QAsnCPExInfo) e.nextElement());
        }
    }

    /**
     * Elements are written in Vector order, each as its own sequence, between serializeSequenceOf
     * and finishedBy.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            ((QAsnCPExInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy is checked before each element, so an empty sequence adds nothing. Decoded
        // elements are appended after any already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            QAsnCPExInfo tmp = new QAsnCPExInfo();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent) {
        // Commas go only between elements, with a newline after the last one. An empty list prints
        // the header line and then the padded closing brace.
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration e = elements();
        while (e.hasMoreElements()) {
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            ((QAsnCPExInfo) e.nextElement()).print(os, indent + 2);
            if (!e.hasMoreElements()) {
                os.println();
            }
        }
        for (int ii2 = 0; ii2 < indent; ii2++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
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
