/*
 * Encodes and decodes a request sequence of userID, emsID and cpIndexList, followed by two
 * optional elements: an attribute template tagged 0 and an integer domain tagged 1. Optional
 * fields are written only when non-null and read only when the decoder finds their tag next, so
 * serialize, deserialize and print must list them in the same order. The mandatory integers
 * default to -1 and keep that value if decoding yields null.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.network.qasn.m_q_inventory_cp.QAsnCPInfoTemplate;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnGetCPInfoReq implements FStruct
{
    public int userID = -1;

    public int emsID = -1;

    public QAsnCPIndexList cpIndexList = new QAsnCPIndexList();

    // [, 0] no default
    public QAsnCPInfoTemplate attrTemplate = null;

    // [, 1] no default
    public Integer domain = null;

    public QAsnGetCPInfoReq()
    {
    }

    /**
     * Deep-copies cpIndexList and attrTemplate; domain is shared, since Integer values cannot
     * change.
     */
    public QAsnGetCPInfoReq(QAsnGetCPInfoReq arg)
    {
        userID = arg.userID;
        emsID = arg.emsID;
        cpIndexList = new QAsnCPIndexList(arg.cpIndexList);

        if (arg.attrTemplate != null)
        {
            attrTemplate = new QAsnCPInfoTemplate(arg.attrTemplate);
        }

        if (arg.domain != null)
        {
            domain = arg.domain;
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(BigInteger.valueOf(userID));
        enc.serializeInteger(BigInteger.valueOf(emsID));
        cpIndexList.serialize(enc);

        // [, 0]

        if (attrTemplate != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            attrTemplate.serialize(enc);
        }

        // [, 1]

        if (domain != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            // Unboxes domain and widens it to a BigInteger; tag 1 must match the tag checked in
            // deserialize.
            enc.serializeInteger(BigInteger.valueOf(domain.intValue()));
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        BigInteger userIDValue = dec.deserializeInteger();
        if (null != userIDValue)
        {
            userID = userIDValue.intValue();
        }
        BigInteger emsIDValue = dec.deserializeInteger();
        if (null != emsIDValue)
        {
            emsID = emsIDValue.intValue();
        }
        cpIndexList.deserialize(dec);

        // [, 0]

        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            attrTemplate = new QAsnCPInfoTemplate();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            attrTemplate.deserialize(dec);
        }

        // [, 1]

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            // domain is set to 0 before decoding, so a present element whose decoded value is null
            // still leaves domain as 0 rather than null, and print then shows domain = 0.
            domain = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            BigInteger domainValue = dec.deserializeInteger();
            if (null != domainValue)
            {
                // Autoboxed from the low 32 bits of the decoded value: 7 stays 7, and 4294967303
                // (2^32 + 7) also becomes 7.
                domain = domainValue.intValue();
            }
        }

        // Closes the sequence opened at the start; its result is not checked here, unlike the loop
        // test in the list types.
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
        os.println(',');

        // Optional fields print only when set; domain, when present, is the last line and ends
        // without a comma.
        if (attrTemplate != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("attrTemplate = ");
            attrTemplate.print(os, indent + 2);
            os.println(',');
        }

        if (domain != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("domain = ");
            os.print(domain.toString());
            os.println();
        }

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
        // Closing ps flushes buffered output into baos before it is converted with the platform
        // default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
