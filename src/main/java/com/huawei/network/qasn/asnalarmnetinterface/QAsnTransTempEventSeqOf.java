/*
 * Keeps an ordered list of temporary event entries in an inherited Vector, encodes them as a
 * sequence-of, decodes them back, or prints them. Each entry writes and reads itself between the
 * opening call and finishedBy, in list order. Every element must be a QAsnTransTempEventStru, as
 * each method casts to that type and throws ClassCastException otherwise.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnTransTempEventSeqOf extends Vector implements FStruct
{
    public QAsnTransTempEventSeqOf () { }

    /**
     * The new list shares entry objects with arg_ rather than cloning them, so editing an entry
     * through one list is visible through the other.
     */
    public QAsnTransTempEventSeqOf (QAsnTransTempEventSeqOf arg_)
    {
        for (Enumeration e = arg_.elements() ; e.hasMoreElements() ; )
            addElement((QAsnTransTempEventStru)e.nextElement());
    }

    public void serialize (Encoder enc_) throws FStruException
    {
        int seq_of_nr_ = enc_.serializeSequenceOf();
        for (Enumeration e = elements() ; e.hasMoreElements() ; )
            ((QAsnTransTempEventStru)e.nextElement()).serialize(enc_);
        enc_.finishedBy(seq_of_nr_);
    }

    public void deserialize (Decoder dec_) throws FStruException
    {
        int seq_of_nr_ = dec_.deserializeSequenceOf();

        // Decoding stops when finishedBy reports the sequence-of consumed; until then each pass
        // reads one new entry and appends it, after any entries already present.
        while (!dec_.finishedBy(seq_of_nr_))
        {
            QAsnTransTempEventStru tmp_ = new QAsnTransTempEventStru();
            tmp_.deserialize(dec_);
            addElement(tmp_);
        }
    }

    /**
     * Each entry is indented by indent_+2, separated from the next by a comma and newline, and the
     * last gets a newline; with no entries only the header line and the closing brace appear.
     */
    public void print (PrintStream os_, int indent_)
    {
        boolean nonePrinted = true;
        os_.println("{ -- SEQUENCE OF --");

        for (Enumeration e = elements() ; e.hasMoreElements() ; )
        {
            if (!nonePrinted) os_.println(',');
            nonePrinted = false;

            for (int ii = 0 ; ii < indent_+2 ; ii++) os_.print(' ');
            ((QAsnTransTempEventStru)e.nextElement()).print(os_, indent_+2);

            if(!e.hasMoreElements())
            {
                os_.println();
            }
        }
        for (int ii = 0 ; ii < indent_ ; ii++) os_.print(' ');
        os_.print('}');
    }

    public void print (PrintStream os_) { print(os_, 0); }

    public String toString ()
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return (baos.toString());
    }
}
