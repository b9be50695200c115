/*
 * Reports slot changes as a user ID followed by a list of NE slot info, written and read as one
 * fstru sequence in that order. It has no optional member, so no tag check is made while decoding.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnSlotChgRpt implements FStruct {

	// user ID
	public int userID = -1;

	// neSlotInfoList
	public QAsnNESlotInfoList neSlotInfoList = new QAsnNESlotInfoList();

	////////////////////////
	// constructor
	////////////////////////
	public QAsnSlotChgRpt() { }

	public QAsnSlotChgRpt(QAsnSlotChgRpt arg) {
		userID = arg.userID;
		// The copy gets a separate list object built by the list's own copy constructor, so
		// replacing or adding entries in it leaves arg's list object untouched.
		neSlotInfoList = new QAsnNESlotInfoList(arg.neSlotInfoList);
	}

	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		neSlotInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {
		BigInteger bi;
		int seq_nr = dec.deserializeSequence();
	    bi = dec.deserializeInteger();
		if (null != bi) userID = bi.intValue();
		// The list decodes into the object already held in neSlotInfoList, which the field
		// initializer creates, so it is not null on a fresh object.
		neSlotInfoList.deserialize(dec);
	    dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("neSlotInfoList = ");
		neSlotInfoList.print(os, indent+2);
		// The list is the last member, so it is followed by a newline rather than a comma.
		os.println();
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
