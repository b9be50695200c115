/*
 * Holds a user identifier and a list of NE IDs and encodes them as a single sequence, integer then
 * list, through the Encoder. It decodes the same layout from the Decoder. Both directions bracket
 * the members between a sequence start and a finishedBy call on the returned number. print and
 * toString give an indented text form of the two members.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnDeleteNEReq implements FStruct {

    public int userID;
    public QAsnNEIDList neIDList;

    public QAsnDeleteNEReq() {
        // The default is -1, and it stays if no integer is decoded.
        userID = -1;
        neIDList = new QAsnNEIDList();
    }

    public QAsnDeleteNEReq(QAsnDeleteNEReq arg) {
    	userID = arg.userID;
    	// The copy holds a separately constructed ID list built from the source's list.
    	neIDList = new QAsnNEIDList(arg.neIDList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // begin to encode struct QAsnDeleteNEReq 
        int seq_nr = enc.serializeSequence();
        // The cast to long and BigInteger.valueOf preserve the sign, so -1 is encoded as -1.
        enc.serializeInteger(BigInteger.valueOf((long)userID));
        // serialize member [neIDList]
        neIDList.serialize(enc);
        enc.finishedBy(seq_nr); // end
    }

    public void deserialize(Decoder dec) throws FStruException {
        // cause to decode struct QAsnDeleteNEReq
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A missing integer leaves the current userID unchanged.
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // deserialize member [neIDList]
        neIDList.deserialize(dec);
        // The sequence is closed with the same number deserializeSequence handed back.
        dec.finishedBy(seq_nr); // end struct
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --"); //start print struct QAsnDeleteNEReq
        //print member [userID]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        //print member [neIDList]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("neIDList = ");
        // The list prints itself two columns deeper than this struct's own brace.
        neIDList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');  // end print struct QAsnDeleteNEReq
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        // The text is whatever print(ps) wrote at indent 0.
        return baos.toString();
    }

}
