/*
 * Three-field record (attribute ID, value and name) that encodes and decodes itself by hand
 * through ICollectorAsnStruct instead of the annotation-driven base classes. serialize writes the
 * integer and the two octet strings as one sequence in that order, and deserialize reads them back
 * in the same order, so the two methods must change together. print renders the fields as an
 * indented text block.
 */
package com.huawei.pmsutility.common.asngen.common;

import com.huawei.pms.common.ICollectorAsnStruct;

import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.util.FStruFormat;

public class AsnSLAPara implements ICollectorAsnStruct
{

	private BigInteger attributeId;
	private byte[] attributeValue;
	private byte[] attributeName;

	/**
	 * Copies both byte arrays into new arrays, so later changes to arg's arrays don't show here;
	 * the immutable BigInteger is shared. A null array in arg throws NullPointerException at the
	 * length access.
	 */
	public AsnSLAPara(AsnSLAPara arg)
	{
		super();
		attributeId = arg.attributeId;
		attributeValue = new byte[arg.attributeValue.length];
		System.arraycopy(arg.attributeValue, 0, this.attributeValue, 0, arg.attributeValue.length);
		attributeName = new byte[arg.attributeName.length];
		System.arraycopy(arg.attributeName, 0, this.attributeName, 0, arg.attributeName.length);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		// The marker returned here names the open sequence and must be passed to finishedBy after
		// the last field.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.attributeId);
		enc.serializeOctetString(this.attributeValue);
		enc.serializeOctetString(this.attributeName);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.attributeId = dec.deserializeInteger();
		this.attributeValue = dec.deserializeOctetString();
		this.attributeName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace prints at the cursor with no leading spaces. Fields go at indent+2 and the
	 * closing brace at indent, with no newline after it. For indent 2, fields start after 4 spaces
	 * and the brace after 2. A null attributeId throws on toString.
	 */
	@Override
	public void print(PrintStream os, int indent)
	{
		os.println('{' + " -- " + "SEQUENCE"
				+ " --");
		int ii;
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("attributeId = ");
		os.print(this.attributeId.toString());
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("attributeValue = ");
		os.print(FStruFormat.convertToString(this.attributeValue));
		os.println(',');
		for (ii = 0; ii < (indent + 2); ii++)
			os.print(' ');
		os.print("attributeName = ");
		os.print(FStruFormat.convertToString(this.attributeName));
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		return this.getStringObject();
	}

	public AsnSLAPara()
	{
		super();
	}

	public BigInteger getAttributeId()
	{
		return attributeId;
	}

	public void setAttributeId(BigInteger attributeId)
	{
		this.attributeId = attributeId;
	}

	public byte[] getAttributeValue()
	{
		return attributeValue;
	}

	public void setAttributeValue(byte[] attributeValue)
	{
		this.attributeValue = attributeValue;
	}

	public byte[] getAttributeName()
	{
		return attributeName;
	}

	public void setAttributeName(byte[] attributeName)
	{
		this.attributeName = attributeName;
	}
	
	
}
