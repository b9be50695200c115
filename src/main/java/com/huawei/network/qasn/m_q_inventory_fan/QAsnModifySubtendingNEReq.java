/*
 * Pairs a user ID with a QAsnSubtendingNEInfo that holds the data to change, and encodes both as a
 * SEQUENCE with no optional parts. serialize and deserialize handle the two fields in the same
 * order, with userID first. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_inventory_fan;

import com.huawei.network.qasn.m_q_fan_inventory_ne.QAsnSubtendingNEInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnModifySubtendingNEReq implements FStruct{
	/**
	 * Defaults to -1 and is always encoded, even when it was never set.
	 */
	public int userID = -1;
	public QAsnSubtendingNEInfo modifyData = new QAsnSubtendingNEInfo();//java type: QAsnSubtendingNEInfo

	public QAsnModifySubtendingNEReq(){}

	public QAsnModifySubtendingNEReq(QAsnModifySubtendingNEReq arg){
		userID = arg.userID;
		modifyData = new QAsnSubtendingNEInfo(arg.modifyData);
	}

	/**
	 * encode the fStruct's value
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf((long)userID));
		modifyData.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * decode the fStruct's value
	 */
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		// A null decoded integer leaves userID as it was. Larger values are cut to their low 32
		// bits by intValue.
		if(null != bi) userID = bi.intValue();

		// modifyData is decoded into the existing object, so it must not be null when deserialize
		// runs. The field initializer and the copy constructor both supply one.
		modifyData.deserialize(dec);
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
		os.print("modifyData = ");
		modifyData.print(os, indent + 2);
		os.println();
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
