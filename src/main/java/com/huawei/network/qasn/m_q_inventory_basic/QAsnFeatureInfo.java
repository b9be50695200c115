/*
 * Describes one feature: a required byte-string identifier followed by an optional name-value list
 * tagged 0. serialize writes the list only when it is non-null, deserialize creates it only when
 * the tag is present, and print follows the same rule. The three methods must stay in step when
 * fields change.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnFeatureInfo implements FStruct
{
    public byte[] featureID;

    // [, 0] no default
    public QAsnNVSList poExAttrList = null;

    public QAsnFeatureInfo()
    {
    }

    /**
     * Clones featureID and deep-copies the optional list; arg.featureID must be non-null, or
     * NullPointerException is thrown on its length.
     */
    public QAsnFeatureInfo(QAsnFeatureInfo arg)
    {
        featureID = new byte[arg.featureID.length];
        System.arraycopy(arg.featureID, 0, featureID, 0, arg.featureID.length);

        if (arg.poExAttrList != null)
        {
            poExAttrList = new QAsnNVSList(arg.poExAttrList);
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(featureID);

        // [, 0]

        if (poExAttrList != null)
        {
            // Tag 0 here must equal the tag checked in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poExAttrList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        featureID = dec.deserializeOctetString();

        // [, 0]

        if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
        {
            // Entered only when isNextOptional reports false, meaning the tagged list comes next;
            // otherwise poExAttrList keeps its prior value, which is null on a fresh object.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poExAttrList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii)
        {
            os.print(' ');
        }
        os.print("featureID = ");
        os.print(FStruFormat.convertToString(featureID));
        os.println(',');

        // When present, the list is the last field, so its line ends with a plain newline; the
        // closing brace then goes at the caller's indent.
        if (poExAttrList != null)
        {
            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print(os, indent + 2);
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
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
