/*
 * Request with a user ID and a QAsnTinyIntList of domain type IDs. It makes the same encoder and
 * decoder calls in the same order as QAsnQryDevDomainAccessReq, so either class can decode what
 * the other encodes.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnQryDevDomainReq implements FStruct
{
	public int userID=-1;
	public QAsnTinyIntList domainTypeIDList=new QAsnTinyIntList();

	public QAsnQryDevDomainReq()
	{
	}

	public QAsnQryDevDomainReq(QAsnQryDevDomainReq arg)
	{
		userID=arg.userID;
		// A new list is built from arg's list through QAsnTinyIntList's copy constructor; userID
		// is copied by value.
		domainTypeIDList=new QAsnTinyIntList(arg.domainTypeIDList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr=enc.serializeSequence();
		// userID is written first and has no tag, so deserialize must read it before the list.
		enc.serializeInteger(BigInteger.valueOf(userID));
		domainTypeIDList.serialize(enc);
		enc.finishedBy(seq_nr);		
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr=dec.deserializeSequence();
		// A null result keeps userID unchanged, which is -1 on a new instance.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			userID=bi.intValue();
		}
		// The list decodes into the object already held in domainTypeIDList, so that field must
		// not be null.
		domainTypeIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Both fields are printed at indent + 2. The closing brace is not followed by a newline, which
	 * the caller supplies.
	 */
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
		os.print("domainTypeIDList = ");
		domainTypeIDList.print(os, indent + 2);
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
