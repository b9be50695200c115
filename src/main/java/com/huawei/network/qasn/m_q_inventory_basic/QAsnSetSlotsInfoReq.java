/*
 * Carries a user ID, a list of NE slot contents and an optional slot content template, and writes
 * or reads them as one fstru sequence in that fixed order. The template travels under the tag
 * built from (2,0), and only when it is not null. print and toString give a readable text form of
 * the same members.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnSetSlotsInfoReq implements FStruct {

	// user ID
	public int userID = -1;

	// neSlotContentList
	public QAsnNESlotContentList neSlotContentList = new QAsnNESlotContentList();

	// optional attribute template, context tag 0
	public QAsnSlotContentTemplate attrTemplate = null;

	////////////////////////
	// constructor
	////////////////////////
	public QAsnSetSlotsInfoReq() { }

	public QAsnSetSlotsInfoReq(QAsnSetSlotsInfoReq arg) {
		userID = arg.userID;
		// The list is rebuilt through its own copy constructor rather than shared with arg, and
		// the template is copied only when arg has one.
		neSlotContentList = new QAsnNESlotContentList(arg.neSlotContentList);
		if (null != arg.attrTemplate) {
			attrTemplate = new QAsnSlotContentTemplate(arg.attrTemplate);
		}
	}

	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		neSlotContentList.serialize(enc);
		if (null != attrTemplate) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			attrTemplate.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {
		BigInteger bi;
		int seq_nr = dec.deserializeSequence();
	    bi = dec.deserializeInteger();
		// If the decoder yields null, userID keeps its previous value, which is -1 on a freshly
		// built object.
		if (null != bi) userID = bi.intValue();
		neSlotContentList.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			attrTemplate = new QAsnSlotContentTemplate();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			attrTemplate.deserialize(dec);
		}
	    dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
	
	/**
	 * The opening brace gets no indentation because the caller has already placed the cursor after
	 * a label, and the closing brace gets no newline, which leaves the caller to end the line.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("neSlotContentList = ");
		neSlotContentList.print(os, indent+2);
		os.println(',');
		if (null != attrTemplate) {
			for (int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("attrTemplate = ");
			attrTemplate.print(os, indent+2);
			os.println();
		}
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
