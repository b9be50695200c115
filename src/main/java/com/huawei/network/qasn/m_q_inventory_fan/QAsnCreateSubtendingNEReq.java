/*
 * Carries a user ID, an operation bit value and a QAsnSubtendingNEInfo as a three-element SEQUENCE
 * with no optional parts. serialize writes the three in a fixed order and deserialize reads them
 * back in that same order, so the two methods must change together. print and toString render the
 * same values as indented text.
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

public class QAsnCreateSubtendingNEReq implements FStruct{
	/**
	 * Both ints default to -1 and are always encoded, so a value that was never set is sent as -1.
	 */
	public int userID = -1;
	public int operBit = -1;
	public QAsnSubtendingNEInfo neCreateInfo = new QAsnSubtendingNEInfo();//java type: QAsnSubtendingNEInfo

	public QAsnCreateSubtendingNEReq(){}

	public QAsnCreateSubtendingNEReq(QAsnCreateSubtendingNEReq arg){
		userID = arg.userID;
		operBit = arg.operBit;
		// neCreateInfo is rebuilt through its copy constructor instead of being shared with arg.
		neCreateInfo = new QAsnSubtendingNEInfo(arg.neCreateInfo);
	}

	/**
	 * encode the fStruct's value
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf((long)userID));
		enc.serializeInteger(BigInteger.valueOf((long)operBit));
		neCreateInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * decode the fStruct's value
	 */
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		// A null result leaves the field unchanged. intValue keeps only the low 32 bits, so a
		// decoded 4294967301 becomes 5.
		if(null != bi) userID = bi.intValue();
		BigInteger bi1 = dec.deserializeInteger();
		if(null != bi1) operBit = bi1.intValue();

		neCreateInfo.deserialize(dec);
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
		os.print("operBit = ");
		os.print(operBit);
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("neCreateInfo = ");
		neCreateInfo.print(os, indent + 2);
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
