/*
 * Holds a board index list, an event list and an int operType, encoded as one sequence in that
 * order. Its fields, defaults and wire layout match QAsnTransAlmNMTempSetExReq. deserialize fills
 * the two lists created by the constructor in place, then replaces operType only when the decoder
 * returns a value.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnTransAlmTempSetStru implements FStruct {
	public QAsnCPIndexList brdList;
	public QAsnTransTempEventSeqOf eventList;
	public int operType;
	public QAsnTransAlmTempSetStru() {
		brdList = new QAsnCPIndexList ();
		eventList = new QAsnTransTempEventSeqOf ();
		// serialize sends whatever operType holds, so an object whose operType is not set is
		// encoded with this -1.
		operType = -1;
	}
	public QAsnTransAlmTempSetStru(QAsnTransAlmTempSetStru arg) {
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
			java.math.BigInteger tmp = dec.deserializeInteger ();
			if (null != tmp) {
				operType = tmp.intValue ();
			}
		}; dec.finishedBy (seq_nr);
	} // deserialize

	/**
	 * Nested lists print at indent + 2 so their closing braces align with the field names.
	 * operType prints as a plain decimal, for example "  operType = -1" at indent 0 for a fresh
	 * object.
	 */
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

} // class QAsnTransAlmTempSetStru

//end of file
