/*
 * Bundles a board list with an integer missid and encodes them as one sequence, brdList first.
 * deserialize reads into the brdList object created by the constructor and replaces missid with
 * the decoded value. print nests the list's own text at indent + 2, and toString captures that
 * text.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnNM2EMInverseSetReq implements FStruct {
	public QAsnBrdInverseSeqOf brdList;
	public java.math.BigInteger missid;
	public QAsnNM2EMInverseSetReq() {
		brdList = new QAsnBrdInverseSeqOf ();
	}
	/**
	 * brdList gets its own object through the QAsnBrdInverseSeqOf copy constructor. missid can be
	 * shared because BigInteger is immutable.
	 */
	public QAsnNM2EMInverseSetReq(QAsnNM2EMInverseSetReq arg) {
		brdList = new QAsnBrdInverseSeqOf (arg.brdList);
		missid = arg.missid;
	}
	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence ();
		// The order here, list then missid, has to match deserialize, since the decoder reads
		// fields by position.
		brdList.serialize (enc);
		enc.serializeInteger (missid);
		enc.finishedBy (seq_nr);
	} // serialize

	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence ();
		brdList.deserialize (dec);
		missid = dec.deserializeInteger ();
		dec.finishedBy (seq_nr);
	} // deserialize

	public void print (java.io.PrintStream os, int indent) {
		os.println ("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("brdList = ");
			brdList.print (os, indent + 2);
			os.println (',');
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("missid = ");
			os.print (missid.toString ());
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

} // class QAsnNM2EMInverseSetReq

//end of file
