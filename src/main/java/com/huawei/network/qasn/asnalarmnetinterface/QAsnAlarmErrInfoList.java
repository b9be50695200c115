/*
 * Wraps a single int eventID as a one-field SEQUENCE for the fstru encoder and decoder, with -1 as
 * its value until it is set or decoded.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnAlarmErrInfoList implements FStruct
{
	/**
	* default value: -1
	*/ 
	public int eventID;

	public QAsnAlarmErrInfoList()
	{
		super();
		 eventID=-1;
	}

	public QAsnAlarmErrInfoList(QAsnAlarmErrInfoList arg) 
	{
		super();
		eventID=arg.eventID;
	}

	public void serialize(Encoder enc) throws FStruException {
    		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(eventID));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
    		int seq_nr = dec.deserializeSequence();
		BigInteger bi=dec.deserializeInteger();
		// A null result leaves eventID unchanged, which is -1 for a fresh object; intValue keeps
		// only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
		if(null!=bi)
			eventID=bi.intValue();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
			os.print("eventID = ");
			// Printed as a plain int; as the only field, it ends with a newline rather than a
			// comma.
			os.print(eventID);
		os.println();

		for (int ii=0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
	    print(os,0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
