/*
 * Holds two integers, missid and neID, and encodes them as one sequence in that order; deserialize
 * reads them back in the same order. Its fields, wire layout and text form match
 * QAsnNM2ENAlmQueryNEHisAlmReq exactly.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnNM2EMAlmQueryNEHisAlmReq implements FStruct {
	public java.math.BigInteger missid;
	public java.math.BigInteger neID;
	public QAsnNM2EMAlmQueryNEHisAlmReq() {
	}
	public QAsnNM2EMAlmQueryNEHisAlmReq(QAsnNM2EMAlmQueryNEHisAlmReq arg) {
		missid = arg.missid;
		neID = arg.neID;
	}
	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (missid);
		enc.serializeInteger (neID);
		enc.finishedBy (seq_nr);
	} // serialize

	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence ();
		missid = dec.deserializeInteger ();
		neID = dec.deserializeInteger ();
		dec.finishedBy (seq_nr);
	} // deserialize

	/**
	 * For missid 1 and neID 2 at indent 0, the output is a header line, then "  missid = 1," and "
	 * neID = 2" on their own lines, then a closing brace with no newline after it. Only the last
	 * field lacks a trailing comma.
	 */
	public void print (java.io.PrintStream os, int indent) {
		os.println ("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("missid = ");
			os.print (missid.toString ());
			os.println (',');
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("neID = ");
			os.print (neID.toString ());
			os.println ();
	for (int ii = 0; ii < indent; ii++) {
			os.print (' ');
		}
			os.print ('}');
	} // print

	public void print (java.io.PrintStream os) {
			print (os, 0);
	} // print

	public String toString () {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
			print (ps);
			ps.close ();
		return baos.toString ();
	} // toString

} // class QAsnNM2EMAlmQueryNEHisAlmReq

//end of file
