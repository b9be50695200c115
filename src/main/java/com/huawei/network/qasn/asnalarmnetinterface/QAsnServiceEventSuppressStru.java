/*
 * Pairs an alarm event identifier with an int suppress value and encodes them as one sequence,
 * identifier first. suppress is held as a primitive int, so it is widened to BigInteger for
 * encoding and narrowed back when decoded. Until it is set or decoded it is -1, and that is the
 * value serialize sends.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_ip_alarm_nbi.QAsnAEID;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnServiceEventSuppressStru implements FStruct {
	public QAsnAEID almEventID;
	public int suppress;
	public QAsnServiceEventSuppressStru() {
		almEventID = new QAsnAEID ();
		suppress = -1;
	}
	public QAsnServiceEventSuppressStru(QAsnServiceEventSuppressStru arg) {
		almEventID = new QAsnAEID (arg.almEventID);
		suppress = arg.suppress;
	}
	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence ();
		almEventID.serialize (enc);
		enc.serializeInteger (java.math.BigInteger.valueOf (suppress));
		enc.finishedBy (seq_nr);
	} // serialize

	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence ();
		// The identifier is decoded into the object that both constructors create, not into a new
		// one, so this step relies on almEventID already being present.
		almEventID.deserialize (dec);
		{
			// A null from the decoder leaves suppress unchanged. Otherwise intValue keeps only the
			// low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
			java.math.BigInteger tmp = dec.deserializeInteger ();
			if (null != tmp) {
				suppress = tmp.intValue ();
			}
		}; dec.finishedBy (seq_nr);
	} // deserialize

	public void print (java.io.PrintStream os, int indent) {
		os.println ("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("almEventID = ");
			almEventID.print (os, indent + 2);
			os.println (',');
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("suppress = ");
			os.print (suppress);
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

} // class QAsnServiceEventSuppressStru

//end of file
