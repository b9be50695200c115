/*
 * Identifies a shelf by two integer IDs and an optional shelf ID, which is stored as an Integer so
 * that null can mean absent. serialize writes the two IDs and then, only if shelfID is set, the
 * shelf ID under the tag built from (2,0). deserialize reads them back in the same order.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnShelfIndex implements FStruct {

	// oneID
	public int oneID = -1;

	// neID
	public int neID = -1;

	// optional shelfID, context tag 0
	public Integer shelfID = null;

	////////////////////////
	// constructor
	////////////////////////
	public QAsnShelfIndex() { }

	/**
	 * shelfID is an immutable Integer, so sharing the reference with arg is enough to give an
	 * independent copy.
	 */
	public QAsnShelfIndex(QAsnShelfIndex arg) {
		oneID = arg.oneID;
		neID = arg.neID;
		if (null != arg.shelfID) {
			shelfID = arg.shelfID;
		}
	}

	public void serialize (Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(oneID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		if (null != shelfID) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(shelfID.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {
		BigInteger bi;
		int seq_nr = dec.deserializeSequence();
	    bi = dec.deserializeInteger();
		if (null != bi) oneID = bi.intValue();
	    bi = dec.deserializeInteger();
		if (null != bi) neID = bi.intValue();
		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			// shelfID is set to 0 before the read, so a present tag whose integer decodes as null
			// leaves shelfID at 0 rather than null.
			shelfID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			bi = dec.deserializeInteger();
			if (null != bi) shelfID = bi.intValue();
		}
	    dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("oneID = ");
		os.print(oneID);
		os.println(',');
		for (int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		// An unset shelfID is skipped entirely, so the neID line ends with a comma followed
		// directly by the closing brace.
		if (null != shelfID) {
			for (int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("shelfID = ");
			os.print(shelfID.toString());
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
