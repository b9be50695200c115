/*
 * Combines a QAsnPortIndex, a domain type and an optional QAsnIVSList, and encodes them as one
 * sequence. portIndex and domainType are always written, untagged and in that order. exAttribList
 * is the only optional part, carried under tag (2, 0). print writes the same fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnIVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnPortSpecialInfo implements FStruct
{
	//端口索引
	public QAsnPortIndex portIndex=new QAsnPortIndex();

	//Domain类型
	public int domainType=-1;

	//特殊属性List，用于扩充更多的属性
	public QAsnIVSList exAttribList=null;

	public QAsnPortSpecialInfo()
	{
	}

	/**
	 * portIndex is rebuilt through its copy constructor, so arg.portIndex must not be null;
	 * domainType is copied by value.
	 */
	public QAsnPortSpecialInfo(QAsnPortSpecialInfo arg)
	{
		portIndex=new QAsnPortIndex(arg.portIndex);
		domainType = arg.domainType;
		if (arg.exAttribList != null)
			exAttribList = new QAsnIVSList(arg.exAttribList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		// domainType has no tag, so deserialize recognizes it only by its position right after
		// portIndex.
		enc.serializeInteger(BigInteger.valueOf(domainType));
		if (exAttribList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2
				, 0));
			exAttribList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		portIndex.deserialize(dec);
		// A null result leaves domainType unchanged, which is -1 on a new instance.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		{
			domainType=bi.intValue();
		}
		// Only the trailing list is probed with isNextOptional. If it is missing, exAttribList
		// keeps its current value, which is null on a new instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			exAttribList = new QAsnIVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			exAttribList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * portIndex and domainType are always printed, and exAttribList only when it is non-null. At
	 * indent 0 the output starts with the header line, then "  portIndex = ".
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0;ii < indent + 2;ii++)
			os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0;ii < indent + 2;ii++)
			os.print(' ');
		os.print("domainType = ");
		os.print(domainType);
		os.println(',');
		if(exAttribList!=null)
		{
			for (int ii = 0;ii < indent + 2;ii++)
				os.print(' ');
			os.print("exAttribList = ");
			exAttribList.print(os, indent + 2);
			os.println();
		}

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
