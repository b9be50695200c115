/*
 * Holds feature entries in a raw Vector and converts them to and from a sequence-of. serialize
 * writes elements in list order, deserialize appends decoded entries until the decoder signals the
 * end, and print lists them comma-separated in braces. Every element must be a QAsnFeatureInfo,
 * since each method casts without checking.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnFeatureInfoList extends Vector implements FStruct
{
    public QAsnFeatureInfoList()
    {
    }

    /**
     * Copies references only, so both lists then share the same QAsnFeatureInfo objects.
     */
    public QAsnFeatureInfoList(QAsnFeatureInfoList arg)
    {
        Enumeration e = arg.elements();
        while (e.hasMoreElements())
        {
            this.addElement((QAsnFeatureInfo) e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            ((QAsnFeatureInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        // The loop ends when finishedBy reports the sequence-of used up; a zero-length sequence
        // adds nothing, and existing elements stay ahead of new ones.
        while (dec.finishedBy(seq_of_nr) == false)
        {
            QAsnFeatureInfo tmp = new QAsnFeatureInfo();
            tmp.deserialize(dec);
            this.addElement(tmp);
        }
    }

    public void print(PrintStream os, int indent)
    {
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");

        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
            if (nonePrinted == false)
            {
                os.println(',');
            }
            nonePrinted = false;

            for (int ii = 0; ii < indent + 2; ++ii)
            {
                os.print(' ');
            }

            ((QAsnFeatureInfo) e.nextElement()).print(os, indent + 2);
            // A newline after the last entry lets the closing brace start a new line; for three
            // entries the output is header, entry, comma, entry, comma, entry, newline, brace.
            if (e.hasMoreElements() == false)
            {
                os.println();
            }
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
