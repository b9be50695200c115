/*
 * Combines a board index list, a list of events and an int operType into one sequence, encoded in
 * that order. The no-arg constructor creates both lists so deserialize can fill them in place. It
 * also sets operType to -1, which serialize sends unless the field is changed. operType is widened
 * to BigInteger for the encoder and narrowed back with intValue on decode.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnTransAlmNMTempSetExReq implements FStruct {
	public QAsnCPIndexList brdList;
	public QAsnTransTempEventSeqOf eventList;
	public int operType;
	public QAsnTransAlmNMTempSetExReq() {
		brdList = new QAsnCPIndexList ();
		eventList = new QAsnTransTempEventSeqOf ();
		operType = -1;
	}
	/**
	 * Both lists get new objects through their copy constructors. operType is a primitive and is
	 * copied by value.
	 */
	public QAsnTransAlmNMTempSetExReq(QAsnTransAlmNMTempSetExReq arg) {
		brdList = new QAsnCPIndexList (arg.brdList);
		eventList = new QAsnTransTempEventSeqOf (arg.eventList);
		operType = arg.operType;
	}
	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence ();
		brdList.serialize (enc);
		eventList.serialize (enc);
		enc.serializeInteger (java.math.BigInteger.valueOf (operType));
		enc.finishedBy (seq_nr);
	} // serialize

	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence ();
		brdList.deserialize (dec);
		eventList.deserialize (dec);
		{
			// When the decoder yields null, operType keeps its previous value, for example -1 on a
			// fresh object. A decoded value beyond int range keeps only its low 32 bits.
			java.math.BigInteger tmp = dec.deserializeInteger ();
			if (null != tmp) {
				operType = tmp.intValue ();
			}
		}; dec.finishedBy (seq_nr);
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
			os.print ("eventList = ");
			eventList.print (os, indent + 2);
			os.println (',');
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("operType = ");
			os.print (operType);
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

} // class QAsnTransAlmNMTempSetExReq

//end of file
