/*
 * Holds three integer values and moves them through an FStruct encoder or decoder as one sequence,
 * in the order serial, eventID, eqType. serialize and deserialize must keep that same order, so a
 * field added or moved in one needs the same change in the other. print renders the object as
 * indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnNM2EMAlmDiagnoseReq implements FStruct {
	public java.math.BigInteger serial;
	public java.math.BigInteger eventID;
	public java.math.BigInteger eqType;
	public QAsnNM2EMAlmDiagnoseReq() {
	}
	/**
	 * BigInteger values cannot change, so sharing the references with arg is enough to make an
	 * independent copy.
	 */
	public QAsnNM2EMAlmDiagnoseReq(QAsnNM2EMAlmDiagnoseReq arg) {
		serial = arg.serial;
		eventID = arg.eventID;
		eqType = arg.eqType;
	}
	public void serialize (Encoder enc) throws FStruException {
		// The number returned here marks the open sequence. It goes to finishedBy after the last
		// field so the encoder can close that sequence.
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (serial);
		enc.serializeInteger (eventID);
		enc.serializeInteger (eqType);
		enc.finishedBy (seq_nr);
	} // serialize

	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence ();
		serial = dec.deserializeInteger ();
		eventID = dec.deserializeInteger ();
		eqType = dec.deserializeInteger ();
		dec.finishedBy (seq_nr);
	} // deserialize

	public void print (java.io.PrintStream os, int indent) {
		os.println ("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("serial = ");
			os.print (serial.toString ());
			os.println (',');
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("eventID = ");
			os.print (eventID.toString ());
			os.println (',');
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("eqType = ");
			os.print (eqType.toString ());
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

} // class QAsnNM2EMAlmDiagnoseReq

//end of file
