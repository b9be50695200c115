/*
 * Holds an ordered list of shelf indexes in a raw Vector and encodes it as an fstru sequence-of,
 * writing and reading each element through its own serialize and deserialize. Every element must
 * be a QAsnShelfIndex, because serialize, print and the copy constructor cast each one and would
 * throw ClassCastException otherwise.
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

public class QAsnShelfIndexlist extends Vector implements FStruct {

	public QAsnShelfIndexlist() { }

	// copies the element references, not the elements themselves
	public QAsnShelfIndexlist(QAsnShelfIndexlist arg) {
		for (Enumeration e = arg.elements() ; e.hasMoreElements() ;) {
		    addElement((QAsnShelfIndex)(e.nextElement()));
		}
	}

	public void serialize (Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements() ; e.hasMoreElements() ;) {
		    ((QAsnShelfIndex)(e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Here finishedBy serves as the loop test, reading elements until the sequence-of ends;
		// decoded elements are appended after any already in the list, so a reused list keeps its
		// old entries.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnShelfIndex tmp = new QAsnShelfIndex();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
	
	/**
	 * Commas go between elements and a newline follows the last one: for two elements the output
	 * is the header line, the first element, a comma and newline, the second element, a newline,
	 * then the closing brace. An empty list prints only the header line and the brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements() ; e.hasMoreElements() ;) {
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ++ii) os.print(' ');
		    ((QAsnShelfIndex)(e.nextElement())).print(os, indent+2);
		    if (!e.hasMoreElements()) os.println();
		}
		for (int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
