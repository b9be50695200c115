/*
 * Holds a response made of a mandatory QAsnErrInfoReturn result and an optional QAsnUniResID, and
 * converts it to and from an encoded SEQUENCE or indented text. resID is written only when it is
 * non-null, after setNextImplicit with the tag built from 2 and 0. deserialize decodes resID only
 * when that tag is present, and always reads result first.
 */
package com.huawei.network.qasn.m_q_inventory_fan;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnModifySubtendingNERsp implements FStruct{
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();//java type: QAsnErrInfoReturn
	/**
	 * A null resID is absent from both the encoding and the printout. result, in contrast, is
	 * created up front and is always written.
	 */
	public QAsnUniResID resID = null;//java type: QAsnUniResID

	public QAsnModifySubtendingNERsp(){}

	public QAsnModifySubtendingNERsp(QAsnModifySubtendingNERsp arg){
		result = new QAsnErrInfoReturn(arg.result);
		// A null arg.resID leaves resID null. Otherwise a new QAsnUniResID is built from it.
		if(arg.resID != null) resID = new QAsnUniResID(arg.resID);
	}

	/**
	 * encode the fStruct's value
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();

		result.serialize(enc);
		if(resID != null){
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			resID.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * decode the fStruct's value
	 */
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();

		result.deserialize(dec);
		// When the tag is absent, resID keeps its current value, which is null on a fresh object.
		// A reused instance can therefore still hold an earlier identifier.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
			resID = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			resID.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * print the fStruct's value
	 */
	public void print(PrintStream os, int indent){
		os.println("{ -- SEQUENCE --");

		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println(',');
		if(resID != null){
			for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
			os.print("resID = ");
			resID.print(os, indent + 2);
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
