/*
 * Represents an ordered, growable list of QAsnDevAndFeatureInfo entries, stored in a raw Vector,
 * and encodes them as a sequence-of. serialize writes each element in Vector order between
 * serializeSequenceOf and finishedBy. deserialize builds a new element for each encoded entry
 * until finishedBy reports the end, and appends it. print lists the elements inside braces with
 * comma separators, and toString captures that text.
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

/**
 * Elements are cast to QAsnDevAndFeatureInfo whenever they are read, so adding any other type
 * causes a ClassCastException in serialize or print.
 */
public class QAsnDevAndFeatureInfoList extends Vector implements FStruct {

    public QAsnDevAndFeatureInfoList() {
    }

    public QAsnDevAndFeatureInfoList(QAsnDevAndFeatureInfoList arg) {
    	for (Enumeration e = arg.elements(); e.hasMoreElements();) {
    	    // The new list holds the very same element objects as the source, so changing an
    	    // element through one list is visible through the other.
    	    this.addElement((QAsnDevAndFeatureInfo) e.nextElement());
    	} 
    }

    public void serialize(Encoder enc) throws FStruException {
        // begin to encode struct QAsnDevAndFeatureInfoList 
    	int seq_of_nr = enc.serializeSequenceOf();
        // An empty list still writes the sequence-of start and end with no elements between them.
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
    	    ((QAsnDevAndFeatureInfo) e.nextElement()).serialize(enc);
    	}
        enc.finishedBy(seq_of_nr); // end
    }

    public void deserialize(Decoder dec) throws FStruException {
        // cause to decode struct QAsnDevAndFeatureInfoList
    	QAsnDevAndFeatureInfo tmp;
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop condition itself consumes the end marker, so no separate finishedBy call
        // follows. Decoded elements are appended after any elements already in the list.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnDevAndFeatureInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        } 

    }

    public void print(java.io.PrintStream os, int indent) {
    	// This flag is what puts a comma between elements: it is set after the first one, so each
    	// later element is preceded by ",\n".
    	boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --"); //start print struct QAsnDevAndFeatureInfoList
        //print elements.
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
    	    if (!nonePrinted) os.println(',');
    	    nonePrinted = false;
    	    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    	    ((QAsnDevAndFeatureInfo) e.nextElement()).print(os, indent + 2);
    	    // A newline follows only the last element. For two elements at indent 0, the output is
    	    // the header, element one, a comma line, element two, a newline, then "}".
    	    if (!e.hasMoreElements()) os.println();
    	}
    	// An empty list prints just the header line followed by the closing brace.
    	for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}'); // end print struct QAsnDevAndFeatureInfoList
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
