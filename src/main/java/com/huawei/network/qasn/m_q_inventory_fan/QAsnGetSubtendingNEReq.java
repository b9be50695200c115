/*
 * Encodes and decodes a request made of a mandatory user ID and QAsnUniResID followed by two
 * optional integers, and gives it a matching text form. serialize writes each optional integer
 * only when it is non-null, after setNextImplicit with a tag built from 2 and 0 or 1. deserialize
 * tests those tags in the same order. A null Integer field therefore means the value is absent in
 * both the encoding and the printout.
 */
package com.huawei.network.qasn.m_q_inventory_fan;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnGetSubtendingNEReq implements FStruct{
	public int userID = -1;
	public QAsnUniResID objResID = new QAsnUniResID();//java type: QAsnUniResID
	/**
	 * These fields are boxed so that null can mark a value as absent. userID is a plain int and is
	 * always sent.
	 */
	public Integer operBit = null;//java type: Integer
	public Integer opIgnoreNeAttr = null;//java type: Integer

	public QAsnGetSubtendingNEReq(){}

	public QAsnGetSubtendingNEReq(QAsnGetSubtendingNEReq arg){
		userID = arg.userID;
		objResID = new QAsnUniResID(arg.objResID);
		// Integer values are immutable, so sharing arg's objects is enough. A field that is absent
		// in arg stays null.
		if(arg.operBit != null) operBit = arg.operBit;
		if(arg.opIgnoreNeAttr != null) opIgnoreNeAttr = arg.opIgnoreNeAttr;
	}

	/**
	 * encode the fStruct's value
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf((long)userID));
		objResID.serialize(enc);
		if(operBit != null){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf((long)operBit));
		}
		if(opIgnoreNeAttr != null){
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf((long)opIgnoreNeAttr));
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * decode the fStruct's value
	 */
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		// A null decoded integer leaves userID unchanged. Larger values are cut to their low 32
		// bits by intValue.
		if(null != bi) userID = bi.intValue();

		objResID.deserialize(dec);
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			// Once the tag is present, the field is set to 0 first, so a null decoded integer
			// leaves it at 0 rather than null. When the tag is absent, the field keeps its
			// previous value.
			operBit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) operBit = bi1.intValue();
		}
		if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
			opIgnoreNeAttr = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi1 = dec.deserializeInteger();
			if(null != bi1) opIgnoreNeAttr = bi1.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * print the fStruct's value
	 */
	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("objResID = ");
		objResID.print(os, indent + 2);
		os.println(',');
		if(operBit != null){
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("operBit = ");
			os.print(operBit.toString());
			os.println(',');
		}
		if(opIgnoreNeAttr != null){
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("opIgnoreNeAttr = ");
			os.print(opIgnoreNeAttr.toString());
			// opIgnoreNeAttr is the last field, so its line ends with a line break and no comma.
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }


}
