/*
 * Carries a diagnose reply made of a nested result, a nested rule, a raw byte array and a nested
 * log-info sequence, encoded as one sequence in that order. The no-arg constructor builds all
 * three nested objects because deserialize fills them in place by calling their own deserialize
 * rather than replacing them. lastResult starts null and is replaced by whatever the decoder
 * returns. The copy constructor copies each nested object through that object's own copy
 * constructor.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnNM2EMAlmDiagnoseRsp implements FStruct {
	public QAsnSingleReturn result;
	public AsnAlmDiagnoseRule diagnOrder;
	public byte[] lastResult;
	public AsniMapLogInfoSeq loginfo;
	public QAsnNM2EMAlmDiagnoseRsp() {
		result = new QAsnSingleReturn ();
		diagnOrder = new AsnAlmDiagnoseRule ();
		loginfo = new AsniMapLogInfoSeq ();
	}
	public QAsnNM2EMAlmDiagnoseRsp(QAsnNM2EMAlmDiagnoseRsp arg) {
		result = new QAsnSingleReturn (arg.result);
		diagnOrder = new AsnAlmDiagnoseRule (arg.diagnOrder);
		// Copies the byte array so the two objects never share it. A null arg.lastResult
		// leaves lastResult null.
		if (arg.lastResult != null)
		java.lang.System.arraycopy (arg.lastResult, 0, (lastResult = new byte[arg.lastResult.length]), 0, arg.lastResult.length);
		loginfo = new AsniMapLogInfoSeq (arg.loginfo);
	}
	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence ();
		result.serialize (enc);
		diagnOrder.serialize (enc);
		enc.serializeOctetString (lastResult);
		loginfo.serialize (enc);
		enc.finishedBy (seq_nr);
	} // serialize

	/**
	 * Reads the fields in exactly the order serialize writes them. Reordering either side would
	 * hand each field bytes meant for another.
	 */
	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence ();
		result.deserialize (dec);
		diagnOrder.deserialize (dec);
		lastResult = dec.deserializeOctetString ();
		loginfo.deserialize (dec);
		dec.finishedBy (seq_nr);
	} // deserialize

	/**
	 * Each nested object is printed with indent + 2, so its closing brace lines up with the field
	 * names. For example, with indent 0 the fields start after two spaces and this object's final
	 * brace sits at column 0. No newline follows the brace, so the caller must end the line.
	 */
	public void print (java.io.PrintStream os, int indent) {
		os.println ("{ -- SEQUENCE --");
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("result = ");
			result.print (os, indent + 2);
			os.println (',');
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("diagnOrder = ");
			diagnOrder.print (os, indent + 2);
			os.println (',');
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("lastResult = ");
			os.print (net.commustru.util.FStruFormat.convertToString (lastResult));
			os.println (',');
	for (int ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
			os.print ("loginfo = ");
			loginfo.print (os, indent + 2);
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

} // class QAsnNM2EMAlmDiagnoseRsp

//end of file
