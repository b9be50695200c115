/*
 * Vector of page marks that encodes, decodes and prints itself as a sequence-of through the fstru
 * Encoder and Decoder. Elements are stored untyped and cast to AsnPagePluginMark when they are
 * serialized or printed. Any other element type therefore throws ClassCastException at that point.
 */
package com.huawei.pmsutility.common.asngen.plugincommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class AsnPagePluginMarkList extends Vector implements FStruct {

	private static final long serialVersionUID = 3825390492760530066L;
	
	private static final int TWO = 2;
	public AsnPagePluginMarkList() {
		
	}
	
	/**
	 * Copies element references only, so both lists share the same AsnPagePluginMark objects.
	 */
	public AsnPagePluginMarkList(AsnPagePluginMarkList arg) {
		
		final Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement(e.nextElement());
	}

	public void serialize(Encoder enc) throws FStruException {
		final int seqOfNr = enc.serializeSequenceOf();

		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnPagePluginMark) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seqOfNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		final int seqOfNr = dec.deserializeSequenceOf();

		// Reads marks until finishedBy reports the sequence is done, so an empty sequence adds
		// nothing. Decoded marks are added after any elements the list already holds.
		while (!dec.finishedBy(seqOfNr)) {
			final AsnPagePluginMark tmp = new AsnPagePluginMark();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		int ii;
		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < indent + TWO; ii++)
				os.print(' ');
			((AsnPagePluginMark) e.nextElement()).print(os, indent + TWO);
			// A newline follows only the last element; an empty list prints the header line and
			// then the closing brace directly.
			if (!e.hasMoreElements())
				os.println();
		}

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

}
