/*
 * Combines a list of NE identifiers with an integer missid and encodes them as one sequence, list
 * first. The no-arg constructor creates the list so deserialize can fill it in place through the
 * list's own deserialize, while missid is replaced by the decoded value. The copy constructor
 * copies the list through its copy constructor and shares the immutable BigInteger.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnNM2EMClrNEIndicateReq implements FStruct {
	public QAsnNEIDList neList;
	public java.math.BigInteger missid;
	public QAsnNM2EMClrNEIndicateReq() {
		neList = new QAsnNEIDList ();
	}
	public QAsnNM2EMClrNEIndicateReq(QAsnNM2EMClrNEIndicateReq arg) {
		neList = new QAsnNEIDList (arg.neList);
		missid = arg.missid;
	}
	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence ();
		neList.serialize (enc);
		enc.serializeInteger (missid);
		enc.finishedBy (seq_nr);
	} // serialize

	/**
	 * The list is read before missid to match serialize. The decoder consumes fields by position,
	 * so both methods must stay in step.
	 */
	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence ();
		neList.deserialize (dec);
		missid = dec.deserializeInteger ();
		dec.finishedBy (seq_nr);
	} // deserialize

	public void print (java.io.PrintStream os, int indent) {
		os.println ("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("neList = ");
			neList.print (os, indent + 2);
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

} // class QAsnNM2EMClrNEIndicateReq

//end of file
