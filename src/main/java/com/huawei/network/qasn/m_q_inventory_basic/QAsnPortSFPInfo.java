/*
 * Holds optional port attributes (byte strings, an integer flag and a nested QAsnNVSList) and
 * converts them to and from one tagged sequence through the Encoder and Decoder. Each field has
 * the tag (2, n), with n running from 0 to 7 in declaration order. A null field is left out when
 * encoding. When decoding, a field whose tag is absent is not assigned. print and toString write
 * the same non-null fields as indented text.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnPortSFPInfo implements FStruct
{
	/**
	 * serialize and print test each field only for null; an empty array is not null, so it is
	 * still passed to serializeOctetString.
	 */
	public byte[] portName=null;	
	public byte[] portSFPInfo=null;
	public Integer portPlugFlag=null;
	public byte[] portClei=null;
	public byte[] portBarCode = null;
	public byte[] portItem=null;
	public byte[] portmanufactured = null;
	public QAsnNVSList exAttribList=null;

	public QAsnPortSFPInfo()
	{
	}

	/**
	 * Each byte array is copied into a new array of the same length, so editing the copy's arrays
	 * leaves arg's arrays unchanged. arg must not be null, because its fields are read directly.
	 */
	public QAsnPortSFPInfo(QAsnPortSFPInfo arg)
	{
		if (arg.portName != null)
		{
			portName = new byte[arg.portName.length];
			System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);
		}

		if(arg.portSFPInfo!=null)
		{
			portSFPInfo=new byte[arg.portSFPInfo.length];
			System.arraycopy(arg.portSFPInfo, 0, portSFPInfo, 0, arg.portSFPInfo.length);
		}

		if(arg.portPlugFlag!=null)
		{
			// Integer is immutable, so sharing the boxed value is enough.
			portPlugFlag=arg.portPlugFlag;
		}

		if(arg.portClei !=null)
		{
			portClei =new byte[arg.portClei.length];
			System.arraycopy(arg.portClei , 0, portClei , 0, arg.portClei .length);
		}

		if (arg.portBarCode != null)
		{
			portBarCode = new byte[arg.portBarCode.length];
			System.arraycopy(arg.portBarCode, 0, portBarCode, 0, arg.portBarCode.length);
		}

		if(arg.portItem !=null)
		{
			portItem =new byte[arg.portItem.length];
			System.arraycopy(arg.portItem , 0, portItem , 0, arg.portItem .length);
		}

		if (arg.portmanufactured != null)
		{
			portmanufactured = new byte[arg.portmanufactured.length];
			System.arraycopy(arg.portmanufactured, 0, portmanufactured, 0, arg.portmanufactured.length);
		}

		
		if (arg.exAttribList != null)
			exAttribList = new QAsnNVSList(arg.exAttribList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		// The number returned by serializeSequence is kept until finishedBy closes the sequence,
		// so every field write must happen between those two calls.
		int seq_nr = enc.serializeSequence();
		if(portName != null)
		{
			// Fields are written in tag order 0 to 7, the same order deserialize probes them. A
			// field's tag number is fixed by its position: portClei is always (2, 3), even when
			// fields 0 to 2 are null.
			enc.setNextImplicit(Encoder.buildTag(2
						, 0));
			enc.serializeOctetString(portName);
		}
		
		if (portSFPInfo != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2
				, 1));
			enc.serializeOctetString(portSFPInfo);
		}

		if(portPlugFlag!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2
				,2));
			enc.serializeInteger(BigInteger.valueOf(portPlugFlag.intValue()));
		}

		if(portClei !=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2
						, 3));
			enc.serializeOctetString(portClei);
		}

		if(portBarCode!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2
						, 4));
			enc.serializeOctetString(portBarCode);
		}
		
		if(portItem!=null)
		{
			enc.setNextImplicit(Encoder.buildTag(2
					,5));
			enc.serializeOctetString(portItem);
		}

		if (portmanufactured != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeOctetString(portmanufactured);
		}

		if (exAttribList != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			exAttribList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A false result from isNextOptional means this tag's element is present, and only then is
		// the implicit tag set and the value read. Decoding into a reused instance keeps old
		// values for fields whose tags are absent.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			portName = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2
				, 1));
			portSFPInfo=dec.deserializeOctetString();
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 2)) )
		{
			// The flag is set to 0 before reading, so a present element that decodes to a null
			// BigInteger yields 0, not null. intValue keeps only the low 32 bits of a larger
			// value.
			portPlugFlag =new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi = dec.deserializeInteger();
			if(null != bi)
			{
				portPlugFlag=bi.intValue();
			}
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 3)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2
				, 3));
			portClei =dec.deserializeOctetString();
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 4)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2
				, 4));
			portBarCode=dec.deserializeOctetString();
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 5)) )
		{
			dec.setNextImplicit(Decoder.buildTag(2
				, 5));
			portItem=dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			portmanufactured = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			// The list is created only when tag (2, 7) is present, so exAttribList stays null
			// otherwise.
			exAttribList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			exAttribList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each non-null field goes on its own line, indented indent + 2 spaces and ended by a comma;
	 * at indent 0 every field line starts with two spaces. The closing brace is indented by indent
	 * and has no newline after it, so the caller ends the line.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if(portName != null)
		{
			for (int ii = 0;ii < indent + 2;ii++)
			{
				os.print(' ');
			}
			os.print("portName = ");
			os.print(FStruFormat.convertToString(portName));
			os.println(',');
		}		
		
		if(portSFPInfo!=null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("portSFPInfo = ");
			os.print(FStruFormat.convertToString(portSFPInfo));
			os.println(',');
		}

		if (portPlugFlag!=null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("portPlugFlag = ");
			os.print(portPlugFlag.toString());
			os.println(',');
		}

		if(portClei!=null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("portClei = ");
			os.print(FStruFormat.convertToString(portClei));
			os.println(',');
		}

		if(portBarCode!=null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("portBarCode = ");
			os.print(FStruFormat.convertToString(portBarCode));
			os.println(',');
		}

		if(portItem!=null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("portItem = ");
			os.print(FStruFormat.convertToString(portItem));
			os.println(',');
		}

		if (portmanufactured != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("portmanufactured = ");
			os.print(FStruFormat.convertToString(portmanufactured));
			os.println(',');
		}

		if (exAttribList != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}
			os.print("exAttribList = ");
			// The nested list is printed at indent + 2 and followed by a plain newline, not a
			// comma.
			exAttribList.print(os, indent + 2);
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		// print output is captured in memory. close flushes the PrintStream before the buffer is
		// read, and the buffer's toString decodes the bytes with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

	
}
