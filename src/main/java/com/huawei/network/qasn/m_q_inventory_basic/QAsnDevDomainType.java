/*
 * Pairs a 32-bit domain type ID with a list of small integers and encodes them as one sequence,
 * integer first and list second. Decoding reads back that same order. serialize and deserialize
 * each wrap the members between a sequence start and finishedBy on the returned number. print lays
 * the fields out as indented text, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnDevDomainType implements FStruct {

    /**
     * The ID is encoded as an ASN-style integer and truncated back to 32 bits on decode.
     */
    public int domainTypeID; // Integer(32-bits)
    public QAsnTinyIntList devTypeList;

    public QAsnDevDomainType() {
        // -1 is kept if decoding finds no integer for this member.
        domainTypeID = -1;
        devTypeList = new QAsnTinyIntList();
    }

    public QAsnDevDomainType(QAsnDevDomainType arg) {
    	domainTypeID = arg.domainTypeID;
    	// The copy receives its own list object, built from the source's list.
    	devTypeList = new QAsnTinyIntList(arg.devTypeList);
    }

    public void serialize(Encoder enc) throws FStruException {
        // begin to encode struct QAsnDevDomainType 
        int seq_nr = enc.serializeSequence();
        // serialize member [domainTypeID]
        enc.serializeInteger(BigInteger.valueOf((long)domainTypeID));
        // serialize member [devTypeList]
        devTypeList.serialize(enc);
        enc.finishedBy(seq_nr); // end
    }

    public void deserialize(Decoder dec) throws FStruException {
        // cause to decode struct QAsnDevDomainType
        int seq_nr = dec.deserializeSequence();
        // deserializeInteger may return null; that case is handled just below by keeping the old
        // value.
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
            // intValue keeps only the low 32 bits of a larger integer, for example 2147483648
            // becomes -2147483648.
            this.domainTypeID = bi.intValue();
        }
        // deserialize member [devTypeList]
        devTypeList.deserialize(dec);
        dec.finishedBy(seq_nr); // end struct
    }

    public void print(java.io.PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --"); //start print struct QAsnDevDomainType
        //print member [domainTypeID]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("domainTypeID = ");
        os.print(domainTypeID);
        os.println(',');
        //print member [devTypeList]
        for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
        os.print("devTypeList = ");
        // The list prints at indent + 2, so its members land four columns in when this struct is
        // printed at indent 0.
        devTypeList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) os.print(' ');
        os.print('}');  // end print struct QAsnDevDomainType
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
        // The captured text matches print(System.out) character for character and has no trailing
        // newline.
        return baos.toString();
    }

}
