/*
 * Describes one slot as a required slot ID plus up to four optional members: a sub-slot ID and
 * three byte strings for name, user label and owner. Each optional member is null when absent.
 * serialize writes only the members that are set, each under its own tag built from (2,0) through
 * (2,3), and deserialize probes those tags in the same ascending order, so the blocks in the two
 * methods must stay aligned. print shows the byte strings through FStruFormat, and toString
 * captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnSlotContent implements FStruct {

	// slotID
	public int slotID = -1;

	// optional subSlotID, context tag 0
	public Integer subSlotID = null;

	// optional name, context tag 1
	public byte[] name = null;

	// optional userLabel, context tag 2
	public byte[] userLabel = null;

	// optional owner, context tag 3
	public byte[] owner = null;

	////////////////////////
	// constructor
	////////////////////////
	public QAsnSlotContent() { }

	/**
	 * The byte arrays are cloned with System.arraycopy, so later changes to arg's arrays do not
	 * show up in this copy; subSlotID can be shared because an Integer is immutable.
	 */
	public QAsnSlotContent(QAsnSlotContent arg) {
		slotID = arg.slotID;
		if (null != arg.subSlotID) {
			subSlotID = arg.subSlotID;
		}
		if (null != arg.name) {
			name = new byte[arg.name.length];
			System.arraycopy(arg.name, 0, name, 0, arg.name.length);
		}
		if (null != arg.userLabel) {
			userLabel = new byte[arg.userLabel.length];
			System.arraycopy(arg.userLabel, 0, userLabel, 0, arg.userLabel.length);
		}
		if (null != arg.owner) {
			owner = new byte[arg.owner.length];
			System.arraycopy(arg.owner, 0, owner, 0, arg.owner.length);
		}
	}

	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(slotID));
		// Each optional member is preceded by setNextImplicit so that its own tag goes with the
		// value written right after it.
		if (null != subSlotID) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(subSlotID.intValue()));
		}
		if (null != name) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeOctetString(name);
		}
		if (null != userLabel) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeOctetString(userLabel);
		}
		if (null != owner) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeOctetString(owner);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {
		BigInteger bi;
		int seq_nr = dec.deserializeSequence();
	    bi = dec.deserializeInteger();
		if (null != bi) slotID = bi.intValue();
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			// subSlotID starts at 0 here, so if the tagged integer decodes as null the member
			// still reads as present, with value 0.
			subSlotID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			bi = dec.deserializeInteger();
			if (null != bi) subSlotID = bi.intValue();
		}
		// For the byte strings the decoder's result is assigned directly, so whatever
		// deserializeOctetString returns, null included, replaces the previous value.
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			dec.setNextImplicit(Decoder.buildTag(2,1));
			name = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
			dec.setNextImplicit(Decoder.buildTag(2,2));
			userLabel = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
			dec.setNextImplicit(Decoder.buildTag(2,3));
			owner = dec.deserializeOctetString();
		}
	    dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
	
	/**
	 * Each present member ends with a comma except owner, so when owner is null the last printed
	 * line still ends with a comma before the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');
		if (null != subSlotID) {
			for (int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("subSlotID = ");
			os.print(subSlotID.toString());
			os.println(',');
		}
		if (null != name) {
			for (int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("name = ");
			os.print(FStruFormat.convertToString(name));
			os.println(',');
		}
		if (null != userLabel) {
			for (int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("userLabel = ");
			os.print(FStruFormat.convertToString(userLabel));
			os.println(',');
		}
		if (null != owner) {
			for (int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("owner = ");
			os.print(FStruFormat.convertToString(owner));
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
