/*
 * Ordered Vector of QAsnPortSFPInfo entries. It encodes as a sequence-of, writing entries in list
 * order, and decodes by reading entries until the decoder reports the sequence-of finished.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnPortSFPInfoList extends Vector implements FStruct
{
	public QAsnPortSFPInfoList()
	{
	}

	/**
	 * arg's element objects are added as they are, not copied, so both lists share the same
	 * entries. An element of another type fails the cast.
	 */
	public QAsnPortSFPInfoList(QAsnPortSFPInfoList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnPortSFPInfo)e.nextElement());
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsnPortSFPInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test: each pass decodes one entry while it returns false. New
		// entries are appended after any the list already holds.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsnPortSFPInfo tmp = new QAsnPortSFPInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			// A comma line goes before every entry except the first, and only the last entry gets
			// a newline. An empty list prints just the header line and the brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0;ii < indent + 2;ii++)
				os.print(' ');
			((QAsnPortSFPInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0;ii < indent;ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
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
