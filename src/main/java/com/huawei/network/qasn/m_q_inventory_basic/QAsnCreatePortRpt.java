/*
 * Carries a user identifier and a port info list and writes them through an Encoder, or reads them
 * back from a Decoder, as a single sequence with the integer first and the list second. serialize
 * and deserialize must keep this member order. Each one opens the sequence, then closes it with
 * finishedBy on the number that the opening call returned. print renders the same fields as an
 * indented text block, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnCreatePortRpt implements FStruct {

    public int userID;
    public QAsnPortInfoList portInfoList;

    public QAsnCreatePortRpt() {
        // -1 is what remains after deserialize if the decoder returns no integer for this member.
        userID = -1;
        portInfoList = new QAsnPortInfoList();
    }

    public QAsnCreatePortRpt(QAsnCreatePortRpt arg) {
    	userID = arg.userID;
    	// The copy gets a list object built by the list's own copy constructor, so replacing the
    	// copy's list leaves the source's field untouched.
    	portInfoList = new QAsnPortInfoList(arg.portInfoList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // begin to encode struct QAsnCreatePortRpt 
        int seq_nr = enc.serializeSequence();
        // The value is widened to long before BigInteger.valueOf, so a negative ID such as the
        // default -1 is still written as -1.
        enc.serializeInteger(BigInteger.valueOf((long)userID));
        // serialize member [portInfoList]
        portInfoList.serialize(enc);
        enc.finishedBy(seq_nr); // end
    }

    public void deserialize(Decoder dec) throws FStruException {
        // cause to decode struct QAsnCreatePortRpt
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits, so a decoded 4294967297 becomes 1.
            this.userID = bi.intValue();
        }
        // deserialize member [portInfoList]
        portInfoList.deserialize(dec);
        dec.finishedBy(seq_nr); // end struct
    }

    public void print(java.io.PrintStream os, int indent) {
        // The brace is printed at the caller's current column. Members sit two spaces deeper. The
        // closing brace returns to indent with no newline, so the enclosing printer chooses what
        // follows it.
        os.println("{ -- SEQUENCE --"); //start print struct QAsnCreatePortRpt
        //print member [userID]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("userID = ");
        os.print(userID);
        os.println(',');
        //print member [portInfoList]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("portInfoList = ");
        portInfoList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');  // end print struct QAsnCreatePortRpt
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
        return baos.toString();
    }

}
