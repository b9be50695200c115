/*
 * Carries an int errorCode and two optional QAsnAlarmErrInfoList records and encodes them as a
 * SEQUENCE. errorCode comes first, then severityErrList under implicit tag (2,0) and
 * autoReportErrList under (2,1), each only when non-null. deserialize reads them back in that
 * order and tells the two optional records apart solely by tag, and print and toString render the
 * same layout.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnAlarmErrReturn implements FStruct
{
	public int   errorCode;
	public QAsnAlarmErrInfoList severityErrList;
	public QAsnAlarmErrInfoList autoReportErrList;

	public QAsnAlarmErrReturn()
	{
		super();
		// errorCode holds -1 until it is set or decoded, and it stays -1 if the decoder returns
		// null for it.
		errorCode=-1;
		severityErrList = null;
		autoReportErrList = null;
	}

	/**
	 * Nested records are copied into new objects, so changing one in the copy does not touch arg;
	 * null ones stay null.
	 */
	public QAsnAlarmErrReturn(QAsnAlarmErrReturn arg) 
	{
		super();
		errorCode=arg.errorCode;
		if (arg.severityErrList != null){ 
			severityErrList = new QAsnAlarmErrInfoList(arg.severityErrList);
		}
		if (arg.autoReportErrList != null){ 
			autoReportErrList = new QAsnAlarmErrInfoList(arg.autoReportErrList);
		}
		
	}


	public void serialize(Encoder enc) throws FStruException {
    		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(errorCode));

		if (severityErrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			severityErrList.serialize(enc);
		}
		if (autoReportErrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			autoReportErrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
    		int seq_nr = dec.deserializeSequence();
		BigInteger bi=dec.deserializeInteger();
		if(null!=bi)
			errorCode=bi.intValue();

		if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
			// A fresh record is built only when tag (2,0) is present; otherwise severityErrList
			// keeps its previous value.
			severityErrList = new QAsnAlarmErrInfoList(); 
			dec.setNextImplicit(Decoder.buildTag(2,0));
			severityErrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
			autoReportErrList = new QAsnAlarmErrInfoList(); 
			dec.setNextImplicit(Decoder.buildTag(2,1));
			autoReportErrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii=0; ii < indent+2; ++ii) os.print(' ');
			os.print("errorCode = ");
			os.print(errorCode);
		os.println(',');
		if (severityErrList != null) {
			for (int ii=0; ii < indent+2; ++ii) os.print(' ');
			os.print("severityErrList = ");
			severityErrList.print(os, indent+2);
			os.println(',');
		}
		if (autoReportErrList != null) {
			for (int ii=0; ii < indent+2; ++ii) os.print(' ');
			os.print("autoReportErrList = ");
			autoReportErrList.print(os, indent+2);
			os.println();
		}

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
