/*
 * Carries a user ID and a QAsnPortSpecialInfoList and encodes both, untagged, as one sequence:
 * userID first, then the list as a nested sequence-of. Decoding reads them back in that fixed
 * order.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnPortSpecialInfoChgRpt implements FStruct
{
	public int userID=-1;
	public QAsnPortSpecialInfoList portSpecialInfoList=new QAsnPortSpecialInfoList();

	public QAsnPortSpecialInfoChgRpt()
	{
	}

	/**
	 * The list container is new, but QAsnPortSpecialInfoList's copy constructor adds arg's entries
	 * without copying them, so the two reports share entry objects.
	 */
	public QAsnPortSpecialInfoChgRpt(QAsnPortSpecialInfoChgRpt arg)
	{
		userID=arg.userID;
		portSpecialInfoList=new QAsnPortSpecialInfoList(arg.portSpecialInfoList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr=enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		portSpecialInfoList.serialize(enc);
		enc.finishedBy(seq_nr);		
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr=dec.deserializeSequence();
		// A null decoded integer leaves userID unchanged, which is -1 on a new instance.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			userID=bi.intValue();
		}
		// The list appends the entries it decodes, so deserializing twice into one object keeps
		// the entries from both messages.
		portSpecialInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0;ii < indent + 2;ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0;ii < indent + 2;ii++)
			os.print(' ');
		os.print("portSpecialInfoList = ");
		portSpecialInfoList.print(os, indent + 2);
		os.println();
		for (int ii = 0;ii < indent;ii++)
			os.print(' ');
		os.print('}');		
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}	
}
