/*
 * Encodes and decodes a sequence of two integers, userID and emsID, followed by a cpIndexList, in
 * that fixed order on both sides; print renders the three as indented text and toString captures
 * it as a string.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnGetAllCardCfgInfoReq implements FStruct
{
    /**
     * -1 marks a value never set: serialize writes it as-is, and deserialize keeps it when the
     * decoder yields null.
     */
    public int userID = -1;

    public int emsID = -1;

    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

    public QAsnGetAllCardCfgInfoReq()
    {
    }

    /**
     * cpIndexList is copied through its own copy constructor, so the new request does not share
     * the list object with arg.
     */
    public QAsnGetAllCardCfgInfoReq(QAsnGetAllCardCfgInfoReq arg)
    {
        userID = arg.userID;
        emsID = arg.emsID;
        cpIndexList = new QAsnCPIndexList(arg.cpIndexList);
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        cpIndexList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue)
        {
            // intValue keeps the low 32 bits, so an encoded value above Integer.MAX_VALUE wraps;
            // for example, 2147483648 becomes -2147483648.
            userID = userIDValue.intValue();
        }
        BigInteger emsIDValue = dec.deserializeInteger();
        if (null != emsIDValue)
        {
            emsID = emsIDValue.intValue();
        }
        // Must follow both integers, matching the order in serialize.
        cpIndexList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("emsID = ");
        os.print(emsID);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("cpIndexList = ");
        cpIndexList.print(os, indent + 2);
        // cpIndexList is the last field, so its line ends without a comma.
        os.println();

        for (int ii = 0; ii < indent; ++ii)
        {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
