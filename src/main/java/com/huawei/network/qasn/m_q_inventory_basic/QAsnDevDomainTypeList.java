/*
 * Represents an ordered list of QAsnDevDomainType entries, backed by a raw Vector, and encodes
 * them as a sequence-of in Vector order. Decoding creates one QAsnDevDomainType per encoded entry
 * and appends it until the Decoder reports the end. print wraps the elements in braces and
 * separates them with commas, and toString captures that output.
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

public class QAsnDevDomainTypeList extends Vector implements FStruct {

    public QAsnDevDomainTypeList() {
    }

    /**
     * Only the element references are copied, so both lists point to the same QAsnDevDomainType
     * objects.
     */
    public QAsnDevDomainTypeList(QAsnDevDomainTypeList arg) {
    	for (Enumeration e = arg.elements(); e.hasMoreElements();) {
    	    this.addElement((QAsnDevDomainType) e.nextElement());
    	} 
    }

    public void serialize(Encoder enc) throws FStruException {
        // begin to encode struct QAsnDevDomainTypeList 
    	int seq_of_nr = enc.serializeSequenceOf();
        // Each element is cast on the way out, so a non-QAsnDevDomainType element would fail here
        // with a ClassCastException.
        for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
    	    ((QAsnDevDomainType) e.nextElement()).serialize(enc);
    	}
        enc.finishedBy(seq_of_nr); // end
    }

    public void deserialize(Decoder dec) throws FStruException {
        // cause to decode struct QAsnDevDomainTypeList
    	QAsnDevDomainType tmp;
        // The number returned here identifies this sequence-of for the finishedBy check in the
        // loop.
        int seq_of_nr = dec.deserializeSequenceOf();
        // finishedBy acts as the loop test and consumes the end marker. Elements are appended, so
        // decoding into a non-empty list keeps its old entries.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new QAsnDevDomainType();
            tmp.deserialize(dec);
            this.addElement(tmp);
        } 

    }

    public void print(java.io.PrintStream os, int indent) {
    	// Set to false after the first element, so every later element is preceded by a comma and
    	// a newline.
    	boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --"); //start print struct QAsnDevDomainTypeList
        //print elements.
        for (Enumeration e = this.elements(); e.hasMoreElements();) {
    	    if (!nonePrinted) os.println(',');
    	    nonePrinted = false;
    	    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    	    ((QAsnDevDomainType) e.nextElement()).print(os, indent + 2);
    	    // Only the final element gets a plain newline, which puts the closing brace on its own
    	    // line.
    	    if (!e.hasMoreElements()) os.println();
    	}
    	// With no elements, the output is the header line followed directly by "}".
    	for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}'); // end print struct QAsnDevDomainTypeList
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
