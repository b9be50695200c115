/*
 * Pairs an integer serial with a byte array of diagnose result data and encodes them as one
 * sequence, serial first. deserialize reads them back in the same order and replaces both fields
 * with what the decoder returns. print and toString give a text view, with the bytes rendered
 * through FStruFormat.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnNM2EMAlmDiagnoseSetResultReq implements FStruct {
	public java.math.BigInteger serial;
	public byte[] diagnResult;
	public QAsnNM2EMAlmDiagnoseSetResultReq() {
	}
	public QAsnNM2EMAlmDiagnoseSetResultReq(QAsnNM2EMAlmDiagnoseSetResultReq arg) {
		serial = arg.serial;
		// Allocates a new array of the same length and copies into it, so later changes to either
		// object's bytes do not show in the other.
		java.lang.System.arraycopy (arg.diagnResult, 0, (diagnResult = new byte[arg.diagnResult.length]), 0, arg.diagnResult.length);
	}
	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence ();
		enc.serializeInteger (serial);
		enc.serializeOctetString (diagnResult);
		enc.finishedBy (seq_nr);
	} // serialize

	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence ();
		serial = dec.deserializeInteger ();
		diagnResult = dec.deserializeOctetString ();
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
			os.print ("diagnResult = ");
			os.print (net.commustru.util.FStruFormat.convertToString (diagnResult));
			os.println ();
	for (int ii = 0; ii < indent; ii++) {
			os.print (' ');
		}
			os.print ('}');
	} // print

	public void print (java.io.PrintStream os) {
			print (os, 0);
	} // print

	/**
	 * print writes into a byte buffer through a PrintStream. Closing the stream before reading the
	 * buffer flushes any pending output.
	 */
	public String toString () {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
			print (ps);
			ps.close ();
		return baos.toString ();
	} // toString

} // class QAsnNM2EMAlmDiagnoseSetResultReq

//end of file
