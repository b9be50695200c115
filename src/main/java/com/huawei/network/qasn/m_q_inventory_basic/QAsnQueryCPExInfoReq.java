/*
 * Holds a request made of a user ID, an EMS ID, a CP index list and an optional attribute
 * template, and converts it to and from the fstru encoding. serialize and deserialize walk the
 * same members in the same order inside one sequence, so a new member must be added at the same
 * place in both. The template is written and read under the tag built from (2,0) only when it is
 * present. print renders a nested text form, and toString captures that text into a string.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnQueryCPExInfoReq implements FStruct {

	// user ID
	public int userID = -1;

	// ems ID
	public int emsID = -1;

	// cpIndexList
	public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

	// optional attribute template, context tag 0
	public QAsnCPExInfoTemplate attrTemplate = null;

	////////////////////////
	// constructor
	////////////////////////
	public QAsnQueryCPExInfoReq() { }

	/**
	 * A null attrTemplate in arg leaves this copy's attrTemplate at null, the value its field
	 * initializer already set.
	 */
	public QAsnQueryCPExInfoReq(QAsnQueryCPExInfoReq arg) {
		userID = arg.userID;
		emsID = arg.emsID;
		cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
		if (null != arg.attrTemplate) {
			attrTemplate = new QAsnCPExInfoTemplate(arg.attrTemplate);
		}
	}

	public void serialize (Encoder enc) throws FStruException {
		// The number returned opens the sequence and must be handed to finishedBy once every
		// member has been written, so that the members land inside it.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(emsID));
		cpIndexList.serialize(enc);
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
		// A null result leaves userID at its previous value, which is -1 on a fresh object;
		// intValue keeps only the low 32 bits, so a decoded 4294967301 would become 5.
		if (null != bi) userID = bi.intValue();
	    bi = dec.deserializeInteger();
		if (null != bi) emsID = bi.intValue();
		cpIndexList.deserialize(dec);
		// The template is built and read only when isNextOptional reports false for the (2,0) tag;
		// otherwise attrTemplate keeps whatever value it had before this call.
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			attrTemplate = new QAsnCPExInfoTemplate();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			attrTemplate.deserialize(dec);
		}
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
		os.print("emsID = ");
		os.print(emsID);
		os.println(',');
		for (int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("cpIndexList = ");
		cpIndexList.print(os, indent+2);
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
