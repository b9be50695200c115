/*
 * Carries one device sync report as a sequence: a nested device-and-feature block, an integer
 * status, then up to three optional elements tagged 0, 1 and 2. serialize and deserialize walk the
 * fields in the same fixed order. Each optional element is written only when its field is non-null
 * and read only when the decoder finds its tag, so the two methods must change together. print
 * renders the same fields as indented text, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnDevSyncFeatureRpt implements FStruct
{
    public QAsnDevAndFeatureInfo devFeature = new QAsnDevAndFeatureInfo();

    /**
     * Stays -1 until set, and deserialize leaves it at -1 when the decoder returns null for this
     * element.
     */
    public int devSyncStatus = -1;

    // [, 0] no default
    public QAsnSingleReturn poReturn = null;

    // [, 1] no default
    public QAsnNVSList poExAttrList = null;

    // [, 2] no default
    public byte[] poTaskFlg = null;

    public QAsnDevSyncFeatureRpt()
    {
    }

    /**
     * Deep copy: nested structures go through their own copy constructors and the byte array is
     * cloned, so later edits to either object do not reach the other; optional fields stay null
     * when the source's are null.
     */
    public QAsnDevSyncFeatureRpt(QAsnDevSyncFeatureRpt arg)
    {
        devFeature = new QAsnDevAndFeatureInfo(arg.devFeature);
        devSyncStatus = arg.devSyncStatus;

        if (arg.poReturn != null)
        {
            poReturn = new QAsnSingleReturn(arg.poReturn);
        }

        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }

        if (arg.poTaskFlg != null)
        {
            poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned here must be passed to finishedBy at the end so the matching
        // sequence is closed.
        int seq_nr = enc.serializeSequence();

        devFeature.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(devSyncStatus));

        // [, 0]

        if (poReturn != null)
        {
            // The implicit tag is set just before the element is written so it applies to that
            // element only; the order 0, 1, 2 has to match deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poReturn.serialize(enc);
        }

        // [, 1]

        if (poExAttrList != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poExAttrList.serialize(enc);
        }

        // [, 2]

        if (poTaskFlg != null)
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeOctetString(poTaskFlg);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        devFeature.deserialize(dec);
        // A null result leaves devSyncStatus at its current value; BigInteger.intValue keeps only
        // the low 32 bits, so 2^32 + 5 would become 5.
        BigInteger devSyncStatusValue = dec.deserializeInteger();
        if (null != devSyncStatusValue)
        {
            devSyncStatus = devSyncStatusValue.intValue();
        }

        // [, 0]

        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Reached when isNextOptional reports false for tag 0, meaning the element is present;
            // when it is absent, poReturn keeps whatever it held before, which is null on a fresh
            // object.
            poReturn = new QAsnSingleReturn();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poReturn.deserialize(dec);
        }

        // [, 1]

        if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
        {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poExAttrList.deserialize(dec);
        }

        // [, 2]

        if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
        {
            // Uses the same tag that serialize gives poTaskFlg; a mismatch would misread the
            // element.
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poTaskFlg = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the opening brace on the current line and each field on its own line at indent + 2.
     * The closing brace goes at indent with no trailing newline, so a parent can append a comma
     * after it; null optional fields are skipped.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("devFeature = ");
        devFeature.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("devSyncStatus = ");
        os.print(devSyncStatus);
        os.println(',');

        if (poReturn != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poReturn = ");
            poReturn.print(os, indent + 2);
            os.println(',');
        }

        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
            os.println(',');
        }

        if (poTaskFlg != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poTaskFlg = ");
            os.print(FStruFormat.convertToString(poTaskFlg));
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
        // print writes into an in-memory buffer; closing the PrintStream flushes it before the
        // bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
