/*
 * Reports shelf changes as a user ID, a shelf info list and an optional shelf info template,
 * encoded as one fstru sequence. serialize and deserialize handle the members in the same order,
 * with the template under the tag built from (2,0) only when it is set, so any new member must go
 * at the same place in both. print nests the list and template output two spaces deeper, and
 * toString captures print into a string.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoList;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoTemplate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnShelfChgRpt implements FStruct {

	// user ID
	public int userID = -1;

	// shelfInfoList
	public QAsnShelfInfoList shelfInfoList = new QAsnShelfInfoList();

	// optional attribute template, context tag 0
	public QAsnShelfInfoTemplate attrTemplate = null;

	////////////////////////
	// constructor
	////////////////////////
	public QAsnShelfChgRpt() { }

	public QAsnShelfChgRpt(QAsnShelfChgRpt arg) {
		userID = arg.userID;
		shelfInfoList = new QAsnShelfInfoList(arg.shelfInfoList);
		if (null != arg.attrTemplate) {
			attrTemplate = new QAsnShelfInfoTemplate(arg.attrTemplate);
		}
	}

	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		shelfInfoList.serialize(enc);
		if (null != attrTemplate) {
			// setNextImplicit has to come right before the template is written so that the (2,0)
			// tag applies to the template's encoding, which is the next item written.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			attrTemplate.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {
		BigInteger bi;
		int seq_nr = dec.deserializeSequence();
	    bi = dec.deserializeInteger();
		// deserializeInteger may return null, and in that case userID is left unchanged.
		if (null != bi) userID = bi.intValue();
		shelfInfoList.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			attrTemplate = new QAsnShelfInfoTemplate();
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
		os.print("shelfInfoList = ");
		shelfInfoList.print(os, indent+2);
		// The comma follows the list even when no template is printed after it.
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
		// Closing the PrintStream flushes it into baos before the bytes are turned into a string
		// using the platform's default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
