/*
 * Pairs a user identifier with a shelf info list and moves both through the Encoder and Decoder as
 * one sequence, with the integer first and the list second. deserialize reads the members in
 * exactly the order serialize writes them, so reordering either method alone breaks
 * round-tripping. print produces an indented text view of the same two members, and toString
 * returns that view as a string.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnCreateShelfRpt implements FStruct {

    public int userID;
    public QAsnShelfInfoList shelfInfoList;

    public QAsnCreateShelfRpt() {
        // The -1 default survives decoding whenever deserializeInteger yields null.
        userID = -1;
        shelfInfoList = new QAsnShelfInfoList();
    }

    public QAsnCreateShelfRpt(QAsnCreateShelfRpt arg) {
    	userID = arg.userID;
    	// A new list object is built from the source's list rather than sharing the reference.
    	shelfInfoList = new QAsnShelfInfoList(arg.shelfInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // begin to encode struct QAsnCreateShelfRpt 
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf((long)userID));
        // serialize member [shelfInfoList]
        shelfInfoList.serialize(enc);
        // This closes the sequence opened above using the number serializeSequence returned.
        enc.finishedBy(seq_nr); // end
    }

    public void deserialize(Decoder dec) throws FStruException {
        // cause to decode struct QAsnCreateShelfRpt
        int seq_nr = dec.deserializeSequence();
        // A null result leaves userID at its earlier value instead of replacing it.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            this.userID = bi.intValue();
        }
        // deserialize member [shelfInfoList]
        shelfInfoList.deserialize(dec);
        dec.finishedBy(seq_nr); // end struct
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --"); //start print struct QAsnCreateShelfRpt
        //print member [userID]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        //print member [shelfInfoList]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("shelfInfoList = ");
        // The nested list receives indent + 2. At indent 0, its opening brace follows
        // "shelfInfoList = " and its closing brace lands at column 2.
        shelfInfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');  // end print struct QAsnCreateShelfRpt
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        // Closing the PrintStream flushes it before the buffer is read. baos.toString decodes the
        // bytes with the platform default charset.
        ps.close();
        return baos.toString();
    }

}
