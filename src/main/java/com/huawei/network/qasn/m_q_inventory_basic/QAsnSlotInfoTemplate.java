/*
 * Holds seven optional QAsnColumn fields and converts them to and from an encoded SEQUENCE through
 * the fstru Encoder and Decoder, with an indented text form for print and toString. Each non-null
 * field is written after setNextImplicit with a tag built from 2 and the field's position, 0 for
 * neLogicCP through 6 for commState. deserialize tests the same tags in the same order, so field
 * order and tag numbers must change together in both methods.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnSlotInfoTemplate implements FStruct{
	/**
	 * All seven fields start null. A null field is left out of both the encoding and the printout.
	 */
	public QAsnColumn neLogicCP = null;//java type: QAsnColumn
	public QAsnColumn nePhysicCP = null;//java type: QAsnColumn
	public QAsnColumn nmInstallCP = null;//java type: QAsnColumn
	public QAsnColumn occupyState = null;//java type: QAsnColumn
	public QAsnColumn acceptableEqtList = null;//java type: QAsnColumn
	public QAsnColumn cpTypeInfo = null;//java type: QAsnColumn
	public QAsnColumn commState = null;//java type: QAsnColumn

	public QAsnSlotInfoTemplate(){}

	/**
	 * Builds a new QAsnColumn from each non-null field of arg and leaves the others null. A null
	 * arg throws NullPointerException on the first field read.
	 */
	public QAsnSlotInfoTemplate(QAsnSlotInfoTemplate arg){
		if(arg.neLogicCP != null) neLogicCP = new QAsnColumn(arg.neLogicCP);
		if(arg.nePhysicCP != null) nePhysicCP = new QAsnColumn(arg.nePhysicCP);
		if(arg.nmInstallCP != null) nmInstallCP = new QAsnColumn(arg.nmInstallCP);
		if(arg.occupyState != null) occupyState = new QAsnColumn(arg.occupyState);
		if(arg.acceptableEqtList != null) acceptableEqtList = new QAsnColumn(arg.acceptableEqtList);
		if(arg.cpTypeInfo != null) cpTypeInfo = new QAsnColumn(arg.cpTypeInfo);
		if(arg.commState != null) commState = new QAsnColumn(arg.commState);
	}

	/**
	 * encode the fStruct's value
	 */
	public void serialize(Encoder enc) throws FStruException{
		// serializeSequence returns a number that finishedBy must receive after the last field, so
		// every field write has to sit between these two calls.
		int seq_nr = enc.serializeSequence();

		if(neLogicCP != null){
			// The tag is set just before the value it applies to, and each later field takes the
			// next number, up to 6.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			neLogicCP.serialize(enc);
		}
		if(nePhysicCP != null){
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			nePhysicCP.serialize(enc);
		}
		if(nmInstallCP != null){
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			nmInstallCP.serialize(enc);
		}
		if(occupyState != null){
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			occupyState.serialize(enc);
		}
		if(acceptableEqtList != null){
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			acceptableEqtList.serialize(enc);
		}
		if(cpTypeInfo != null){
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			cpTypeInfo.serialize(enc);
		}
		if(commState != null){
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			commState.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * decode the fStruct's value
	 */
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();

		// A field is decoded only when isNextOptional reports false for its tag. Otherwise it
		// keeps the value it already held, which is null on a fresh object.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			neLogicCP = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			neLogicCP.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
			nePhysicCP = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			nePhysicCP.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 2))){
			nmInstallCP = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			nmInstallCP.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 3))){
			occupyState = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			occupyState.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 4))){
			acceptableEqtList = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			acceptableEqtList.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 5))){
			cpTypeInfo = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			cpTypeInfo.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 6))){
			commState = new QAsnColumn();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			commState.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * print the fStruct's value
	 */
	public void print(PrintStream os, int indent){
		// With indent 0, each non-null field goes on its own line starting at column 2. The
		// closing brace lands at column 0 with no line break after it, so a caller that nests this
		// value ends the line itself.
		os.println("{ -- SEQUENCE --");

		if(neLogicCP != null){
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("neLogicCP = ");
			// Passing indent + 2 lines the nested column's own fields and closing brace up under
			// this field's name.
			neLogicCP.print(os, indent + 2);
			os.println(',');
		}
		if(nePhysicCP != null){
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("nePhysicCP = ");
			nePhysicCP.print(os, indent + 2);
			os.println(',');
		}
		if(nmInstallCP != null){
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("nmInstallCP = ");
			nmInstallCP.print(os, indent + 2);
			os.println(',');
		}
		if(occupyState != null){
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("occupyState = ");
			occupyState.print(os, indent + 2);
			os.println(',');
		}
		if(acceptableEqtList != null){
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("acceptableEqtList = ");
			acceptableEqtList.print(os, indent + 2);
			os.println(',');
		}
		if(cpTypeInfo != null){
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("cpTypeInfo = ");
			cpTypeInfo.print(os, indent + 2);
			os.println(',');
		}
		if(commState != null){
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("commState = ");
			commState.print(os, indent + 2);
			// commState closes the list, so its line ends with a line break and no comma.
			os.println();
		}
		for(int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	/**
	 * print the fStruct's value
	 */
	public void print(PrintStream os){
		print(os, 0);
	}

    /**
     * return the fStruct's value as text
     */
    public String toString(){
        // The text is printed into a byte buffer and read back with the platform default charset.
        // Closing the stream first flushes all output into the buffer.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
