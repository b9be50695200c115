/*
 * Structure that implements FStruct directly and holds two octet strings, restRssClassName and
 * mark. It encodes, decodes and pretty-prints itself through the fstru Encoder and Decoder.
 * serialize writes restRssClassName and then mark, and deserialize must read them back in that
 * same order. print builds an indented text form, and toString captures it as a string.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class AsnPagePluginMark implements FStruct {

	private static final int TWO=2;
	private byte[] restRssClassName;

	private byte[] mark;
	
	public AsnPagePluginMark() {
		
	}

	/**
	 * Makes separate copies of both arrays; arg and both of its arrays must be non-null, or
	 * reading the array length throws NullPointerException.
	 */
	public AsnPagePluginMark(AsnPagePluginMark arg) {

		restRssClassName = new byte[arg.restRssClassName.length];
		System.arraycopy(arg.restRssClassName, 0, restRssClassName, 0, arg.restRssClassName.length);

		mark = new byte[arg.mark.length];
		System.arraycopy(arg.mark, 0, mark, 0, arg.mark.length);
		
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned when the sequence is opened is passed to finishedBy to close that
		// same sequence.
		final int seqNr = enc.serializeSequence();

		enc.serializeOctetString(this.restRssClassName);
		enc.serializeOctetString(this.mark);
		
		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		final int seqNr = dec.deserializeSequence();

		this.restRssClassName = dec.deserializeOctetString();
		this.mark = dec.deserializeOctetString();
		
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent) {

		// With indent 0, each field line starts with 2 spaces and the closing brace sits at column
		// 0. No newline follows the brace, so the caller decides what comes next.
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + TWO; ii++)
			os.print(' ');
		os.print("restRssClassName = ");
		os.print(FStruFormat.convertToString(this.restRssClassName));
		os.println(',');
		
		for (ii = 0; ii < indent + TWO; ii++)
			os.print(' ');
		os.print("mark = ");
		os.print(FStruFormat.convertToString(this.mark));
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {

		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

	public void setRestRssClassName(byte[] restRssClassName) {
		this.restRssClassName = restRssClassName;
	}

	public byte[] getRestRssClassName() {
		return restRssClassName;
	}

	public void setMark(byte[] mark) {
		this.mark = mark;
	}

	public byte[] getMark() {
		return mark;

	}
}
