/*
 * Carries one alarm event identifier, three integer settings and an optional name-value list. It
 * moves them to and from a sequence through the given Encoder and Decoder, or to indented text.
 * These are the elements that QAsnTransTempEventSeqOf encodes, decodes and prints one by one.
 * serialize and deserialize share one fixed field order, so both must change together. The
 * optional list is tagged implicitly with a tag built from (2,0).
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_alarm_nbi.QAsnAEID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnTransTempEventStru implements FStruct
{
    public QAsnAEID    almEventID = new QAsnAEID();
    /**
     * Each integer starts at -1 and keeps its current value through deserialize if the decoder
     * yields no integer for it.
     */
    public int         autoRep = -1;
    public int         suppress = -1;
    public int         serverity = -1;

    /* OPTIONAL */
    public QAsnNVSList             nvList = null;

    public QAsnTransTempEventStru () { }

    /**
     * Builds a new identifier and a new list from the source's, so assigning or changing fields on
     * the copy leaves the source's identifier and list reference as they are; arg_ must not be
     * null.
     */
    public QAsnTransTempEventStru (QAsnTransTempEventStru arg_)
    {
        almEventID = new QAsnAEID(arg_.almEventID);
        autoRep = arg_.autoRep;
        suppress = arg_.suppress;
        serverity = arg_.serverity;
        if (arg_.nvList != null) nvList = new QAsnNVSList(arg_.nvList);
    }

    public void serialize (Encoder enc_) throws FStruException
    {
        // The returned number identifies the open sequence and must be passed to finishedBy after
        // the last field to close it.
        int seq_nr_ = enc_.serializeSequence();

        almEventID.serialize(enc_);
        enc_.serializeInteger(BigInteger.valueOf(autoRep));
        enc_.serializeInteger(BigInteger.valueOf(suppress));
        enc_.serializeInteger(BigInteger.valueOf(serverity));
        if (nvList != null)
        {
            // Set just before nvList.serialize so the list goes out under this implicit tag;
            // deserialize expects the same tag.
            enc_.setNextImplicit(Encoder.buildTag(2,0));
            nvList.serialize(enc_);
        }

        enc_.finishedBy(seq_nr_);
    }

    public void deserialize (Decoder dec_) throws FStruException
    {
        int seq_nr_ = dec_.deserializeSequence();

        almEventID.deserialize(dec_);
        // intValue keeps the low 32 bits, so a number outside int range arrives changed.
        BigInteger autoRep_ = dec_.deserializeInteger();
        if (null != autoRep_)
        {
            autoRep = autoRep_.intValue();
        }
        BigInteger suppress_ = dec_.deserializeInteger();
        if (null != suppress_)
        {
            suppress = suppress_.intValue();
        }
        BigInteger serverity_ = dec_.deserializeInteger();
        if (null != serverity_)
        {
            serverity = serverity_.intValue();
        }
        // A true result means the tagged list is not next, so nvList is left as it was (null on a
        // fresh object); otherwise a new list replaces any earlier one.
        if (!dec_.isNextOptional(Decoder.buildTag(2, 0)))
        {
            nvList = new QAsnNVSList();
            dec_.setNextImplicit(Decoder.buildTag(2, 0));
            nvList.deserialize(dec_);
        }

        dec_.finishedBy(seq_nr_);
    }

    /**
     * Prints the header, each field on its own line at indent_+2 spaces, and the closing brace at
     * indent_ without a newline; with indent_ 2, the fields sit at 4 spaces and the brace at 2.
     */
    public void print (PrintStream os_, int indent_)
    {
        os_.println("{ -- SEQUENCE --");

        for (int ii = 0 ; ii < indent_+2 ; ii++) os_.print(' ');
        os_.print("almEventID = ");
        almEventID.print(os_, indent_+2);
        os_.println(',');
        for (int ii = 0 ; ii < indent_+2 ; ii++) os_.print(' ');
        os_.print("autoRep = ");
        os_.print(autoRep);
        os_.println(',');
        for (int ii = 0 ; ii < indent_+2 ; ii++) os_.print(' ');
        os_.print("suppress = ");
        os_.print(suppress);
        os_.println(',');
        for (int ii = 0 ; ii < indent_+2 ; ii++) os_.print(' ');
        os_.print("serverity = ");
        os_.print(serverity);
        os_.println(',');
        if (nvList != null)
        {
            for (int ii = 0 ; ii < indent_+2 ; ii++) os_.print(' ');
            os_.print("nvList = ");
            nvList.print(os_, indent_+2);
            os_.println();
        }

        for (int ii = 0 ; ii < indent_ ; ii++) os_.print(' ');
        os_.print('}');
    }

    public void print (PrintStream os_) { print(os_, 0); }

    public String toString ()
    {
        // Closing the PrintStream flushes it, so all printed text is in the buffer before it is
        // turned into a string with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
